// Stand-in for Minecraft 1.16.5 net.minecraft.client.renderer.entity.model.ChickenModel: the chicken model.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.entity.Entity;

public class ChickenModel<T extends Entity> extends EntityModel<T> {
}
