// Stand-in for Minecraft 1.16.5 net.minecraft.entity.ai.goal.PrioritizedGoal: a goal with its priority and whether it runs.
package net.minecraft.entity.ai.goal;

/**
 * Minecraft also compares these by inner goal; here identity equality.
 */
public class PrioritizedGoal extends Goal {
    private final Goal inner;
    private final int priority;
    private boolean isRunning;

    public PrioritizedGoal(int priority, Goal inner) {
        this.priority = priority;
        this.inner = inner;
    }

    @Override
    public boolean func_75250_a() {
        return inner.func_75250_a();
    }

    @Override
    public boolean func_75253_b() {
        return inner.func_75253_b();
    }

    @Override
    public void func_75249_e() {
        if (!isRunning) {
            isRunning = true;
            inner.func_75249_e();
        }
    }

    @Override
    public void func_75251_c() {
        if (isRunning) {
            isRunning = false;
            inner.func_75251_c();
        }
    }

    @Override
    public void func_75246_d() {
        inner.func_75246_d();
    }

    public boolean func_220773_g() {
        return isRunning;
    }

    public int func_220772_j() {
        return priority;
    }

    public Goal func_220775_j() {
        return inner;
    }
}
