// Stand-in for Minecraft 1.16.5 net.minecraft.entity.SpawnReason: why an entity is spawned.
package net.minecraft.entity;

/**
 * Only two of the real spawn reasons exist here.
 */
public enum SpawnReason {
    NATURAL,
    MOB_SUMMONED
}
