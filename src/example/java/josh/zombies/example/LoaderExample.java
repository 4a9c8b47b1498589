package josh.zombies.example;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

/**
 * The README's example: does the loader's part for the mod in the stand-in host of stubs/, then
 * shows what the mod registered.
 */
public final class LoaderExample {
    /** An overworld biome and a nether one, to show where the cave zombie spawns. */
    public static final BiomeSelectionContext PLAINS = new BiomeSelectionContext(Identifier.withDefaultNamespace("plains"), true);
    public static final BiomeSelectionContext NETHER_WASTES = new BiomeSelectionContext(Identifier.withDefaultNamespace("nether_wastes"), false);

    private static boolean launched;

    /**
     * Reads the entrypoints from fabric.mod.json, creates them and runs main, then client. The game
     * loads a mod once, so later calls do nothing.
     */
    public static synchronized void launch() throws IOException, ReflectiveOperationException {
        if (launched) return;
        launched = true;
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(LoaderExample.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    /** The content of a vanilla creative tab after the mod's listeners ran. */
    public static List<Item> tab(String name) {
        return CreativeModeTabEvents.modifyOutputEvent(ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace(name))).content();
    }

    public static void main(String[] args) throws Exception {
        launch();
        System.out.println("entity types: " + BuiltInRegistries.ENTITY_TYPE.keySet());
        System.out.println("items: " + BuiltInRegistries.ITEM.keySet());
        System.out.println("tab spawn_eggs: " + tab("spawn_eggs"));
        System.out.println("tab combat: " + tab("combat"));
        for (BiomeSelectionContext biome : new BiomeSelectionContext[] {PLAINS, NETHER_WASTES}) {
            System.out.println("spawns in " + biome.biome() + ":");
            BiomeModifications.spawnsFor(biome).forEach(spawn -> System.out.println("  " + spawn.category() + " " + spawn.type()
                    + " weight " + spawn.weight() + ", groups " + spawn.minGroup() + "-" + spawn.maxGroup()));
        }
    }
}
