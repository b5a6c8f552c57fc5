// Stand-in for Minecraft 1.16.5 net.minecraft.client.renderer.entity.layers.BipedArmorLayer: draws worn armour with two larger models.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;

/**
 * Only holds the two models, while Minecraft's layer also renders worn armour.
 */
public class BipedArmorLayer<T extends LivingEntity, M extends BipedModel<T>, A extends BipedModel<T>> extends LayerRenderer<T, M> {
    private final A field_215337_a;
    private final A field_215338_b;

    public BipedArmorLayer(IEntityRenderer<T, M> renderer, A modelLeggings, A modelArmor) {
        super(renderer);
        this.field_215337_a = modelLeggings;
        this.field_215338_b = modelArmor;
    }
}
