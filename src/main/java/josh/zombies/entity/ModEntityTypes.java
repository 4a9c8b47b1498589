/*
 * Builds and registers the cave zombie entity type when this class initializes: the static field
 * calls register("cave_zombie"). That produces a MONSTER mob type with the vanilla zombie
 * attributes, a 0.6 by 1.95 box, and a ground spawn placement gated by checkCaveZombieSpawnRules.
 * Joshszombies reads CAVE_ZOMBIE for biome spawns, and the client reads it to bind the renderer.
 */
package josh.zombies.entity;

import josh.zombies.Joshszombies;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public class ModEntityTypes {
    /**
     * Width and height for the cave zombie bounding box.
     */
    private static final float ZOMBIE_WIDTH = 0.6F;
    private static final float ZOMBIE_HEIGHT = 1.95F;

    /**
     * Set once during class initialization; the type is created and registered in the same step.
     */
    public static final EntityType<CaveZombie> CAVE_ZOMBIE = register("cave_zombie");

    private static EntityType<CaveZombie> register(String name) {
        ResourceKey<EntityType<?>> key = ResourceKey.create(
                Registries.ENTITY_TYPE, Joshszombies.id(name));

        // defaultAttributes attaches Zombie.createAttributes to the type, so it needs no separate
        // attribute registration.
        EntityType<CaveZombie> entityType = FabricEntityType.Builder.createMob(
                        CaveZombie::new,
                        MobCategory.MONSTER,
                        builder -> builder
                                .spawnPlacement(
                                        SpawnPlacementTypes.ON_GROUND,
                                        Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                                        ModEntityTypes::checkCaveZombieSpawnRules
                                )
                                .defaultAttributes(Zombie::createAttributes)
                )
                .sized(ZOMBIE_WIDTH, ZOMBIE_HEIGHT)
                .build(key);

        // The key from id(name) and the registry key passed to build must match; both come from
        // the same key object here.
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, key, entityType);
    }

    /**
     * Spawn rule: underground (<b>no view of the sky</b>) + standard monster spawn check.
     */
    private static boolean checkCaveZombieSpawnRules(
            EntityType<CaveZombie> type,
            ServerLevelAccessor level,
            EntitySpawnReason reason,
            BlockPos pos,
            RandomSource random
    ) {
        // must be underground: the sky is not visible
        boolean underground = !level.canSeeSky(pos);
        // Runs the vanilla monster spawn check. Both checks are computed, and the spawn needs
        // both: a dark cave floor under rock passes, while a dark surface spot at night fails the
        // sky test.
        boolean validLight = Monster.checkMonsterSpawnRules(type, level, reason, pos, random);
        return underground && validLight;
    }

    /**
     * Has no body: calling it only forces this class to initialize, which runs the CAVE_ZOMBIE
     * initializer once, before the spawn and tab setup use it.
     */
    public static void register() {
    }
}
