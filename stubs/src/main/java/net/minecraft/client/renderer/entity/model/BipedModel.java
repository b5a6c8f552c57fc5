// Stand-in for Minecraft 1.16.5 net.minecraft.client.renderer.entity.model.BipedModel: the two-legged model, inflated by a size.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.entity.LivingEntity;

public class BipedModel<T extends LivingEntity> extends EntityModel<T> {
    private final float modelSize;

    public BipedModel(float modelSize) {
        this.modelSize = modelSize;
    }
}
