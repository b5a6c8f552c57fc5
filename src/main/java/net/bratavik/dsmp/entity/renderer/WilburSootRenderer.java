/*
 * Client-only hook: when the model registry event fires, it registers a factory for
 * WilburSootEntity.entity. Each time the factory is called with a render manager, it builds a
 * biped renderer with one fixed texture, a shadow size of 0.5 and an armor layer.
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
import net.bratavik.dsmp.entity.WilburSootEntity;

@OnlyIn(Dist.CLIENT)
public class WilburSootRenderer {
	/**
	 * registerModels is an instance method, so an instance of this class must be registered on the
	 * event bus for the factory to be registered at all.
	 */
	public static class ModelRegisterHandler {
		@OnlyIn(Dist.CLIENT)
		@SubscribeEvent
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(WilburSootEntity.entity, renderManager -> {
				BipedRenderer customRender =  new BipedRenderer(renderManager, new BipedModel(0), 0.5f) {
					public ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("pmc:textures/wilbur.png");
					}
				};
				// The armor layer gets two models inflated by 0.5 and 1 over the size-0 body
				// model, so worn armor draws just outside the body.
				customRender.func_177094_a(new BipedArmorLayer(customRender, new BipedModel(0.5f), new BipedModel(1)));
				return customRender;
			});
		}
	}
}
