// Stand-in for Minecraft 1.16.5 net.minecraft.util.registry.Registry: ids of registered values.
package net.minecraft.util.registry;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

public abstract class Registry<T> {
    public static final RegistryKey<Registry<World>> field_239699_ae_ = RegistryKey.func_240904_a_(new ResourceLocation("dimension"));
    public static final RegistryKey<Registry<Biome>> field_239720_u_ = RegistryKey.func_240904_a_(new ResourceLocation("worldgen/biome"));

    @Nullable
    public abstract ResourceLocation func_177774_c(T value);

    @Nullable
    public abstract T func_82594_a(@Nullable ResourceLocation name);
}
