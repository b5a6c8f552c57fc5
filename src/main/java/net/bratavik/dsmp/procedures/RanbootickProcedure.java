/*
 * Drives a staged recovery routine for one entity after checking that entity, x, y, z and world
 * are all non-null. Each call emits a small particle burst. While health is at most 8 and check()
 * reports 0 for Effects.field_76428_l, each call also adds 1 to the stored recoveryFoodTime. Eat
 * sounds play at exactly 40 and 56, and from 40 onward each call adds a cooked_beef particle
 * command and a short field_76421_d effect. At 72 or more the routine plays a burp, grants
 * field_76428_l for 80 ticks at amplifier 2 and resets the counter to 0. That grant makes check()
 * return 2, which stops the counter until the effect ends.
 */
package net.bratavik.dsmp.procedures;

import java.util.Collection;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;
import net.bratavik.dsmp.PmcMod;

public class RanbootickProcedure {
   /**
    * The first null key ends the call. A warning is logged only when the key is missing, not when
    * it maps to null.
    */
   public static void executeProcedure(Map<String, Object> dependencies) {
      if (dependencies.get("entity") == null) {
         if (!dependencies.containsKey("entity")) {
            PmcMod.LOGGER.warn("Failed to load dependency entity for procedure Ranbootick!");
         }

      } else if (dependencies.get("x") == null) {
         if (!dependencies.containsKey("x")) {
            PmcMod.LOGGER.warn("Failed to load dependency x for procedure Ranbootick!");
         }

      } else if (dependencies.get("y") == null) {
         if (!dependencies.containsKey("y")) {
            PmcMod.LOGGER.warn("Failed to load dependency y for procedure Ranbootick!");
         }

      } else if (dependencies.get("z") == null) {
         if (!dependencies.containsKey("z")) {
            PmcMod.LOGGER.warn("Failed to load dependency z for procedure Ranbootick!");
         }

      } else if (dependencies.get("world") == null) {
         if (!dependencies.containsKey("world")) {
            PmcMod.LOGGER.warn("Failed to load dependency world for procedure Ranbootick!");
         }

      } else {
         Entity entity = (Entity)dependencies.get("entity");
         // Coordinates are accepted as Integer, which is widened, or Double.
         double x = dependencies.get("x") instanceof Integer ? (double)(Integer)dependencies.get("x") : (Double)dependencies.get("x");
         double y = dependencies.get("y") instanceof Integer ? (double)(Integer)dependencies.get("y") : (Double)dependencies.get("y");
         double z = dependencies.get("z") instanceof Integer ? (double)(Integer)dependencies.get("z") : (Double)dependencies.get("z");
         IWorld world = (IWorld)dependencies.get("world");
         // This burst of 3 particles at speed 0.01 fires on every call that passes the dependency
         // checks, regardless of health.
         if (world instanceof ServerWorld) {
            ((ServerWorld)world).func_195598_a(ParticleTypes.field_197599_J, x, y + 1.0D, z, 3, 0.3D, 0.3D, 0.3D, 0.01D);
         }

         // A non-living entity yields -1.0F, which satisfies <= 8, and check() returns 0 for it.
         // Such an entity therefore also advances the counter.
         if ((entity instanceof LivingEntity ? ((LivingEntity)entity).func_110143_aJ() : -1.0F) <= 8.0F && new Object() {
            // check() returns the amplifier of the first field_76428_l instance found, or 0 if
            // there is none or the entity is not living. An instance at amplifier 0 also returns
            // 0, so it does not block the counter.
            int check(Entity _entity) {
               if (_entity instanceof LivingEntity) {
                  Collection<EffectInstance> effects = ((LivingEntity)_entity).func_70651_bq();

                  for (EffectInstance effect : effects) {
                     if (effect.func_188419_a() == Effects.field_76428_l) {
                        return effect.func_76458_c();
                     }
                  }
               }

               return 0;
            }
         }.check(entity) == 0) {
            // The counter moves by exactly 1.0 per qualifying call, which lets the == tests below
            // hit 40 and 56 when counting starts from 0.
            entity.getPersistentData().func_74780_a("recoveryFoodTime", entity.getPersistentData().func_74769_h("recoveryFoodTime") + 1.0D);
            // An exact match means the first eat sound plays once per cycle, on the call that
            // lands on 40.
            if (entity.getPersistentData().func_74769_h("recoveryFoodTime") == 40.0D) {
               if (world instanceof World && !world.func_201670_d()) {
                  ((World)world)
                     .func_184133_a(
                        null,
                        new BlockPos((int)x, (int)(y + 1.0D), (int)z),
                        ForgeRegistries.SOUND_EVENTS
                           .getValue(new ResourceLocation("entity.generic.eat")),
                        SoundCategory.NEUTRAL,
                        1.0F,
                        1.0F
                     );
               } else {
                  ((World)world)
                     .func_184134_a(
                        x,
                        y + 1.0D,
                        z,
                        ForgeRegistries.SOUND_EVENTS
                           .getValue(new ResourceLocation("entity.generic.eat")),
                        SoundCategory.NEUTRAL,
                        1.0F,
                        1.0F,
                        false
                     );
               }
            }

            // The second eat sound comes 16 qualifying calls after the first.
            if (entity.getPersistentData().func_74769_h("recoveryFoodTime") == 56.0D) {
               if (world instanceof World && !world.func_201670_d()) {
                  ((World)world)
                     .func_184133_a(
                        null,
                        new BlockPos((int)x, (int)(y + 1.0D), (int)z),
                        ForgeRegistries.SOUND_EVENTS
                           .getValue(new ResourceLocation("entity.generic.eat")),
                        SoundCategory.NEUTRAL,
                        1.0F,
                        1.0F
                     );
               } else {
                  ((World)world)
                     .func_184134_a(
                        x,
                        y + 1.0D,
                        z,
                        ForgeRegistries.SOUND_EVENTS
                           .getValue(new ResourceLocation("entity.generic.eat")),
                        SoundCategory.NEUTRAL,
                        1.0F,
                        1.0F,
                        false
                     );
               }
            }

            // The window runs from 40 through 72 inclusive, which is 33 calls per cycle. The
            // particle command only runs where field_72995_K is false and a server exists, and it
            // targets every player (@a).
            if (entity.getPersistentData().func_74769_h("recoveryFoodTime") >= 40.0D) {
               Entity _ent = entity;
               if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
                  _ent.field_70170_p
                     .func_73046_m()
                     .func_195571_aL()
                     .func_197059_a(
                        _ent.func_195051_bN().func_197031_a().func_197033_a(4), "particle item cooked_beef ~ ~1 ~ .2 .2 .2 0 2 normal @a"
                     );
               }

               // field_76421_d is given for 3 ticks at amplifier 2 and reapplied on each call
               // inside the window.
               if (entity instanceof LivingEntity) {
                  ((LivingEntity)entity).func_195064_c(new EffectInstance(Effects.field_76421_d, 3, 2, false, false));
               }
            }

            // Using >= rather than == means a counter already past 72 still triggers the finish
            // and the reset.
            if (entity.getPersistentData().func_74769_h("recoveryFoodTime") >= 72.0D) {
               if (world instanceof World && !world.func_201670_d()) {
                  ((World)world)
                     .func_184133_a(
                        null,
                        new BlockPos((int)x, (int)(y + 1.0D), (int)z),
                        ForgeRegistries.SOUND_EVENTS
                           .getValue(new ResourceLocation("entity.player.burp")),
                        SoundCategory.NEUTRAL,
                        1.0F,
                        1.0F
                     );
               } else {
                  ((World)world)
                     .func_184134_a(
                        x,
                        y + 1.0D,
                        z,
                        ForgeRegistries.SOUND_EVENTS
                           .getValue(new ResourceLocation("entity.player.burp")),
                        SoundCategory.NEUTRAL,
                        1.0F,
                        1.0F,
                        false
                     );
               }

               // Amplifier 2 makes check() return 2, so the <= 8 branch is skipped until this
               // 80-tick effect is gone.
               if (entity instanceof LivingEntity) {
                  ((LivingEntity)entity).func_195064_c(new EffectInstance(Effects.field_76428_l, 80, 2, false, false));
               }

               // Returning to 0 starts a new cycle, so the next eat sound needs another 40
               // qualifying calls.
               entity.getPersistentData().func_74780_a("recoveryFoodTime", 0.0D);
            }
         }
      }
   }
}
