// Stand-in for Minecraft 1.16.5 net.minecraft.entity.player.PlayerInventory: main, armour and off-hand stacks, and a count of changes.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class PlayerInventory implements IInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    public int field_70461_c;
    private int timesChanged;

    public ItemStack func_70448_g() {
        // Minecraft gives empty unless the index is 0 to 8.
        return field_70462_a.get(field_70461_c);
    }

    @Override
    public void func_70296_d() {
        ++timesChanged;
    }

    public int func_194015_p() {
        return timesChanged;
    }
}
