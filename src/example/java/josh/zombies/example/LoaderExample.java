package josh.zombies.example;

import java.io.InputStreamReader;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import josh.zombies.entity.CaveZombie;
import josh.zombies.entity.ModEntityTypes;
import josh.zombies.item.ModItems;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * The README's example: does the loader's part for the mod in the stand-in host of stubs/, shows
 * what it registered, then plays the cave zombie's jobs in a seeded level, where y 70 is under
 * open sky and y 20 a dark cave.
 */
public final class LoaderExample {
    public static final BiomeSelectionContext PLAINS = new BiomeSelectionContext(Identifier.withDefaultNamespace("plains"), true);
    public static final BiomeSelectionContext NETHER_WASTES = new BiomeSelectionContext(Identifier.withDefaultNamespace("nether_wastes"), false);

    private static boolean launched;

    /** Runs the main, then the client entrypoints that fabric.mod.json names; the game loads a mod once. */
    public static synchronized void launch() throws Exception {
        if (launched) return;
        launched = true;
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(LoaderExample.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
    }

    /** The content of a vanilla creative tab. */
    public static List<Item> tab(String name) {
        return CreativeModeTabEvents.modifyOutputEvent(ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace(name))).content();
    }

    /** Spawns from the egg or naturally, as the game does; a natural spawn must pass the spawn rule (null where not). */
    public static CaveZombie spawn(ServerLevel level, EntityType<?> type, EntitySpawnReason reason) {
        if (reason == EntitySpawnReason.NATURAL && !SpawnPlacements.checkSpawnRules(type, level, reason, new BlockPos(0, 20, 0), level.random)) {
            return null;
        }
        CaveZombie zombie = (CaveZombie) type.create(level, reason);
        zombie.setPos(0.5, 20, 0.5);
        zombie.finalizeSpawn(level, new DifficultyInstance(), reason, null);
        return zombie;
    }

    /** A cave zombie at y, wearing the item (or nothing) in the slot it equips to, after the given ticks. */
    public static CaveZombie ticked(Level level, int y, Item worn, int ticks) {
        CaveZombie zombie = ModEntityTypes.CAVE_ZOMBIE.create(level, EntitySpawnReason.NATURAL);
        zombie.setPos(0.5, y, 0.5);
        zombie.setItemSlot(worn == null ? EquipmentSlot.HEAD : worn.get(DataComponents.EQUIPPABLE).slot(), new ItemStack(worn));
        for (int tick = 0; tick < ticks; tick++) {
            zombie.tick();
        }
        return zombie;
    }

    private static String describe(CaveZombie zombie) {
        return "variant " + zombie.getTextureVariant() + ", hand " + zombie.getItemBySlot(EquipmentSlot.MAINHAND).item()
                + ", head " + zombie.getItemBySlot(EquipmentSlot.HEAD).item() + ", chest " + zombie.getItemBySlot(EquipmentSlot.CHEST).item();
    }

    public static void main(String[] args) throws Exception {
        launch();
        System.out.println("registered: " + BuiltInRegistries.ENTITY_TYPE.keySet() + BuiltInRegistries.ITEM.keySet());
        System.out.println("tabs: spawn_eggs " + tab("spawn_eggs") + ", combat " + tab("combat"));
        System.out.println("spawns: plains " + BiomeModifications.spawnsFor(PLAINS) + ", nether_wastes " + BiomeModifications.spawnsFor(NETHER_WASTES));

        long seed = args.length > 0 ? Long.parseLong(args[0]) : 1L;
        ServerLevel level = new ServerLevel(seed);
        System.out.println("seed " + seed + ", a natural group in a cave:");
        for (int i = 0; i < 4; i++) {
            System.out.println("  " + describe(spawn(level, ModEntityTypes.CAVE_ZOMBIE, EntitySpawnReason.NATURAL)));
        }
        CaveZombie fromEgg = spawn(level, ((SpawnEggItem) ModItems.CAVE_ZOMBIE_SPAWN_EGG).getType(), EntitySpawnReason.SPAWN_ITEM_USE);
        System.out.println("from the egg: " + describe(fromEgg));
        System.out.println("fire ticks after 100 ticks in the sun: bare " + ticked(level, 70, null, 100).getRemainingFireTicks()
                + ", miner's helmet " + ticked(level, 70, ModItems.MINERS_HELMET, 100).getRemainingFireTicks());
        ticked(level, 20, ModItems.DYNAMITE, 0).die(new DamageSource());
        System.out.println("a dynamite wearer died: drops " + level.drops + ", explosions " + level.explosions);
        ValueOutput saved = new ValueOutput();
        fromEgg.saveWithoutId(saved);
        CaveZombie loaded = ticked(level, 20, null, 0);
        loaded.load(new ValueInput(saved.values));
        System.out.println("saved " + saved.values + ", loaded as variant " + loaded.getTextureVariant());
    }
}
