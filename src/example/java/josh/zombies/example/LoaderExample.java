/*
 * Loads the mod the way the game would, by reading the entrypoint class names from fabric.mod.json
 * and running every main initializer before any client one, then drives the cave zombie through
 * what they registered. main prints the registered ids, two creative tabs and the biome spawns. It
 * then uses one seeded ServerLevel for natural and egg spawns, sun burning, a dynamite death and a
 * save and load, and a client Level for one render frame per back cosmetic. spawn, ticked and
 * frame read those registrations, so launch must run before them; JobsTest imports these helpers
 * and calls launch first as well.
 */
package josh.zombies.example;

import java.io.*;
import java.util.*;

import com.google.gson.*;
import com.mojang.blaze3d.vertex.*;

import josh.zombies.entity.*;
import josh.zombies.item.*;

import net.fabricmc.api.*;
import net.fabricmc.fabric.api.biome.v1.*;
import net.fabricmc.fabric.api.creativetab.v1.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.client.renderer.item.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;

/**
 * The README's example: the loader's part for the mod in the stand-in host of stubs/, then the cave
 * zombie's jobs in a seeded level, where y 70 is under open sky and y 20 a dark cave.
 */
public final class LoaderExample {
    /**
     * Two biome contexts that differ only in name and inOverworld; spawnsFor lists the cave
     * zombie's spawn entry for PLAINS and none for NETHER_WASTES.
     */
    public static final BiomeSelectionContext PLAINS = new BiomeSelectionContext("minecraft:plains", true);
    public static final BiomeSelectionContext NETHER_WASTES = new BiomeSelectionContext("minecraft:nether_wastes", false);

    /**
     * Read and set only inside the synchronized launch, so main and each test class's setup share
     * one initialization per JVM.
     */
    private static boolean launched;

    /** Runs the main, then the client entrypoints that fabric.mod.json names; the game loads a mod once. */
    public static synchronized void launch() throws Exception {
        if (launched) return;
        launched = true;
        // fabric.mod.json must be on the classpath, and its entrypoints object must hold both a
        // main and a client array; a missing file or array ends in a NullPointerException.
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(LoaderExample.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        // Each class is built through its no-argument constructor and must implement the matching
        // interface, or the cast throws ClassCastException; classes run in the order the file
        // lists them.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
    }

    /** The content of a vanilla creative tab. */
    public static List<Item> tab(String name) {
        // Builds a fresh list on each call by running the listeners registered for the tab's key;
        // withDefaultNamespace puts the name in minecraft:, e.g. spawn_eggs becomes
        // minecraft:spawn_eggs.
        return CreativeModeTabEvents.modifyOutputEvent(ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace(name))).content();
    }

    /** Spawns from the egg's type, or naturally where the spawn rule lets it (else null). */
    public static CaveZombie spawn(ServerLevel level, EntitySpawnReason reason, int y) {
        // Only NATURAL uses the registered type directly; every other reason, e.g. SPAWN_ITEM_USE,
        // takes the type the spawn egg carries, which also exercises the egg's wiring.
        EntityType<?> type = reason == EntitySpawnReason.NATURAL ? ModEntityTypes.CAVE_ZOMBIE : ((SpawnEggItem) ModItems.CAVE_ZOMBIE_SPAWN_EGG).getType();
        // Only natural spawns check the spawn rule, at block (0, y, 0) with the level's own
        // random; an egg spawn goes ahead at any light.
        if (reason == EntitySpawnReason.NATURAL && !SpawnPlacements.checkSpawnRules(type, level, reason, new BlockPos(0, y, 0), level.random)) {
            return null;
        }
        CaveZombie zombie = (CaveZombie) type.create(level, reason);
        // 0.5 centres the zombie on the block the rule just checked.
        zombie.setPos(0.5, y, 0.5);
        // Runs with a new DifficultyInstance and no spawn group data; ticked never calls
        // finalizeSpawn.
        zombie.finalizeSpawn(level, new DifficultyInstance(), reason, null);
        return zombie;
    }

