/*
 * Exercises the /pmc command tree from console and player sources: that it is registered, which
 * permission levels it needs, which argument ranges it accepts, and what the repeat, manhunt and
 * item branches do. accepted() judges a command by whether the server's message list grew, so a
 * refused command is one that leaves a message. The item branch works on the caller's main-hand
 * stack, so console tests first arm the world's fake player through armFakePlayer. Within a test
 * every call acts on the same world, so counts such as mobs().size() add up across commands.
 */
package net.bratavik.dsmp;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.mojang.brigadier.tree.CommandNode;

import net.bratavik.dsmp.entity.*;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.*;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.*;
import net.minecraft.util.Hand;
import net.minecraftforge.common.util.FakePlayerFactory;

/** The /pmc command tree and its three branches. */
class CommandTest extends Base {
    List<Entity> mobs() {
        // Only MobEntity instances count, so players and the fake player never enter the totals
        // and the result measures summoned mobs alone.
        return world.getEntities().stream().filter(entity -> entity instanceof MobEntity).collect(Collectors.toList());
    }

    /** Runs a console command and tells whether it ran: a refused one leaves its error with the console. */
    boolean accepted(CommandSource console, String command) {
        // The rule is strict: a command that runs but still adds a message to the server would be
        // reported as refused.
        int before = server.messages.size();
        run(console, command);
        return server.messages.size() == before;
    }

    /** The console acts on the world's fake player; give it something to hold. */
    ServerPlayerEntity armFakePlayer() {
        ServerPlayerEntity fake = FakePlayerFactory.getMinecraft(world);
        // The stack starts at one item; argumentsOutOfRangeOrMissingAreRefused relies on that
        // count staying 1 while every bad command is refused.
        hold(fake, Hand.MAIN_HAND, Items.field_151040_l);
        return fake;
    }

    @Test
    void pmcCommandTreeIsRegisteredAtServerStart() {
        // The root's "pmc" child must have exactly three children, so any extra branch fails the
        // count below.
        CommandNode<CommandSource> pmc = server.func_195571_aL().func_197054_a().getRoot().getChild("pmc");
        assertEquals(3, pmc.getChildren().size());
        for (String branch : new String[]{"repeat", "manhunt", "item"})
            assertNotNull(pmc.getChild(branch), branch);
        ServerPlayerEntity fake = armFakePlayer();
        assertTrue(accepted(console(4), "pmc item amount 7"));
        assertEquals(7, fake.func_184614_ca().func_190916_E());
    }

    @Test
    void permissionLevelTwoForTheTreeAndFourForRepeat() {
        ServerPlayerEntity fake = armFakePlayer();
        for (int level = 0; level <= 3; level++) {
            // Item and manhunt are accepted from level 2 up, while repeat is refused at every
            // level from 0 to 3 because it needs 4.
            assertEquals(level >= 2, accepted(console(level), "pmc item amount " + (10 + level)), "level " + level);
            assertEquals(level >= 2, accepted(console(level), "pmc manhunt"), "level " + level);
            assertFalse(accepted(console(level), "pmc repeat 1 say refused"), "level " + level);
        }
        // Only levels 2 and 3 set the amount, and the last one wins: 10 + 3 = 13.
        assertEquals(13, fake.func_184614_ca().func_190916_E());
        // Two accepted manhunts (levels 2 and 3) summon three mobs each, so 2 × 3 = 6.
        assertEquals(6, mobs().size());
        assertEquals(0, recorded("say refused"));
        assertTrue(accepted(console(4), "pmc repeat 1 say allowed"));
        assertEquals(1, recorded("say allowed"));
        run(player(5, 64, 5).func_195051_bN(), "pmc manhunt"); // a player that is no operator runs at level 0
        // The non-operator's manhunt summons nothing, so the count is still the earlier 6.
        assertEquals(6, mobs().size());
    }

    @Test
    void argumentsOutOfRangeOrMissingAreRefused() {
        ServerPlayerEntity fake = armFakePlayer();
        // Each entry breaks one rule: repeat counts outside 1..9999, a missing or non-numeric
        // argument, amounts outside 0..999, cooldowns outside 0..99999, damage outside
        // -9999..9999, an unknown branch, or an extra word.
        String[] refused = {"pmc repeat 0 say x", "pmc repeat 10000 say x", "pmc repeat 5", "pmc repeat many say x", "pmc item amount -1",
                "pmc item amount 1000", "pmc item cooldown -1", "pmc item cooldown 100000", "pmc item damage -10000", "pmc item damage 10000",
                "pmc item amount", "pmc item", "pmc hunt", "pmc manhunt armed", "pmc"};
        for (String command : refused)
            assertFalse(accepted(console(4), command), command);
        // The sum must be zero: neither the repeated say nor any manhunt ran.
        assertEquals(0, recorded("say x") + mobs().size());
        assertEquals(1, fake.func_184614_ca().func_190916_E());
        String[] bounds = {"pmc repeat 1 say x", "pmc repeat 9999 say x", "pmc item amount 999", "pmc item cooldown 0", "pmc item cooldown 99999",
                "pmc item damage -9999", "pmc item damage 9999", "pmc item amount 0"};
        for (String command : bounds)
            assertTrue(accepted(console(4), command), command);
        // Both repeat bounds ran: 1 + 9999 = 10000 says.
        assertEquals(10000, recorded("say x"));
    }

