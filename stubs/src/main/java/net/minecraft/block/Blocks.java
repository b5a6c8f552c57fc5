// Stand-in for Minecraft 1.16.5 net.minecraft.block.Blocks: the vanilla blocks the mod, its tags and its tests name.
package net.minecraft.block;

import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block field_150350_a = register("air");
    public static final Block field_196586_al = register("note_block");
    public static final Block field_196642_W = register("oak_leaves");
    public static final Block field_196648_Z = register("jungle_leaves");
    public static final Block field_196658_i = register("grass_block");
    public static final Block field_150346_d = register("dirt");
    public static final Block field_150354_m = register("sand");
    public static final Block field_150348_b = register("stone");
    public static final Block field_150355_j = register("water");
    public static final Block field_196605_bc = register("dandelion");
    public static final Block field_196606_bd = register("poppy");

    private static Block register(String key) {
        // Each is a plain Block, while Minecraft gives leaves, water, flowers and the note block
        // their own subclasses.
        Block block = new Block().setRegistryName("minecraft:" + key);
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }
}
