// Stand-in for Forge net.minecraftforge.registries.ForgeRegistry: a map from registry name to entry. Reading it first makes
// sure the vanilla entries are in.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Bootstrap;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final Class<V> superType;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public ForgeRegistry(Class<V> superType) {
        this.superType = superType;
    }

    @Override
    public Class<V> getRegistrySuperType() {
        return superType;
    }

    @Override
    public void register(V value) {
        if (value.getRegistryName() == null)
            throw new NullPointerException("Can't use a null-name for the registry, object " + value);
        // A second entry under the same name silently replaces the first here; Forge's registry
        // rejects a name registered twice.
        entries.put(value.getRegistryName(), value);
    }

    @SafeVarargs
    @Override
    public final void registerAll(V... values) {
        for (V value : values)
            register(value);
    }

    @Nullable
    @Override
    public V getValue(ResourceLocation key) {
        Bootstrap.func_151354_b();
        return entries.get(key);
    }

    @Nullable
    @Override
    public ResourceLocation getKey(V value) {
        Bootstrap.func_151354_b();
        return entries.containsValue(value) ? value.getRegistryName() : null;
    }

    @Override
    public Collection<V> getValues() {
        Bootstrap.func_151354_b();
        return Collections.unmodifiableCollection(entries.values());
    }
}
