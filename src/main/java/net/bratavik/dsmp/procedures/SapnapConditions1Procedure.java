package net.bratavik.dsmp.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.bratavik.dsmp.PmcMod;
import net.bratavik.dsmp.entity.BadBoyHaloEntity;
import net.bratavik.dsmp.entity.DreamEntity;
import net.bratavik.dsmp.entity.GeorgeNotFoundEntity;
import net.bratavik.dsmp.entity.SapnapEntity;

/**
 * Condition that holds while recoveryFoodTime is at most 1 and the entity's target is not one of
 * the four listed custom entity types.
 */
public class SapnapConditions1Procedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				PmcMod.LOGGER.warn("Failed to load dependency entity for procedure SapnapConditions1!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// A missing recoveryFoodTime reads as 0, so the condition can pass on a fresh
		// entity; a non-mob entity has a null target, which fails every instanceof test and so
		// passes.
		return (!((entity.getPersistentData().func_74769_h("recoveryFoodTime")) > 1)
				&& !(((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null)) instanceof SapnapEntity.CustomEntity) && !(((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null)) instanceof BadBoyHaloEntity.CustomEntity)
				&& !(((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null)) instanceof GeorgeNotFoundEntity.CustomEntity) && !(((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null)) instanceof DreamEntity.CustomEntity));
	}
}
