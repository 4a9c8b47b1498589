/*
 * Checks the mod's registrations, spawning, wear effects, saving, rendering and asset files
 * through LoaderExample's helpers, after one launch for the whole class. Each test builds its own
 * ServerLevel or client Level from a fixed seed, so the random rolls and the counts asserted over
 * many spawns or deaths repeat on every run. Registries, tab listeners and renderer providers are
 * static and filled once by launch, so every test sees the same nine items in the same order.
 */
package josh.zombies;

import static josh.zombies.example.LoaderExample.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.*;

import com.google.gson.*;
import com.mojang.blaze3d.vertex.*;

import josh.zombies.client.render.*;
import josh.zombies.entity.*;
import josh.zombies.item.*;

import net.fabricmc.fabric.api.biome.v1.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.core.component.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.attribute.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.zombie.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.equipment.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;

import org.junit.jupiter.api.*;

/** What the mod does, started from the entrypoints in fabric.mod.json; y 70 is open sky, y 20 a cave. */
class JobsTest {
    /** The egg, the four headwear items, then the four back cosmetics. */
    private static final List<String> ITEMS = List.of("cave_zombie_spawn_egg", "miners_helmet", "candle_hat", "rusty_miners_helmet",
            "bandana", "pickaxe_back_sling", "hand_lantern", "dynamite", "ore_bag");

    /**
     * launch is guarded, so running it here after main or another test class in the same JVM
     * registers nothing twice.
     */
    @BeforeAll
    static void load() throws Exception {
        launch();
    }

    /**
     * Strips the mod namespace so ids compare with ITEMS, e.g. joshszombies:dynamite becomes
     * dynamite; an id from another namespace keeps its prefix and fails the comparison.
     */
    private static List<String> paths(Collection<?> ids) {
        return ids.stream().map(id -> id.toString().replace("joshszombies:", "")).toList();
    }

    /**
     * Counts the fire ticks left after 200 ticks; 160 means eight seconds at 20 ticks per second.
     */
    private static int fireTicks(Level level, Item helmet, int y) {
        return ticked(level, y, helmet, 200).getRemainingFireTicks();
    }

    /**
     * Forty deaths in one level with seed 5, so drops and explosions pile up in that level's lists
     * and the counts repeat each run.
     */
    private static ServerLevel fortyDeathsWearing(Item chest) {
        ServerLevel level = new ServerLevel(5);
        for (int i = 0; i < 40; i++) {
            ticked(level, 20, chest, 0).die(new DamageSource());
        }
        return level;
    }

    /** The asset an id names in the folder, as the game finds it; null where missing. */
    private static InputStream asset(String id, String folder, String ending) {
        // joshszombies:miners_helmet with folder items and ending .json maps to
        // /assets/joshszombies/items/miners_helmet.json; an id without a colon makes parts[1]
        // throw.
        String[] parts = id.split(":");
        return JobsTest.class.getResourceAsStream("/assets/" + parts[0] + "/" + folder + "/" + parts[1] + ending);
    }

    /**
     * A null stream from asset fails here, so a missing json file shows as an exception rather
     * than a failed assertion.
     */
    private static JsonObject json(InputStream in) {
        return JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
    }

    @Test
    void loadRegistersTheEntityTypeAndNineItems() {
        var type = BuiltInRegistries.ENTITY_TYPE.getValue(Joshszombies.id("cave_zombie"));
        // 0.6 by 1.95 is the vanilla zombie's hitbox; the attributes must equal those
        // Zombie.createAttributes builds.
        assertEquals(List.of(MobCategory.MONSTER, 0.6F, 1.95F, Zombie.createAttributes()),
                List.of(type.category(), type.width(), type.height(), type.attributes()));
        // Lists compare in order, so the registry must hold exactly these nine items in ITEMS
        // order; a new or reordered item fails here.
        assertEquals(ITEMS, paths(BuiltInRegistries.ITEM.keySet()));
    }

    @Test
    void creativeTabsHoldTheEggThenHeadwearThenBackCosmetics() {
        // subList(0, 1) is the egg alone and subList(1, 9) the other eight, in ITEMS order.
        assertEquals(List.of(ITEMS.subList(0, 1), ITEMS.subList(1, 9)), List.of(paths(tab("spawn_eggs")), paths(tab("combat"))));
    }

