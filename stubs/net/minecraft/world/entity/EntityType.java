// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;

public record EntityType<T extends Entity>(ResourceKey<EntityType<?>> key, EntityFactory<T> factory, MobCategory category,
                                           float width, float height, Map<String, Double> attributes, SpawnPlacements.SpawnPredicate<T> spawnRule) {
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    /**
     * Ignores the reason and never returns null, though Minecraft's version can for a disabled
     * type.
     */
    public T create(Level level, EntitySpawnReason reason) {
        return factory.create(this, level);
    }

    @Override
    public String toString() {
        return key.location().toString();
    }

    public record Builder<T extends Entity>(EntityFactory<T> factory, MobCategory category, SpawnPlacements.SpawnPredicate<T> spawnRule,
                                            Supplier<Map<String, Double>> attributes, float width, float height) {
        public Builder<T> spawnPlacement(SpawnPlacementTypes type, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> rule) {
            return new Builder<>(factory, category, rule, attributes, width, height);
        }

        public Builder<T> defaultAttributes(Supplier<Map<String, Double>> attributes) {
            return new Builder<>(factory, category, spawnRule, attributes, width, height);
        }

        public Builder<T> sized(float width, float height) {
            return new Builder<>(factory, category, spawnRule, attributes, width, height);
        }

        public EntityType<T> build(ResourceKey<EntityType<?>> key) {
            return new EntityType<>(key, factory, category, width, height, attributes.get(), spawnRule);
        }
    }
}
