// Stand-in for Minecraft 1.16.5 net.minecraft.potion.EffectType: beneficial, harmful or neutral.
package net.minecraft.potion;

public enum EffectType {
    BENEFICIAL,
    HARMFUL,
    NEUTRAL
}
