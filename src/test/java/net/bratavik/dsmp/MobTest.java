/*
 * Tests the behaviour that belongs to single mobs: whom they target and when they panic, their
 * hurt and death sounds, the recovery meal, WilburSoot's note-block breaking, Bad Boy Halo's anger
 * and the golden helmet, Dream's potion, Ranboo's teleports, Sapnap's friends, and the plain mobs
 * that only idle. Chance-based hurt procedures are sampled with graze(), and their counts are
 * checked only to lie strictly between 0 and 200. mobGriefing() switches the world rule that the
 * WilburSoot tests depend on.
 */
package net.bratavik.dsmp;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.bratavik.dsmp.entity.*;
import net.minecraft.block.Blocks;
import net.minecraft.entity.*;
import net.minecraft.entity.ai.goal.*;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.*;
import net.minecraft.potion.*;
import net.minecraft.util.*;
import net.minecraft.world.GameRules;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.registries.ForgeRegistries;

/** The mobs with ways of their own. */
class MobTest extends Base {
    /**
     * A fragment of the beef particle command, matched inside longer recorded lines.
     */
    static final String BEEF = "without feedback: particle item cooked_beef";
    /**
     * The idle goals that the plain mobs are expected to run.
     */
    static final Class<?>[] IDLE = {RandomWalkingGoal.class, LookRandomlyGoal.class, SwimGoal.class};

    void mobGriefing(boolean on) {
        // Sets the mobGriefing rule on the world and passes the server along with the new value.
        world.func_82736_K().func_223585_a(GameRules.field_223599_b).func_223570_a(on, server);
    }

    /** Hits the entity 200 times, each too lightly to matter, as 200 draws of a hurt procedure's chance. */
    static void graze(LivingEntity entity) {
        // 200 hits of 0.001 remove only 0.2 health in total, so a threshold stays on its side: 12
        // becomes 11.8, and 16.5 only drops to 16.3.
        for (int i = 0; i < 200; i++)
            entity.func_70097_a(DamageSource.field_76367_g, 0.001F);
    }

    @Test
    void georgeNotFoundFightsQuackityOnlyWithoutFlowersNear() {
        MobEntity george = spawn(GeorgeNotFoundEntity.entity, 0, 64, 0);
        Entity quackity = spawn(QuackityEntity.entity, 5, 64, 0);
        tick(1);
        // With nothing nearby, GeorgeNotFound takes Quackity as its target.
        assertSame(quackity, george.func_70638_az());
        assertTrue(running(george, MeleeAttackGoal.class));
        // A flower one block away, per the test name, makes GeorgeNotFound drop the target on the
        // next tick.
        place(world, 1, 64, 0, Blocks.field_196606_bd);
        tick(1);
        assertNull(george.func_70638_az());
        assertFalse(running(george, MeleeAttackGoal.class));
    }

    @Test
    void georgeChasesDreamWhileArmedAndFightsOrPanicsOnlyUnderItsConditions() {
        // An armed and an unarmed GeorgeNotFound, 100 blocks apart, each with a Dream 5 blocks
        // away.
        MobEntity armed = spawn(GeorgeNotFoundEntity.entity, 0, 64, 0), unarmed = spawn(GeorgeNotFoundEntity.entity, 100, 64, 0);
        Entity dream = spawn(DreamEntity.entity, 5, 64, 0);
        spawn(DreamEntity.entity, 105, 64, 0);
        hold(armed, Hand.MAIN_HAND, Items.field_151056_x);
        MobEntity[] hit = new MobEntity[3]; // hit by Technoblade: one free to fight, one by a dandelion, one eating
        for (int i = 0; i < 3; i++) {
            // Three GeorgeNotFounds at x 200, 300 and 400, each hit once by a Technoblade 3 blocks
            // away.
            hit[i] = spawn(GeorgeNotFoundEntity.entity, 200 + 100 * i, 64, 0);
            hit[i].func_70097_a(DamageSource.func_76358_a(spawn(TechnobladeEntity.entity, 203 + 100 * i, 64, 0)), 1);
        }
        // This block is placed two blocks from hit[1] at x 300.
        place(world, 298, 64, 0, Blocks.field_196605_bc);
        // A counter of 2 means hit[2] is eating.
        setData(hit[2], "recoveryFoodTime", 2);
        tick(1);
        assertSame(dream, armed.func_70638_az());
        assertNull(unarmed.func_70638_az());
        // The free one fights back and panics at the same time.
        assertTrue(running(hit[0], HurtByTargetGoal.class) && running(hit[0], PanicGoal.class) && running(hit[0], MeleeAttackGoal.class));
        for (int i = 1; i < 3; i++) {
            assertNull(hit[i].func_70638_az());
            assertFalse(running(hit[i], PanicGoal.class) || running(hit[i], MeleeAttackGoal.class));
            // Only the eating one keeps off creatures; neither of the other two fights or panics.
            assertEquals(i == 2, running(hit[i], AvoidEntityGoal.class));
        }
    }