    @Test
    void wearablesStackToOneAndEquipToTheirSlotWithTheirSound() {
        // Indices 1 to 4 are headwear and expect HEAD, indices 5 to 8 expect CHEST; the two names
        // ending in miners_helmet expect the iron sound, the rest leather, e.g. bandana gives HEAD
        // with leather and ore_bag CHEST with leather.
        for (String name : ITEMS.subList(1, 9)) {
            Item item = BuiltInRegistries.ITEM.getValue(Joshszombies.id(name));
            assertEquals(new Equippable(ITEMS.indexOf(name) < 5 ? EquipmentSlot.HEAD : EquipmentSlot.CHEST,
                    name.endsWith("miners_helmet") ? SoundEvents.ARMOR_EQUIP_IRON : SoundEvents.ARMOR_EQUIP_LEATHER), item.get(DataComponents.EQUIPPABLE));
            assertEquals(1, item.getDefaultMaxStackSize());
        }
    }

    @Test
    void caveZombieSpawnsInOverworldBiomesOnly() {
        // MONSTER category, weight 60, groups of 2 to 4; list equality also rules out any second
        // spawn entry for the biome.
        assertEquals(List.of(new BiomeModifications.Spawn(MobCategory.MONSTER, ModEntityTypes.CAVE_ZOMBIE, 60, 2, 4)),
                BiomeModifications.spawnsFor(PLAINS));
        assertEquals(List.of(), BiomeModifications.spawnsFor(NETHER_WASTES));
    }

    @Test
    void spawnRulePassesADarkCave() {
        // Non-null means checkSpawnRules passed at block (0, 20, 0) in a seed-1 level.
        assertNotNull(spawn(new ServerLevel(1), EntitySpawnReason.NATURAL, 20));
    }

    @Test
    void spawningFromTheEggOrNaturallyRollsAVariantAndGear() {
        // Seed 6 fixes all 200 rolls, so the count bounds below hold on every run.
        ServerLevel level = new ServerLevel(6);
        Map<EquipmentSlot, List<Item>> rolls = Map.of(EquipmentSlot.MAINHAND, List.of(Items.IRON_PICKAXE, Items.COPPER_PICKAXE),
                EquipmentSlot.HEAD, ModItems.ZOMBIE_HEADWEAR, EquipmentSlot.CHEST, ModItems.ZOMBIE_BACK_COSMETICS);
        Map<EquipmentSlot, Integer> worn = new HashMap<>();
        Set<Integer> variants = new TreeSet<>();
        for (int i = 0; i < 200; i++) {
            // Even i uses the egg and odd i spawns naturally, 100 of each, so both paths must roll
            // from the same lists.
            CaveZombie zombie = spawn(level, i % 2 == 0 ? EntitySpawnReason.SPAWN_ITEM_USE : EntitySpawnReason.NATURAL, 20);
            variants.add(zombie.getTextureVariant());
            rolls.forEach((slot, items) -> {
                Item item = zombie.getItemBySlot(slot).item();
                // A null item marks an empty slot; only filled slots are checked and counted.
                if (item != null) {
                    // A rolled pickaxe keeps a 0.25 drop chance, while rolled headwear and back
                    // cosmetics have 0 and never drop.
                    assertEquals(List.of(true, slot == EquipmentSlot.MAINHAND ? 0.25F : 0.0F), List.of(items.contains(item), zombie.getDropChance(slot)));
                    worn.merge(slot, 1, Integer::sum);
                }
            });
        }
        // All nine variants, 0 to 8, must show up across the 200 spawns.
        assertEquals(Set.of(0, 1, 2, 3, 4, 5, 6, 7, 8), variants);
        // Each roll is 25%: about 50 of 200.
        assertEquals(rolls.keySet(), worn.keySet());
        // The bounds are exclusive, so 31 to 69 filled slots pass.
        worn.values().forEach(count -> assertTrue(count > 30 && count < 70));
    }

