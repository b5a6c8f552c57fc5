// Stand-in for Minecraft 1.16.5 net.minecraft.tags.EntityTypeTags: the entity type tags.
package net.minecraft.tags;

import net.minecraft.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * One fixed collection, never reloaded.
 */
public class EntityTypeTags {
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static final TagRegistry<EntityType<?>> COLLECTION = new TagRegistry("entity_types", ForgeRegistries.ENTITIES);

    public static ITagCollection<EntityType<?>> func_219762_a() {
        return COLLECTION;
    }
}
