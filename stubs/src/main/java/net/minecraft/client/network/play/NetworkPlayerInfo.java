// Stand-in for Minecraft 1.16.5 net.minecraft.client.network.play.NetworkPlayerInfo: a tab-list entry with its game mode.
package net.minecraft.client.network.play;

import javax.annotation.Nullable;

import net.minecraft.world.GameType;

public class NetworkPlayerInfo {
    @Nullable
    private GameType gameType;

    @Nullable
    public GameType func_178848_b() {
        // Never set here, so always null.
        return gameType;
    }
}
