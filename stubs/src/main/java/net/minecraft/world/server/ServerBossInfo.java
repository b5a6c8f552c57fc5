// Stand-in for Minecraft 1.16.5 net.minecraft.world.server.ServerBossInfo: a boss bar and the players it is shown to.
package net.minecraft.world.server;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.BossInfo;

public class ServerBossInfo extends BossInfo {
    private final Set<ServerPlayerEntity> players = new LinkedHashSet<>();

    public ServerBossInfo(ITextComponent name, BossInfo.Color color, BossInfo.Overlay overlay) {
        super(name, color, overlay);
    }

    /**
     * Records the bar on the player instead of sending a packet, and ignores visibility.
     */
    public void func_186760_a(ServerPlayerEntity player) {
        if (players.add(player))
            player.shownBossBars.add(this);
    }

    public void func_186761_b(ServerPlayerEntity player) {
        if (players.remove(player))
            player.shownBossBars.remove(this);
    }
}
