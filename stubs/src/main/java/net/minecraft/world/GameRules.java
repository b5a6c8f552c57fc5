// Stand-in for Minecraft 1.16.5 net.minecraft.world.GameRules: a world's boolean game rules (those the mod reads).
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

/**
 * Defines only the mobGriefing rule.
 */
public class GameRules {
    public static final GameRules.RuleKey<GameRules.BooleanValue> field_223599_b = new GameRules.RuleKey<>("mobGriefing", true);

    private final Map<GameRules.RuleKey<GameRules.BooleanValue>, GameRules.BooleanValue> rules = new HashMap<>();

    public GameRules.BooleanValue func_223585_a(GameRules.RuleKey<GameRules.BooleanValue> key) {
        return rules.computeIfAbsent(key, k -> new GameRules.BooleanValue(k.defaultValue));
    }

    public boolean func_223586_b(GameRules.RuleKey<GameRules.BooleanValue> key) {
        return func_223585_a(key).func_223572_a();
    }

    public static final class RuleKey<T> {
        private final String id;
        private final boolean defaultValue;

        RuleKey(String id, boolean defaultValue) {
            this.id = id;
            this.defaultValue = defaultValue;
        }
    }

    public static class BooleanValue {
        private boolean value;

        BooleanValue(boolean value) {
            this.value = value;
        }

        public boolean func_223572_a() {
            return value;
        }

        /**
         * The server argument is ignored, so no change callback runs as in the real setter.
         */
        public void func_223570_a(boolean value, MinecraftServer server) {
            this.value = value;
        }
    }
}