    @Test
    void georgeAndWilburHurtSoundsTicksAndGenericDeath() {
        for (String mob : new String[]{"georgenotfound", "wilbursoot"}) {
            LivingEntity entity = spawn(LoadingTest.type(mob), 0, 64, 0);
            // 12 damage takes 20 health down to 8, which starts the meal counter.
            entity.func_70097_a(DamageSource.field_76367_g, 12);
            assertEquals(1, recorded("sound pmc:entity." + mob + ".battle.hurt at 0 64 0"));
            tick(40); // their ticks run the hunters' meal
            assertEquals(40, data(entity, "recoveryFoodTime"));
            // The first beef particle comes at count 40.
            assertEquals(1, recorded("command by " + name(entity) + " at level 4 " + BEEF));
            // 10 more damage is more than the 8 health left, so the mob dies and plays its death
            // sound and smoke.
            entity.func_70097_a(DamageSource.field_76367_g, 10);
            assertEquals(1, recorded("sound pmc:entity." + mob + ".battle.death at 0 64 0"));
            assertEquals(1, recorded("particle minecraft:large_smoke at 0.0 65.0 0.0 x20 spread 0.3 0.3 0.3"));
            // Cleared so that the next mob's counts start at zero.
            world.recorded.clear();
        }
    }

    @Test
    void wilburSootBreaksNoteBlocksItFinds() {
        // WilburBlockFinder reaches 8 blocks across and 3 up or down: the first two are found, the last two not.
        int[][] notes = {{3, 0, 0}, {-8, 3, 8}, {9, 0, 0}, {0, -1, -9}};
        for (int i = 0; i < notes.length; i++) {
            spawn(WilburSootEntity.entity, 100 * i, 64, 0);
            place(world, 100 * i + notes[i][0], 64 + notes[i][1], notes[i][2], Blocks.field_196586_al);
        }
        // 70 ticks give each WilburSoot time to find and break its block.
        tick(70);
        for (int i = 0; i < notes.length; i++)
            assertSame(i < 2 ? Blocks.field_150350_a : Blocks.field_196586_al, block(100 * i + notes[i][0], 64 + notes[i][1], notes[i][2]), "note " + i);
        mobGriefing(false);
        place(world, 3, 64, 0, Blocks.field_196586_al);
        tick(70);
        // With mobGriefing off, the same note block survives another 70 ticks.
        assertSame(Blocks.field_196586_al, block(3, 64, 0));
    }

