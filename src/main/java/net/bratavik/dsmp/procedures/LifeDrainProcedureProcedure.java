/*
 * Adds 1 plus the LifeDrainPotionEffect.potion level to a persistent "PMCLifeDrain" counter on
 * each call. Once the counter reaches 20, it removes health, plays a hurt sound and resets the
 * counter. Creative and spectator players skip the drain, but their counter keeps growing because
 * the increment comes first. A higher level shortens the interval between drains, and from level
 * 20 it also raises the health removed.
 */
package net.bratavik.dsmp.procedures;

import java.util.Collection;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.network.play.NetworkPlayerInfo;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;
import net.bratavik.dsmp.PmcMod;
import net.bratavik.dsmp.potion.LifeDrainPotionEffect;

public class LifeDrainProcedureProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// Only an absent key is logged; a key that is present but null returns silently. All five
		// dependencies must be non-null.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				PmcMod.LOGGER.warn("Failed to load dependency entity for procedure LifeDrainProcedure!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				PmcMod.LOGGER.warn("Failed to load dependency x for procedure LifeDrainProcedure!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				PmcMod.LOGGER.warn("Failed to load dependency y for procedure LifeDrainProcedure!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				PmcMod.LOGGER.warn("Failed to load dependency z for procedure LifeDrainProcedure!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				PmcMod.LOGGER.warn("Failed to load dependency world for procedure LifeDrainProcedure!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Integer and Double are both accepted, so Integer 3 becomes 3.0.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		// With level 0 the counter gains 1 per call, giving a drain every 20 calls. Level 4 gains
		// 5, giving one every 4 calls, and level 19 gains 20, giving one every call. A missing key
		// reads as 0.
		entity.getPersistentData().func_74780_a("PMCLifeDrain", (entity.getPersistentData().func_74769_h("PMCLifeDrain") + (1 + new Object() {
			int check(Entity ent) {
				if (ent instanceof LivingEntity) {
					Collection<EffectInstance> effects = ((LivingEntity) ent).func_70651_bq();
					for (EffectInstance effect : effects) {
						if (effect.func_188419_a() == LifeDrainPotionEffect.potion)
							return effect.func_76458_c();
					}
				}
				return 0;
			}
		}.check(entity))));
		// The >= test is needed because steps larger than 1 can jump past 20.
		if (entity.getPersistentData().func_74769_h("PMCLifeDrain") >= 20 && (!new Object() {
			// Server players are checked through field_71134_c. On a client world the player-list
			// entry for the profile id is checked instead, and a missing entry counts as not
			// creative. Non-players return false, so they are never exempt.
			public boolean checkGamemode(Entity ent) {
				if (ent instanceof ServerPlayerEntity) {
					return ((ServerPlayerEntity) ent).field_71134_c.func_73081_b() == GameType.CREATIVE;
				} else if (ent instanceof PlayerEntity && ent.field_70170_p.func_201670_d()) {
					NetworkPlayerInfo _npi = Minecraft.func_71410_x().func_147114_u()
							.func_175102_a(((AbstractClientPlayerEntity) ent).func_146103_bH().getId());
					return _npi != null && _npi.func_178848_b() == GameType.CREATIVE;
				}
				return false;
			}
		}.checkGamemode(entity) && !new Object() {
			public boolean checkGamemode(Entity ent) {
				if (ent instanceof ServerPlayerEntity) {
					return ((ServerPlayerEntity) ent).field_71134_c.func_73081_b() == GameType.SPECTATOR;
				} else if (ent instanceof PlayerEntity && ent.field_70170_p.func_201670_d()) {
					NetworkPlayerInfo _npi = Minecraft.func_71410_x().func_147114_u()
							.func_175102_a(((AbstractClientPlayerEntity) ent).func_146103_bH().getId());
					return _npi != null && _npi.func_178848_b() == GameType.SPECTATOR;
				}
				return false;
			}
		}.checkGamemode(entity))) {
			if (new Object() {
				int check(Entity ent) {
					if (ent instanceof LivingEntity) {
						Collection<EffectInstance> effects = ((LivingEntity) ent).func_70651_bq();
						for (EffectInstance effect : effects) {
							if (effect.func_188419_a() == LifeDrainPotionEffect.potion)
								return effect.func_76458_c();
						}
					}
					return 0;
				}
			}.check(entity) >= 20) {
				// At health 1 or below the hit is 10, which can finish the entity. Otherwise a
				// 0.01 hit is dealt before health is set directly.
				if ((entity instanceof LivingEntity ? ((LivingEntity) entity).func_110143_aJ() : -1) <= 1) {
					if (entity instanceof LivingEntity)
						((LivingEntity) entity).func_70097_a(new DamageSource(("life_drain")).func_76348_h(), (float) 10);
				} else {
					if (entity instanceof LivingEntity)
						((LivingEntity) entity).func_70097_a(new DamageSource(("life_drain")).func_76348_h(), (float) 0.01);
				}
				// Health is re-read after the hit and reduced by the level minus 18. For example,
				// level 20 at health 15 gives 15 - (1 + 20 - 19) = 13, or 12.99 if the 0.01 hit
				// landed.
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_70606_j((((entity instanceof LivingEntity ? ((LivingEntity) entity).func_110143_aJ() : -1))
							- (1 + new Object() {
								int check(Entity ent) {
									if (ent instanceof LivingEntity) {
										Collection<EffectInstance> effects = ((LivingEntity) ent).func_70651_bq();
										for (EffectInstance effect : effects) {
											if (effect.func_188419_a() == LifeDrainPotionEffect.potion)
												return effect.func_76458_c();
										}
									}
									return 0;
								}
							}.check(entity) - 19)));
			} else {
				// Below level 20 each drain removes a flat 1 after the hit, so health 5 ends at 4,
				// or 3.99 if the 0.01 hit landed.
				if ((entity instanceof LivingEntity ? ((LivingEntity) entity).func_110143_aJ() : -1) <= 1) {
					if (entity instanceof LivingEntity)
						((LivingEntity) entity).func_70097_a(new DamageSource(("life_drain")).func_76348_h(), (float) 10);
				} else {
					if (entity instanceof LivingEntity)
						((LivingEntity) entity).func_70097_a(new DamageSource(("life_drain")).func_76348_h(), (float) 0.01);
				}
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_70606_j((((entity instanceof LivingEntity ? ((LivingEntity) entity).func_110143_aJ() : -1)) - 1));
			}
			// The counter is reset to 0 rather than reduced by 20, so any overshoot is dropped; a
			// count of 22 becomes 0, not 2.
			entity.getPersistentData().func_74780_a("PMCLifeDrain", 0);
			// The sound plays at the entity's block position, without the +1 height offset used
			// elsewhere.
			if (world instanceof World && !world.func_201670_d())
				((World) world).func_184133_a(null, new BlockPos((int) x, (int) y, (int) z),
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.player.hurt"))), SoundCategory.NEUTRAL,
						(float) 1, (float) 1);
			else
				((World) world).func_184134_a(x, y, z,
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.player.hurt"))), SoundCategory.NEUTRAL,
						(float) 1, (float) 1, false);
		}
	}
}
