// Stand-in for Minecraft 1.16.5 net.minecraft.tags.TagRegistry: reads data/<namespace>/tags/<folder>/<path>.json from the classpath
// (every file of that name, as data packs stack) and resolves its entries by registry name.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Loads each tag on first lookup from classpath files and caches it, where the real game loads
 * tags from data packs on reload.
 */
public class TagRegistry<T extends IForgeRegistryEntry<T>> implements ITagCollection<T> {
    private final String folder;
    private final IForgeRegistry<T> registry;
    private final Map<ResourceLocation, Set<ResourceLocation>> tags = new HashMap<>();

    public TagRegistry(String folder, IForgeRegistry<T> registry) {
        this.folder = folder;
        this.registry = registry;
    }

    @Override
    public ITag<T> func_241834_b(ResourceLocation id) {
        Set<ResourceLocation> members = tags.computeIfAbsent(id, this::load);
        return element -> element != null && members.contains(registry.getKey(element));
    }

    private Set<ResourceLocation> load(ResourceLocation id) {
        Set<ResourceLocation> members = new HashSet<>();
        String path = "data/" + id.func_110624_b() + "/tags/" + folder + "/" + id.func_110623_a() + ".json";
        try {
            Enumeration<URL> files = TagRegistry.class.getClassLoader().getResources(path);
            while (files.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    if (json.has("replace") && json.get("replace").getAsBoolean())
                        members.clear();
                    // Only plain ids are read; real tag files also allow #tag references and
                    // object entries.
                    for (JsonElement value : json.getAsJsonArray("values"))
                        members.add(new ResourceLocation(value.getAsString()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Couldn't read tag " + id, e);
        }
        return members;
    }
}