    @Test
    void wilburTargetsJschlattUnderMobGriefingAndTheBossesWhileNotEating() {
        // The first prey is Jschlatt; the other three are bosses.
        EntityType<?>[] prey = {JschlattEntity.entity, BossDreamEntity.entity, BossSapnapEntity.entity, BossAntfrostEntity.entity};
        MobEntity[] wilburs = new MobEntity[4];
        Entity[] targets = new Entity[4];
        for (int i = 0; i < 4; i++) {
            wilburs[i] = spawn(WilburSootEntity.entity, 100 * i, 64, 0);
            targets[i] = spawn(prey[i], 100 * i + 5, 64, 0);
        }
        tick(1);
        for (int i = 0; i < 4; i++) {
            assertSame(targets[i], wilburs[i].func_70638_az(), "fighting " + i);
            // A counter of 30 means every WilburSoot is now eating.
            setData(wilburs[i], "recoveryFoodTime", 30);
        }
        tick(1);
        // The Jschlatt target survives eating, and the bosses' targets do not.
        assertSame(targets[0], wilburs[0].func_70638_az()); // the mobGriefing rule alone decides on Jschlatt
        for (int i = 1; i < 4; i++)
            assertNull(wilburs[i].func_70638_az(), "eating " + i);
        mobGriefing(false);
        tick(1);
        // Turning the rule off drops the Jschlatt target on the next tick.
        assertNull(wilburs[0].func_70638_az());
    }

    @Test
    void wilburStopsIdlingAtMealCountForty() {
        MobEntity wilbur = spawn(WilburSootEntity.entity, 0, 64, 0);
        // At 8 health the meal counter starts.
        wilbur.func_70606_j(8);
        tick(39);
        for (Class<?> goal : IDLE)
            assertTrue(running(wilbur, goal), goal.getSimpleName());
        tick(1);
        // At count 40 all three idle goals have stopped.
        for (Class<?> goal : IDLE)
            assertFalse(running(wilbur, goal), goal.getSimpleName());
    }

    @Test
    void badBoyHaloTakesAGoldenHelmetAndStopsHunting() {
        MobEntity halo = spawn(BadBoyHaloEntity.entity, 0, 64, 0);
        ServerPlayerEntity player = player(3, 64, 0);
        hold(player, Hand.MAIN_HAND, Items.field_151169_ag);
        tick(1);
        assertSame(player, halo.func_70638_az());
        assertTrue(running(halo, MeleeAttackGoal.class));
        // The player is within reach, and interacting with the helmet in hand hands it over.
        halo.func_184230_a(player, Hand.MAIN_HAND);
        assertSame(Items.field_151169_ag, slot(halo, EquipmentSlotType.HEAD));
        assertTrue(player.func_184614_ca().func_190926_b());
        // The helmet went from the player's hand to the HEAD slot; this inventory value reads 1.
        assertEquals(1, player.field_71071_by.func_194015_p());
        assertEquals(1, recorded("sound minecraft:item.armor.equip_gold at 0 64 0"));
        assertEquals(1, recorded("sound pmc:entity.badboyhalo.special.thanks at 0 64 0"));
        assertEquals(0, data(halo, "BadAnger"));
        tick(1);
        assertNull(halo.func_70638_az());
        // With anger at 0, the target is dropped on the next tick.
        assertFalse(running(halo, MeleeAttackGoal.class));
    }

