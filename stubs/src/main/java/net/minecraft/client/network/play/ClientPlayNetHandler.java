// Stand-in for Minecraft 1.16.5 net.minecraft.client.network.play.ClientPlayNetHandler: the client's tab list by player id.
package net.minecraft.client.network.play;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

public class ClientPlayNetHandler {
    private final Map<UUID, NetworkPlayerInfo> playerInfoMap = new HashMap<>();

    @Nullable
    public NetworkPlayerInfo func_175102_a(UUID uniqueId) {
        // Nothing fills this map, so this always gives null.
        return playerInfoMap.get(uniqueId);
    }
}
