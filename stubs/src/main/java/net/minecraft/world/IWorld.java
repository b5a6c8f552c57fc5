// Stand-in for Minecraft 1.16.5 net.minecraft.world.IWorld: what procedures ask of a world.
package net.minecraft.world;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.IWorldInfo;

public interface IWorld extends IEntityReader, IWorldReader, IWorldWriter {
    IWorldInfo func_72912_H();

    DifficultyInstance func_175649_E(BlockPos pos);

    Random func_201674_k();

    void func_184133_a(@Nullable PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch);

    default Difficulty func_175659_aa() {
        return func_72912_H().func_176130_y();
    }
}
