// Stand-in for Minecraft 1.16.5 net.minecraft.entity.ai.goal.NearestAttackableTargetGoal: takes the nearest living entity of its
// class within the follow range (16 blocks) as the target.
package net.minecraft.entity.ai.goal;

import java.util.Comparator;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.AxisAlignedBB;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> field_75307_b;

    public NearestAttackableTargetGoal(MobEntity goalOwnerIn, Class<T> targetClassIn, boolean checkSight) {
        this(goalOwnerIn, targetClassIn, checkSight, false);
    }

    public NearestAttackableTargetGoal(MobEntity goalOwnerIn, Class<T> targetClassIn, boolean checkSight, boolean nearbyOnlyIn) {
        super(goalOwnerIn);
        this.field_75307_b = targetClassIn;
    }

    /**
     * Searches on every call, ignoring sight and nearbyOnlyIn, within a sphere of the follow
     * range; the game's class first passes a one-in-ten roll and searches only 4 blocks up and
     * down.
     */
    @Override
    public boolean func_75250_a() {
        double range = func_111175_f();
        double x = field_75299_d.func_226277_ct_();
        double y = field_75299_d.func_226278_cu_();
        double z = field_75299_d.func_226281_cx_();
        this.field_188509_g = field_75299_d.field_70170_p.func_175647_a(field_75307_b, new AxisAlignedBB(x - range, y - range, z - range, x + range, y + range, z + range), null)
                .stream().filter(entity -> entity != field_75299_d && entity.func_70089_S() && entity.func_70092_e(x, y, z) <= range * range)
                .min(Comparator.comparingDouble(entity -> entity.func_70092_e(x, y, z))).orElse(null);
        return field_188509_g != null;
    }
}
