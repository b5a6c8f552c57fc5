// Stand-in for Minecraft 1.16.5 net.minecraft.server.management.PlayerInteractionManager: a server player's game mode.
package net.minecraft.server.management;

import net.minecraft.world.GameType;
import net.minecraft.world.server.ServerWorld;

/**
 * Keeps only the game mode, ignoring the world.
 */
public class PlayerInteractionManager {
    private GameType gameType = GameType.SURVIVAL;

    public PlayerInteractionManager(ServerWorld world) {
    }

    public GameType func_73081_b() {
        return gameType;
    }

    public void func_73076_a(GameType type) {
        this.gameType = type;
    }
}
