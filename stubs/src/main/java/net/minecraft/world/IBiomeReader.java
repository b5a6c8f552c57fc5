// Stand-in for Minecraft 1.16.5 net.minecraft.world.IBiomeReader: biomes and the dynamic registries.
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.world.biome.Biome;

public interface IBiomeReader extends IBlockReader {
    DynamicRegistries func_241828_r();

    Biome func_226691_t_(BlockPos pos);
}