    @Test
    void repeatRunsTheCommandThatManyTimes() {
        // The three spaces inside the command come out as one in the recorded line, and each
        // repetition records one line.
        run(console(4), "pmc repeat 3 say hello   world");
        assertEquals(3, world.recorded.size());
        assertEquals(3, recorded("command by [Minecraft] at level 4 without feedback: say hello world"));
        // It runs as the caller at level 4, and may repeat a /pmc command.
        ServerPlayerEntity player = player(0, 64, 0);
        hold(player, Hand.MAIN_HAND, Items.field_151040_l);
        // The player's source is raised to level 4 because repeat needs it; the nested item
        // command runs twice, and damage is set rather than added, so it ends at 5.
        run(player.func_195051_bN().func_197033_a(4), "pmc repeat 2 pmc item damage 5");
        assertEquals(5, player.func_184614_ca().func_77952_i());
        // This inventory value follows the number of item commands run: two here, and three after
        // the three commands in itemChangesTheCallersMainHandStack.
        assertEquals(2, player.field_71071_by.func_194015_p());
        run(player.func_195051_bN().func_197033_a(4), "pmc repeat 2 pmc manhunt");
        // Two nested manhunts summon three mobs each.
        assertEquals(6, mobs().size());
    }

    @Test
    void manhuntSummonsDreamAndHunters() {
        // Level 2 is enough for manhunt, and the mobs appear at the caller's position, which the
        // loop below checks coordinate by coordinate.
        run(player(10, 64, -4).func_195051_bN().func_197033_a(2), "pmc manhunt");
        List<Entity> mobs = mobs();
        assertEquals(3, mobs.size());
        // The list order is fixed as Dream first, then Antfrost, then GeorgeNotFound, so index 0
        // is the hunters' prey.
        assertTrue(mobs.get(0) instanceof DreamEntity.CustomEntity && mobs.get(1) instanceof AntfrostEntity.CustomEntity
                && mobs.get(2) instanceof GeorgeNotFoundEntity.CustomEntity);
        for (Entity mob : mobs)
            assertEquals("10.0 64.0 -4.0", mob.func_226277_ct_() + " " + mob.func_226278_cu_() + " " + mob.func_226281_cx_());
        // Hunters their spawn gear left unarmed let Dream be; armed ones chase it.
        tick(1);
        for (Entity hunter : mobs.subList(1, 3)) {
            Item hand = ((LivingEntity) hunter).func_184614_ca().func_77973_b();
            // The spawn gear is random, so the expected target is worked out from what each hunter
            // actually holds: Dream if that is an axe or sword, otherwise no target.
            assertEquals(hand instanceof AxeItem || hand instanceof SwordItem ? mobs.get(0) : null, ((MobEntity) hunter).func_70638_az());
        }
    }

    @Test
    void gearedManhuntGivesTheHuntersAxesSoTheyTargetDream() {
        run(console(4), "pmc manhunt geared");
        List<Entity> mobs = mobs();
        // The console's mobs appear at x 0.0.
        assertEquals("0.0", mobs.get(0).func_226277_ct_() + "");
        // Geared gives Dream nothing to hold; only the two hunters get the one-count item checked
        // below.
        assertTrue(((LivingEntity) mobs.get(0)).func_184614_ca().func_190926_b());
        tick(1);
        for (Entity hunter : mobs.subList(1, 3)) {
            assertSame(Items.field_151036_c, ((LivingEntity) hunter).func_184614_ca().func_77973_b());
            assertEquals(1, ((LivingEntity) hunter).func_184614_ca().func_190916_E());
            assertSame(mobs.get(0), ((MobEntity) hunter).func_70638_az());
        }
    }

    @Test
    void itemChangesTheCallersMainHandStack() {
        ServerPlayerEntity player = player(0, 64, 0);
        Item sword = Items.field_151040_l;
        hold(player, Hand.MAIN_HAND, sword);
        // Level 2 is enough for the item branch.
        CommandSource source = player.func_195051_bN().func_197033_a(2);
        run(source, "pmc item amount 12");
        run(source, "pmc item damage 30");
        run(source, "pmc item cooldown 40");
        assertEquals(12, player.func_184614_ca().func_190916_E());
        assertEquals(30, player.func_184614_ca().func_77952_i());
        // Three item commands leave this value at 3.
        assertEquals(3, player.field_71071_by.func_194015_p());
        // A cooldown of 40 still holds after 39 ticks and has ended at the 40th.
        tick(39);
        assertTrue(player.func_184811_cZ().func_185141_a(sword));
        tick(1);
        assertFalse(player.func_184811_cZ().func_185141_a(sword));
        run(source, "pmc item cooldown 40");
        // A cooldown of 0 clears the cooldown of 40 that is running.
        run(source, "pmc item cooldown 0");
        assertFalse(player.func_184811_cZ().func_185141_a(sword));
        // An amount of 0 leaves the hand empty.
        run(source, "pmc item amount 0");
        assertTrue(player.func_184614_ca().func_190926_b());
        LivingEntity dream = spawn(DreamEntity.entity, 0, 64, 0); // a mob caller: its stack changes, it has no cooldowns
        hold(dream, Hand.MAIN_HAND, Items.field_151036_c);
        for (String command : new String[]{"pmc item damage 9", "pmc item cooldown 50"})
            run(dream.func_195051_bN().func_197033_a(2), command);
        assertEquals(9, dream.func_184614_ca().func_77952_i());
        run(player(2, 64, 0).func_195051_bN().func_197033_a(2), "pmc item damage 5"); // an empty hand holds the shared empty stack
        // The shared empty stack must keep damage 0, so the command did not write to it.
        assertEquals(0, ItemStack.field_190927_a.func_77952_i());
    }
}