    @Test
    void listedItemsAngerBadBoyHaloUpTo270() {
        MobEntity halo = spawn(BadBoyHaloEntity.entity, 0, 64, 0);
        ServerPlayerEntity player = player(2, 64, 0);
        hold(player, Hand.MAIN_HAND, Items.field_151040_l);
        // The sword is not listed, so this interaction leaves no record at all.
        halo.func_184230_a(player, Hand.MAIN_HAND);
        assertTrue(world.recorded.isEmpty());
        Item[] listed = {Items.field_151097_aZ, Items.field_151020_U, Items.field_203179_ao, Items.field_151028_Y, Items.field_151161_ac,
                Items.field_234763_ls_, Items.field_151024_Q};
        // The other hand is emptied, so each interaction sees one listed item; anger climbs by 30
        // each time, reaching 210 after seven.
        for (int i = 0; i < listed.length; i++) { // in either hand
            hold(player, i % 2 == 0 ? Hand.MAIN_HAND : Hand.OFF_HAND, listed[i]);
            hold(player, i % 2 == 0 ? Hand.OFF_HAND : Hand.MAIN_HAND, Items.field_190931_a);
            halo.func_184230_a(player, Hand.MAIN_HAND);
            assertEquals(30 * (i + 1), data(halo, "BadAnger"), listed[i].getRegistryName().toString());
        }
        for (int i = 0; i < 193; i++)
            halo.func_184230_a(player, Hand.MAIN_HAND);
        // From 210 two more steps reach 240 and then 270; at 270, being at or above 260, it stops
        // growing.
        assertEquals(270, data(halo, "BadAnger")); // it grows only while below 260
        setData(halo, "BadAnger", 259);
        halo.func_184230_a(player, Hand.MAIN_HAND);
        // The check comes before the addition, so 259 overshoots to 289.
        assertEquals(289, data(halo, "BadAnger"));
        setData(halo, "BadAnger", 260);
        halo.func_184230_a(player, Hand.MAIN_HAND);
        assertEquals(260, data(halo, "BadAnger"));
        // 202 = 7 + 193 + 2: every interaction with a listed item draws the particle, even once
        // anger has stopped growing.
        assertEquals(202, recorded("particle minecraft:angry_villager at 0.0 66.0 0.0 x20 spread 0.6 0.2 0.6"));
        long bald = recorded("sound pmc:entity.badboyhalo.special.bald at 0 64 0"), hurt = recorded("sound pmc:entity.badboyhalo.battle.hurt at 0 64 0");
        // Each of those interactions plays exactly one of the two sounds.
        assertEquals(202, bald + hurt);
        assertTrue(bald > 0 && hurt > 0); // a 50% pick, 200 times
    }

    @Test
    void goldenHelmetIsTakenFromTheOffHandTooButOnlyOnce() {
        MobEntity halo = spawn(BadBoyHaloEntity.entity, 0, 64, 0);
        ServerPlayerEntity first = player(2, 64, 0), second = player(-2, 64, 0);
        hold(first, Hand.MAIN_HAND, Items.field_151040_l);
        hold(first, Hand.OFF_HAND, Items.field_151169_ag);
        // The helmet is taken from the off hand even though the interaction is made with the main
        // hand, and the sword stays.
        halo.func_184230_a(first, Hand.MAIN_HAND);
        assertSame(Items.field_151040_l, first.func_184614_ca().func_77973_b());
        assertTrue(first.func_184592_cb().func_190926_b());
        hold(second, Hand.MAIN_HAND, Items.field_151169_ag);
        halo.func_184230_a(second, Hand.MAIN_HAND);
        assertSame(Items.field_151169_ag, second.func_184614_ca().func_77973_b());
        // The second player keeps the helmet, so the thanks sound plays only once.
        assertEquals(1, recorded("special.thanks"));
    }

    @Test
    void dreamHurtAtTwelveHealthOrLessMaySummonAStrengthPotion() {
        LivingEntity dream = spawn(DreamEntity.entity, 0, 64, 0);
        // 12 health is exactly at the threshold.
        dream.func_70606_j(12);
        graze(dream);
        long potions = recorded("command by Dream at level 4 without feedback: execute ");
        assertTrue(potions > 0 && potions < 200, potions + " potions"); // a 50% chance, 200 times
        String command = world.recorded.stream().filter(line -> line.contains("execute")).findFirst().get();
        for (String mode : new String[]{"survival", "adventure"})
            assertTrue(command.contains("unless entity @a[distance=0..7,gamemode=" + mode + "]"), mode);
        assertTrue(command.endsWith(
                "run summon potion ~ ~ ~ {Motion:[0.0,-1.0,0.0],Item:{id:\"minecraft:splash_potion\",Count:1b,tag:{Potion:\"minecraft:strong_strength\"}}}"));
        for (String mob : new String[]{"georgenotfound", "sapnap", "bad_boy_halo"}) { // nor these registered mobs
            assertTrue(command.contains("unless entity @e[type=pmc:" + mob + ",distance=0..7]"), mob);
            assertNotNull(ForgeRegistries.ENTITIES.getValue(new ResourceLocation("pmc", mob)), mob);
        }
        // Splitting on the phrase gives one piece more than its occurrences: two player clauses
        // and three mob clauses make 5.
        assertEquals(5, command.split("unless entity").length - 1);
    }

