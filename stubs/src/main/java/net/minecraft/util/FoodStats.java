// Stand-in for Minecraft 1.16.5 net.minecraft.util.FoodStats: a player's hunger and saturation.
package net.minecraft.util;

public class FoodStats {
    private float field_75125_b = 5.0F;

    public float func_75115_e() {
        return field_75125_b;
    }
}
