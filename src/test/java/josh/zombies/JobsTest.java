package josh.zombies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import josh.zombies.entity.CaveZombie;
import josh.zombies.entity.ModEntityTypes;
import josh.zombies.example.LoaderExample;
import josh.zombies.item.ModItems;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The jobs of shared/JOBS.md, from the entrypoints that fabric.mod.json names, in the stand-in host
 * of stubs/, where y 70 is under open sky and y 20 a cave.
 */
class JobsTest {
    @BeforeAll
    static void load() throws Exception {
        LoaderExample.launch();
    }

    /** The nine items: the egg, the four headwear items, then the four back cosmetics. */
    private static final List<String> ITEMS = List.of("cave_zombie_spawn_egg", "miners_helmet", "candle_hat", "rusty_miners_helmet",
            "bandana", "pickaxe_back_sling", "hand_lantern", "dynamite", "ore_bag");

    private static String path(Item item) {
        return item.toString().substring("joshszombies:".length());
    }

    private static boolean spawnRulePasses(ServerLevel level, int y) {
        return SpawnPlacements.checkSpawnRules(ModEntityTypes.CAVE_ZOMBIE, level, EntitySpawnReason.NATURAL, new BlockPos(0, y, 0), level.random);
    }

    private static int fireTicks(Level level, Item helmet, int y) {
        return LoaderExample.ticked(level, y, helmet, 200).getRemainingFireTicks();
    }

    /** The level after forty cave zombies died wearing the item. */
    private static ServerLevel deathsWearing(Item chest) {
        ServerLevel level = new ServerLevel(5);
        for (int i = 0; i < 40; i++) {
            LoaderExample.ticked(level, 20, chest, 0).die(new DamageSource());
        }
        return level;
    }

    @Test
    void loadRegistersTheEntityTypeAndNineItems() {
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(Joshszombies.id("cave_zombie"));
        assertEquals(List.of(MobCategory.MONSTER, 0.6F, 1.95F, Zombie.createAttributes()),
                List.of(type.category(), type.width(), type.height(), type.attributes()));
        assertEquals(ITEMS, BuiltInRegistries.ITEM.keySet().stream().map(Identifier::path).toList());
    }

    @Test
    void creativeTabsHoldTheEggThenHeadwearThenBackCosmetics() {
        assertEquals(ITEMS.subList(0, 1), LoaderExample.tab("spawn_eggs").stream().map(JobsTest::path).toList());
        assertEquals(ITEMS.subList(1, 9), LoaderExample.tab("combat").stream().map(JobsTest::path).toList());
    }

    @Test
    void wearablesStackToOneAndEquipToTheirSlotWithTheirSound() {
        for (String name : ITEMS.subList(1, 9)) {
            Item item = BuiltInRegistries.ITEM.getValue(Joshszombies.id(name));
            EquipmentSlot slot = ITEMS.indexOf(name) < 5 ? EquipmentSlot.HEAD : EquipmentSlot.CHEST;
            assertEquals(new Equippable(slot, name.endsWith("miners_helmet") ? SoundEvents.ARMOR_EQUIP_IRON : SoundEvents.ARMOR_EQUIP_LEATHER),
                    item.get(DataComponents.EQUIPPABLE), name);
            assertEquals(1, item.getDefaultMaxStackSize());
        }
    }

    @Test
    void caveZombieSpawnsInOverworldBiomesOnly() {
        assertEquals(List.of(new BiomeModifications.Spawn(MobCategory.MONSTER, ModEntityTypes.CAVE_ZOMBIE, 60, 2, 4)),
                BiomeModifications.spawnsFor(LoaderExample.PLAINS));
        assertEquals(List.of(), BiomeModifications.spawnsFor(LoaderExample.NETHER_WASTES));
    }

    @Test
    void spawnRulePassesADarkCave() {
        assertTrue(spawnRulePasses(new ServerLevel(1), 20));
    }

    @Test
    void spawningFromTheEggOrNaturallyRollsAVariantAndGear() {
        ServerLevel level = new ServerLevel(6);
        Map<EquipmentSlot, List<Item>> rolls = Map.of(EquipmentSlot.MAINHAND, List.of(Items.IRON_PICKAXE, Items.COPPER_PICKAXE),
                EquipmentSlot.HEAD, ModItems.ZOMBIE_HEADWEAR, EquipmentSlot.CHEST, ModItems.ZOMBIE_BACK_COSMETICS);
        Map<EquipmentSlot, Integer> worn = new HashMap<>();
        Set<Integer> variants = new TreeSet<>();
        for (int i = 0; i < 200; i++) {
            CaveZombie zombie = i % 2 == 0
                    ? LoaderExample.spawn(level, ((SpawnEggItem) ModItems.CAVE_ZOMBIE_SPAWN_EGG).getType(), EntitySpawnReason.SPAWN_ITEM_USE)
                    : LoaderExample.spawn(level, ModEntityTypes.CAVE_ZOMBIE, EntitySpawnReason.NATURAL);
            variants.add(zombie.getTextureVariant());
            rolls.forEach((slot, items) -> {
                ItemStack stack = zombie.getItemBySlot(slot);
                if (!stack.isEmpty()) {
                    assertTrue(items.contains(stack.item()), stack.toString());
                    assertEquals(slot == EquipmentSlot.MAINHAND ? 0.25F : 0.0F, zombie.getDropChance(slot));
                    worn.merge(slot, 1, Integer::sum);
                }
            });
        }
        assertEquals(Set.of(0, 1, 2, 3, 4, 5, 6, 7, 8), variants);
        // Each roll is 25%: about 50 of 200.
        assertEquals(rolls.keySet(), worn.keySet());
        worn.values().forEach(count -> assertTrue(count > 30 && count < 70, worn.toString()));
    }