    @Test
    void dreamSummonsNothingAboveTwelveHealthOrWhileStrong() {
        LivingEntity healthy = spawn(DreamEntity.entity, 0, 64, 0), strong = spawn(DreamEntity.entity, 50, 64, 0);
        // 12.5 minus the 0.2 from graze is still 12.3, above 12.
        healthy.func_70606_j(12.5F);
        strong.func_70606_j(5);
        // strong is at 5 health, so only this effect keeps it from summoning.
        strong.func_195064_c(new EffectInstance(Effects.field_76420_g, 600, 0, false, false));
        graze(healthy);
        graze(strong);
        assertEquals(0, recorded("execute"));
    }

    @Test
    void ranbooGlowsAndTeleportsWhenHurtAtLowHealth() {
        LivingEntity ranboo = spawn(RanbooEntity.entity, 0, 64, 0);
        tick(1);
        // One tick gives one portal particle of 3 at y 65.
        assertEquals(1, recorded("particle minecraft:portal at 0.0 65.0 0.0 x3 spread 0.3 0.3 0.3"));
        ranboo.func_70097_a(DamageSource.field_76367_g, 12); // judged at 20 health: no teleport, but speed
        assertEquals(0, recorded("spreadplayers"));
        assertEquals(0, ranboo.func_70660_b(Effects.field_76424_c).func_76458_c());
        ranboo.func_70097_a(DamageSource.field_76367_g, 1); // judged at 8 health
        // Hurt again at 8 health, Ranboo teleports with the wider spread, 3 to 9.
        assertEquals(1, recorded("command by Ranboo at level 4 without feedback: spreadplayers ~ ~ 3 9 false @s"));
        assertEquals(2, recorded("particle minecraft:portal at 0.0 65.0 0.0 x26 spread 0.3 0.8 0.3"));
        assertEquals(1, recorded("sound minecraft:entity.enderman.teleport at 0 65 0"));
    }

    @Test
    void ranbooSometimesTeleportsUpToSixteenHealth() {
        // 16 is at the limit and 16.5 above it; graze keeps each on its side.
        LivingEntity within = spawn(RanbooEntity.entity, 0, 64, 0), above = spawn(RanbooEntity.entity, 50, 64, 0);
        within.func_70606_j(16);
        above.func_70606_j(16.5F);
        graze(within);
        graze(above);
        long near = recorded("command by Ranboo at level 4 without feedback: spreadplayers ~ ~ 2 7 false @s");
        assertTrue(near > 0 && near < 200, near + " teleports"); // a 40% chance, 200 times
        // Every teleport recorded uses the near spread 2 7 and plays one enderman sound.
        assertEquals(near, recorded("spreadplayers"));
        assertEquals(near, recorded("sound minecraft:entity.enderman.teleport at 0 65 0"));
        // The one above 16 still gets the effect that the earlier test shows comes with a hurt.
        assertTrue(above.func_70644_a(Effects.field_76424_c));
    }

