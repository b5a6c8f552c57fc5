/*
 * Decides whether a spawn is allowed at a position. It returns true only when x, y, z and world
 * are all present, func_72935_r is false, and the dimension key equals World.field_234918_g_; an
 * IWorld that is not a World passes both of those checks through its fallbacks. It also needs the
 * block at y - 1 to be in the pmc:spawn_allow block tag and func_175710_j to hold at the position
 * itself.
 */
package net.bratavik.dsmp.procedures;

import java.util.Locale;
import java.util.Map;

import net.minecraft.tags.BlockTags;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.bratavik.dsmp.PmcMod;

public class SPAWNERGhostburProcedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// A key mapped to null fails without a message; only an absent key logs a warning before
		// returning false.
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				PmcMod.LOGGER.warn("Failed to load dependency x for procedure SPAWNERGhostbur!");
			return false;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				PmcMod.LOGGER.warn("Failed to load dependency y for procedure SPAWNERGhostbur!");
			return false;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				PmcMod.LOGGER.warn("Failed to load dependency z for procedure SPAWNERGhostbur!");
			return false;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				PmcMod.LOGGER.warn("Failed to load dependency world for procedure SPAWNERGhostbur!");
			return false;
		}
		// Integer values are widened and anything else is cast to Double, so a Float or Long here
		// throws ClassCastException.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		// The (int) casts truncate toward zero, so y = 64.9 tests the block at 63, and x = -3.7
		// becomes -3 rather than -4; the checks short-circuit from left to right.
		return (((world instanceof World) ? ((World) world).func_72935_r() : false) == false && ((world instanceof World) ? ((World) world).func_234923_W_() : World.field_234918_g_) == World.field_234918_g_
				&& BlockTags.func_199896_a().func_241834_b(new ResourceLocation(("pmc:spawn_allow").toLowerCase(Locale.ENGLISH))).func_230235_a_((world.func_180495_p(new BlockPos((int) x, (int) (y - 1), (int) z))).func_177230_c())
				&& (world.func_175710_j(new BlockPos((int) x, (int) (y), (int) z)) == true));
	}
}
