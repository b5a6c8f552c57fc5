// Stand-in for Minecraft 1.16.5 net.minecraft.util.DamageSource: a damage type and who caused it.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;

public class DamageSource {
    public static final DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
    public static final DamageSource field_76369_e = new DamageSource("drown").func_76348_h();
    public static final DamageSource field_76367_g = new DamageSource("cactus");
    public static final DamageSource field_180137_b = new DamageSource("lightningBolt");

    public final String field_76373_n;
    private boolean bypassesArmor;
    private boolean explosion;
    @Nullable
    private final Entity immediateSource;
    @Nullable
    private final Entity trueSource;

    public DamageSource(String damageType) {
        this(damageType, null, null);
    }

    protected DamageSource(String damageType, @Nullable Entity immediateSource, @Nullable Entity trueSource) {
        this.field_76373_n = damageType;
        this.immediateSource = immediateSource;
        this.trueSource = trueSource;
    }

    public static DamageSource func_76358_a(LivingEntity mob) {
        return new DamageSource("mob", mob, mob);
    }

    /**
     * The explosion is ignored and the type is always plain explosion, while the real method names
     * the placer when there is one.
     */
    public static DamageSource func_94539_a(@Nullable net.minecraft.world.Explosion explosion) {
        return new DamageSource("explosion").func_94540_d();
    }

    /**
     * Unlike the real one, not flagged as magic damage.
     */
    public static DamageSource func_76354_b(Entity source, @Nullable Entity indirect) {
        return new DamageSource("indirectMagic", source, indirect).func_76348_h();
    }

    public DamageSource func_76348_h() {
        this.bypassesArmor = true;
        return this;
    }

    public DamageSource func_94540_d() {
        this.explosion = true;
        return this;
    }

    public boolean func_94541_c() {
        return explosion;
    }

    @Nullable
    public Entity func_76364_f() {
        return immediateSource;
    }

    @Nullable
    public Entity func_76346_g() {
        return trueSource;
    }
}
