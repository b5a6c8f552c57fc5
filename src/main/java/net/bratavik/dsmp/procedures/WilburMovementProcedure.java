package net.bratavik.dsmp.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.bratavik.dsmp.PmcMod;

/**
 * Condition that holds while the entity's recoveryFoodTime is below 40, so idle movement stops
 * once the meal is being eaten (HuntertickProcedure slows the entity from 40 on).
 */
public class WilburMovementProcedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				PmcMod.LOGGER.warn("Failed to load dependency entity for procedure WilburMovement!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// An absent key reads as 0, so an entity that has never eaten keeps moving.
		return entity.getPersistentData().func_74769_h("recoveryFoodTime") < 40;
	}
}
