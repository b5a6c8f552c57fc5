// Stand-in for Minecraft 1.16.5 net.minecraft.client.Minecraft: the client singleton; the stand-in joins no world, so it has no connection.
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.network.play.ClientPlayNetHandler;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    @Nullable
    private ClientPlayNetHandler connection;

    public static Minecraft func_71410_x() {
        return instance;
    }

    @Nullable
    public ClientPlayNetHandler func_147114_u() {
        return connection;
    }
}
