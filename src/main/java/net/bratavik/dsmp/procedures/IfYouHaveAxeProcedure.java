/*
 * Applies the AxeItem or SwordItem test to the func_184614_ca stack of the entity's func_70638_az
 * target rather than the entity itself.
 */
package net.bratavik.dsmp.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.item.AxeItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.bratavik.dsmp.PmcMod;

public class IfYouHaveAxeProcedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				PmcMod.LOGGER.warn("Failed to load dependency entity for procedure IfYouHaveAxe!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Non-mob entities, and mobs whose target is null or not living, fall back to the empty
		// stack and return false. The target is looked up again for each test.
		return ((((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null) instanceof LivingEntity
				? (entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null).func_184614_ca() : ItemStack.field_190927_a)
						.func_77973_b() instanceof AxeItem)
				|| (((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null) instanceof LivingEntity
						? (entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null).func_184614_ca() : ItemStack.field_190927_a)
								.func_77973_b() instanceof SwordItem));
	}
}
