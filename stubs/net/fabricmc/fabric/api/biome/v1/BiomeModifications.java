// Stand-in for Fabric API's BiomeModifications.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public final class BiomeModifications {
    public record Spawn(MobCategory category, EntityType<?> type, int weight, int minGroup, int maxGroup) {
    }

    private static final List<Map.Entry<Predicate<BiomeSelectionContext>, Spawn>> SPAWNS = new ArrayList<>();

    public static void addSpawn(Predicate<BiomeSelectionContext> selector, MobCategory category, EntityType<?> type, int weight, int minGroup, int maxGroup) {
        SPAWNS.add(Map.entry(selector, new Spawn(category, type, weight, minGroup, maxGroup)));
    }

    /**
     * Fabric API has no spawnsFor; its addSpawn alters biome spawn settings as biomes load.
     */
    public static List<Spawn> spawnsFor(BiomeSelectionContext biome) {
        return SPAWNS.stream().filter(entry -> entry.getKey().test(biome)).map(Map.Entry::getValue).toList();
    }
}
