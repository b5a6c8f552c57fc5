// Stand-in for Minecraft 1.16.5 net.minecraft.enchantment.Enchantments: the enchantments the mod uses.
package net.minecraft.enchantment;

public class Enchantments {
    public static final Enchantment field_190940_C = new Enchantment("vanishing_curse");
}
