// Stand-in for Minecraft 1.16.5 net.minecraft.entity.projectile.AbstractArrowEntity: an arrow's damage and knockback.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public abstract class AbstractArrowEntity extends ProjectileEntity {
    private double damage = 2.0D;
    private int knockbackStrength;

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, World worldIn) {
        super(type, worldIn);
    }

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity shooter, World worldIn) {
        this(type, worldIn);
        // Spawns 1.5 above the shooter's feet and copies its rotation; the game's class uses eye
        // height minus 0.1 and sets pickup for player shooters.
        func_70012_b(shooter.func_226277_ct_(), shooter.func_226278_cu_() + 1.5D, shooter.func_226281_cx_(), shooter.field_70177_z, shooter.field_70125_A);
        func_212361_a(shooter);
    }

    public void func_70239_b(double damageIn) {
        this.damage = damageIn;
    }

    public double func_70242_d() {
        return damage;
    }

    public void func_70240_a(int knockbackStrengthIn) {
        this.knockbackStrength = knockbackStrengthIn;
    }
}
