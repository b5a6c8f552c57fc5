// Stand-in for Minecraft 1.16.5 net.minecraft.potion.EffectInstance: an effect with its remaining duration and amplifier.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;

public class EffectInstance {
    private final Effect potion;
    private int duration;
    private int amplifier;

    /**
     * The ambient and particle flags are dropped here, while Minecraft keeps both on the instance.
     */
    public EffectInstance(Effect potionIn, int durationIn, int amplifierIn, boolean ambientIn, boolean showParticlesIn) {
        this.potion = potionIn;
        this.duration = durationIn;
        this.amplifier = amplifierIn;
    }

    public Effect func_188419_a() {
        return potion;
    }

    public int func_76459_b() {
        return duration;
    }

    public int func_76458_c() {
        return amplifier;
    }

    /** Takes over a stronger effect, or a longer one of the same strength; true if anything changed. */
    public boolean func_199308_a(EffectInstance other) {
        if (other.amplifier > amplifier || other.amplifier == amplifier && other.duration > duration) {
            this.amplifier = other.amplifier;
            this.duration = other.duration;
            return true;
        }
        return false;
    }

    /** One tick on the entity: the effect acts if ready, then counts down; false once it has run out. */
    public boolean func_76455_a(LivingEntity entityIn) {
        if (duration > 0) {
            if (potion.func_76397_a(duration, amplifier))
                potion.func_76394_a(entityIn, amplifier);
            --duration;
        }
        return duration > 0;
    }
}
