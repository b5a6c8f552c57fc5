/*
 * Returns whether a spawn at x, y, z is allowed, following the same rules as the difficulty-gated
 * variant except that difficulty is never checked. Missing or null dependencies return false. The
 * world must be a World with func_72935_r true, and the block below must either carry the
 * pmc:spawn_allow tag or be Blocks.field_196648_Z below y 80 in a jungle, jungle_hills or
 * jungle_edge biome. The world must also match World.field_234918_g_, and func_175710_j must hold
 * at the position.
 */
package net.bratavik.dsmp.procedures;

import java.util.Locale;
import java.util.Map;

import net.minecraft.block.Blocks;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.bratavik.dsmp.PmcMod;

public class SPAWNERGenericProcedure {
   /**
    * Any missing key returns false, but the log line appears only when the key is absent rather
    * than null.
    */
   public static boolean executeProcedure(Map<String, Object> dependencies) {
      if (dependencies.get("x") == null) {
         if (!dependencies.containsKey("x")) {
            PmcMod.LOGGER.warn("Failed to load dependency x for procedure SPAWNERGeneric!");
         }

         return false;
      } else if (dependencies.get("y") == null) {
         if (!dependencies.containsKey("y")) {
            PmcMod.LOGGER.warn("Failed to load dependency y for procedure SPAWNERGeneric!");
         }

         return false;
      } else if (dependencies.get("z") == null) {
         if (!dependencies.containsKey("z")) {
            PmcMod.LOGGER.warn("Failed to load dependency z for procedure SPAWNERGeneric!");
         }

         return false;
      } else if (dependencies.get("world") == null) {
         if (!dependencies.containsKey("world")) {
            PmcMod.LOGGER.warn("Failed to load dependency world for procedure SPAWNERGeneric!");
         }

         return false;
      } else {
         // Coordinates may be Integer or Double. The int casts truncate toward zero, so -3.5
         // becomes -3.
         double x = dependencies.get("x") instanceof Integer ? (double)(Integer)dependencies.get("x") : (Double)dependencies.get("x");
         double y = dependencies.get("y") instanceof Integer ? (double)(Integer)dependencies.get("y") : (Double)dependencies.get("y");
         double z = dependencies.get("z") instanceof Integer ? (double)(Integer)dependencies.get("z") : (Double)dependencies.get("z");
         IWorld world = (IWorld)dependencies.get("world");
         // && binds tighter than ||, so only the Blocks.field_196648_Z case is limited by height
         // and biome. A tagged block at y 100 in any biome still passes. y = 80.0 fails the !(y >=
         // 80) test, while 79.9 passes. Unlike the other spawner check, this one returns true
         // under PEACEFUL as well.
         return world instanceof World
               && ((World)world).func_72935_r()
               && (
                  BlockTags.func_199896_a()
                           .func_241834_b(new ResourceLocation("pmc:spawn_allow".toLowerCase(Locale.ENGLISH)))
                           .func_230235_a_(world.func_180495_p(new BlockPos((int)x, (int)(y - 1.0D), (int)z)).func_177230_c())
                        || world.func_180495_p(new BlockPos((int)x, (int)(y - 1.0D), (int)z)).func_177230_c() == Blocks.field_196648_Z
               && !(y >= 80.0D)
               && (
                  world.func_241828_r()
                              .func_243612_b(Registry.field_239720_u_)
                              .func_177774_c(world.func_226691_t_(new BlockPos((int)x, (int)y, (int)z)))
                           != null
                        && world.func_241828_r()
                           .func_243612_b(Registry.field_239720_u_)
                           .func_177774_c(world.func_226691_t_(new BlockPos((int)x, (int)y, (int)z)))
                           .equals(new ResourceLocation("jungle"))
                     || world.func_241828_r()
                              .func_243612_b(Registry.field_239720_u_)
                              .func_177774_c(world.func_226691_t_(new BlockPos((int)x, (int)y, (int)z)))
                           != null
                        && world.func_241828_r()
                           .func_243612_b(Registry.field_239720_u_)
                           .func_177774_c(world.func_226691_t_(new BlockPos((int)x, (int)y, (int)z)))
                           .equals(new ResourceLocation("jungle_hills"))
                     || world.func_241828_r()
                              .func_243612_b(Registry.field_239720_u_)
                              .func_177774_c(world.func_226691_t_(new BlockPos((int)x, (int)y, (int)z)))
                           != null
                        && world.func_241828_r()
                           .func_243612_b(Registry.field_239720_u_)
                           .func_177774_c(world.func_226691_t_(new BlockPos((int)x, (int)y, (int)z)))
                           .equals(new ResourceLocation("jungle_edge"))
                  )
                     )
               && (world instanceof World ? ((World)world).func_234923_W_() : World.field_234918_g_) == World.field_234918_g_
               && world.func_175710_j(new BlockPos((int)x, (int)y, (int)z));
      }
   }
}
