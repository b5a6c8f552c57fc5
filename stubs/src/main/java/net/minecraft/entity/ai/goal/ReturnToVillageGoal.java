// Stand-in for Minecraft 1.16.5 net.minecraft.entity.ai.goal.ReturnToVillageGoal: walks back to a village; as a goal with no check here, it may always start.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;

public class ReturnToVillageGoal extends Goal {
    public ReturnToVillageGoal(CreatureEntity creatureIn, double speedIn, boolean p_i231548_4_) {
    }

    @Override
    public boolean func_75250_a() {
        return true;
    }
}
