// Stand-in for Minecraft 1.16.5 net.minecraft.entity.projectile.ProjectileEntity: a thrown or shot entity with its shooter and motion.
package net.minecraft.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public abstract class ProjectileEntity extends Entity {
    @Nullable
    private Entity shooter;
    private Vector3d motion = new Vector3d(0, 0, 0);

    protected ProjectileEntity(EntityType<? extends ProjectileEntity> type, World world) {
        super(type, world);
    }

    public void func_212361_a(@Nullable Entity entityIn) {
        this.shooter = entityIn;
    }

    @Nullable
    public Entity func_234616_v_() {
        return shooter;
    }

    /**
     * Ignores inaccuracy and leaves rotation unchanged; the game's class adds random spread and
     * turns the projectile along its motion.
     */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        double length = Math.sqrt(x * x + y * y + z * z);
        this.motion = new Vector3d(x / length * velocity, y / length * velocity, z / length * velocity);
    }

    @Override
    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
