/*
 * Runs one tick of behaviour for an entity from a dependency map that must hold non-null entity,
 * x, y, z and world values. Three stages run in order, each with its own guard: a timed recovery
 * routine when health is at most 8 and no Effects.field_76428_l level is active, a random arrow
 * shot for types tagged pmc:bow_capable, and a hand-off to ShieldUsersProcedure. The recovery
 * stage keeps its progress in the entity's persistent "recoveryFoodTime" counter across calls, and
 * the shooting stage only runs while that counter is 0.
 */
package net.bratavik.dsmp.procedures;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;
import net.bratavik.dsmp.PmcMod;

public class HuntertickProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key that is present but mapped to null aborts silently, and only an absent key is
		// logged. The same pattern repeats for each of the five dependencies.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				PmcMod.LOGGER.warn("Failed to load dependency entity for procedure Huntertick!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				PmcMod.LOGGER.warn("Failed to load dependency x for procedure Huntertick!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				PmcMod.LOGGER.warn("Failed to load dependency y for procedure Huntertick!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				PmcMod.LOGGER.warn("Failed to load dependency z for procedure Huntertick!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				PmcMod.LOGGER.warn("Failed to load dependency world for procedure Huntertick!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Coordinates may arrive boxed as Integer or Double, so Integer 3 becomes 3.0; any other
		// boxed type throws ClassCastException here.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		// Low on health and not regenerating: eat for a while, then regenerate
		if ((entity instanceof LivingEntity ? ((LivingEntity) entity).func_110143_aJ() : -1) <= 8
				&& new Object() {
					// Returns the func_76458_c value of the first effect equal to
					// Effects.field_76428_l, or 0 when there is none or the entity is not living.
					// An active effect whose value is 0 therefore passes the == 0 test just like
					// no effect.
					int check(Entity ent) {
						if (ent instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) ent).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == Effects.field_76428_l)
									return effect.func_76458_c();
							}
						}
						return 0;
					}
				}.check(entity) == 0) {
			// Adds 1 per qualifying call and stores the result as a double; a missing key reads as
			// 0, so the first call stores 1.
			entity.getPersistentData().func_74780_a("recoveryFoodTime", (entity.getPersistentData().func_74769_h("recoveryFoodTime") + 1));
			// Exact comparisons work because the counter only ever steps by 1.0, so the eating
			// sound plays once at 40 and once at 56 in each cycle.
			if (entity.getPersistentData().func_74769_h("recoveryFoodTime") == 40 && !world.func_201670_d()) {
				if (world instanceof World && !world.func_201670_d())
					((World) world).func_184133_a(null, new BlockPos((int) x, (int) (y + 1), (int) z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.generic.eat"))), SoundCategory.NEUTRAL,
							(float) 1, (float) 1);
				else
					((World) world).func_184134_a(x, (y + 1), z,
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.generic.eat"))), SoundCategory.NEUTRAL,
							(float) 1, (float) 1, false);
			}
			if (entity.getPersistentData().func_74769_h("recoveryFoodTime") == 56 && !world.func_201670_d()) {
				if (world instanceof World && !world.func_201670_d())
					((World) world).func_184133_a(null, new BlockPos((int) x, (int) (y + 1), (int) z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.generic.eat"))), SoundCategory.NEUTRAL,
							(float) 1, (float) 1);
				else
					((World) world).func_184134_a(x, (y + 1), z,
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.generic.eat"))), SoundCategory.NEUTRAL,
							(float) 1, (float) 1, false);
			}
			// From count 40 through 71 (32 calls), each call shows particles and reapplies
			// Effects.field_76421_d for only 3 ticks, so the effect lasts just while the cycle
			// keeps running.
			if (entity.getPersistentData().func_74769_h("recoveryFoodTime") >= 40) {
				{
					Entity _ent = entity;
					// The particle command runs only with a server instance present; its ~
					// coordinates resolve against the entity's own command source.
					if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
						_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4),
								"particle item cooked_beef ~ ~1 ~ .2 .2 .2 0 2 normal @a");
					}
				}
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76421_d, 3, 2, false, false));
			}
			// At 72 the cycle ends with a burp sound, Effects.field_76428_l at level 2 for 80
			// ticks, and a reset to 0. Level 2 makes the check above return 2, so no new cycle
			// starts while that effect lasts. If health rises above 8 mid-cycle, the counter stays
			// frozen at its last value and shooting stays blocked.
			if (entity.getPersistentData().func_74769_h("recoveryFoodTime") >= 72) {
				if (!world.func_201670_d()) {
					if (world instanceof World && !world.func_201670_d())
						((World) world).func_184133_a(null, new BlockPos((int) x, (int) (y + 1), (int) z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.player.burp"))), SoundCategory.NEUTRAL,
								(float) 1, (float) 1);
					else
						((World) world).func_184134_a(x, (y + 1), z,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.player.burp"))), SoundCategory.NEUTRAL,
								(float) 1, (float) 1, false);
				}
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76428_l, 80, 2, false, false));
				entity.getPersistentData().func_74780_a("recoveryFoodTime", 0);
			}
		}
		// Passes on about 0.7% of calls (Math.random() >= 0.993). The entity's func_70638_az
		// target must be living with health above 0 and at most 6. A missing or non-living target
		// reads as -1 and fails the > 0 test.
		if ((EntityTypeTags.func_219762_a().func_241834_b(new ResourceLocation(("pmc:bow_capable").toLowerCase(Locale.ENGLISH))))
				.func_230235_a_(entity.func_200600_R())
				&& Math.random() >= 0.993
				&& ((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null) instanceof LivingEntity
						? (entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null).func_110143_aJ() : -1) <= 6
				&& ((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null) instanceof LivingEntity
						? (entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null).func_110143_aJ() : -1) > 0
				&& entity.getPersistentData().func_74769_h("recoveryFoodTime") == 0 && !world.func_201670_d()) {
			if (world instanceof World && !world.func_201670_d())
				((World) world).func_184133_a(null, new BlockPos((int) x, (int) (y + 1), (int) z),
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("item.crossbow.shoot"))), SoundCategory.NEUTRAL,
						(float) 1, (float) 1);
			else
				((World) world).func_184134_a(x, (y + 1), z,
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("item.crossbow.shoot"))),
						SoundCategory.NEUTRAL, (float) 1, (float) 1, false);
			if (entity instanceof LivingEntity) {
				Entity _ent = entity;
				if (!_ent.field_70170_p.func_201670_d()) {
					// The arrow is owned by the entity and sent along the entity's own
					// func_70040_Z vector with factors 2.0 and 0.0. The target's position is never
					// used for aiming.
					ArrowEntity entityToSpawn = new ArrowEntity(_ent.field_70170_p, (LivingEntity) entity);
					entityToSpawn.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c,
							(float) 2.0, (float) 0.0);
					entityToSpawn.func_70239_b(5);
					entityToSpawn.func_70240_a(0);
					_ent.field_70170_p.func_217376_c(entityToSpawn);
				}
			}
		}
		// Non-living entities are tested with the empty stack and never reach the hand-off. The
		// new map passes x, y and z boxed as Double, whatever type they arrived as.
		if ((ItemTags.func_199903_a().func_241834_b(new ResourceLocation(("pmc:active_shield").toLowerCase(Locale.ENGLISH))))
				.func_230235_a_(((entity instanceof LivingEntity ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a).func_77973_b()))) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", world);
				ShieldUsersProcedure.executeProcedure($_dependencies);
			}
		}
	}
}
