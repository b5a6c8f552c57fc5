// Stand-in for Minecraft 1.16.5 net.minecraft.item.SwordItem: a sword.
package net.minecraft.item;

public class SwordItem extends Item {
    public SwordItem(Item.Properties builder) {
        super(builder);
    }
}
