// Stand-in for Minecraft 1.16.5 net.minecraft.world.Difficulty: the world difficulties.
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL,
    EASY,
    NORMAL,
    HARD
}
