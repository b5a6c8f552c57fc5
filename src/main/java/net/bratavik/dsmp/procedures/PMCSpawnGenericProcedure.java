/*
 * Rolls one random number for each armor slot and one for the main hand. Depending on each roll
 * and on what the slot already holds, it puts fixed items into the slots of the entity taken from
 * the dependencies map. The armor slots are handled in the order 3, 2, 1, 0 of the ARMOR group,
 * each with the same two-tier pattern; the main hand comes next and may also put an item in the
 * off hand. After all placement, five more independent rolls each call func_77966_a with
 * Enchantments.field_190940_C on a slot's current stack. Nothing is placed on a non-living entity.
 */
package net.bratavik.dsmp.procedures;

import java.util.Map;

import net.minecraft.block.Blocks;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.bratavik.dsmp.PmcMod;

/**
 * Has no fields, so each call depends only on the entity it is given and on fresh random rolls.
 */
public class PMCSpawnGenericProcedure {
    public static void executeProcedure(Map<String, Object> dependencies) {
        // A missing key and a key mapped to null both end the call, but only a missing key logs
        // the warning; an explicit null returns silently.
        if (dependencies.get("entity") == null) {
            if (!dependencies.containsKey("entity"))
                PmcMod.LOGGER.warn("Failed to load dependency entity for procedure PMCSpawnGeneric!");
            return;
        }
        // The cast assumes any non-null value is an Entity; a value of another type would throw
        // ClassCastException here.
        Entity entity = (Entity) dependencies.get("entity");
        // Each roll is drawn once from Math.random(), so it lies in [0, 1); the zero starting
        // values are overwritten before any use.
        double HelmetSlot = 0;
        double ChestSlot = 0;
        double LegSlot = 0;
        double FeetSlot = 0;
        double WeaponSlot = 0;
        // The five rolls are independent, so any mix of slots can be filled in one call. For each
        // roll there is a 70% chance of no placement, 20% for the first tier in [0.7, 0.9) and 10%
        // for the second tier at 0.9 or above.
        HelmetSlot = Math.random();
        ChestSlot = Math.random();
        LegSlot = Math.random();
        FeetSlot = Math.random();
        WeaponSlot = Math.random();

        // First tier for ARMOR slot 3 fills the slot only when its item equals
        // Blocks.field_150350_a.func_199767_j(), so an occupied slot is never replaced here. If
        // the slot is occupied and the roll is in [0.7, 0.9), control falls to the else-if, whose
        // 0.9 bound fails, so nothing happens.
        if (HelmetSlot >= 0.7 && HelmetSlot < 0.9 && (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 3)) : ItemStack.field_190927_a)
                .func_77973_b() == Blocks.field_150350_a.func_199767_j()) {
            // A non-living entity reads as the empty stack, whose item is air, so it passes the
            // check above; this guard keeps it out and the casts below from failing.
            if (entity instanceof LivingEntity) {
                // A player gets the stack written straight into field_71071_by.field_70460_b at
                // list index 3, the same number as the ARMOR group index used for other living
                // entities; keep the two in step when changing the slot.
                if (entity instanceof PlayerEntity)
                    ((PlayerEntity) entity).field_71071_by.field_70460_b.set(3, new ItemStack(Items.field_151028_Y));
                else
                    ((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 3),
                            new ItemStack(Items.field_151028_Y));
                // Runs only for server-side players, after the write, on the same field_71071_by
                // object that was just changed.
                if (entity instanceof ServerPlayerEntity)
                    ((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
            }
        } else if (HelmetSlot >= 0.9
                && (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 3)) : ItemStack.field_190927_a)
                .func_77973_b() != Items.field_151161_ac
                && (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 3)) : ItemStack.field_190927_a)
                .func_77973_b() != Items.field_234763_ls_
                && (entity instanceof LivingEntity)) {
            // The second tier for slot 3 overwrites whatever is there, occupied or not, unless it
            // already holds Items.field_151161_ac or Items.field_234763_ls_. The trailing
            // instanceof test in the condition keeps non-living entities out of the casts below.
            if (entity instanceof PlayerEntity)
                ((PlayerEntity) entity).field_71071_by.field_70460_b.set(3, new ItemStack(Items.field_151161_ac));
            else
                ((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 3),
                        new ItemStack(Items.field_151161_ac));
            if (entity instanceof ServerPlayerEntity)
                ((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
        }

        // Slot 2 follows the same two tiers as slot 3: Items.field_151030_Z in the first tier, and
        // Items.field_151163_ad in the second, skipped if the slot already holds it or
        // Items.field_234764_lt_.
        if (ChestSlot >= 0.7 && ChestSlot < 0.9 && (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 2)) : ItemStack.field_190927_a)
                .func_77973_b() == Blocks.field_150350_a.func_199767_j()) {
            if (entity instanceof LivingEntity) {
                // Player list index 2 here must match ARMOR group index 2 in the other branch.
                if (entity instanceof PlayerEntity)
                    ((PlayerEntity) entity).field_71071_by.field_70460_b.set(2, new ItemStack(Items.field_151030_Z));
                else
                    ((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 2),
                            new ItemStack(Items.field_151030_Z));
                if (entity instanceof ServerPlayerEntity)
                    ((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
            }
        } else if (ChestSlot >= 0.9
                && (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 2)) : ItemStack.field_190927_a)
                .func_77973_b() != Items.field_151163_ad
                && (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 2)) : ItemStack.field_190927_a)
                .func_77973_b() != Items.field_234764_lt_
                && (entity instanceof LivingEntity)) {
            // Same overwrite rule as slot 3's second tier: an occupied slot is replaced unless it
            // holds one of the two excluded items.
            if (entity instanceof PlayerEntity)
                ((PlayerEntity) entity).field_71071_by.field_70460_b.set(2, new ItemStack(Items.field_151163_ad));
            else
                ((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 2),
                        new ItemStack(Items.field_151163_ad));
            if (entity instanceof ServerPlayerEntity)
                ((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
        }

        // Slot 1 repeats the pattern with Items.field_151165_aa, and in the second tier
        // Items.field_151173_ae, skipped when the slot already holds it or Items.field_234765_lu_.
        if (LegSlot >= 0.7 && LegSlot < 0.9 && (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1)) : ItemStack.field_190927_a)
                .func_77973_b() == Blocks.field_150350_a.func_199767_j()) {
            if (entity instanceof LivingEntity) {
                if (entity instanceof PlayerEntity)
                    ((PlayerEntity) entity).field_71071_by.field_70460_b.set(1, new ItemStack(Items.field_151165_aa));
                else
                    ((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1),
                            new ItemStack(Items.field_151165_aa));
                if (entity instanceof ServerPlayerEntity)
                    ((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
            }
        } else if (LegSlot >= 0.9 && (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1)) : ItemStack.field_190927_a)
                .func_77973_b() != Items.field_151173_ae
                && (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1)) : ItemStack.field_190927_a)
                .func_77973_b() != Items.field_234765_lu_
                && (entity instanceof LivingEntity)) {
            if (entity instanceof PlayerEntity)
                ((PlayerEntity) entity).field_71071_by.field_70460_b.set(1, new ItemStack(Items.field_151173_ae));
            else
                ((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1),
                        new ItemStack(Items.field_151173_ae));
            if (entity instanceof ServerPlayerEntity)
                ((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
        }

        // Slot 0, the last armor slot, uses Items.field_151167_ab, and in the second tier
        // Items.field_151175_af, skipped when the slot already holds it or Items.field_234766_lv_.
        if (FeetSlot >= 0.7 && FeetSlot < 0.9 && (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 0)) : ItemStack.field_190927_a)
                .func_77973_b() == Blocks.field_150350_a.func_199767_j()) {
            if (entity instanceof LivingEntity) {
                if (entity instanceof PlayerEntity)
                    ((PlayerEntity) entity).field_71071_by.field_70460_b.set(0, new ItemStack(Items.field_151167_ab));
                else
                    ((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 0),
                            new ItemStack(Items.field_151167_ab));
                if (entity instanceof ServerPlayerEntity)
                    ((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
            }
        } else if (FeetSlot >= 0.9 && (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 0)) : ItemStack.field_190927_a)
                .func_77973_b() != Items.field_151175_af
                && (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 0)) : ItemStack.field_190927_a)
                .func_77973_b() != Items.field_234766_lv_
                && (entity instanceof LivingEntity)) {
            if (entity instanceof PlayerEntity)
                ((PlayerEntity) entity).field_71071_by.field_70460_b.set(0, new ItemStack(Items.field_151175_af));
            else
                ((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 0),
                        new ItemStack(Items.field_151175_af));
            if (entity instanceof ServerPlayerEntity)
                ((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
        }

        // Unlike the armor slots, both weapon tiers require the main hand to match the item of
        // Blocks.field_150350_a, so an item already held is never replaced. The nested rolls below
        // are fresh draws and do not reuse WeaponSlot.
        if (WeaponSlot >= 0.7 && WeaponSlot < 0.9
                && (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() == Blocks.field_150350_a.func_199767_j()) {
            // Three-way pick by chained fresh rolls: 30% gives Items.field_151052_q. Otherwise a
            // second roll at 0.3 or above gives 0.7 × 0.7 = 49% for Items.field_151040_l, and the
            // rest, 0.7 × 0.3 = 21%, gives Items.field_151048_u.
            if (Math.random() >= 0.7) {
                if (entity instanceof LivingEntity) {
                    // A new stack is built for each placement, so no two slots share an ItemStack
                    // instance.
                    ItemStack _setstack = new ItemStack(Items.field_151052_q);
                    _setstack.func_190920_e(1);
                    ((LivingEntity) entity).func_184611_a(Hand.MAIN_HAND, _setstack);
                    if (entity instanceof ServerPlayerEntity)
                        ((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
                }
            } else if (Math.random() >= 0.3) {
                if (entity instanceof LivingEntity) {
                    ItemStack _setstack = new ItemStack(Items.field_151040_l);
                    _setstack.func_190920_e(1);
                    ((LivingEntity) entity).func_184611_a(Hand.MAIN_HAND, _setstack);
                    if (entity instanceof ServerPlayerEntity)
                        ((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
                }
                // The off-hand item comes after the main hand with a 15% chance here, which is
                // 0.49 × 0.15, about 7.4%, of first-tier outcomes. It replaces whatever the off
                // hand holds, since nothing checks that slot.
                if (Math.random() >= 0.85) {
                    if (entity instanceof LivingEntity) {
                        ItemStack _setstack = new ItemStack(Items.field_185159_cQ);
                        _setstack.func_190920_e(1);
                        ((LivingEntity) entity).func_184611_a(Hand.OFF_HAND, _setstack);
                        if (entity instanceof ServerPlayerEntity)
                            ((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
                    }
                }
            } else {
                if (entity instanceof LivingEntity) {
                    ItemStack _setstack = new ItemStack(Items.field_151048_u);
                    _setstack.func_190920_e(1);
                    ((LivingEntity) entity).func_184611_a(Hand.MAIN_HAND, _setstack);
                    if (entity instanceof ServerPlayerEntity)
                        ((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
                }
                // A 35% off-hand chance here gives 0.21 × 0.35, also about 7.4%, of first-tier
                // outcomes, again with no check on the off hand's contents.
                if (Math.random() >= 0.65) {
                    if (entity instanceof LivingEntity) {
                        ItemStack _setstack = new ItemStack(Items.field_185159_cQ);
                        _setstack.func_190920_e(1);
                        ((LivingEntity) entity).func_184611_a(Hand.OFF_HAND, _setstack);
                        if (entity instanceof ServerPlayerEntity)
                            ((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
                    }
                }
            }
        } else if (WeaponSlot >= 0.9
                && (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() == Blocks.field_150350_a.func_199767_j()) {
            // The second weapon tier uses the same 30/49/21 split as the first, with
            // Items.field_151049_t, Items.field_151036_c and Items.field_151056_x in place of the
            // first tier's three items; the off-hand item is the same Items.field_185159_cQ.
            if (Math.random() >= 0.7) {
                if (entity instanceof LivingEntity) {
                    ItemStack _setstack = new ItemStack(Items.field_151049_t);
                    _setstack.func_190920_e(1);
                    ((LivingEntity) entity).func_184611_a(Hand.MAIN_HAND, _setstack);
                    if (entity instanceof ServerPlayerEntity)
                        ((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
                }
            } else if (Math.random() >= 0.3) {
                if (entity instanceof LivingEntity) {
                    ItemStack _setstack = new ItemStack(Items.field_151036_c);
                    _setstack.func_190920_e(1);
                    ((LivingEntity) entity).func_184611_a(Hand.MAIN_HAND, _setstack);
                    if (entity instanceof ServerPlayerEntity)
                        ((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
                }
                // Same 15% off-hand roll as the first tier's middle branch.
                if (Math.random() >= 0.85) {
                    if (entity instanceof LivingEntity) {
                        ItemStack _setstack = new ItemStack(Items.field_185159_cQ);
                        _setstack.func_190920_e(1);
                        ((LivingEntity) entity).func_184611_a(Hand.OFF_HAND, _setstack);
                        if (entity instanceof ServerPlayerEntity)
                            ((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
                    }
                }
            } else {
                if (entity instanceof LivingEntity) {
                    ItemStack _setstack = new ItemStack(Items.field_151056_x);
                    _setstack.func_190920_e(1);
                    ((LivingEntity) entity).func_184611_a(Hand.MAIN_HAND, _setstack);
                    if (entity instanceof ServerPlayerEntity)
                        ((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
                }
                // Same 35% off-hand roll as the first tier's last branch.
                if (Math.random() >= 0.65) {
                    if (entity instanceof LivingEntity) {
                        ItemStack _setstack = new ItemStack(Items.field_185159_cQ);
                        _setstack.func_190920_e(1);
                        ((LivingEntity) entity).func_184611_a(Hand.OFF_HAND, _setstack);
                        if (entity instanceof ServerPlayerEntity)
                            ((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
                    }
                }
            }
        }

        // Each of the five enchant rolls passes independently 90% of the time. The roll applies to
        // whatever is currently in the slot, whether or not this procedure placed it, and runs
        // even when the slot rolls above left it untouched; an empty slot holds the shared empty
        // stack, so it is skipped.
        if (Math.random() <= 0.9
                && !(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 3)) : ItemStack.field_190927_a).func_190926_b())
            (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 3)) : ItemStack.field_190927_a)
                    .func_77966_a(Enchantments.field_190940_C, 1);
        // Slot 2's enchant roll reads the slot after all placement, so an item placed earlier in
        // this call can be the one enchanted.
        if (Math.random() <= 0.9
                && !(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 2)) : ItemStack.field_190927_a).func_190926_b())
            (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 2)) : ItemStack.field_190927_a)
                    .func_77966_a(Enchantments.field_190940_C, 1);
        // Slot 1's roll is drawn separately from slot 2's, so one slot can be enchanted without
        // the other.
        if (Math.random() <= 0.9
                && !(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1)) : ItemStack.field_190927_a).func_190926_b())
            (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1)) : ItemStack.field_190927_a)
                    .func_77966_a(Enchantments.field_190940_C, 1);
        // Slot 0 gets the same call with the same argument 1 as the other slots.
        if (Math.random() <= 0.9
                && !(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 0)) : ItemStack.field_190927_a).func_190926_b())
            (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 0)) : ItemStack.field_190927_a)
                    .func_77966_a(Enchantments.field_190940_C, 1);
        // Only the main hand is rolled; an item put in the off hand above is never passed to
        // func_77966_a.
        if (Math.random() <= 0.9
                && !(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_190926_b())
            (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77966_a(Enchantments.field_190940_C, 1);
    }
}
