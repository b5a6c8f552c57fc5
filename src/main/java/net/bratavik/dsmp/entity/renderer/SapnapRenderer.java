/*
 * On the model registry event, registers a factory that wraps the Sapnap type in a biped renderer
 * with a fixed skin and an armor layer.
 */
package net.bratavik.dsmp.entity.renderer;

import net.minecraft.client.renderer.entity.BipedRenderer;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.bratavik.dsmp.entity.SapnapEntity;

/**
 * Client-only holder for the renderer registration of SapnapEntity; it must not be loaded on a
 * dedicated server.
 */
@OnlyIn(Dist.CLIENT)
public class SapnapRenderer {

	public static class ModelRegisterHandler {

		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// The factory lambda runs once for each render manager it is given and builds a fresh
			// renderer each time; 0.5f is the shadow size.
			RenderingRegistry.registerEntityRenderingHandler(SapnapEntity.entity, renderManager -> {
					BipedRenderer customRender = new BipedRenderer(renderManager, new BipedModel(0),
							0.5f) {
						// The entity argument is ignored, so every instance of the type draws with
						// this one texture.
						public ResourceLocation func_110775_a(Entity entity) {
							return new ResourceLocation("pmc:textures/sapnap.png");
						}
					};
					// The two armor models are inflated copies of the body model, by 0.5F and
					// 1.0F, so worn armor is drawn just outside the body.
					customRender.func_177094_a(new BipedArmorLayer(customRender, new BipedModel(0.5F), new BipedModel(1.0F)));
					return customRender;
			});
		}
	}

}
