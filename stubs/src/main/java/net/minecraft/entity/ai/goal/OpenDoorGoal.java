// Stand-in for Minecraft 1.16.5 net.minecraft.entity.ai.goal.OpenDoorGoal: opens doors on the way; as a goal with no check here, it may always start.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

public class OpenDoorGoal extends Goal {
    public OpenDoorGoal(MobEntity entitylivingIn, boolean shouldClose) {
    }

    @Override
    public boolean func_75250_a() {
        // Minecraft needs a door ahead.
        return true;
    }
}
