// Stand-in for Minecraft 1.16.5 net.minecraft.world.gen.Heightmap: the heightmap kinds a spawn rule names.
package net.minecraft.world.gen;

public class Heightmap {
    /**
     * Only one of the game's heightmap types.
     */
    public enum Type {
        MOTION_BLOCKING_NO_LEAVES
    }
}
