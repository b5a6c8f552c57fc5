// Stand-in for Minecraft 1.16.5 net.minecraft.item.SpawnEggItem: an egg that spawns one entity type.
package net.minecraft.item;

import net.minecraft.entity.EntityType;

public class SpawnEggItem extends Item {
    private final EntityType<?> typeIn;

    public SpawnEggItem(EntityType<?> typeIn, int primaryColorIn, int secondaryColorIn, Item.Properties builder) {
        super(builder);
        this.typeIn = typeIn;
    }

    public EntityType<?> func_208076_b(net.minecraft.nbt.CompoundNBT nbt) {
        // The nbt is ignored, unlike Minecraft.
        return typeIn;
    }
}