    @Test
    void saveAndLoadKeepTheTextureVariant() {
        ServerLevel level = new ServerLevel(1);
        ValueOutput saved = new ValueOutput();
        // The seed-1 egg spawn rolls variant 8, which both the saved map and the loaded zombie
        // must show.
        spawn(level, EntitySpawnReason.SPAWN_ITEM_USE, 20).saveWithoutId(saved);
        CaveZombie loaded = ticked(level, 20, null, 0);
        loaded.load(new ValueInput(saved.values));
        // Map equality means saveWithoutId wrote the single TextureVariant entry and nothing else.
        assertEquals(List.of(Map.of("TextureVariant", 8), 8), List.of(saved.values, loaded.getTextureVariant()));
    }

    @Test
    void sunBurnSetsABareZombieOnFireForEightSeconds() {
        // Seed 3, open sky at y 70, no headwear: 160 fire ticks left after 200 ticks.
        assertEquals(160, fireTicks(new ServerLevel(3), null, 70));
    }

    @Test
    void candleHatGivesAFlameEveryTenTicksOnTheClientOnly() {
        Level client = new Level(true, 4);
        CaveZombie zombie = ticked(client, 20, ModItems.CANDLE_HAT, 200);
        // 200 ticks with one flame every 10 gives 20 particles, each at x and z 0.5 and 0.6 above
        // the eye.
        assertEquals(Collections.nCopies(20, new Level.Particle(ParticleTypes.SMALL_FLAME, 0.5, zombie.getEyeY() + 0.6, 0.5)), client.particles);
        Level bareClient = new Level(true, 4);
        Level server = new ServerLevel(4);
        ticked(bareClient, 20, null, 200);
        ticked(server, 20, ModItems.CANDLE_HAT, 200);
        // A client level without the hat and a server level with it both produce none.
        assertEquals(List.of(List.of(), List.of()), List.of(bareClient.particles, server.particles));
    }

    @Test
    void dynamiteDeathDropsGunpowderAndExplodesAboutHalfTheTime() {
        ServerLevel level = fortyDeathsWearing(ModItems.DYNAMITE);
        // One count per gunpowder stack dropped.
        List<Integer> gunpowder = level.drops.stream().filter(stack -> stack.is(Items.GUNPOWDER)).map(ItemStack::count).toList();
        // 40 entries means every one of the 40 deaths dropped gunpowder, in stacks of exactly 1 or
        // 2.
        assertEquals(List.of(40, Set.of(1, 2)), List.of(gunpowder.size(), Set.copyOf(gunpowder)));
        // Between 11 and 29 explosions in 40 deaths, about half; seed 5 fixes the count.
        assertTrue(level.explosions.size() > 10 && level.explosions.size() < 30);
        // Every blast has power 3.0 and interaction NONE.
        assertTrue(level.explosions.stream().allMatch(blast -> blast.power() == 3.0F && blast.interaction() == Level.ExplosionInteraction.NONE));
    }

    @Test
    void ruleBranchesOfSpawnSunDynamiteAndSaving() {
        // Each level changes one light value from the seed-1 defaults that let a cave spawn pass:
        // no sky light at y 70, and cave light 0.5 at y 20, must both fail the rule.
        ServerLevel night = new ServerLevel(1);
        night.skyLight = 0.0F;
        ServerLevel litCave = new ServerLevel(1);
        litCave.caveLight = 0.5F;
        assertNull(spawn(night, EntitySpawnReason.NATURAL, 70));
        assertNull(spawn(litCave, EntitySpawnReason.NATURAL, 20));

        ServerLevel rain = new ServerLevel(3);
        rain.raining = true;
        ServerLevel nether = new ServerLevel(3);
        // With MONSTERS_BURN false the bare zombie in the sun keeps 0 fire ticks; of the six
        // cases, only the bandana at y 70 burns, with 160.
        nether.attributes.put(EnvironmentAttributes.MONSTERS_BURN, false);
        // miner's helmet, bandana, underground, rain, no MONSTERS_BURN, client side
        assertEquals(List.of(0, 160, 0, 0, 0, 0), List.of(fireTicks(new ServerLevel(3), ModItems.MINERS_HELMET, 70),
                fireTicks(new ServerLevel(3), ModItems.BANDANA, 70), fireTicks(new ServerLevel(3), null, 20),
                fireTicks(rain, null, 70), fireTicks(nether, null, 70), fireTicks(new Level(true, 3), null, 70)));

        // An ore bag in the chest slot gives neither gunpowder nor explosions, so both come from
        // dynamite.
        ServerLevel withoutDynamite = fortyDeathsWearing(ModItems.ORE_BAG);
        assertTrue(withoutDynamite.drops.stream().noneMatch(stack -> stack.is(Items.GUNPOWDER)));
        assertEquals(List.of(), withoutDynamite.explosions);

        CaveZombie zombie = spawn(new ServerLevel(1), EntitySpawnReason.SPAWN_ITEM_USE, 20);
        // Loading a map without TextureVariant sets variant 0, e.g. the 8 rolled with seed 1
        // becomes 0.
        zombie.load(new ValueInput(Map.of()));
        assertEquals(0, zombie.getTextureVariant());
    }

