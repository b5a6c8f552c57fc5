/*
 * Reads x, y, z and world from the dependency map, then adds a fresh Life Drain effect instance to
 * each player found in the box around that point. Any missing or null dependency ends the call
 * before the world is touched, so nothing is applied.
 */
package net.bratavik.dsmp.procedures;

import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.IWorld;
import net.bratavik.dsmp.PmcMod;
import net.bratavik.dsmp.potion.LifeDrainPotionEffect;

/**
 * Boss Quackity's tick: gives every player within 8 blocks of x, y, z (a box, not a sphere) 60
 * ticks of Life Drain at amplifier 0, topped up each tick.
 */
public class LifeStealersProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// An absent key logs a warning, while a key present with a null value returns silently;
		// either way the procedure stops here.
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				PmcMod.LOGGER.warn("Failed to load dependency x for procedure LifeStealers!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				PmcMod.LOGGER.warn("Failed to load dependency y for procedure LifeStealers!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				PmcMod.LOGGER.warn("Failed to load dependency z for procedure LifeStealers!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				PmcMod.LOGGER.warn("Failed to load dependency world for procedure LifeStealers!");
			return;
		}
		// Integer values are widened; anything else is unboxed as a Double, so a Float or Long
		// value would throw ClassCastException.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		// Half-width 8 on each axis: a boss at 0, 64, 0 covers x from -8 to 8, so a player at x 9
		// stays out.
		List<PlayerEntity> _players = world.func_175647_a(PlayerEntity.class, new AxisAlignedBB(x - 8, y - 8, z - 8, x + 8, y + 8, z + 8), null);
		for (PlayerEntity _player : _players) {
			_player.func_195064_c(new EffectInstance(LifeDrainPotionEffect.potion, 60, 0, false, false));
		}
	}
}
