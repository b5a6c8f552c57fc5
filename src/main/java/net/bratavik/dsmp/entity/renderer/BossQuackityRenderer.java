/*
 * On ModelRegistryEvent, hands RenderingRegistry a factory that draws one entity type with the
 * chicken model and a single fixed skin.
 */
package net.bratavik.dsmp.entity.renderer;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.ChickenModel;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.bratavik.dsmp.entity.BossQuackityEntity;

@OnlyIn(Dist.CLIENT)
public class BossQuackityRenderer {

	public static class ModelRegisterHandler {

		/**
		 * Fires only if an instance of this handler is registered on the event bus, since the
		 * method is not static.
		 */
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(BossQuackityEntity.entity, renderManager -> {
					// Unlike the humanoid renderers, no armor layer is added, and 0.5f sets the
					// shadow radius.
					MobRenderer customRender = new MobRenderer(renderManager, new ChickenModel(),
							0.5f) {
						public ResourceLocation func_110775_a(Entity entity) {
							return new ResourceLocation("pmc:textures/quackichicken.png");
						}
					};
					return customRender;
			});
		}
	}
}
