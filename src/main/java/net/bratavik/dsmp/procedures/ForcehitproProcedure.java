/*
 * Makes a living entity swing its main hand and gives it a very short effect at high amplifier.
 * Non-living entities are left untouched once the dependency check passes.
 */
package net.bratavik.dsmp.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.bratavik.dsmp.PmcMod;

public class ForcehitproProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				PmcMod.LOGGER.warn("Failed to load dependency entity for procedure Forcehitpro!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The true flag also sends the swing to the swinging player itself.
		if (entity instanceof LivingEntity)
			((LivingEntity) entity).func_226292_a_(Hand.MAIN_HAND, true);
		// The effect lasts 5 ticks, a quarter second at 20 ticks per second, at amplifier 255,
		// with ambient off and particles hidden.
		if (entity instanceof LivingEntity)
			((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76421_d, 5, 255, false, false));
	}
}
