// Stand-in for Minecraft 1.16.5 net.minecraft.entity.ai.goal.MeleeAttackGoal: runs while the mob has a live attack target.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;

public class MeleeAttackGoal extends Goal {
    protected final CreatureEntity field_75441_b;

    public MeleeAttackGoal(CreatureEntity creature, double speedIn, boolean useLongMemory) {
        this.field_75441_b = creature;
    }

    @Override
    public boolean func_75250_a() {
        // Minecraft also needs a path or reach.
        LivingEntity target = field_75441_b.func_70638_az();
        return target != null && target.func_70089_S();
    }
}
