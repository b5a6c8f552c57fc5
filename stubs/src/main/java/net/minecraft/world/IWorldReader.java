// Stand-in for Minecraft 1.16.5 net.minecraft.world.IWorldReader: side and sky checks.
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;

public interface IWorldReader extends IBiomeReader {
    boolean func_201670_d();

    boolean func_175710_j(BlockPos pos);
}
