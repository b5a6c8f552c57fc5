/*
 * Validates the four dependencies, converts the coordinates to doubles and, on a server world
 * only, emits the death puff. A client world or a missing dependency leaves no trace.
 */
package net.bratavik.dsmp.procedures;

import java.util.Map;

import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.IWorld;
import net.minecraft.world.server.ServerWorld;
import net.bratavik.dsmp.PmcMod;

/**
 * Generic death effect: a puff of 20 large-smoke particles one block above x, y, z.
 */
public class PMCDieGenericProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// Absent keys log a warning and null values return quietly; the first failed check ends
		// the procedure before later keys are looked at.
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				PmcMod.LOGGER.warn("Failed to load dependency x for procedure PMCDieGeneric!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				PmcMod.LOGGER.warn("Failed to load dependency y for procedure PMCDieGeneric!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				PmcMod.LOGGER.warn("Failed to load dependency z for procedure PMCDieGeneric!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				PmcMod.LOGGER.warn("Failed to load dependency world for procedure PMCDieGeneric!");
			return;
		}
		// Integer values widen to double; any other type must be a Double or the cast throws.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		// The cast is unchecked, so a world value that is not an IWorld throws ClassCastException.
		IWorld world = (IWorld) dependencies.get("world");
		// Particles are sent only from a ServerWorld.
		if (world instanceof ServerWorld) {
			((ServerWorld) world).func_195598_a(ParticleTypes.field_197594_E, x, (y + 1), z, 20, 0.3, 0.3, 0.3, 0);
		}
	}
}
