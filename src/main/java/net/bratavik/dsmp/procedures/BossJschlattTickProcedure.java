package net.bratavik.dsmp.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.bratavik.dsmp.PmcMod;

/**
 * Boss Jschlatt's tick: now and then drops a splash potion of harming straight down from the
 * boss. The boss refuses potion damage, so its own potions spare it.
 */
public class BossJschlattTickProcedure {
	/**
	 * Any missing or null dependency skips the roll entirely, so no potion can drop that tick.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				PmcMod.LOGGER.warn("Failed to load dependency entity for procedure BossJschlattTick!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				PmcMod.LOGGER.warn("Failed to load dependency x for procedure BossJschlattTick!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				PmcMod.LOGGER.warn("Failed to load dependency y for procedure BossJschlattTick!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				PmcMod.LOGGER.warn("Failed to load dependency z for procedure BossJschlattTick!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				PmcMod.LOGGER.warn("Failed to load dependency world for procedure BossJschlattTick!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// About a 2% chance per tick, roughly once every 2.5 seconds on average.
		if (Math.random() >= 0.98) {
			Entity _ent = entity;
			// Both checks on the entity's world must pass. Otherwise that tick's roll is spent
			// without a potion.
			if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
				// Summoned one block below the entity with downward motion, so the splash lands
				// beneath it almost at once.
				_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4),
						"summon potion ~ ~-1 ~ {Motion:[0.0,-1.0,0.0],Item:{id:\"minecraft:splash_potion\",Count:1b,tag:{Potion:\"minecraft:harming\"}}}");
			}
		}
	}
}