    @Test
    void saveAndLoadKeepTheTextureVariant() {
        ServerLevel level = new ServerLevel(1);
        ValueOutput saved = new ValueOutput();
        LoaderExample.spawn(level, ModEntityTypes.CAVE_ZOMBIE, EntitySpawnReason.SPAWN_ITEM_USE).saveWithoutId(saved);
        CaveZombie loaded = LoaderExample.ticked(level, 20, null, 0);
        loaded.load(new ValueInput(saved.values));
        assertEquals(List.of(Map.of("TextureVariant", 8), 8), List.of(saved.values, loaded.getTextureVariant()));
    }

    @Test
    void sunBurnSetsABareZombieOnFireForEightSeconds() {
        assertEquals(160, fireTicks(new ServerLevel(3), null, 70));
    }

    @Test
    void candleHatGivesAFlameEveryTenTicksOnTheClientOnly() {
        Level client = new Level(true, 4);
        Level bareClient = new Level(true, 4);
        ServerLevel server = new ServerLevel(4);
        CaveZombie zombie = LoaderExample.ticked(client, 20, ModItems.CANDLE_HAT, 200);
        LoaderExample.ticked(bareClient, 20, null, 200);
        LoaderExample.ticked(server, 20, ModItems.CANDLE_HAT, 200);
        assertEquals(20, client.particles.size());
        assertEquals(new Level.Particle(ParticleTypes.SMALL_FLAME, 0.5, zombie.getEyeY() + 0.6, 0.5), client.particles.get(19));
        assertEquals(List.of(), bareClient.particles);
        assertEquals(List.of(), server.particles);
    }

    @Test
    void dynamiteDeathDropsGunpowderAndExplodesAboutHalfTheTime() {
        ServerLevel level = deathsWearing(ModItems.DYNAMITE);
        List<Integer> gunpowder = level.drops.stream().filter(stack -> stack.is(Items.GUNPOWDER)).map(ItemStack::count).toList();
        assertEquals(List.of(40, Set.of(1, 2)), List.of(gunpowder.size(), Set.copyOf(gunpowder)));
        assertTrue(level.explosions.size() > 10 && level.explosions.size() < 30, level.explosions.toString());
        assertTrue(level.explosions.stream().allMatch(blast -> blast.power() == 3.0F && blast.interaction() == Level.ExplosionInteraction.NONE));
    }

    @Test
    void ruleBranchesOfSpawnSunDynamiteAndSaving() {
        ServerLevel night = new ServerLevel(1);
        night.skyLight = 0.0F;
        ServerLevel litCave = new ServerLevel(1);
        litCave.caveLight = 0.5F;
        assertEquals(List.of(false, false), List.of(spawnRulePasses(night, 70), spawnRulePasses(litCave, 20)), "dark under open sky, lit cave");

        ServerLevel rain = new ServerLevel(3);
        rain.raining = true;
        ServerLevel nether = new ServerLevel(3);
        nether.attributes.put(EnvironmentAttributes.MONSTERS_BURN, false);
        assertEquals(List.of(0, 160, 0, 0, 0, 0), List.of(fireTicks(new ServerLevel(3), ModItems.MINERS_HELMET, 70),
                fireTicks(new ServerLevel(3), ModItems.BANDANA, 70), fireTicks(new ServerLevel(3), null, 20),
                fireTicks(rain, null, 70), fireTicks(nether, null, 70), fireTicks(new Level(true, 3), null, 70)),
                "miner's helmet, bandana, underground, rain, no MONSTERS_BURN, client");

        ServerLevel withoutDynamite = deathsWearing(ModItems.ORE_BAG);
        assertTrue(withoutDynamite.drops.stream().noneMatch(stack -> stack.is(Items.GUNPOWDER)));
        assertEquals(List.of(), withoutDynamite.explosions);

        CaveZombie zombie = LoaderExample.spawn(new ServerLevel(1), ModEntityTypes.CAVE_ZOMBIE, EntitySpawnReason.SPAWN_ITEM_USE);
        zombie.load(new ValueInput(Map.of()));
        assertEquals(0, zombie.getTextureVariant(), "a save without TextureVariant");
    }
}
