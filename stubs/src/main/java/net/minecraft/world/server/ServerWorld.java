// Stand-in for Minecraft 1.16.5 net.minecraft.world.server.ServerWorld: a server world that ticks its entities and records particles.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.registry.RegistryKey;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class ServerWorld extends World implements IServerWorld {
    public ServerWorld(MinecraftServer server, RegistryKey<World> dimension) {
        super(false, dimension, server);
    }

    @Override
    public ServerWorld func_201672_e() {
        return this;
    }

    public void func_241114_a_(long time) {
        this.dayTime = time;
    }

    /** One game tick: the clock, then every entity still in the world. */
    public void func_72835_b(BooleanSupplier hasTimeLeft) {
        // The clock advances even with the daylight cycle rule off; spawning and weather never
        // run.
        dayTime++;
        for (Entity entity : new ArrayList<>(entities))
            if (entities.contains(entity))
                entity.func_70071_h_();
    }

    public <T extends IParticleData> int func_195598_a(T type, double posX, double posY, double posZ, int particleCount, double xOffset, double yOffset, double zOffset, double speed) {
        recorded.add("particle " + type + " at " + posX + " " + posY + " " + posZ + " x" + particleCount + " spread " + xOffset + " " + yOffset + " " + zOffset);
        // Counts every player, ignoring the game's range limit.
        return (int) entities.stream().filter(entity -> entity instanceof ServerPlayerEntity).count();
    }
}
