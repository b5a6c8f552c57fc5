// Stand-in for Minecraft 1.16.5 net.minecraft.entity.ai.goal.HurtByTargetGoal: targets the remembered attacker.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;

public class HurtByTargetGoal extends TargetGoal {
    private Class<?>[] field_220797_i;

    /**
     * The excluded types are dropped here; the game's class never targets attackers of those
     * types.
     */
    public HurtByTargetGoal(CreatureEntity creatureIn, Class<?>... excludeReinforcementTypes) {
        super(creatureIn);
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity attacker = field_75299_d.func_70643_av();
        this.field_188509_g = attacker;
        return attacker != null && attacker.func_70089_S();
    }

    public HurtByTargetGoal func_220794_a(Class<?>... reinforcementTypes) {
        this.field_220797_i = reinforcementTypes;
        return this;
    }
}
