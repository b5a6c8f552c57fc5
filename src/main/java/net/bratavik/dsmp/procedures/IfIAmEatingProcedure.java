package net.bratavik.dsmp.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.bratavik.dsmp.PmcMod;

/**
 * Condition that holds while the entity's recoveryFoodTime is above 1, that is while the meal
 * counted by HuntertickProcedure is in progress.
 */
public class IfIAmEatingProcedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				PmcMod.LOGGER.warn("Failed to load dependency entity for procedure IfIAmEating!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The test is strictly above 1, so a counter of exactly 1 reads as not eating, matching
		// IfIAmNotEatingProcedure.
		return entity.getPersistentData().func_74769_h("recoveryFoodTime") > 1;
	}
}
