// Stand-in for Minecraft 1.16.5 net.minecraft.entity.ai.goal.TargetGoal: sets the mob's attack target while it runs, keeps it
// while the target lives within the follow range, and clears it when it stops.
package net.minecraft.entity.ai.goal;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;

public abstract class TargetGoal extends Goal {
    protected final MobEntity field_75299_d;
    @Nullable
    protected LivingEntity field_188509_g;

    public TargetGoal(MobEntity mobIn) {
        this.field_75299_d = mobIn;
    }

    protected double func_111175_f() {
        return field_75299_d.func_233637_b_(Attributes.field_233819_b_);
    }

    @Override
    public boolean func_75253_b() {
        LivingEntity target = field_75299_d.func_70638_az();
        if (target == null)
            target = field_188509_g;
        // Minecraft also drops team-mates, creative players and targets unseen too long.
        if (target == null || !target.func_70089_S())
            return false;
        double range = func_111175_f();
        if (field_75299_d.func_70092_e(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_()) > range * range)
            return false;
        field_75299_d.func_70624_b(target);
        return true;
    }

    @Override
    public void func_75249_e() {
        field_75299_d.func_70624_b(field_188509_g);
    }

    @Override
    public void func_75251_c() {
        field_75299_d.func_70624_b(null);
        field_188509_g = null;
    }
}
