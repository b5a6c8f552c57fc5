package net.bratavik.dsmp.procedures;

import java.util.Map;

import net.minecraft.world.GameRules;
import net.minecraft.world.IWorld;
import net.bratavik.dsmp.PmcMod;

/**
 * Condition that holds while the world's mobGriefing game rule is on. It is handed only the
 * world, so the meal counter plays no part here.
 */
public class IfNoEatAndGameruleProcedure {
	/**
	 * Without a world it returns false, so anything gated on it stays off when the rule cannot be
	 * read.
	 */
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				PmcMod.LOGGER.warn("Failed to load dependency world for procedure IfNoEatAndGamerule!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		return world.func_72912_H().func_82574_x().func_223586_b(GameRules.field_223599_b);
	}
}