    @Test
    void rendererDrawsTheTextureOfTheVariant() {
        CaveZombie zombie = ticked(new Level(true, 1), 20, null, 0);
        // Variant 4 maps to cave_zombie_5.png: texture files run from 1 to 9 for variants 0 to 8.
        zombie.load(new ValueInput(Map.of("TextureVariant", 4)));
        assertEquals(List.of(Joshszombies.id("textures/entity/cave_zombie_5.png")), frame(zombie, null, new PoseStack()).models);
        for (int i = 1; i <= 9; i++) {
            assertNotNull(asset("joshszombies:entity/cave_zombie_" + i, "textures", ".png"));
        }
    }

    @Test
    void eachBackCosmeticIsDrawnByItsLayerAtTheBodyOrInTheLeftHand() {
        for (Item cosmetic : ModItems.ZOMBIE_BACK_COSMETICS) {
            PoseStack poseStack = new PoseStack();
            // Depth 1 after the frame shows each layer popped every pose it pushed.
            var items = frame(ticked(new Level(true, 1), 20, cosmetic, 0), null, poseStack).items;
            // The lantern and dynamite are drawn from the left arm with THIRD_PERSON_LEFT_HAND;
            // the other two go through the body to the head with HEAD.
            boolean held = cosmetic == ModItems.HAND_LANTERN || cosmetic == ModItems.DYNAMITE;
            assertEquals(List.of(1, 1, cosmetic, held ? ItemDisplayContext.THIRD_PERSON_LEFT_HAND : ItemDisplayContext.HEAD,
                    held ? List.of("root", "left_arm") : List.of("root", "body", "head"), OverlayTexture.NO_OVERLAY),
                    List.of(poseStack.depth(), items.size(), items.get(0).stack().item(), items.get(0).displayContext(),
                            items.get(0).poseTrail(), items.get(0).overlay()));
        }
    }

    @Test
    void layersDrawNothingForAnEmptiedChestSlot() {
        // The renderer refills one state per zombie: an item drawn before must not stay.
        CaveZombieRenderState state = new CaveZombieRenderState();
        // Dynamite first fills dynamiteItem in the shared state; after the chest is emptied,
        // extractRenderState must clear it, and the shown updateForLiving clears the state before
        // it checks the stack.
        CaveZombie zombie = ticked(new Level(true, 1), 20, ModItems.DYNAMITE, 0);
        frame(zombie, state, new PoseStack());
        zombie.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
        assertEquals(List.of(), frame(zombie, state, new PoseStack()).items);
    }

    @Test
    void eachItemHasItsModelDefinitionModelTextureAndName() {
        // A missing file fails inside json, and a missing name makes names.get return null, so
        // getAsString throws.
        JsonObject names = json(asset("joshszombies:en_us", "lang", ".json"));
        assertFalse(names.get("entity.joshszombies.cave_zombie").getAsString().isBlank());
        for (String name : ITEMS) {
            // Follows items/<name>.json to its model id, that model's layer0 texture id, and the
            // png, which must exist.
            String model = json(asset("joshszombies:" + name, "items", ".json")).getAsJsonObject("model").get("model").getAsString();
            String texture = json(asset(model, "models", ".json")).getAsJsonObject("textures").get("layer0").getAsString();
            assertNotNull(asset(texture, "textures", ".png"), texture);
            assertFalse(names.get("item.joshszombies." + name).getAsString().isBlank());
        }
    }
}