    /** A cave zombie at y, wearing the item (or nothing) in the slot it equips to, after the given ticks. */
    public static CaveZombie ticked(Level level, int y, Item worn, int ticks) {
        // Skips the spawn rule and finalizeSpawn, so it works at any y and in a client Level.
        CaveZombie zombie = ModEntityTypes.CAVE_ZOMBIE.create(level, EntitySpawnReason.NATURAL);
        zombie.setPos(0.5, y, 0.5);
        // A null item still places new ItemStack(null) in HEAD; otherwise the item's EQUIPPABLE
        // component picks the slot, e.g. HEAD for the miner's helmet and CHEST for dynamite.
        zombie.setItemSlot(worn == null ? EquipmentSlot.HEAD : worn.get(DataComponents.EQUIPPABLE).slot(), new ItemStack(worn));
        // With 0 ticks the zombie comes back just placed and dressed.
        for (int tick = 0; tick < ticks; tick++) {
            zombie.tick();
        }
        return zombie;
    }

    /** What one frame of the registered renderer submits, into the given state or a new one. */
    public static SubmitNodeCollector frame(CaveZombie zombie, ZombieRenderState state, PoseStack poseStack) {
        // A new renderer per call, from the provider registered for CAVE_ZOMBIE, so launch must
        // have run.
        ZombieRenderer renderer = EntityRenderers.create(ModEntityTypes.CAVE_ZOMBIE, new EntityRendererProvider.Context(new ItemModelResolver()));
        // A caller can pass the state of an earlier frame to check that extractRenderState
        // overwrites what it held.
        state = state == null ? renderer.createRenderState() : state;
        renderer.extractRenderState(zombie, state, 0.0F);
        // A fresh collector per frame: models gets the variant's texture, then items gets whatever
        // each layer submits.
        SubmitNodeCollector collector = new SubmitNodeCollector();
        renderer.submit(state, poseStack, collector);
        return collector;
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

        // The first argument, if any, is the seed; text that is not a number makes parseLong
        // throw. With none, seed 1.
        long seed = args.length > 0 ? Long.parseLong(args[0]) : 1L;
        ServerLevel level = new ServerLevel(seed);
        System.out.println("seed " + seed + ", a natural group in a cave:");
        // Four separate spawns drawing on the same level's random, so each can roll its own
        // variant and gear; a failed spawn rule would hand null to describe.
        for (int i = 0; i < 4; i++) {
            System.out.println("  " + describe(spawn(level, EntitySpawnReason.NATURAL, 20)));
        }
        CaveZombie fromEgg = spawn(level, EntitySpawnReason.SPAWN_ITEM_USE, 20);
        System.out.println("from the egg: " + describe(fromEgg));
        System.out.println("fire ticks after 100 ticks in the sun: bare " + ticked(level, 70, null, 100).getRemainingFireTicks()
                + ", miner's helmet " + ticked(level, 70, ModItems.MINERS_HELMET, 100).getRemainingFireTicks());
        // The death adds to the level's drops and explosions lists, which the next line prints.
        ticked(level, 20, ModItems.DYNAMITE, 0).die(new DamageSource());
        System.out.println("a dynamite wearer died: drops " + level.drops + ", explosions " + level.explosions);
        // The egg zombie's saved values are loaded into a second zombie from ticked, showing the
        // variant carried by the save.
        ValueOutput saved = new ValueOutput();
        fromEgg.saveWithoutId(saved);
        CaveZombie loaded = ticked(level, 20, null, 0);
        loaded.load(new ValueInput(saved.values));
        System.out.println("saved " + saved.values + ", loaded as variant " + loaded.getTextureVariant());
        for (Item cosmetic : ModItems.ZOMBIE_BACK_COSMETICS) {
            // A client Level per cosmetic and a new state and PoseStack for each frame, so no
            // frame sees another's submissions.
            SubmitNodeCollector frame = frame(ticked(new Level(true, seed), 20, cosmetic, 0), null, new PoseStack());
            System.out.println("frame with " + cosmetic + ": texture " + frame.models + ", layers " + frame.items);
        }
    }
}
