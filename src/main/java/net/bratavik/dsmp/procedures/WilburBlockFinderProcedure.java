/*
 * Answers whether a given block type lies in a fixed box around a point by reading block states
 * one position at a time. Each dependency must be present, and any failed check yields false. The
 * scan stops at the first match, so the worst case is the full 2,023 reads.
 */
package net.bratavik.dsmp.procedures;

import java.util.Map;

import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.bratavik.dsmp.PmcMod;

/**
 * Condition that holds when a note block stands within 8 blocks on x and z and 3 blocks on y of
 * x, y, z.
 */
public class WilburBlockFinderProcedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// Missing dependencies return false rather than throwing, so the caller cannot tell them
		// apart from finding nothing.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				PmcMod.LOGGER.warn("Failed to load dependency entity for procedure WilburBlockFinder!");
			return false;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				PmcMod.LOGGER.warn("Failed to load dependency x for procedure WilburBlockFinder!");
			return false;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				PmcMod.LOGGER.warn("Failed to load dependency y for procedure WilburBlockFinder!");
			return false;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				PmcMod.LOGGER.warn("Failed to load dependency z for procedure WilburBlockFinder!");
			return false;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				PmcMod.LOGGER.warn("Failed to load dependency world for procedure WilburBlockFinder!");
			return false;
		}
		// Integer values widen to double and Double values unbox; other types throw.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		// 17 x 7 x 17 positions; each offset is added before the (int) cast, as in
		// FlowersNearbyProcedure.
		for (int sx = -8; sx <= 8; sx++) {
			for (int sy = -3; sy <= 3; sy++) {
				for (int sz = -8; sz <= 8; sz++) {
					// The (int) cast truncates toward zero, so negative coordinates move up: x =
					// -0.5 with sx = 0 reads column 0, not -1.
					if (world.func_180495_p(new BlockPos((int) (x + sx), (int) (y + sy), (int) (z + sz))).func_177230_c() == Blocks.field_196586_al)
						return true;
				}
			}
		}
		// Reached only when none of the 2,023 positions holds the block compared above.
		return false;
	}
}
