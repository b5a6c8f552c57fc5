/*
 * On a random roll, an entity at 12 health or less that lacks the checked effect has the server
 * run a command as that entity. The command drops a strong strength splash potion straight down at
 * the entity's position. It runs only when no survival or adventure player and none of three
 * listed mod entity types are within 7 blocks.
 */
package net.bratavik.dsmp.procedures;

import java.util.Collection;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.bratavik.dsmp.PmcMod;

public class DreamHurtProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				PmcMod.LOGGER.warn("Failed to load dependency entity for procedure DreamHurt!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// About a 50% chance, and only when the entity does not already have Strength. Non-living
		// entities always pass the effect check.
		if (Math.random() <= 0.5 && !new Object() {
			// Returns true on the first active effect that matches, and false when the entity's
			// effect collection has no match or is empty.
			boolean check(Entity _entity) {
				if (_entity instanceof LivingEntity) {
					Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
					for (EffectInstance effect : effects) {
						if (effect.func_188419_a() == Effects.field_76420_g)
							return true;
					}
				}
				return false;
			}
		}.check(entity)) {
			// A non-living entity reads as health -1, so it always passes this test.
			if ((entity instanceof LivingEntity ? ((LivingEntity) entity).func_110143_aJ() : -1) <= 12) {
				Entity _ent = entity;
				// The command runs only on the logical server with a server instance. It runs from
				// the entity's command source at permission level 4, so ~ ~ ~ resolves to the
				// entity's position.
				if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
					_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4),
							"execute unless entity @a[distance=0..7,gamemode=survival] unless entity @a[distance=0..7,gamemode=adventure] "
									+ "unless entity @e[type=pmc:georgenotfound,distance=0..7] unless entity @e[type=pmc:sapnap,distance=0..7] unless entity @e[type=pmc:bad_boy_halo,distance=0..7] "
									+ "run summon potion ~ ~ ~ {Motion:[0.0,-1.0,0.0],Item:{id:\"minecraft:splash_potion\",Count:1b,tag:{Potion:\"minecraft:strong_strength\"}}}");
				}
			}
		}
	}
}
