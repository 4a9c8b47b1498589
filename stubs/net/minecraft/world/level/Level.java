// Stand-in for Minecraft's Level: a world of open sky at and above skyY and dark below.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.attribute.EnvironmentAttribute;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class Level {
    public enum ExplosionInteraction {
        NONE
    }

    public record Particle(Identifier type, double x, double y, double z) {
    }

    public record Explosion(double x, double y, double z, float power, ExplosionInteraction interaction) {
    }

    public final RandomSource random;
    private final boolean clientSide;
    public int skyY = 64;
    public float skyLight = 1.0F;
    public float caveLight;
    public boolean raining;
    public final Map<EnvironmentAttribute<?>, Object> attributes = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public final List<ItemStack> drops = new ArrayList<>();

    public Level(boolean clientSide, long seed) {
        this.clientSide = clientSide;
        this.random = new RandomSource(seed);
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public boolean canSeeSky(BlockPos pos) {
        return pos.y() >= skyY;
    }

    public float brightness(BlockPos pos) {
        return canSeeSky(pos) ? skyLight : caveLight;
    }

    public Level environmentAttributes() {
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(EnvironmentAttribute<T> attribute, Vec3 position) {
        return (T) attributes.getOrDefault(attribute, attribute.defaultValue());
    }

    /**
     * Records only type and position, dropping the speeds, on either side; Minecraft's server
     * level ignores addParticle.
     */
    public void addParticle(Identifier type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(new Particle(type, x, y, z));
    }

    /**
     * Only records the call; nothing is damaged or destroyed.
     */
    public void explode(Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) {
        explosions.add(new Explosion(x, y, z, power, interaction));
    }
}
