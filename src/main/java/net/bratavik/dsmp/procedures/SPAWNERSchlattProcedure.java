/*
 * Decides whether a spawn is allowed at a position. It returns true only when x, y, z and world
 * are present, func_72935_r is false and the dimension key is World.field_234918_g_; a non-World
 * IWorld passes both of those through its fallbacks. It further needs the block at y - 1 to be
 * tagged pmc:spawn_allow, a random roll of about one in five to succeed, and func_175710_j to hold
 * at the position.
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

public class SPAWNERSchlattProcedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// A key mapped to null returns false quietly; only a missing key logs a warning.
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				PmcMod.LOGGER.warn("Failed to load dependency x for procedure SPAWNERSchlatt!");
			return false;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				PmcMod.LOGGER.warn("Failed to load dependency y for procedure SPAWNERSchlatt!");
			return false;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				PmcMod.LOGGER.warn("Failed to load dependency z for procedure SPAWNERSchlatt!");
			return false;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				PmcMod.LOGGER.warn("Failed to load dependency world for procedure SPAWNERSchlatt!");
			return false;
		}
		// Non-Integer values are cast to Double, so any other numeric type throws
		// ClassCastException.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		// Because && short-circuits, Math.random() is drawn only for positions that already pass
		// the time, dimension and tag checks. Math.random() >= 0.8 passes about one call in five,
		// and (int) truncates toward zero, so y = 70.5 checks the block at 69.
		return (((world instanceof World) ? ((World) world).func_72935_r() : false) == false && ((world instanceof World) ? ((World) world).func_234923_W_() : World.field_234918_g_) == World.field_234918_g_
				&& BlockTags.func_199896_a().func_241834_b(new ResourceLocation(("pmc:spawn_allow").toLowerCase(Locale.ENGLISH))).func_230235_a_((world.func_180495_p(new BlockPos((int) x, (int) (y - 1), (int) z))).func_177230_c())
				&& ((Math.random() >= 0.8)
				&& (world.func_175710_j(new BlockPos((int) x, (int) (y), (int) z)) == true)));
	}
}
