// Stand-in for Forge net.minecraftforge.event.world.BiomeLoadingEvent: a biome's spawns, open to change while it loads.
package net.minecraftforge.event.world;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.world.MobSpawnInfoBuilder;
import net.minecraftforge.eventbus.api.Event;

/**
 * Only spawns are exposed; Forge's event also carries climate, depth, scale, effects and
 * generation settings.
 */
public class BiomeLoadingEvent extends Event {
    private final ResourceLocation name;
    private final Biome.Category category;
    private final MobSpawnInfoBuilder spawns;

    public BiomeLoadingEvent(@Nullable ResourceLocation name, Biome.Category category, MobSpawnInfoBuilder spawns) {
        this.name = name;
        this.category = category;
        this.spawns = spawns;
    }

    @Nullable
    public ResourceLocation getName() {
        return name;
    }

    public Biome.Category getCategory() {
        return category;
    }

    public MobSpawnInfoBuilder getSpawns() {
        return spawns;
    }
}
