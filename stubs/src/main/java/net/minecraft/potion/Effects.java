// Stand-in for Minecraft 1.16.5 net.minecraft.potion.Effects: the vanilla effects the mod uses.
package net.minecraft.potion;

import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registers only five vanilla effects, far fewer than the real class.
 */
public class Effects {
    public static final Effect field_76424_c = register("speed", EffectType.BENEFICIAL, 8171462);
    public static final Effect field_76421_d = register("slowness", EffectType.HARMFUL, 5926017);
    public static final Effect field_76420_g = register("strength", EffectType.BENEFICIAL, 9643043);
    public static final Effect field_76428_l = register("regeneration", EffectType.BENEFICIAL, 13458603);
    public static final Effect field_76429_m = register("resistance", EffectType.BENEFICIAL, 10044730);

    private static Effect register(String key, EffectType type, int color) {
        Effect effect = new Effect(type, color).setRegistryName("minecraft:" + key);
        ForgeRegistries.POTIONS.register(effect);
        return effect;
    }
}
