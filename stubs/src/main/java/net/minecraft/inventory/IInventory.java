// Stand-in for Minecraft 1.16.5 net.minecraft.inventory.IInventory: an inventory that can be marked changed.
package net.minecraft.inventory;

public interface IInventory {
    void func_70296_d();
}
