// Stand-in for Minecraft 1.16.5 net.minecraft.world.biome.MobSpawnInfo: the weighted spawn entries of a biome, per classification.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;

public class MobSpawnInfo {
    protected final Map<EntityClassification, List<MobSpawnInfo.Spawners>> spawners = new EnumMap<>(EntityClassification.class);

    public List<MobSpawnInfo.Spawners> func_242559_a(EntityClassification classification) {
        return Collections.unmodifiableList(spawners.getOrDefault(classification, new ArrayList<>()));
    }

    public static class Spawners {
        public final EntityType<?> field_242588_c;
        public final int field_242589_d;
        public final int field_242590_e;

        public Spawners(EntityType<?> type, int weight, int minCount, int maxCount) {
            this.field_242588_c = type;
            this.field_242589_d = minCount;
            this.field_242590_e = maxCount;
            this.itemWeight = weight;
        }

        public final int itemWeight;
    }

    public static class Builder {
        protected final Map<EntityClassification, List<MobSpawnInfo.Spawners>> spawners = new EnumMap<>(EntityClassification.class);

        public Builder(MobSpawnInfo from) {
            from.spawners.forEach((classification, list) -> spawners.put(classification, new ArrayList<>(list)));
        }

        /**
         * Only the spawn lists are copied; the game's builder also carries creature spawn
         * probability, spawn costs and the player-spawn flag.
         */
        public MobSpawnInfo func_242577_b() {
            MobSpawnInfo info = new MobSpawnInfo();
            spawners.forEach((classification, list) -> info.spawners.put(classification, new ArrayList<>(list)));
            return info;
        }
    }
}
