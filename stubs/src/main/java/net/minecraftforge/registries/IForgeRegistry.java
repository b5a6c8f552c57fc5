// Stand-in for Forge net.minecraftforge.registries.IForgeRegistry: entries by registry name.
package net.minecraftforge.registries;

import java.util.Collection;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

/**
 * Forge's IForgeRegistry declares many more methods than these.
 */
public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> {
    Class<V> getRegistrySuperType();

    void register(V value);

    @SuppressWarnings("unchecked")
    void registerAll(V... values);

    @Nullable
    V getValue(ResourceLocation key);

    @Nullable
    ResourceLocation getKey(V value);

    Collection<V> getValues();
}
