/*
 * Makes a mob with Items.field_185159_cQ block attacks from its func_70638_az target on the server
 * side by swapping that item, in the slot it rewrites through Hand.OFF_HAND, for
 * FakeShieldItem.block. Two persistent-data counters carry state between calls. blockTimeA builds
 * while the target is in range, or holds one of three listed items, until a threshold and a random
 * roll trigger the swap; a command then sets the entity Invulnerable. blockTimeB counts calls
 * while the fake shield is held, renewing two short effects, and at 8 it restores the item and
 * clears invulnerability. Both top-level blocks run in order in one call, so a swap is followed at
 * once by the first blockTimeB step.
 */
package net.bratavik.dsmp.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.AxeItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SwordItem;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.IWorld;
import net.bratavik.dsmp.PmcMod;
import net.bratavik.dsmp.item.FakeShieldItem;

public class ShieldUsersProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key mapped to null returns quietly; only an absent key logs a warning.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				PmcMod.LOGGER.warn("Failed to load dependency entity for procedure ShieldUsers!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				PmcMod.LOGGER.warn("Failed to load dependency x for procedure ShieldUsers!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				PmcMod.LOGGER.warn("Failed to load dependency y for procedure ShieldUsers!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				PmcMod.LOGGER.warn("Failed to load dependency z for procedure ShieldUsers!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				PmcMod.LOGGER.warn("Failed to load dependency world for procedure ShieldUsers!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Integer values are widened; any other type is cast to Double and throws
		// ClassCastException if it is not one.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		// This is set when the target is found in the box; the ranged fallback below runs only
		// while it stays false.
		boolean playerClose = false;
		// Entry needs a server-side world (func_201670_d false), Items.field_185159_cQ from
		// func_184592_cb, recoveryFoodTime exactly 0 (a missing key reads 0) and func_110143_aJ
		// above 0. A non-LivingEntity reads an empty stack and -1 health, so it never enters.
		if ((!(world.func_201670_d()) && ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a).func_77973_b() == Items.field_185159_cQ
				&& (entity.getPersistentData().func_74769_h("recoveryFoodTime")) == 0 && ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_110143_aJ() : -1) > 0)) {
			// A player target is handled here. A CreatureEntity target that is not a player goes
			// to the else-branch, and a null target (a non-mob entity, or no target) skips both.
			if (((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null)) instanceof PlayerEntity) {
				// Scans entities in a box reaching 2.5 blocks each way from (x, y, z), sorted
				// nearest first by func_70092_e. Only the reference equal to the target is acted
				// on, so the order does not change the result.
				for (Entity entityiterator : world.func_175647_a(Entity.class, new AxisAlignedBB(x - (2.5), y - (2.5), z - (2.5), x + (2.5), y + (2.5), z + (2.5)), null).stream()
						.sorted(new Object() {
							Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
								return Comparator.comparing((Entity _entcnd) -> {
									return _entcnd.func_70092_e(_x, _y, _z);
								});
							}
						}.compareDistOf(x, y, z)).collect(Collectors.toList())) {
					if (((entityiterator) == ((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null)))) {
						playerClose = true;
						// blockTimeA grows by one on each call that finds the target in range; it
						// is stored as a double in persistent data, so it survives between calls.
						entity.getPersistentData().func_74780_a("blockTimeA", ((entity.getPersistentData().func_74769_h("blockTimeA")) + 1));
						// Needs an 80% roll plus a threshold set by the item from the target's
						// func_184614_ca: 19 for an AxeItem, 11 for a SwordItem and 9 otherwise.
						// For example, against a sword holder the swap first becomes possible on
						// the 11th in-range call after a reset to 0.
						if (((Math.random() >= 0.2)
								&& (((entity.getPersistentData().func_74769_h("blockTimeA")) >= 19
										&& ((entityiterator instanceof LivingEntity) ? ((LivingEntity) entityiterator).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() instanceof AxeItem)
										|| ((entity.getPersistentData().func_74769_h("blockTimeA")) >= 11
												&& ((entityiterator instanceof LivingEntity) ? ((LivingEntity) entityiterator).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() instanceof SwordItem)
										|| ((entity.getPersistentData().func_74769_h("blockTimeA")) >= 9
												&& (!(((entityiterator instanceof LivingEntity) ? ((LivingEntity) entityiterator).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() instanceof SwordItem))
												&& (!(((entityiterator instanceof LivingEntity) ? ((LivingEntity) entityiterator).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() instanceof AxeItem)))))) {
							{
								Entity _ent = entity;
								// The command runs only when the world is not remote and a server
								// exists. It uses the entity's own command source with
								// func_197033_a(4), so @s is the entity itself.
								if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
									_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4), "data merge entity @s {Invulnerable:1b}");
								}
							}
							if ((entity instanceof LivingEntity)) {
								// A fresh single FakeShieldItem.block stack replaces
								// Items.field_185159_cQ in Hand.OFF_HAND; the second top-level
								// block detects this stack.
								ItemStack _setstack = new ItemStack(FakeShieldItem.block);
								_setstack.func_190920_e(1);
								((LivingEntity) entity).func_184611_a(Hand.OFF_HAND, _setstack);
								if (entity instanceof ServerPlayerEntity)
									((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
							}
							// blockTimeA restarts at 5 with 20% chance, at 2 with 16% (0.8 × 0.2),
							// and otherwise at 0 (64%). From 5, a sword target needs 6 more
							// in-range calls before the next swap is possible.
							if ((Math.random() >= 0.8)) {
								entity.getPersistentData().func_74780_a("blockTimeA", 5);
							} else if ((Math.random() >= 0.8)) {
								entity.getPersistentData().func_74780_a("blockTimeA", 2);
							} else {
								entity.getPersistentData().func_74780_a("blockTimeA", 0);
							}
						}
					}
				}
				// When the target was not in the box, build-up still happens if the target's
				// func_184614_ca item is Items.field_203184_eO, Items.field_151031_f or
				// Items.field_222114_py.
				if ((playerClose == false)
						&& ((((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null)) instanceof LivingEntity
								? (entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null).func_184614_ca()
								: ItemStack.field_190927_a).func_77973_b() == Items.field_203184_eO
								|| (((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null)) instanceof LivingEntity
										? (entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null).func_184614_ca()
										: ItemStack.field_190927_a).func_77973_b() == Items.field_151031_f
								|| (((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null)) instanceof LivingEntity
										? (entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null).func_184614_ca()
										: ItemStack.field_190927_a).func_77973_b() == Items.field_222114_py)) {
					entity.getPersistentData().func_74780_a("blockTimeA", ((entity.getPersistentData().func_74769_h("blockTimeA")) + 1));
					// A 55% roll with blockTimeA at 10 or more triggers the same invulnerable swap
					// as in melee range.
					if (((Math.random() >= 0.45) && ((entity.getPersistentData().func_74769_h("blockTimeA")) >= 10))) {
						{
							Entity _ent = entity;
							if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
								_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4), "data merge entity @s {Invulnerable:1b}");
							}
						}
						if ((entity instanceof LivingEntity)) {
							ItemStack _setstack = new ItemStack(FakeShieldItem.block);
							_setstack.func_190920_e(1);
							((LivingEntity) entity).func_184611_a(Hand.OFF_HAND, _setstack);
							if (entity instanceof ServerPlayerEntity)
								((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
						// The restart odds differ from the melee case: 5 at 20%, 2 at 24% (0.8 ×
						// 0.3) and 0 at 56%.
						if ((Math.random() >= 0.8)) {
							entity.getPersistentData().func_74780_a("blockTimeA", 5);
						} else if ((Math.random() >= 0.7)) {
							entity.getPersistentData().func_74780_a("blockTimeA", 2);
						} else {
							entity.getPersistentData().func_74780_a("blockTimeA", 0);
						}
					}
				}
			} else if (((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null)) instanceof CreatureEntity) {
				// Against a CreatureEntity target, build-up happens only while that target's own
				// recoveryFoodTime is 0, and this branch has no ranged fallback.
				if ((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null).getPersistentData().func_74769_h("recoveryFoodTime") == 0) {
					for (Entity entityiterator : world.func_175647_a(Entity.class, new AxisAlignedBB(x - (2.5), y - (2.5), z - (2.5), x + (2.5), y + (2.5), z + (2.5)), null).stream()
							.sorted(new Object() {
								Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
									return Comparator.comparing((Entity _entcnd) -> {
										return _entcnd.func_70092_e(_x, _y, _z);
									});
								}
							}.compareDistOf(x, y, z)).collect(Collectors.toList())) {
						if (((entityiterator) == ((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null)))) {
							playerClose = true;
							entity.getPersistentData().func_74780_a("blockTimeA", ((entity.getPersistentData().func_74769_h("blockTimeA")) + 1));
							// Only a 20% roll with blockTimeA at 6 or more swaps, so against
							// creatures the threshold is lower but the roll passes less often than
							// against players.
							if (((Math.random() >= 0.8) && ((entity.getPersistentData().func_74769_h("blockTimeA")) >= 6))) {
								{
									Entity _ent = entity;
									if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
										_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4), "data merge entity @s {Invulnerable:1b}");
									}
								}
								if ((entity instanceof LivingEntity)) {
									ItemStack _setstack = new ItemStack(FakeShieldItem.block);
									_setstack.func_190920_e(1);
									((LivingEntity) entity).func_184611_a(Hand.OFF_HAND, _setstack);
									if (entity instanceof ServerPlayerEntity)
										((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
								}
								if ((Math.random() >= 0.8)) {
									entity.getPersistentData().func_74780_a("blockTimeA", 5);
								} else if ((Math.random() >= 0.8)) {
									entity.getPersistentData().func_74780_a("blockTimeA", 2);
								} else {
									entity.getPersistentData().func_74780_a("blockTimeA", 0);
								}
							}
						}
					}
				}
			}
		}
		// Runs after the block above in the same call, so it also catches a shield swapped in just
		// now. It requires only a server-side world and FakeShieldItem.block, not recoveryFoodTime
		// or health.
		if ((!(world.func_201670_d()) && ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a).func_77973_b() == FakeShieldItem.block)) {
			// The EffectInstance arguments are the effect, a 2-tick duration, amplifier 4, and
			// false for both the ambient and particle flags, so the effect lapses two ticks after
			// the last renewal.
			if ((entity instanceof LivingEntity)) {
				((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76421_d, 2, 4, (false), (false)));
			}
			// The same 2-tick renewal applies Effects.field_76429_m with amplifier 100.
			if ((entity instanceof LivingEntity)) {
				((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76429_m, 2, 100, (false), (false)));
			}
			// blockTimeB counts fake-shield calls independently of blockTimeA, which keeps its
			// restart value during this period.
			entity.getPersistentData().func_74780_a("blockTimeB", ((entity.getPersistentData().func_74769_h("blockTimeB")) + 1));
			// Eight calls with the fake shield end the block. blockTimeB runs 1 through 8,
			// counting the swap call as 1, so the item returns on the seventh call after the swap.
			if ((entity.getPersistentData().func_74769_h("blockTimeB")) >= 8) {
				{
					Entity _ent = entity;
					if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
						// Invulnerable is cleared in the same call that gives the item back, so
						// the entity can be hurt again from that call on.
						_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4), "data merge entity @s {Invulnerable:0b}");
					}
				}
				if ((entity instanceof LivingEntity)) {
					// Putting Items.field_185159_cQ back re-arms the first block, which still
					// needs blockTimeA to reach its threshold again.
					ItemStack _setstack = new ItemStack(Items.field_185159_cQ);
					_setstack.func_190920_e(1);
					((LivingEntity) entity).func_184611_a(Hand.OFF_HAND, _setstack);
					if (entity instanceof ServerPlayerEntity)
						((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
				}
				// The reset makes the next fake-shield period count from 0 again.
				entity.getPersistentData().func_74780_a("blockTimeB", 0);
			}
		}
	}
}
