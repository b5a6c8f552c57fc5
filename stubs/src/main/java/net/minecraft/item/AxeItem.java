// Stand-in for Minecraft 1.16.5 net.minecraft.item.AxeItem: an axe.
package net.minecraft.item;

public class AxeItem extends Item {
    public AxeItem(Item.Properties builder) {
        super(builder);
    }
}
