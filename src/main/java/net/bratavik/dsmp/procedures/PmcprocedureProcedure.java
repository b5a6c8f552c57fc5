package net.bratavik.dsmp.procedures;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Hand;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.bratavik.dsmp.PmcMod;
import net.bratavik.dsmp.entity.AntfrostEntity;
import net.bratavik.dsmp.entity.DreamEntity;
import net.bratavik.dsmp.entity.GeorgeNotFoundEntity;

/**
 * Body of the /pmc command. cmdparams holds the words after "pmc", keyed "0", "1", ...; the first
 * word picks the branch (repeat, manhunt or item) and an unknown one does nothing.
 */
public class PmcprocedureProcedure {
	/**
	 * All six keys must be present and non-null; an absent one also logs a warning.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				PmcMod.LOGGER.warn("Failed to load dependency x for procedure Pmcprocedure!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				PmcMod.LOGGER.warn("Failed to load dependency y for procedure Pmcprocedure!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				PmcMod.LOGGER.warn("Failed to load dependency z for procedure Pmcprocedure!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				PmcMod.LOGGER.warn("Failed to load dependency world for procedure Pmcprocedure!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				PmcMod.LOGGER.warn("Failed to load dependency entity for procedure Pmcprocedure!");
			return;
		}
		if (dependencies.get("cmdparams") == null) {
			if (!dependencies.containsKey("cmdparams"))
				PmcMod.LOGGER.warn("Failed to load dependency cmdparams for procedure Pmcprocedure!");
			return;
		}
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// The cast is unchecked: a map of another class fails here with ClassCastException.
		HashMap<String, String> cmdparams = (HashMap<String, String>) dependencies.get("cmdparams");
		if ("repeat".equals(cmdparams.get("0"))) {
			// "pmc repeat 3 say hi": "1" is the count, the words from "2" on are the command.
			String command = "";
			// Words are joined with single spaces and stop at the first missing index, so "pmc
			// repeat 3" builds an empty command.
			for (int index = 2; cmdparams.containsKey(Integer.toString(index)); index++) {
				command = command + (index > 2 ? " " : "") + cmdparams.get(Integer.toString(index));
			}
			// A missing or non-numeric count throws NumberFormatException; zero or a negative
			// count runs nothing.
			int times = Integer.parseInt(cmdparams.get("1"));
			for (int index = 0; index < times; index++) {
				Entity _ent = entity;
				// Runs only on a server-side world, as the entity's own source raised to level 4,
				// once per repeat.
				if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
					_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4), command);
				}
			}
		} else if ("manhunt".equals(cmdparams.get("0"))) {
			// One runner (Dream) and two hunters (Antfrost, GeorgeNotFound) at x, y, z. "pmc manhunt
			// geared" puts a word at "1" and arms the hunters with iron axes, so
			// IfIHaveAxeProcedure lets them chase Dream at once.
			if (world instanceof ServerWorld) {
				// Each mob gets its own ServerWorld check; all three stand on x, y, z with yaw and
				// pitch 0.
				Entity entityToSpawn = new DreamEntity.CustomEntity(DreamEntity.entity, (World) world);
				entityToSpawn.func_70012_b(x, y, z, 0, 0);
				if (entityToSpawn instanceof MobEntity)
					((MobEntity) entityToSpawn).func_213386_a((IServerWorld) world, world.func_175649_E(entityToSpawn.func_233580_cy_()),
							SpawnReason.MOB_SUMMONED, (ILivingEntityData) null, (CompoundNBT) null);
				world.func_217376_c(entityToSpawn);
			}
			if (world instanceof ServerWorld) {
				Entity entityToSpawn = new AntfrostEntity.CustomEntity(AntfrostEntity.entity, (World) world);
				entityToSpawn.func_70012_b(x, y, z, 0, 0);
				if (entityToSpawn instanceof MobEntity)
					((MobEntity) entityToSpawn).func_213386_a((IServerWorld) world, world.func_175649_E(entityToSpawn.func_233580_cy_()),
							SpawnReason.MOB_SUMMONED, (ILivingEntityData) null, (CompoundNBT) null);
				// The axe replaces whatever weapon the spawn gear put in the main hand.
				if (cmdparams.containsKey("1") && entityToSpawn instanceof LivingEntity) {
					ItemStack _setstack = new ItemStack(Items.field_151036_c);
					_setstack.func_190920_e(1);
					((LivingEntity) entityToSpawn).func_184611_a(Hand.MAIN_HAND, _setstack);
				}
				world.func_217376_c(entityToSpawn);
			}
			if (world instanceof ServerWorld) {
				Entity entityToSpawn = new GeorgeNotFoundEntity.CustomEntity(GeorgeNotFoundEntity.entity, (World) world);
				entityToSpawn.func_70012_b(x, y, z, 0, 0);
				if (entityToSpawn instanceof MobEntity)
					((MobEntity) entityToSpawn).func_213386_a((IServerWorld) world, world.func_175649_E(entityToSpawn.func_233580_cy_()),
							SpawnReason.MOB_SUMMONED, (ILivingEntityData) null, (CompoundNBT) null);
				// Only the presence of "1" is checked, so any second word arms the hunters; Dream
				// is never armed.
				if (cmdparams.containsKey("1") && entityToSpawn instanceof LivingEntity) {
					ItemStack _setstack = new ItemStack(Items.field_151036_c);
					_setstack.func_190920_e(1);
					((LivingEntity) entityToSpawn).func_184611_a(Hand.MAIN_HAND, _setstack);
				}
				world.func_217376_c(entityToSpawn);
			}
		} else if ("item".equals(cmdparams.get("0"))) {
			// "pmc item amount|cooldown|damage N" acts on the main-hand stack of the entity that
			// ran the command.
			if (entity instanceof LivingEntity) {
				ItemStack stack = ((LivingEntity) entity).func_184614_ca();
				// An empty hand holds the shared empty stack, which amount and damage leave alone.
				if ("amount".equals(cmdparams.get("1"))) {
					// A missing or non-numeric "2" throws NumberFormatException, here and in the
					// damage and cooldown branches.
					if (!stack.func_190926_b())
						stack.func_190920_e(Integer.parseInt(cmdparams.get("2")));
				} else if ("cooldown".equals(cmdparams.get("1"))) {
					// Only players have a cooldown tracker.
					if (entity instanceof PlayerEntity)
						((PlayerEntity) entity).func_184811_cZ().func_185145_a(stack.func_77973_b(), Integer.parseInt(cmdparams.get("2")));
				} else if ("damage".equals(cmdparams.get("1"))) {
					if (!stack.func_190926_b())
						stack.func_196085_b(Integer.parseInt(cmdparams.get("2")));
				}
				// Runs after any second word, even an unknown one that changed nothing.
				if (entity instanceof ServerPlayerEntity)
					((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
			}
		}
	}
}
