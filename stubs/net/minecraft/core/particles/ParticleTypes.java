// Stand-in for Minecraft's ParticleTypes: particle types as plain ids.
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public final class ParticleTypes {
    public static final Identifier SMALL_FLAME = Identifier.withDefaultNamespace("small_flame");
}
