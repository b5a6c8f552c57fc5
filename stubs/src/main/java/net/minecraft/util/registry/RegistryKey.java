// Stand-in for Minecraft 1.16.5 net.minecraft.util.registry.RegistryKey: an interned key (registry name + location), compared with ==.
package net.minecraft.util.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class RegistryKey<T> {
    /**
     * A plain HashMap, not synchronized as the real one is.
     */
    private static final Map<String, RegistryKey<?>> UNIVERSE = new HashMap<>();
    private final ResourceLocation parent;
    private final ResourceLocation location;

    private RegistryKey(ResourceLocation parent, ResourceLocation location) {
        this.parent = parent;
        this.location = location;
    }

    @SuppressWarnings("unchecked")
    public static <T> RegistryKey<T> func_240903_a_(RegistryKey<? extends Registry<T>> parent, ResourceLocation location) {
        return (RegistryKey<T>) UNIVERSE.computeIfAbsent(parent.location + ":" + location, k -> new RegistryKey<>(parent.location, location));
    }

    @SuppressWarnings("unchecked")
    public static <T> RegistryKey<Registry<T>> func_240904_a_(ResourceLocation location) {
        return (RegistryKey<Registry<T>>) UNIVERSE.computeIfAbsent("minecraft:root:" + location, k -> new RegistryKey<>(new ResourceLocation("root"), location));
    }

    public ResourceLocation func_240901_a_() {
        return location;
    }

    @Override
    public String toString() {
        return "ResourceKey[" + parent + " / " + location + "]";
    }
}
