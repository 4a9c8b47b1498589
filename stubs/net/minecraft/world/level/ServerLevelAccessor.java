// Stand-in for Minecraft's ServerLevelAccessor: what a spawn rule asks of a server level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface ServerLevelAccessor {
    boolean canSeeSky(BlockPos pos);

    float brightness(BlockPos pos);
}
