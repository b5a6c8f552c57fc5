// Stand-in for Minecraft 1.16.5 net.minecraft.entity.ai.goal.LookAtGoal: looks at an entity of a class; as a goal with no check here, it may always start.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public class LookAtGoal extends Goal {
    public LookAtGoal(MobEntity entityIn, Class<? extends LivingEntity> watchTargetClass, float maxDistance) {
    }

    @Override
    public boolean func_75250_a() {
        // Minecraft needs a nearby watched entity.
        return true;
    }
}
