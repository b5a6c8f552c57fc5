// Stand-in for Minecraft 1.16.5 net.minecraft.util.registry.DynamicRegistries: the registries a server loads with its worlds (here the biomes).
package net.minecraft.util.registry;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only the registries put in, starting empty.
 */
public class DynamicRegistries {
    private final Map<RegistryKey<?>, MutableRegistry<?>> registries = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <E> MutableRegistry<E> func_243612_b(RegistryKey<? extends Registry<E>> key) {
        MutableRegistry<E> registry = (MutableRegistry<E>) registries.get(key);
        if (registry == null)
            throw new IllegalStateException("Missing registry: " + key);
        return registry;
    }

    public <E> void put(RegistryKey<? extends Registry<E>> key, MutableRegistry<E> registry) {
        registries.put(key, registry);
    }
}
