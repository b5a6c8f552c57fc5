// Stand-in for Minecraft 1.16.5 net.minecraft.client.entity.player.AbstractClientPlayerEntity: a player as the client sees it.
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public abstract class AbstractClientPlayerEntity extends PlayerEntity {
    public AbstractClientPlayerEntity(World world, GameProfile profile) {
        super(world, profile);
    }
}
