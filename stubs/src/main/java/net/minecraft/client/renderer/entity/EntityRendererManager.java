// Stand-in for Minecraft 1.16.5 net.minecraft.client.renderer.entity.EntityRendererManager: hands render factories what they need.
package net.minecraft.client.renderer.entity;

public class EntityRendererManager {
}
