// Stand-in for Minecraft 1.16.5 net.minecraft.util.ResourceLocation: a namespace:path id ("minecraft" when none is given).
package net.minecraft.util;

public class ResourceLocation implements Comparable<ResourceLocation> {
    protected final String namespace;
    protected final String path;

    /**
     * No character check, unlike the real class.
     */
    public ResourceLocation(String resourceName) {
        int colon = resourceName.indexOf(':');
        this.namespace = colon > 0 ? resourceName.substring(0, colon) : "minecraft";
        this.path = colon >= 0 ? resourceName.substring(colon + 1) : resourceName;
    }

    public ResourceLocation(String namespaceIn, String pathIn) {
        this.namespace = namespaceIn;
        this.path = pathIn;
    }

    public String func_110623_a() {
        return path;
    }

    public String func_110624_b() {
        return namespace;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public int compareTo(ResourceLocation other) {
        // Namespace first; the real class compares paths first.
        return toString().compareTo(other.toString());
    }
}
