// Stand-in for Minecraft 1.16.5 net.minecraft.tags.BlockTags: the block tags.
package net.minecraft.tags;

import net.minecraft.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * One fixed collection, never reloaded.
 */
public class BlockTags {
    private static final TagRegistry<Block> COLLECTION = new TagRegistry<>("blocks", ForgeRegistries.BLOCKS);

    public static ITagCollection<Block> func_199896_a() {
        return COLLECTION;
    }
}
