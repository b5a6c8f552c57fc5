/*
 * Handles one entity (the source) acting on another (the target). If the source holds any of seven
 * listed items in either hand, the target gets a particle burst, one of two mod sounds picked at
 * random, and a rise in a persistent anger counter that stops growing past 260. Separately, if the
 * target's armor slot 3 lacks one particular item and the source holds that item in a hand, two
 * sounds play. The target then gets a new stack of that item in the slot, and the hand that held
 * it is overwritten. The two branches are independent, so one call can run both.
 */
package net.bratavik.dsmp.procedures;

import java.util.Map;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;
import net.bratavik.dsmp.PmcMod;

public class BadclickProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A null value ends the call, but the warning is logged only when the key is absent, so a
		// key mapped to null returns silently. Each of the six dependencies is checked this way
		// before any is cast.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				PmcMod.LOGGER.warn("Failed to load dependency entity for procedure Badclick!");
			return;
		}
		if (dependencies.get("sourceentity") == null) {
			if (!dependencies.containsKey("sourceentity"))
				PmcMod.LOGGER.warn("Failed to load dependency sourceentity for procedure Badclick!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				PmcMod.LOGGER.warn("Failed to load dependency x for procedure Badclick!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				PmcMod.LOGGER.warn("Failed to load dependency y for procedure Badclick!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				PmcMod.LOGGER.warn("Failed to load dependency z for procedure Badclick!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				PmcMod.LOGGER.warn("Failed to load dependency world for procedure Badclick!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		Entity sourceentity = (Entity) dependencies.get("sourceentity");
		// Coordinates must be a boxed Integer or Double. An Integer widens to double, so Integer 4
		// becomes 4.0, while a Double such as 4.6 keeps its fraction for the particles and the
		// client-side sound.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x")
				: (Double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y")
				: (Double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z")
				: (Double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		// Compares the held item in the main hand and then the off hand against the same seven
		// item constants, fetching the stack again for each comparison. A source that is not a
		// LivingEntity is compared as the empty stack in both hands.
		if (((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() == Items.field_151097_aZ
				|| ((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).func_184614_ca()
						: ItemStack.field_190927_a).func_77973_b() == Items.field_151020_U
				|| ((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).func_184614_ca()
						: ItemStack.field_190927_a).func_77973_b() == Items.field_203179_ao
				|| ((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).func_184614_ca()
						: ItemStack.field_190927_a).func_77973_b() == Items.field_151028_Y
				|| ((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).func_184614_ca()
						: ItemStack.field_190927_a).func_77973_b() == Items.field_151161_ac
				|| ((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).func_184614_ca()
						: ItemStack.field_190927_a)
						.func_77973_b() == Items.field_234763_ls_
				|| ((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).func_184614_ca()
						: ItemStack.field_190927_a).func_77973_b() == Items.field_151024_Q
				|| ((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).func_184592_cb()
						: ItemStack.field_190927_a).func_77973_b() == Items.field_151097_aZ
				|| ((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).func_184592_cb()
						: ItemStack.field_190927_a).func_77973_b() == Items.field_151020_U
				|| ((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).func_184592_cb()
						: ItemStack.field_190927_a).func_77973_b() == Items.field_203179_ao
				|| ((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).func_184592_cb()
						: ItemStack.field_190927_a).func_77973_b() == Items.field_151028_Y
				|| ((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).func_184592_cb()
						: ItemStack.field_190927_a).func_77973_b() == Items.field_151161_ac
				|| ((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).func_184592_cb()
						: ItemStack.field_190927_a).func_77973_b() == Items.field_234763_ls_
				|| ((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).func_184592_cb()
						: ItemStack.field_190927_a).func_77973_b() == Items.field_151024_Q) {
			// Particles spawn only on a server world, two blocks above the given y and spread
			// around the point.
			if (world instanceof ServerWorld) {
				((ServerWorld) world).func_195598_a(ParticleTypes.field_197609_b, x, (y + 2), z, 20, 0.6, 0.2, 0.6,
						0);
			}
			// Math.random() is in [0, 1), so each of the two sounds has about an even chance on
			// every qualifying call.
			if (Math.random() >= 0.5) {
				// On the logical server, the sound is sent to players near the truncated block
				// position, and the null player means no one is left out. Otherwise it plays
				// locally at the exact coordinates, with no distance delay.
				if (world instanceof World && !world.func_201670_d()) {
					((World) world).func_184133_a(null, new BlockPos((int) x, (int) y, (int) z),
							ForgeRegistries.SOUND_EVENTS
									.getValue(new ResourceLocation("pmc:entity.badboyhalo.special.bald")),
							SoundCategory.NEUTRAL, 1, 1);
				} else {
					((World) world).func_184134_a(x, y, z,
							ForgeRegistries.SOUND_EVENTS
									.getValue(new ResourceLocation("pmc:entity.badboyhalo.special.bald")),
							SoundCategory.NEUTRAL, 1, 1, false);
				}
			} else {
				if (world instanceof World && !world.func_201670_d()) {
					((World) world).func_184133_a(null, new BlockPos((int) x, (int) y, (int) z),
							ForgeRegistries.SOUND_EVENTS
									.getValue(new ResourceLocation("pmc:entity.badboyhalo.battle.hurt")),
							SoundCategory.NEUTRAL, 1, 1);
				} else {
					((World) world).func_184134_a(x, y, z,
							ForgeRegistries.SOUND_EVENTS
									.getValue(new ResourceLocation("pmc:entity.badboyhalo.battle.hurt")),
							SoundCategory.NEUTRAL, 1, 1, false);
				}
			}
			// The counter is a double in the target's persistent data, and a missing key reads as
			// 0. Only values below 260 grow by 30, so from 0 the ninth qualifying call lifts 240
			// to 270 and later calls leave it there. A value of 259 would become 289.
			if (!(entity.getPersistentData().func_74769_h("BadAnger") >= 260)) {
				entity.getPersistentData().func_74780_a("BadAnger", (entity.getPersistentData().func_74769_h("BadAnger") + 30));
			}
		}
		// Runs only when the target's armor slot 3 does not already hold this item. A non-living
		// target is read as the empty stack and therefore also passes.
		if (((entity instanceof LivingEntity) ? ((LivingEntity) entity)
				.func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 3))
				: ItemStack.field_190927_a).func_77973_b() != Items.field_151169_ag) {
			// Either hand may hold the item, and the main hand is checked first.
			if (((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).func_184614_ca()
					: ItemStack.field_190927_a).func_77973_b() == Items.field_151169_ag
					|| ((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).func_184592_cb()
							: ItemStack.field_190927_a).func_77973_b() == Items.field_151169_ag) {
				// Both sounds are played back to back, each at volume 1 and pitch 1, using the
				// same server or client split as above.
				if (world instanceof World && !world.func_201670_d()) {
					((World) world).func_184133_a(null, new BlockPos((int) x, (int) y, (int) z),
							ForgeRegistries.SOUND_EVENTS
									.getValue(new ResourceLocation("item.armor.equip_gold")),
							SoundCategory.NEUTRAL, 1, 1);
				} else {
					((World) world).func_184134_a(x, y, z,
							ForgeRegistries.SOUND_EVENTS
									.getValue(new ResourceLocation("item.armor.equip_gold")),
							SoundCategory.NEUTRAL, 1, 1, false);
				}
				if (world instanceof World && !world.func_201670_d()) {
					((World) world).func_184133_a(null, new BlockPos((int) x, (int) y, (int) z),
							ForgeRegistries.SOUND_EVENTS
									.getValue(new ResourceLocation("pmc:entity.badboyhalo.special.thanks")),
							SoundCategory.NEUTRAL, 1, 1);
				} else {
					((World) world).func_184134_a(x, y, z,
							ForgeRegistries.SOUND_EVENTS
									.getValue(new ResourceLocation("pmc:entity.badboyhalo.special.thanks")),
							SoundCategory.NEUTRAL, 1, 1, false);
				}
				// Players get the stack written straight into armor inventory index 3. Other
				// living entities go through the equipment slot API for the same armor slot.
				// Either way the target gets a new stack of count 1, not the source's stack, so
				// the source stack's data is not carried over.
				if (entity instanceof LivingEntity) {
					if (entity instanceof PlayerEntity) {
						((PlayerEntity) entity).field_71071_by.field_70460_b.set(3, new ItemStack(Items.field_151169_ag));
					} else {
						((LivingEntity) entity).func_184201_a(
								EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 3),
								new ItemStack(Items.field_151169_ag));
					}
					// Only server players get their inventory marked as changed after the write.
					if (entity instanceof ServerPlayerEntity)
						((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
				}
				// When both hands hold the item, only the main hand is overwritten, because this
				// test picks the main hand first.
				if (((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).func_184614_ca()
						: ItemStack.field_190927_a).func_77973_b() == Items.field_151169_ag) {
					if (sourceentity instanceof LivingEntity) {
						// The hand is replaced with a new stack made from a block, with its count
						// set to 1. Only the first matching hand is touched.
						ItemStack _setstack = new ItemStack(Blocks.field_150350_a);
						_setstack.func_190920_e(1);
						((LivingEntity) sourceentity).func_184611_a(Hand.MAIN_HAND, _setstack);
						if (sourceentity instanceof ServerPlayerEntity)
							((ServerPlayerEntity) sourceentity).field_71071_by.func_70296_d();
					}
				} else {
					if (sourceentity instanceof LivingEntity) {
						ItemStack _setstack = new ItemStack(Blocks.field_150350_a);
						_setstack.func_190920_e(1);
						((LivingEntity) sourceentity).func_184611_a(Hand.OFF_HAND, _setstack);
						if (sourceentity instanceof ServerPlayerEntity)
							((ServerPlayerEntity) sourceentity).field_71071_by.func_70296_d();
					}
				}
			}
		}
	}
}
