// Stand-in for Minecraft 1.16.5 net.minecraft.entity.ai.goal.AvoidEntityGoal: runs while another living entity of its class is
// within its distance, and sends the navigator the mob had when the goal was made away from the nearest one.
package net.minecraft.entity.ai.goal;

import java.util.Comparator;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.math.AxisAlignedBB;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    protected final CreatureEntity field_75380_a;
    private final double farSpeed;
    protected T field_75376_d;
    protected final float field_179508_f;
    protected final PathNavigator field_75375_g;
    protected final Class<T> field_181064_i;

    public AvoidEntityGoal(CreatureEntity entityIn, Class<T> classToAvoidIn, float avoidDistanceIn, double farSpeedIn, double nearSpeedIn) {
        this.field_75380_a = entityIn;
        this.field_181064_i = classToAvoidIn;
        this.field_179508_f = avoidDistanceIn;
        this.farSpeed = farSpeedIn;
        this.field_75375_g = entityIn.func_70661_as();
    }

    @Override
    public boolean func_75250_a() {
        double x = field_75380_a.func_226277_ct_();
        double y = field_75380_a.func_226278_cu_();
        double z = field_75380_a.func_226281_cx_();
        double d = field_179508_f;
        field_75376_d = field_75380_a.field_70170_p.func_175647_a(field_181064_i, new AxisAlignedBB(x - d, y - 3, z - d, x + d, y + 3, z + d), null).stream()
                .filter(entity -> entity != field_75380_a && entity.func_70089_S() && entity.func_70092_e(x, y, z) <= d * d)
                .min(Comparator.comparingDouble(entity -> entity.func_70092_e(x, y, z))).orElse(null);
        return field_75376_d != null;
    }

    @Override
    public void func_75249_e() {
        double x = field_75380_a.func_226277_ct_();
        double z = field_75380_a.func_226281_cx_();
        // The goal heads for the point mirrored through the mob, always at farSpeed: a mob at x 10
        // avoiding one at x 14 heads to x 6. The real goal picks a random reachable spot away from
        // the threat and switches to nearSpeed close by.
        field_75375_g.func_75492_a(2 * x - field_75376_d.func_226277_ct_(), field_75380_a.func_226278_cu_(), 2 * z - field_75376_d.func_226281_cx_(), farSpeed);
    }
}
