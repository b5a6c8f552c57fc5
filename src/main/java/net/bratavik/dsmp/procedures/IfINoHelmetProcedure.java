package net.bratavik.dsmp.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.bratavik.dsmp.PmcMod;

/**
 * True unless the head slot holds a golden helmet. An empty head slot and any other helmet
 * both count as "no helmet".
 */
public class IfINoHelmetProcedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				PmcMod.LOGGER.warn("Failed to load dependency entity for procedure IfINoHelmet!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		return ((entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.HEAD) : ItemStack.field_190927_a)
				.func_77973_b() != Items.field_151169_ag);
	}
}