    @Test
    void ranbooEatsAndRegeneratesAtLowHealth() {
        LivingEntity ranboo = spawn(RanbooEntity.entity, 0, 64, 0);
        // 12 damage leaves 8 health, which starts the same 40, 56 and 72 meal timing that Antfrost
        // follows.
        ranboo.func_70097_a(DamageSource.field_76367_g, 12);
        String eat = "sound minecraft:entity.generic.eat at 0 65 0";
        tick(39);
        assertEquals(0, recorded(eat) + recorded(BEEF));
        assertFalse(ranboo.func_70644_a(Effects.field_76421_d));
        tick(1);
        assertEquals(1, recorded(eat));
        assertEquals(2, ranboo.func_70660_b(Effects.field_76421_d).func_76458_c());
        tick(15);
        assertEquals(1, recorded(eat));
        tick(1);
        assertEquals(2, recorded(eat));
        tick(15);
        assertEquals(0, recorded("burp"));
        tick(1);
        assertEquals(1, recorded("sound minecraft:entity.player.burp at 0 65 0"));
        // The beef particle appears once a tick from count 40 to 72, giving 33.
        assertEquals(33, recorded("command by Ranboo at level 4 " + BEEF));
        assertEquals(2, ranboo.func_70660_b(Effects.field_76428_l).func_76458_c());
        assertEquals(0, data(ranboo, "recoveryFoodTime"));
    }

    @Test
    void sapnapFightsBackUnlessEating() {
        MobEntity sapnap = spawn(SapnapEntity.entity, 0, 64, 0);
        LivingEntity techno = spawn(TechnobladeEntity.entity, 3, 64, 0);
        // One point of damage from Technoblade is enough for Sapnap to fight back.
        sapnap.func_70097_a(DamageSource.func_76358_a(techno), 1);
        tick(1);
        assertSame(techno, sapnap.func_70638_az());
        assertTrue(running(sapnap, MeleeAttackGoal.class));
        // A counter of 2 puts Sapnap into its meal, which drops the target.
        setData(sapnap, "recoveryFoodTime", 2);
        tick(1);
        assertNull(sapnap.func_70638_az());
        assertFalse(running(sapnap, MeleeAttackGoal.class));
    }

    @Test
    void sapnapNeverFightsItsFriends() {
        EntityType<?>[] friends = {SapnapEntity.entity, BadBoyHaloEntity.entity, GeorgeNotFoundEntity.entity, DreamEntity.entity};
        MobEntity[] sapnaps = new MobEntity[4];
        for (int i = 0; i < 4; i++) {
            sapnaps[i] = spawn(SapnapEntity.entity, 100 * i, 64, 0);
            // Each Sapnap is hit by one friend 3 blocks away, and each pair is 100 blocks from the
            // next.
            sapnaps[i].func_70097_a(DamageSource.func_76358_a(spawn(friends[i], 100 * i + 3, 64, 0)), 1);
        }
        // Checked on each of five ticks, so a late start of melee would also fail.
        for (int t = 0; t < 5; t++) {
            tick(1);
            for (int i = 0; i < 4; i++)
                assertFalse(running(sapnaps[i], MeleeAttackGoal.class), friends[i].getRegistryName().toString());
        }
    }

    @Test
    void otherEntitiesExistRegisterAndRender() {
        // Expected names in the same order as types; both boss types carry the plain names Dream
        // and Sapnap.
        String[] names = {"Fundy", "Philza", "Quackity", "Technoblade", "TommyInnit", "Dream", "Sapnap"};
        EntityType<?>[] types = {FundyEntity.entity, PhilzaEntity.entity, QuackityEntity.entity, TechnobladeEntity.entity, TommyinnitEntity.entity,
                BossDreamEntity.entity, BossSapnapEntity.entity};
        for (int i = 0; i < types.length; i++) {
            assertSame(types[i], ForgeRegistries.ENTITIES.getValue(types[i].getRegistryName()));
            assertNotNull(RenderingRegistry.getRenderFactory(types[i]));
            MobEntity mob = spawn(types[i], 100 * i, 64, 0);
            assertEquals(names[i], name(mob));
            // Each starts at 20 health.
            assertEquals(20, mob.func_110143_aJ());
        }
        tick(1);
        // The cast assumes that only these mobs are in the world; after one tick each must run all
        // three idle goals.
        for (Entity mob : world.getEntities())
            for (Class<?> goal : IDLE)
                assertTrue(running((MobEntity) mob, goal));
    }
}
