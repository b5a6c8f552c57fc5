/*
 * Runs when the boss dies. It plays the death sound at the given position, then removes Life Drain
 * from the killer if the killer is a LivingEntity.
 */
package net.bratavik.dsmp.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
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
 * Boss Jschlatt's death hook: plays its death sound at x, y, z and takes Life Drain off a living
 * killer.
 */
public class JschlattDieProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A death with no attacker puts a null sourceentity here, so the procedure returns before
		// playing the sound. An absent key is logged; a null value returns silently.
		if (dependencies.get("sourceentity") == null) {
			if (!dependencies.containsKey("sourceentity"))
				PmcMod.LOGGER.warn("Failed to load dependency sourceentity for procedure JschlattDie!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				PmcMod.LOGGER.warn("Failed to load dependency x for procedure JschlattDie!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				PmcMod.LOGGER.warn("Failed to load dependency y for procedure JschlattDie!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				PmcMod.LOGGER.warn("Failed to load dependency z for procedure JschlattDie!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				PmcMod.LOGGER.warn("Failed to load dependency world for procedure JschlattDie!");
			return;
		}
		Entity sourceentity = (Entity) dependencies.get("sourceentity");
		// Coordinates must be Integer or Double; an Integer such as 7 becomes 7.0.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		// When the world is a World and func_201670_d() is false, the sound goes through the
		// BlockPos call with no excluded player. Otherwise it goes through the raw-double call;
		// the block position truncates toward zero.
		if (world instanceof World && !world.func_201670_d())
			((World) world).func_184133_a(null, new BlockPos((int) x, (int) y, (int) z),
					ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("pmc:entity.jschlatt.battle.death")),
					SoundCategory.NEUTRAL, (float) 1, (float) 1);
		else
			((World) world).func_184134_a(x, y, z,
					ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("pmc:entity.jschlatt.battle.death")),
					SoundCategory.NEUTRAL, (float) 1, (float) 1, false);
		// func_195063_d is given the effect itself rather than an instance, so Life Drain is
		// targeted whatever its remaining duration. Only the killer is touched; other entities
		// that got Life Drain from earlier hits keep it until it runs out.
		if (sourceentity instanceof LivingEntity)
			((LivingEntity) sourceentity).func_195063_d(LifeDrainPotionEffect.potion);
	}
}
