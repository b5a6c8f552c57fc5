// Stand-in for Minecraft 1.16.5 net.minecraft.entity.projectile.PotionEntity: a thrown potion, the direct source of its damage.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class PotionEntity extends ProjectileEntity {
    public PotionEntity(EntityType<? extends PotionEntity> type, World world) {
        super(type, world);
    }

    public PotionEntity(World worldIn, LivingEntity livingEntityIn) {
        // Minecraft also starts it at eye height.
        this(EntityType.field_200754_av, worldIn);
        func_212361_a(livingEntityIn);
    }
}
