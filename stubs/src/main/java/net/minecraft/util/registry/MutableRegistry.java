// Stand-in for Minecraft 1.16.5 net.minecraft.util.registry.MutableRegistry: a registry that values can be added to.
package net.minecraft.util.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public class MutableRegistry<T> extends Registry<T> {
    private final Map<ResourceLocation, T> byName = new LinkedHashMap<>();

    public <V extends T> V func_218381_a(RegistryKey<T> key, V value) {
        byName.put(key.func_240901_a_(), value);
        return value;
    }

    @Nullable
    @Override
    public ResourceLocation func_177774_c(T value) {
        for (Map.Entry<ResourceLocation, T> entry : byName.entrySet())
            if (entry.getValue() == value)
                return entry.getKey();
        return null;
    }

    @Nullable
    @Override
    public T func_82594_a(@Nullable ResourceLocation name) {
        return byName.get(name);
    }

    public Iterable<T> values() {
        return byName.values();
    }
}
