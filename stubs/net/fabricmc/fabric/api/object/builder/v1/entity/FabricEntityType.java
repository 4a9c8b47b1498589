// Stand-in for Fabric API's FabricEntityType.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.function.UnaryOperator;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public final class FabricEntityType {
    public static final class Builder {
        public static <T extends Entity> EntityType.Builder<T> createMob(EntityType.EntityFactory<T> factory, MobCategory category,
                                                                         UnaryOperator<EntityType.Builder<T>> mob) {
            return mob.apply(new EntityType.Builder<>(factory, category, null, null, 0, 0));
        }
    }
}
