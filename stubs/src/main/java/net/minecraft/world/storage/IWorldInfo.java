// Stand-in for Minecraft 1.16.5 net.minecraft.world.storage.IWorldInfo: a world's properties (difficulty, game rules).
package net.minecraft.world.storage;

import net.minecraft.world.Difficulty;
import net.minecraft.world.GameRules;

public interface IWorldInfo {
    Difficulty func_176130_y();

    GameRules func_82574_x();
}
