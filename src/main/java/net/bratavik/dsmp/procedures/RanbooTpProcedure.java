/*
 * Runs a teleport-on-low-health reaction for one entity and only proceeds when all five dependency
 * keys hold non-null values. First, once the entity's stored DebugSoundPause value reaches 15, it
 * plays the pmc hurt sound, resets that value and lowers SoundDelay by 10. It then reads health
 * through func_110143_aJ and, if the health is positive, may run a spreadplayers command framed by
 * particle bursts and an enderman teleport sound. At or below 8 health this always happens; above
 * 8 and up to 16 it happens on a 40% roll. Every call that passes the checks ends by applying a
 * 20-tick effect to a living entity.
 */
package net.bratavik.dsmp.procedures;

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

public class RanbooTpProcedure {
   /**
    * The keys are checked in a fixed order, and the first null value ends the call with no effect.
    * A warning is logged only when the key is absent, so a key that is present but mapped to null
    * returns silently.
    */
   public static void executeProcedure(Map<String, Object> dependencies) {
      if (dependencies.get("entity") == null) {
         if (!dependencies.containsKey("entity")) {
            PmcMod.LOGGER.warn("Failed to load dependency entity for procedure RanbooTp!");
         }

      } else if (dependencies.get("x") == null) {
         if (!dependencies.containsKey("x")) {
            PmcMod.LOGGER.warn("Failed to load dependency x for procedure RanbooTp!");
         }

      } else if (dependencies.get("y") == null) {
         if (!dependencies.containsKey("y")) {
            PmcMod.LOGGER.warn("Failed to load dependency y for procedure RanbooTp!");
         }

      } else if (dependencies.get("z") == null) {
         if (!dependencies.containsKey("z")) {
            PmcMod.LOGGER.warn("Failed to load dependency z for procedure RanbooTp!");
         }

      } else if (dependencies.get("world") == null) {
         if (!dependencies.containsKey("world")) {
            PmcMod.LOGGER.warn("Failed to load dependency world for procedure RanbooTp!");
         }

      } else {
         Entity entity = (Entity)dependencies.get("entity");
         // Coordinates must arrive as Integer or Double. An Integer is widened, so 3 becomes 3.0,
         // and any other value goes through the Double cast.
         double x = dependencies.get("x") instanceof Integer ? (double)(Integer)dependencies.get("x") : (Double)dependencies.get("x");
         double y = dependencies.get("y") instanceof Integer ? (double)(Integer)dependencies.get("y") : (Double)dependencies.get("y");
         double z = dependencies.get("z") instanceof Integer ? (double)(Integer)dependencies.get("z") : (Double)dependencies.get("z");
         IWorld world = (IWorld)dependencies.get("world");
         // This is the only place the counter is compared and reset, so the hurt sound plays at
         // most once per climb of DebugSoundPause to 15 or more.
         if (entity.getPersistentData().func_74769_h("DebugSoundPause") >= 15.0D) {
            // Choosing between func_184133_a and func_184134_a depends on func_201670_d. The
            // BlockPos casts truncate toward zero, so x = -2.7 becomes -2, not -3.
            if (world instanceof World && !world.func_201670_d()) {
               ((World)world)
                  .func_184133_a(
                     null,
                     new BlockPos((int)x, (int)y, (int)z),
                     ForgeRegistries.SOUND_EVENTS
                        .getValue(new ResourceLocation("pmc:entity.ranboo.battle.hurt")),
                     SoundCategory.NEUTRAL,
                     1.0F,
                     1.0F
                  );
            } else {
               ((World)world)
                  .func_184134_a(
                     x,
                     y,
                     z,
                     ForgeRegistries.SOUND_EVENTS
                        .getValue(new ResourceLocation("pmc:entity.ranboo.battle.hurt")),
                     SoundCategory.NEUTRAL,
                     1.0F,
                     1.0F,
                     false
                  );
            }

            // Resetting to 0 makes the sound wait for the counter to reach 15 again. SoundDelay
            // drops by 10 on each play, for example from 25 to 15.
            entity.getPersistentData().func_74780_a("DebugSoundPause", 0.0D);
            entity.getPersistentData().func_74780_a("SoundDelay", entity.getPersistentData().func_74769_h("SoundDelay") - 10.0D);
         }

         // A non-living entity yields -1.0F here, which fails the positive-health test, so only
         // living entities with health above 0 can be teleported.
         if ((entity instanceof LivingEntity ? ((LivingEntity)entity).func_110143_aJ() : -1.0F) > 0.0F) {
            // At or below 8 the teleport runs on every call, for example at health 6. Health
            // between 8 and 16 falls through to the random branch below.
            if ((entity instanceof LivingEntity ? ((LivingEntity)entity).func_110143_aJ() : -1.0F) <= 8.0F) {
               // x, y and z were captured before the command runs, so this burst and the one after
               // it both appear at the starting spot, one block above y.
               if (world instanceof ServerWorld) {
                  ((ServerWorld)world).func_195598_a(ParticleTypes.field_197599_J, x, y + 1.0D, z, 26, 0.3D, 0.8D, 0.3D, 0.0D);
               }

               // The command runs only where field_72995_K is false and a server exists, so the
               // other side gets only the locally played sound.
               Entity _ent = entity;
               if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
                  // Scatters the entity up to 9 blocks from its spot on each axis, at permission level 4.
                  _ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4), "spreadplayers ~ ~ 3 9 false @s");
               }

               // This second burst uses the same captured coordinates, so it marks where the
               // entity stood rather than where spreadplayers placed it.
               if (world instanceof ServerWorld) {
                  ((ServerWorld)world).func_195598_a(ParticleTypes.field_197599_J, x, y + 1.0D, z, 26, 0.3D, 0.8D, 0.3D, 0.0D);
               }

               // The teleport sound is also tied to the original position, raised by one block
               // like the particles.
               if (world instanceof World && !world.func_201670_d()) {
                  ((World)world)
                     .func_184133_a(
                        null,
                        new BlockPos((int)x, (int)(y + 1.0D), (int)z),
                        ForgeRegistries.SOUND_EVENTS
                           .getValue(new ResourceLocation("entity.enderman.teleport")),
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
                           .getValue(new ResourceLocation("entity.enderman.teleport")),
                        SoundCategory.NEUTRAL,
                        1.0F,
                        1.0F,
                        false
                     );
               }
            } else if ((entity instanceof LivingEntity ? ((LivingEntity)entity).func_110143_aJ() : -1.0F) <= 16.0F
               && Math.random() <= 0.4D) {
               // This branch covers health above 8 and at most 16. Since Math.random() <= 0.4
               // holds on about 40% of calls, health 12 teleports about two calls in five, and
               // health 20 never does.
               if (world instanceof ServerWorld) {
                  ((ServerWorld)world).func_195598_a(ParticleTypes.field_197599_J, x, y + 1.0D, z, 26, 0.3D, 0.8D, 0.3D, 0.0D);
               }

               Entity _ent = entity;
               // As in the low-health branch, the command only runs where field_72995_K is false
               // and func_73046_m returns a server.
               if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
                  // The wider-health branch uses a smaller range, up to 7 blocks, than the
                  // low-health branch.
                  _ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4), "spreadplayers ~ ~ 2 7 false @s");
               }

               // This burst also lands at the pre-teleport coordinates.
               if (world instanceof ServerWorld) {
                  ((ServerWorld)world).func_195598_a(ParticleTypes.field_197599_J, x, y + 1.0D, z, 26, 0.3D, 0.8D, 0.3D, 0.0D);
               }

               if (world instanceof World && !world.func_201670_d()) {
                  ((World)world)
                     .func_184133_a(
                        null,
                        new BlockPos((int)x, (int)(y + 1.0D), (int)z),
                        ForgeRegistries.SOUND_EVENTS
                           .getValue(new ResourceLocation("entity.enderman.teleport")),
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
                           .getValue(new ResourceLocation("entity.enderman.teleport")),
                        SoundCategory.NEUTRAL,
                        1.0F,
                        1.0F,
                        false
                     );
               }
            }
         }

         // This step runs whatever the health outcome, including when no branch fired. It gives
         // Effects.field_76424_c for 20 ticks (one second) at amplifier 0, with the ambient and
         // particle flags both false.
         if (entity instanceof LivingEntity) {
            ((LivingEntity)entity).func_195064_c(new EffectInstance(Effects.field_76424_c, 20, 0, false, false));
         }
      }
   }
}
