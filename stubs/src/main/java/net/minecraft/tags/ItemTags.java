// Stand-in for Minecraft 1.16.5 net.minecraft.tags.ItemTags: the item tags.
package net.minecraft.tags;

import net.minecraft.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * One fixed collection, never reloaded.
 */
public class ItemTags {
    private static final TagRegistry<Item> COLLECTION = new TagRegistry<>("items", ForgeRegistries.ITEMS);

    public static ITagCollection<Item> func_199903_a() {
        return COLLECTION;
    }
}
