/*
 * Defines a harmful status effect and registers it with the effect registry. Once the effect is
 * applied, its per-tick hook packs the entity, the entity's position and its world into a map for
 * LifeDrainProcedureProcedure.
 */
package net.bratavik.dsmp.potion;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.bratavik.dsmp.PmcModElements;
import net.bratavik.dsmp.procedures.LifeDrainProcedureProcedure;

/**
 * The harmful Life Drain effect; each tick it hands the affected entity to
 * LifeDrainProcedureProcedure.
 */
@PmcModElements.ModElement.Tag
public class LifeDrainPotionEffect extends PmcModElements.ModElement {
	/**
	 * Created when the class loads, so the registry, the procedures that apply the effect and the
	 * procedures that remove it all refer to this same instance.
	 */
	public static final Effect potion = new EffectCustom();

	public LifeDrainPotionEffect(PmcModElements instance) {
		super(instance, 15);
		// Registering this instance on the mod bus is what lets registerEffect receive the
		// registry event.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@SubscribeEvent
	public void registerEffect(RegistryEvent.Register<Effect> event) {
		event.getRegistry().register(potion);
	}

	public static class EffectCustom extends Effect {
		public EffectCustom() {
			super(EffectType.HARMFUL, -6750208);
			setRegistryName("life_drain");
		}

		// Ready on every tick, so the procedure's counter advances each tick.
		@Override
		public boolean func_76397_a(int duration, int amplifier) {
			return true;
		}

		/**
		 * Runs on each tick the effect is active. The amplifier is not passed on, so every level
		 * behaves the same here.
		 */
		@Override
		public void func_76394_a(LivingEntity entity, int amplifier) {
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			// A new map is built on each tick. x, y and z go in as boxed doubles, which the
			// procedure's unpacking accepts.
			Map<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("entity", entity);
			$_dependencies.put("x", x);
			$_dependencies.put("y", y);
			$_dependencies.put("z", z);
			$_dependencies.put("world", entity.field_70170_p);
			LifeDrainProcedureProcedure.executeProcedure($_dependencies);
		}
	}
}
