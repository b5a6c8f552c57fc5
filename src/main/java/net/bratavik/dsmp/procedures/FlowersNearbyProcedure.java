/*
 * Answers whether a flower block lies near a point. It takes x, y and z from the dependency map
 * and tests up to 17 block positions on the same y level against the block tag minecraft:flowers,
 * returning true at the first match. The positions form a cross and both diagonals reaching two
 * blocks out, inside a 5 by 5 square. The eight positions two out on one axis and one out on the
 * other are never checked. Missing or null dependencies return false, so bad input reads as no
 * flowers nearby.
 */
package net.bratavik.dsmp.procedures;

import java.util.Map;

import net.minecraft.tags.BlockTags;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.bratavik.dsmp.PmcMod;

/**
 * Keeps no state, and each call reads the world afresh.
 */
public class FlowersNearbyProcedure {
	/**
	 * The || chain tests positions in this order: the center, x+1, x+2, x-1, x-2, then z+1, z+2,
	 * z-1, z-2. The diagonals follow as (x+1,z+1), (x+2,z+2), (x-2,z-2), (x-1,z-1), (x+1,z-1),
	 * (x+2,z-2), (x-2,z+2), (x-1,z+1). Evaluation stops at the first flower, so at most 17 block
	 * reads are made.
	 */
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// A null value returns false at once, but the warning is logged only when the key is
		// absent, so a key mapped to null fails silently. The keys are checked in the order x, y,
		// z, world, and the first failure ends the call.
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				PmcMod.LOGGER.warn("Failed to load dependency x for procedure FlowersNearby!");
			return false;
		}
		// y is never offset, so a flower one block above or below the point, such as on a slope,
		// is not found.
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				PmcMod.LOGGER.warn("Failed to load dependency y for procedure FlowersNearby!");
			return false;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				PmcMod.LOGGER.warn("Failed to load dependency z for procedure FlowersNearby!");
			return false;
		}
		// world is checked last because it is the only dependency the block reads need beyond the
		// three coordinates.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				PmcMod.LOGGER.warn("Failed to load dependency world for procedure FlowersNearby!");
			return false;
		}
		// Each coordinate must be a boxed Integer or Double. An Integer widens, so Integer 5
		// becomes 5.0, and a Double such as 5.9 keeps its fraction until the block positions are
		// built.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x")
				: (Double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y")
				: (Double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z")
				: (Double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		// Each position truncates the offset double to int, so a fractional point moves with its
		// offsets. For x = 3.7, the offsets 0, +1, +2, -1 and -2 give 3.7, 4.7, 5.7, 2.7 and 1.7,
		// which become columns 3, 4, 5, 2 and 1. The tag is looked up by id for every position,
		// and lowercasing with the English locale leaves the lowercase id unchanged. Each test
		// takes the block from the block state, so state properties play no part in the match.
		return ((BlockTags.func_199896_a()
				.func_241834_b(new ResourceLocation(("minecraft:flowers").toLowerCase(java.util.Locale.ENGLISH)))
				.func_230235_a_(world.func_180495_p(new BlockPos((int) x, (int) y, (int) z)).func_177230_c())
				|| (BlockTags.func_199896_a()
						.func_241834_b(new ResourceLocation(("minecraft:flowers").toLowerCase(java.util.Locale.ENGLISH)))
						.func_230235_a_(world.func_180495_p(new BlockPos((int) (x + 1), (int) y, (int) z)).func_177230_c())
						|| (BlockTags.func_199896_a()
								.func_241834_b(new ResourceLocation(
										("minecraft:flowers").toLowerCase(java.util.Locale.ENGLISH)))
								.func_230235_a_(
										world.func_180495_p(new BlockPos((int) (x + 2), (int) y, (int) z)).func_177230_c())
								|| (BlockTags.func_199896_a()
										.func_241834_b(new ResourceLocation(
												("minecraft:flowers").toLowerCase(java.util.Locale.ENGLISH)))
										.func_230235_a_(world.func_180495_p(new BlockPos((int) (x - 1), (int) y, (int) z))
												.func_177230_c())
										|| (BlockTags.func_199896_a()
												.func_241834_b(new ResourceLocation(
														("minecraft:flowers").toLowerCase(java.util.Locale.ENGLISH)))
												.func_230235_a_(world.func_180495_p(new BlockPos((int) (x - 2), (int) y,
														(int) z)).func_177230_c())
												|| (BlockTags.func_199896_a()
														.func_241834_b(new ResourceLocation(
																("minecraft:flowers").toLowerCase(
																		java.util.Locale.ENGLISH)))
														.func_230235_a_(world.func_180495_p(
																new BlockPos((int) x, (int) y, (int) (z + 1)))
																.func_177230_c())
														|| (BlockTags.func_199896_a()
																.func_241834_b(new ResourceLocation(
																		("minecraft:flowers").toLowerCase(
																				java.util.Locale.ENGLISH)))
																.func_230235_a_(world.func_180495_p(
																		new BlockPos((int) x, (int) y, (int) (z + 2)))
																		.func_177230_c())
																|| (BlockTags.func_199896_a()
																		.func_241834_b(new ResourceLocation(
																				("minecraft:flowers").toLowerCase(
																						java.util.Locale.ENGLISH)))
																		.func_230235_a_(world.func_180495_p(new BlockPos(
																				(int) x, (int) y, (int) (z - 1)))
																				.func_177230_c())
																		|| (BlockTags.func_199896_a()
																				.func_241834_b(new ResourceLocation(
																						("minecraft:flowers")
																								.toLowerCase(
																										java.util.Locale.ENGLISH)))
																				.func_230235_a_(world.func_180495_p(
																						new BlockPos((int) x, (int) y,
																								(int) (z - 2)))
																						.func_177230_c())
																				|| (BlockTags.func_199896_a()
																						.func_241834_b(new ResourceLocation(
																								("minecraft:flowers")
																										.toLowerCase(
																												java.util.Locale.ENGLISH)))
																						.func_230235_a_(world.func_180495_p(
																								new BlockPos(
																										(int) (x + 1),
																										(int) y,
																										(int) (z + 1)))
																								.func_177230_c())
																						|| (BlockTags.func_199896_a()
																								.func_241834_b(
																										new ResourceLocation(
																												("minecraft:flowers")
																														.toLowerCase(
																																java.util.Locale.ENGLISH)))
																								.func_230235_a_(
																										world.func_180495_p(
																												new BlockPos(
																														(int) (x
																																+ 2),
																														(int) y,
																														(int) (z
																																+ 2)))
																												.func_177230_c())
																								|| ((BlockTags
																										.func_199896_a()
																										.func_241834_b(
																												new ResourceLocation(
																														("minecraft:flowers")
																																.toLowerCase(
																																		java.util.Locale.ENGLISH)))
																										.func_230235_a_(
																												world.func_180495_p(
																														new BlockPos(
																																(int) (x
																																		- 2),
																																(int) y,
																																(int) (z
																																		- 2)))
																														.func_177230_c())
																										|| (BlockTags
																												.func_199896_a()
																												.func_241834_b(
																														new ResourceLocation(
																																(("minecraft:flowers")
																																		.toLowerCase(
																																				java.util.Locale.ENGLISH))))
																												.func_230235_a_(world
																														.func_180495_p(
																																new BlockPos(
																																		(int) (x
																																				- 1),
																																		(int) y,
																																		(int) (z
																																				- 1)))
																														.func_177230_c()))
																										|| (BlockTags
																												.func_199896_a()
																												.func_241834_b(
																														new ResourceLocation(
																																(("minecraft:flowers")
																																		.toLowerCase(
																																				java.util.Locale.ENGLISH))))
																												.func_230235_a_(world
																														.func_180495_p(
																																new BlockPos(
																																		(int) (x
																																				+ 1),
																																		(int) y,
																																		(int) (z
																																				- 1)))
																														.func_177230_c()))
																										|| (BlockTags
																												.func_199896_a()
																												.func_241834_b(
																														new ResourceLocation(
																																(("minecraft:flowers")
																																		.toLowerCase(
																																				java.util.Locale.ENGLISH))))
																												.func_230235_a_(world
																														.func_180495_p(
																																new BlockPos(
																																		(int) (x
																																				+ 2),
																																		(int) y,
																																		(int) (z
																																				- 2)))
																														.func_177230_c()))
																										|| (BlockTags
																												.func_199896_a()
																												.func_241834_b(
																														new ResourceLocation(
																																(("minecraft:flowers")
																																		.toLowerCase(
																																				java.util.Locale.ENGLISH))))
																												.func_230235_a_(world
																														.func_180495_p(
																																new BlockPos(
																																		(int) (x
																																				- 2),
																																		(int) y,
																																		(int) (z
																																				+ 2)))
																														.func_177230_c())))
																										|| BlockTags
																												.func_199896_a()
																												.func_241834_b(
																														new ResourceLocation(
																																(("minecraft:flowers")
																																		.toLowerCase(
																																				java.util.Locale.ENGLISH))))
																												.func_230235_a_(world
																														.func_180495_p(
																																new BlockPos(
																																		(int) (x
																																				- 1),
																																		(int) y,
																																		(int) (z
																																				+ 1)))
																														.func_177230_c()))))))))))))));
	}
}
