// Stand-in for Minecraft 1.16.5 net.minecraft.entity.EntitySpawnPlacementRegistry: the natural-spawn rule of each entity type.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.gen.Heightmap;

public class EntitySpawnPlacementRegistry {
    private static final Map<EntityType<?>, EntitySpawnPlacementRegistry.IPlacementPredicate<?>> REGISTRY = new HashMap<>();

    /**
     * The placement type and heightmap type are ignored in this stub; the real registry keeps both
     * with the predicate, so it can report them when asked.
     */
    public static <T extends MobEntity> void func_209343_a(EntityType<T> entityType, EntitySpawnPlacementRegistry.PlacementType placementType, Heightmap.Type heightMapType,
            EntitySpawnPlacementRegistry.IPlacementPredicate<T> predicate) {
        if (REGISTRY.put(entityType, predicate) != null)
            throw new IllegalStateException("Duplicate registration for type " + entityType.getRegistryName());
    }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean func_223515_a(EntityType<T> entityType, IServerWorld world, SpawnReason reason, BlockPos pos, Random rand) {
        EntitySpawnPlacementRegistry.IPlacementPredicate<T> predicate = (EntitySpawnPlacementRegistry.IPlacementPredicate<T>) REGISTRY.get(entityType);
        return predicate == null || predicate.test(entityType, world, reason, pos, rand);
    }

    public enum PlacementType {
        ON_GROUND
    }

    @FunctionalInterface
    public interface IPlacementPredicate<T extends Entity> {
        boolean test(EntityType<T> entityType, IServerWorld world, SpawnReason reason, BlockPos pos, Random rand);
    }
}
