// Stand-in for Minecraft 1.16.5 net.minecraft.pathfinding.PathNavigator: finds paths for a mob (paths are not simulated; the
// place it was last sent to is kept).
package net.minecraft.pathfinding;

import javax.annotation.Nullable;

import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class PathNavigator {
    protected final MobEntity field_75515_a;
    protected final World field_75513_b;
    @Nullable
    private Vector3d destination;

    public PathNavigator(MobEntity entity, World world) {
        this.field_75515_a = entity;
        this.field_75513_b = world;
    }

    public boolean func_75492_a(double x, double y, double z, double speedIn) {
        destination = new Vector3d(x, y, z);
        // Minecraft gives false without a path; here always true.
        return true;
    }

    public boolean func_75500_f() {
        return destination == null;
    }
}
