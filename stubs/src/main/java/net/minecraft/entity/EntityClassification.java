// Stand-in for Minecraft 1.16.5 net.minecraft.entity.EntityClassification: the spawn categories of entity types.
package net.minecraft.entity;

/**
 * Only two of the real spawn categories exist here.
 */
public enum EntityClassification {
    MONSTER,
    MISC
}
