// Stand-in for Minecraft 1.16.5 net.minecraft.entity.ai.goal.GoalSelector: each tick a running goal stops when func_75253_b is
// false and a waiting goal starts when func_75250_a is true, lower priority numbers first; running goals then tick.
package net.minecraft.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
    private final List<PrioritizedGoal> goals = new ArrayList<>();

    public void func_75776_a(int priority, Goal goal) {
        goals.add(new PrioritizedGoal(priority, goal));
        goals.sort(Comparator.comparingInt(PrioritizedGoal::func_220772_j));
    }

    /**
     * Goals never exclude each other here, unlike the real flag-based selector.
     */
    public void func_75774_a() {
        for (PrioritizedGoal goal : goals)
            if (goal.func_220773_g() && !goal.func_75253_b())
                goal.func_75251_c();
        for (PrioritizedGoal goal : goals)
            if (!goal.func_220773_g() && goal.func_75250_a())
                goal.func_75249_e();
        for (PrioritizedGoal goal : goals)
            if (goal.func_220773_g())
                goal.func_75246_d();
    }

    /** Stand-in only: the goals running now, in priority order. */
    public List<Goal> getRunningGoals() {
        List<Goal> running = new ArrayList<>();
        for (PrioritizedGoal goal : goals)
            if (goal.func_220773_g())
                running.add(goal.func_220775_j());
        return running;
    }
}
