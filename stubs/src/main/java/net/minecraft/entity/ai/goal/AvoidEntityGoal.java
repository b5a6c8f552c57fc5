// Stand-in for Minecraft 1.16.5 net.minecraft.entity.ai.goal.AvoidEntityGoal: runs while another living entity of its class is
// within its distance.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.AxisAlignedBB;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    protected final CreatureEntity field_75380_a;
    protected final float field_179508_f;
    protected final Class<T> field_181064_i;

    public AvoidEntityGoal(CreatureEntity entityIn, Class<T> classToAvoidIn, float avoidDistanceIn, double farSpeedIn, double nearSpeedIn) {
        this.field_75380_a = entityIn;
        this.field_181064_i = classToAvoidIn;
        this.field_179508_f = avoidDistanceIn;
    }

    @Override
    public boolean func_75250_a() {
        double x = field_75380_a.func_226277_ct_();
        double y = field_75380_a.func_226278_cu_();
        double z = field_75380_a.func_226281_cx_();
        double d = field_179508_f;
        return field_75380_a.field_70170_p.func_175647_a(field_181064_i, new AxisAlignedBB(x - d, y - 3, z - d, x + d, y + 3, z + d), null).stream()
                .anyMatch(entity -> entity != field_75380_a && entity.func_70089_S() && entity.func_70092_e(x, y, z) <= d * d);
    }
}
