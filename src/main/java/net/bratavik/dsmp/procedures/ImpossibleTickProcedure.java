/*
 * Forces an entity's state back to fixed values on every call: health is capped at 10, a private
 * FoodStats field of a player is set to 0 by reflection, func_70015_d(60) is called while
 * func_70027_ad holds, and func_70050_g(0) is called when func_203005_aq holds. Repeated calls
 * keep these values pinned.
 */
package net.bratavik.dsmp.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.FoodStats;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.bratavik.dsmp.PmcMod;

public class ImpossibleTickProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				PmcMod.LOGGER.warn("Failed to load dependency entity for procedure ImpossibleTick!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The 10.1 threshold leaves health of exactly 10 untouched, while 10.5 drops to 10.
		// Non-living entities read as -1 and are skipped.
		if ((entity instanceof LivingEntity ? ((LivingEntity) entity).func_110143_aJ() : -1) >= 10.1) {
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_70606_j((float) 10);
		}
		if (entity instanceof PlayerEntity)
			ObfuscationReflectionHelper.setPrivateValue(FoodStats.class, ((PlayerEntity) entity).func_71024_bL(), (float) 0, "field_75125_b");
		if (entity.func_70027_ad())
			entity.func_70015_d(60);
		if (entity.func_203005_aq() && entity.func_70086_ai() >= 0.1) {
			entity.func_70050_g(0);
		}
	}
}
