/*
 * Grants two fixed recipe-style ResourceLocation IDs to the ticking entity through func_193102_a,
 * but only when that entity is a ServerPlayerEntity.
 */
package net.bratavik.dsmp.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.bratavik.dsmp.PmcMod;

public class NuclearPowerShardTickProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key logs a warning, but a key present with a null value returns silently.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				PmcMod.LOGGER.warn("Failed to load dependency entity for procedure NuclearPowerShardTick!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Each ID is passed to func_193102_a in its own one-element array, under its own separate
		// type check.
		if (entity instanceof ServerPlayerEntity) {
			((ServerPlayerEntity) entity).func_193102_a(new ResourceLocation[]{new ResourceLocation("pmc:nuclear_power_gem_crafting")});
		}
		if (entity instanceof ServerPlayerEntity) {
			((ServerPlayerEntity) entity).func_193102_a(new ResourceLocation[]{new ResourceLocation("pmc:nuke_crafting")});
		}
	}
}
