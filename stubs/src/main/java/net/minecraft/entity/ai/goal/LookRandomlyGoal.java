// Stand-in for Minecraft 1.16.5 net.minecraft.entity.ai.goal.LookRandomlyGoal: looks about; as a goal with no check here, it may always start.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

public class LookRandomlyGoal extends Goal {
    public LookRandomlyGoal(MobEntity entityIn) {
    }

    @Override
    public boolean func_75250_a() {
        // Minecraft: 2% chance per tick.
        return true;
    }
}
