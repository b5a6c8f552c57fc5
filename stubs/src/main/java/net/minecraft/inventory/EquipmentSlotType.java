// Stand-in for Minecraft 1.16.5 net.minecraft.inventory.EquipmentSlotType: hand and armour slots.
package net.minecraft.inventory;

public enum EquipmentSlotType {
    MAINHAND(EquipmentSlotType.Group.HAND, 0),
    OFFHAND(EquipmentSlotType.Group.HAND, 1),
    FEET(EquipmentSlotType.Group.ARMOR, 0),
    LEGS(EquipmentSlotType.Group.ARMOR, 1),
    CHEST(EquipmentSlotType.Group.ARMOR, 2),
    HEAD(EquipmentSlotType.Group.ARMOR, 3);

    private final EquipmentSlotType.Group slotType;
    private final int index;

    EquipmentSlotType(EquipmentSlotType.Group slotType, int index) {
        this.slotType = slotType;
        this.index = index;
    }

    public int func_188454_b() {
        return index;
    }

    public static EquipmentSlotType func_220318_a(EquipmentSlotType.Group slotType, int slotIndex) {
        for (EquipmentSlotType slot : values())
            if (slot.slotType == slotType && slot.index == slotIndex)
                return slot;
        throw new IllegalArgumentException("Invalid slot '" + slotType + "': " + slotIndex);
    }

    public enum Group {
        HAND,
        ARMOR
    }
}
