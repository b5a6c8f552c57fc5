// Stand-in for Minecraft 1.16.5 net.minecraft.potion.Effect: a registrable effect; performEffect runs on the ticks isReady allows
// (for the base class only regeneration's, which heals).
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Effect extends ForgeRegistryEntry<Effect> {
    private final EffectType type;
    private final int liquidColor;

    protected Effect(EffectType typeIn, int liquidColorIn) {
        this.type = typeIn;
        this.liquidColor = liquidColorIn;
    }

    public EffectType func_220303_e() {
        return type;
    }

    public void func_76394_a(LivingEntity entityLivingBaseIn, int amplifier) {
        if (this == Effects.field_76428_l && entityLivingBaseIn.func_110143_aJ() < entityLivingBaseIn.func_110138_aP())
            entityLivingBaseIn.func_70606_j(entityLivingBaseIn.func_110143_aJ() + 1.0F);
    }

    public boolean func_76397_a(int duration, int amplifier) {
        if (this == Effects.field_76428_l) {
            int interval = 50 >> amplifier;
            return interval <= 0 || duration % interval == 0;
        }
        // Minecraft also ticks poison, wither and others; here only regeneration.
        return false;
    }
}
