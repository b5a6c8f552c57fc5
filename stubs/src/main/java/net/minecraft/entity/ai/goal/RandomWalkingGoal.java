// Stand-in for Minecraft 1.16.5 net.minecraft.entity.ai.goal.RandomWalkingGoal: starts when func_190864_f picks a place to walk to.
package net.minecraft.entity.ai.goal;

import javax.annotation.Nullable;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.util.math.vector.Vector3d;

public class RandomWalkingGoal extends Goal {
    protected final CreatureEntity field_75457_a;
    @Nullable
    protected Vector3d field_75455_b;

    public RandomWalkingGoal(CreatureEntity creatureIn, double speedIn) {
        this(creatureIn, speedIn, 120);
    }

    public RandomWalkingGoal(CreatureEntity creatureIn, double speedIn, int chance) {
        this.field_75457_a = creatureIn;
    }

    /**
     * Ignores chance, so it starts on every call, unlike the game's class, which first needs a
     * one-in-chance roll.
     */
    @Override
    public boolean func_75250_a() {
        field_75455_b = func_190864_f();
        return field_75455_b != null;
    }

    @Nullable
    protected Vector3d func_190864_f() {
        return new Vector3d(field_75457_a.func_226277_ct_() + field_75457_a.func_70681_au().nextInt(21) - 10, field_75457_a.func_226278_cu_(),
                field_75457_a.func_226281_cx_() + field_75457_a.func_70681_au().nextInt(21) - 10);
    }
}
