// Stand-in for Minecraft 1.16.5 net.minecraft.pathfinding.FlyingPathNavigator: finds paths through the air.
package net.minecraft.pathfinding;

import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class FlyingPathNavigator extends PathNavigator {
    public FlyingPathNavigator(MobEntity entity, World world) {
        super(entity, world);
    }
}
