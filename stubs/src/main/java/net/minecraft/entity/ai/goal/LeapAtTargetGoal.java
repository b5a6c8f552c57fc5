// Stand-in for Minecraft 1.16.5 net.minecraft.entity.ai.goal.LeapAtTargetGoal: leaps at the target; as a goal with no check here, it may always start.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

public class LeapAtTargetGoal extends Goal {
    public LeapAtTargetGoal(MobEntity leapingEntity, float leapMotionYIn) {
    }

    @Override
    public boolean func_75250_a() {
        // Minecraft also needs a target.
        return true;
    }
}
