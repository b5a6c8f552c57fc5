/*
 * Clears one block at the given coordinates and then sets off a fixed pattern of 25 explosions of
 * strength 60 in DESTROY mode around that point. The pattern is run twice. The coordinates and
 * world come from a dependency map. The block is replaced with Blocks.field_150350_a's state
 * before any explosion is created.
 */
package net.bratavik.dsmp.procedures;

import java.util.Map;

import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.bratavik.dsmp.PmcMod;

public class NukeExplodeProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// Each of x, y, z and world must be non-null, or the procedure stops before touching the
		// world. A warning is logged only when the key is absent altogether.
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				PmcMod.LOGGER.warn("Failed to load dependency x for procedure NukeExplode!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				PmcMod.LOGGER.warn("Failed to load dependency y for procedure NukeExplode!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				PmcMod.LOGGER.warn("Failed to load dependency z for procedure NukeExplode!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				PmcMod.LOGGER.warn("Failed to load dependency world for procedure NukeExplode!");
			return;
		}
		// An Integer is unboxed and widened to double. Any other value is cast to Double, so a
		// different Number type such as Float would throw ClassCastException.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");

		// The block position uses Math.floor while the explosions below use an (int) cast, and the
		// two differ for negative fractions. For example, x = -2.5 gives block x -3 but explosion
		// x -2.
		world.func_180501_a(new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)), Blocks.field_150350_a.func_176223_P(), 3);
		// Two passes mean every point in the pattern is exploded twice, for 50 explosion calls in
		// all.
		for (int i = 0; i < 2; i++) {

			// Each explosion runs only when the world is a World and field_72995_K is false.
			// Otherwise the block change above still happens but nothing explodes. A null first
			// argument is passed to func_217385_a.
			if (world instanceof World && !((World) world).field_72995_K) {
				((World) world).func_217385_a(null, (int) x, (int) y, (int) z, 60, Explosion.Mode.DESTROY);
			}
			// The next six calls step 18 blocks along each axis in both directions from the
			// centre.
			if (world instanceof World && !((World) world).field_72995_K) {
				((World) world).func_217385_a(null, (int) (x + 18), (int) y, (int) z, 60, Explosion.Mode.DESTROY);
			}
			if (world instanceof World && !((World) world).field_72995_K) {
				((World) world).func_217385_a(null, (int) (x - 18), (int) y, (int) z, 60, Explosion.Mode.DESTROY);
			}
			if (world instanceof World && !((World) world).field_72995_K) {
				((World) world).func_217385_a(null, (int) x, (int) (y + 18), (int) z, 60, Explosion.Mode.DESTROY);
			}
			if (world instanceof World && !((World) world).field_72995_K) {
				((World) world).func_217385_a(null, (int) x, (int) (y - 18), (int) z, 60, Explosion.Mode.DESTROY);
			}
			if (world instanceof World && !((World) world).field_72995_K) {
				((World) world).func_217385_a(null, (int) x, (int) y, (int) (z + 18), 60, Explosion.Mode.DESTROY);
			}
			if (world instanceof World && !((World) world).field_72995_K) {
				((World) world).func_217385_a(null, (int) x, (int) y, (int) (z - 18), 60, Explosion.Mode.DESTROY);
			}
			// The next six calls repeat that axis pattern at 36 blocks, twice the first distance.
			if (world instanceof World && !((World) world).field_72995_K) {
				((World) world).func_217385_a(null, (int) (x + 36), (int) y, (int) z, 60, Explosion.Mode.DESTROY);
			}
			if (world instanceof World && !((World) world).field_72995_K) {
				((World) world).func_217385_a(null, (int) (x - 36), (int) y, (int) z, 60, Explosion.Mode.DESTROY);
			}
			if (world instanceof World && !((World) world).field_72995_K) {
				((World) world).func_217385_a(null, (int) x, (int) (y + 36), (int) z, 60, Explosion.Mode.DESTROY);
			}
			if (world instanceof World && !((World) world).field_72995_K) {
				((World) world).func_217385_a(null, (int) x, (int) (y - 36), (int) z, 60, Explosion.Mode.DESTROY);
			}
			if (world instanceof World && !((World) world).field_72995_K) {
				((World) world).func_217385_a(null, (int) x, (int) y, (int) (z + 36), 60, Explosion.Mode.DESTROY);
			}
			if (world instanceof World && !((World) world).field_72995_K) {
				((World) world).func_217385_a(null, (int) x, (int) y, (int) (z - 36), 60, Explosion.Mode.DESTROY);
			}
			// The next eight calls shift x by ±18 combined with either y ±18 or z ±18, covering
			// the diagonals in the x-y and x-z planes.
			if (world instanceof World && !((World) world).field_72995_K) {
				((World) world).func_217385_a(null, (int) (x + 18), (int) (y + 18), (int) z, 60, Explosion.Mode.DESTROY);
			}
			if (world instanceof World && !((World) world).field_72995_K) {
				((World) world).func_217385_a(null, (int) (x + 18), (int) (y - 18), (int) z, 60, Explosion.Mode.DESTROY);
			}
			if (world instanceof World && !((World) world).field_72995_K) {
				((World) world).func_217385_a(null, (int) (x + 18), (int) y, (int) (z + 18), 60, Explosion.Mode.DESTROY);
			}
			if (world instanceof World && !((World) world).field_72995_K) {
				((World) world).func_217385_a(null, (int) (x + 18), (int) y, (int) (z - 18), 60, Explosion.Mode.DESTROY);
			}
			if (world instanceof World && !((World) world).field_72995_K) {
				((World) world).func_217385_a(null, (int) (x - 18), (int) (y + 18), (int) z, 60, Explosion.Mode.DESTROY);
			}
			if (world instanceof World && !((World) world).field_72995_K) {
				((World) world).func_217385_a(null, (int) (x - 18), (int) (y - 18), (int) z, 60, Explosion.Mode.DESTROY);
			}
			if (world instanceof World && !((World) world).field_72995_K) {
				((World) world).func_217385_a(null, (int) (x - 18), (int) y, (int) (z + 18), 60, Explosion.Mode.DESTROY);
			}
			if (world instanceof World && !((World) world).field_72995_K) {
				((World) world).func_217385_a(null, (int) (x - 18), (int) y, (int) (z - 18), 60, Explosion.Mode.DESTROY);
			}
			// The last four calls fill the y-z plane diagonals with x unchanged, for example (x,
			// y-18, z-18). This completes 1 + 6 + 6 + 8 + 4 = 25 points per pass.
			if (world instanceof World && !((World) world).field_72995_K) {
				((World) world).func_217385_a(null, (int) x, (int) (y - 18), (int) (z - 18), 60, Explosion.Mode.DESTROY);
			}
			if (world instanceof World && !((World) world).field_72995_K) {
				((World) world).func_217385_a(null, (int) x, (int) (y + 18), (int) (z - 18), 60, Explosion.Mode.DESTROY);
			}
			if (world instanceof World && !((World) world).field_72995_K) {
				((World) world).func_217385_a(null, (int) x, (int) (y - 18), (int) (z + 18), 60, Explosion.Mode.DESTROY);
			}
			if (world instanceof World && !((World) world).field_72995_K) {
				((World) world).func_217385_a(null, (int) x, (int) (y + 18), (int) (z + 18), 60, Explosion.Mode.DESTROY);
			}

		}
	}
}
