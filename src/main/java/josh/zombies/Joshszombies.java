/*
 * Sets up the mod on both sides: registers the cave zombie entity type and the items, then puts
 * the spawn egg into the vanilla spawn-eggs tab and the headwear and back-cosmetic lists into the
 * combat tab. It also adds cave zombie spawns to overworld biomes. The tab listeners and the spawn
 * call read fields from ModItems and ModEntityTypes, so they come after both register calls.
 * id(...) gives other classes identifiers in the mod's namespace.
 */
package josh.zombies;

import josh.zombies.entity.ModEntityTypes;
import josh.zombies.item.ModItems;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTab;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Joshszombies implements ModInitializer {
    public static final String MOD_ID = "joshszombies";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Both keys use the default namespace, so the listeners below append to the existing vanilla
     * tabs rather than to new tabs.
     */
    private static final ResourceKey<CreativeModeTab> SPAWN_EGGS_TAB = ResourceKey.create(
            Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace("spawn_eggs"));
    private static final ResourceKey<CreativeModeTab> COMBAT_TAB = ResourceKey.create(
            Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace("combat"));

    @Override
    public void onInitialize() {
        ModEntityTypes.register();
        ModItems.register();
        CreativeModeTabEvents.modifyOutputEvent(SPAWN_EGGS_TAB).register(entries -> entries.accept(ModItems.CAVE_ZOMBIE_SPAWN_EGG));
        CreativeModeTabEvents.modifyOutputEvent(COMBAT_TAB).register(entries -> {
            ModItems.ZOMBIE_HEADWEAR.forEach(entries::accept);
            ModItems.ZOMBIE_BACK_COSMETICS.forEach(entries::accept);
        });
        // Weight 60, groups of 2 to 4, in the MONSTER category. Natural spawns still pass through
        // the placement rule from ModEntityTypes, which rejects spots that can see the sky.
        BiomeModifications.addSpawn(BiomeSelectors.foundInOverworld(), MobCategory.MONSTER, ModEntityTypes.CAVE_ZOMBIE, 60, 2, 4);

        LOGGER.info("Hello Fabric world!");
    }

    /**
     * Used for the entity key and the texture paths, e.g. id("cave_zombie") gives
     * joshszombies:cave_zombie.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
