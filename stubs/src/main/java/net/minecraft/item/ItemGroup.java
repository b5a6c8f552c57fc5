// Stand-in for Minecraft 1.16.5 net.minecraft.item.ItemGroup: a creative tab.
package net.minecraft.item;

public class ItemGroup {
    public static final ItemGroup field_78026_f = new ItemGroup("misc");
    private final String tabLabel;

    public ItemGroup(String label) {
        this.tabLabel = label;
    }
}
