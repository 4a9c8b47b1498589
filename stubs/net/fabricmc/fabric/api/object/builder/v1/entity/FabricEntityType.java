// Stand-in for Fabric API's FabricEntityType: a mob type's builder with its spawn rule and attributes.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.Map;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;

public final class FabricEntityType {
    public static final class Builder {
        public static <T extends Entity> EntityType.Builder<T> createMob(EntityType.EntityFactory<T> factory, MobCategory category, UnaryOperator<Mob<T>> mob) {
            Mob<T> settings = mob.apply(new Mob<>(null, null));
            return new EntityType.Builder<>(factory, category, settings.spawnRule(), settings.attributes(), 0, 0);
        }

        public record Mob<T extends Entity>(SpawnPlacements.SpawnPredicate<T> spawnRule, Supplier<Map<String, Double>> attributes) {
            public Mob<T> spawnPlacement(SpawnPlacementTypes type, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> rule) {
                return new Mob<>(rule, attributes);
            }

            public Mob<T> defaultAttributes(Supplier<Map<String, Double>> attributes) {
                return new Mob<>(spawnRule, attributes);
            }
        }
    }
}
