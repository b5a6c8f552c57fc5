// Stand-in for Minecraft 1.16.5 net.minecraft.world.biome.Biome: a biome's category and mob spawns.
package net.minecraft.world.biome;

public class Biome {
    private final Biome.Category category;
    private MobSpawnInfo mobSpawnInfo = new MobSpawnInfo();

    public Biome(Biome.Category category) {
        this.category = category;
    }

    public Biome.Category func_201856_r() {
        return category;
    }

    public MobSpawnInfo func_242433_b() {
        return mobSpawnInfo;
    }

    public void setMobSpawnInfo(MobSpawnInfo mobSpawnInfo) {
        this.mobSpawnInfo = mobSpawnInfo;
    }

    /**
     * Only two categories exist here; the game has many more.
     */
    public enum Category {
        PLAINS,
        JUNGLE
    }
}
