/*
 * Handles damage to the boss in two steps. It plays the hurt sound first, then gives Life Drain to
 * the attacker, reading both the attacker and the position from the map.
 */
package net.bratavik.dsmp.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;
import net.bratavik.dsmp.PmcMod;
import net.bratavik.dsmp.potion.LifeDrainPotionEffect;

/**
 * Boss Jschlatt's hurt hook: plays its hurt sound at x, y, z and gives a living attacker 60 ticks
 * of Life Drain.
 */
public class JschlattBossHurtProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// Damage without an attacker puts a null sourceentity in the map, so nothing below runs
		// for it, the sound included.
		if (dependencies.get("sourceentity") == null) {
			if (!dependencies.containsKey("sourceentity"))
				PmcMod.LOGGER.warn("Failed to load dependency sourceentity for procedure JschlattBossHurt!");
			return;
		}
		// Each of the remaining keys follows the same rule: an absent key logs a warning, and a
		// null value returns silently.
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				PmcMod.LOGGER.warn("Failed to load dependency x for procedure JschlattBossHurt!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				PmcMod.LOGGER.warn("Failed to load dependency y for procedure JschlattBossHurt!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				PmcMod.LOGGER.warn("Failed to load dependency z for procedure JschlattBossHurt!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				PmcMod.LOGGER.warn("Failed to load dependency world for procedure JschlattBossHurt!");
			return;
		}
		Entity sourceentity = (Entity) dependencies.get("sourceentity");
		// Coordinates must be Integer or Double; an Integer such as 12 becomes 12.0.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		// When the world is a World and func_201670_d() is false, the sound goes through the
		// BlockPos call with no excluded player, using coordinates truncated toward zero.
		// Otherwise it goes through the raw-double call.
		if (world instanceof World && !world.func_201670_d())
			((World) world).func_184133_a(null, new BlockPos((int) x, (int) y, (int) z),
					ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("pmc:entity.jschlatt.battle.hurt")),
					SoundCategory.NEUTRAL, (float) 1, (float) 1);
		else
			((World) world).func_184134_a(x, y, z,
					ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("pmc:entity.jschlatt.battle.hurt")),
					SoundCategory.NEUTRAL, (float) 1, (float) 1, false);
		// A source that is not a LivingEntity ends with the sound only. For a living one, the
		// instance lasts 60 ticks, about three seconds, at amplifier 0 with both flags false.
		// While it lasts, LifeDrainPotionEffect passes each tick on to
		// LifeDrainProcedureProcedure.
		if (sourceentity instanceof LivingEntity)
			((LivingEntity) sourceentity).func_195064_c(new EffectInstance(LifeDrainPotionEffect.potion, 60, 0, false, false));
	}
}
