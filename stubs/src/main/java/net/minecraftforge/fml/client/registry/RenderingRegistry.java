// Stand-in for Forge net.minecraftforge.fml.client.registry.RenderingRegistry: keeps each entity type's render factory.
package net.minecraftforge.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

public class RenderingRegistry {
    private static final Map<EntityType<?>, IRenderFactory<?>> entityRenderers = new HashMap<>();

    public static <T extends Entity> void registerEntityRenderingHandler(EntityType<T> entityClass, IRenderFactory<? super T> renderFactory) {
        entityRenderers.put(entityClass, renderFactory);
    }

    /** Stand-in only: the factory the client would use for a type, or null. */
    public static IRenderFactory<?> getRenderFactory(EntityType<?> type) {
        return entityRenderers.get(type);
    }
}
