/*
 * Builds small scenes on the fresh server from Base, ticks the world and checks the mod's bosses
 * and the Life Drain effect through equipment, targets, running goals, health, boss bars,
 * persistent data and the world's recorded lines. Parallel cases in one test sit apart on the x
 * axis so their searches do not reach each other's entities. Several expected numbers tie
 * together: Jschlatt's 45 health appears in the bar, refusal and death tests, and the 60-tick,
 * amplifier-0 drain matches what the bosses give.
 */
package net.bratavik.dsmp;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.bratavik.dsmp.entity.*;
import net.bratavik.dsmp.potion.LifeDrainPotionEffect;
import net.minecraft.entity.*;
import net.minecraft.entity.ai.goal.*;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.*;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.world.*;

/** The bosses, and the Life Drain effect two of them give. */
class BossTest extends Base {
    /** The four mobs both bosses name. (Not a static field: no mod class may load before the host loads the mod.) */
    static EntityType<?>[] named() {
        // Order matters to callers: entry i pairs with boss i + 1 in the Antfrost targeting test
        // and with boss i in the Quackity test.
        return new EntityType<?>[]{TechnobladeEntity.entity, TommyinnitEntity.entity, WilburSootEntity.entity, PhilzaEntity.entity};
    }

    static void drain(LivingEntity entity, int amplifier) {
        // Same duration and flags as LifeStealersProcedure uses, so the timings here match a
        // boss-applied drain.
        entity.func_195064_c(new EffectInstance(LifeDrainPotionEffect.potion, 60, amplifier, false, false));
    }

    @Test
    void bossAntfrostWearsNetheriteAndRefusesFallDamage() {
        // Indexed by EquipmentSlotType ordinal: main hand, off hand, feet, legs, chest, head.
        Item[] gear = {Items.field_234757_kL_, Items.field_185159_cQ, Items.field_234766_lv_, Items.field_234765_lu_, Items.field_234764_lt_,
                Items.field_234763_ls_};
        for (int i = 0; i < 200; i++) { // its spawn hook rolls PMCSpawnGeneric, which never replaces the gear it wears
            MobEntity boss = spawn(BossAntfrostEntity.entity, 10 * i, 64, 0);
            // spawn() only adds the entity, so the spawn hook is called here with reason NATURAL.
            boss.func_213386_a(world, world.func_175649_E(boss.func_233580_cy_()), SpawnReason.NATURAL, null, null);
            for (EquipmentSlotType slot : EquipmentSlotType.values())
                assertSame(gear[slot.ordinal()], slot(boss, slot), slot.name());
        }
        // Takes the first entity in the world's list, expected to be the boss spawned at i = 0.
        LivingEntity boss = (LivingEntity) world.getEntities().get(0);
        assertEquals("Antfrost", name(boss));
        // Fall damage is refused outright: the attack call returns false.
        assertFalse(boss.func_70097_a(DamageSource.field_76379_h, 5));
        // A 20-block fall then leaves health at 20, so the fall path deals nothing either.
        boss.func_225503_b_(20, 1);
        assertEquals(20, boss.func_110143_aJ());
        // Cactus damage goes through: 20 - 12.
        assertTrue(boss.func_70097_a(DamageSource.field_76367_g, 12));
        tick(3); // at 8 health its boss hunter tick counts the meal
        // One per tick over the three ticks.
        assertEquals(3, data(boss, "recoveryFoodTime"));
    }

    @Test
    void bossAntfrostTargetsPlayersAndNamedMobsWhenFightingAndFleesThemWhenEating() {
        MobEntity[] bosses = new MobEntity[5];
        Entity[] targets = new Entity[5];
        for (int i = 0; i < 5; i++) {
            bosses[i] = spawn(BossAntfrostEntity.entity, 100 * i, 64, 0);
            targets[i] = i == 0 ? player(10, 64, 0) : spawn(named()[i - 1], 100 * i + 10, 64, 0);
        }
        // One tick lets the target goals pick their targets.
        tick(1);
        for (int i = 0; i < 5; i++) {
            assertSame(targets[i], bosses[i].func_70638_az(), "fighting " + i);
            assertFalse(running(bosses[i], AvoidEntityGoal.class));
            // A nonzero meal counter switches every boss from fighting to eating on the next tick.
            setData(bosses[i], "recoveryFoodTime", 30);
        }
        tick(1);
        for (int i = 0; i < 5; i++) {
            assertNull(bosses[i].func_70638_az(), "eating " + i);
            assertTrue(running(bosses[i], AvoidEntityGoal.class), "eating " + i); // 10 blocks off: only the 15-block avoid goals reach
        }
    }

    @Test
    void emperorJschlattFliesAndShowsItsBossBarToTrackingPlayers() {
        ServerPlayerEntity player = player(5, 64, 0);
        MobEntity boss = spawn(BossJschlattEntity.entity, 0, 70, 0);
        assertEquals("Emperor Jschlatt", name(boss));
        // The boss is persistent and does not despawn even 1000 blocks from a player.
        assertTrue(boss.func_104002_bU() && !boss.func_213397_c(1000));
        // The player's first shown bar belongs to the boss; later readings go through this
        // reference.
        BossInfo bar = player.shownBossBars.get(0);
        // Clearing no-gravity does not stick: the boss reports no gravity both at once and after a
        // tick.
        boss.func_189654_d(false);
        assertTrue(boss.func_189652_ae());
        tick(1);
        assertTrue(boss.func_189652_ae());
        assertEquals(1.0F, bar.func_186738_f());
        // 22.5 damage halves the bar from 1.0 to 0.5, which puts max health at 45.
        boss.func_70097_a(DamageSource.func_76358_a(player), 22.5F);
        tick(1);
        assertEquals(0.5F, bar.func_186738_f());
        assertTrue(boss.func_70661_as().func_75500_f());
        player.func_70012_b(5, 70, 0, 0, 0); // within 10 blocks: the avoid goals send the boss's own flying navigator away
        tick(1);
        assertTrue(boss.func_70661_as() instanceof FlyingPathNavigator && !boss.func_70661_as().func_75500_f());
        // A player added later gets the very same bar.
        ServerPlayerEntity late = player(-5, 64, 0);
        assertEquals(bar, late.shownBossBars.get(0));
        // Removing the boss clears the bar from both players.
        boss.func_70106_y();
        assertTrue(player.shownBossBars.isEmpty() && late.shownBossBars.isEmpty());
    }

    @Test
    void jschlattRefusesSplashPotionsFallCactusDrowningLightningAndExplosions() {
        LivingEntity boss = spawn(BossJschlattEntity.entity, 0, 64, 0), dream = spawn(DreamEntity.entity, 3, 64, 0);
        // Indirect magic from a thrown potion, fall, cactus, drowning, lightning and an explosion
        // with no source.
        DamageSource[] refused = {DamageSource.func_76354_b(new PotionEntity(world, dream), dream), DamageSource.field_76379_h,
                DamageSource.field_76367_g, DamageSource.field_76369_e, DamageSource.field_180137_b, DamageSource.func_94539_a(null)};
        for (DamageSource source : refused)
            assertFalse(boss.func_70097_a(source, 10), source.field_76373_n);
        // A 30-block fall also returns false and leaves health at the full 45.
        assertFalse(boss.func_225503_b_(30, 1));
        assertEquals(45, boss.func_110143_aJ());
        // Mob damage from Dream is taken in full: 45 - 10 = 35.
        assertTrue(boss.func_70097_a(DamageSource.func_76358_a(dream), 10));
        assertEquals(35, boss.func_110143_aJ());
    }

    @Test
    void jschlattHurtAndDeathProceduresDrainTheAttackerThenFreeIt() {
        LivingEntity boss = spawn(BossJschlattEntity.entity, 0, 64, 0);
        ServerPlayerEntity player = player(3, 64, 0);
        boss.func_70097_a(new DamageSource("generic"), 1); // no attacker: the hurt procedure gets a null sourceentity
        assertEquals(0, recorded("pmc:entity.jschlatt"));
        boss.func_70097_a(DamageSource.func_76358_a(player), 4);
        // With an attacker, the hurt procedure plays the hurt sound at the boss's block position.
        assertEquals(1, recorded("sound pmc:entity.jschlatt.battle.hurt at 0 64 0"));
        EffectInstance drain = player.func_70660_b(LifeDrainPotionEffect.potion);
        // 60 ticks at amplifier 0, written as one string so a mismatch shows both numbers.
        assertEquals("60 0", drain.func_76459_b() + " " + drain.func_76458_c());
        // 100 is more than the 40 health left after the 1 and 4 hits, so the death procedure runs.
        boss.func_70097_a(DamageSource.func_76358_a(player), 100);
        assertEquals(1, recorded("sound pmc:entity.jschlatt.battle.death at 0 64 0"));
        // Death removes the drain from the attacker.
        assertFalse(player.func_70644_a(LifeDrainPotionEffect.potion));
        LivingEntity other = spawn(BossJschlattEntity.entity, 50, 64, 0);
        other.func_70097_a(new DamageSource("generic"), 100);
        assertEquals(0, other.func_110143_aJ());
        // A death with no attacker adds no death sound, so the total stays at one.
        assertEquals(1, recorded("pmc:entity.jschlatt.battle.death"));
    }

    @Test
    void jschlattTickDropsAHarmingPotionNowAndThen() {
        spawn(BossJschlattEntity.entity, 0, 64, 0);
        tick(1500); // 2% a tick: a miss has odds below 1e-13
        // Each drop is a level-4 command run by the boss without feedback, summoning a harming
        // splash potion that falls straight down from one block below it.
        long potions = recorded("command by Emperor Jschlatt at level 4 without feedback: summon potion ~ ~-1 ~ {Motion:[0.0,-1.0,0.0],"
                + "Item:{id:\"minecraft:splash_potion\",Count:1b,tag:{Potion:\"minecraft:harming\"}}}");
        // About 30 drops are expected in 1500 ticks at 2%; the bounds only rule out none and far
        // too many.
        assertTrue(potions > 0 && potions < 100, potions + " potions");
        // Every record is a potion drop, so nothing else in the tick writes to the record.
        assertEquals(potions, world.recorded.size());
    }

    @Test
    void bossQuackityDrainsPlayersNearbyAndFightsThem() {
        MobEntity boss = spawn(BossQuackityEntity.entity, 0, 64, 0);
        ServerPlayerEntity near = player(5, 64, 0), far = player(9, 64, 0);
        for (int i = 0; i < 10; i++) {
            tick(1); // given for 60 ticks by the boss's tick, then one counted down by the player's, every tick
            assertEquals(59, near.func_70660_b(LifeDrainPotionEffect.potion).func_76459_b());
        }
        assertEquals(0, near.func_70660_b(LifeDrainPotionEffect.potion).func_76458_c());
        // The player at x 9 is outside the half-width-8 box.
        assertFalse(far.func_70644_a(LifeDrainPotionEffect.potion));
        assertSame(near, boss.func_70638_az());
        // The near player is both targeted and attacked in melee.
        assertTrue(running(boss, MeleeAttackGoal.class));
    }

    @Test
    void bossQuackityFightsOnlyWhileNotEatingAndRefusesFallDamage() {
        for (int i = 0; i < 4; i++) {
            MobEntity boss = spawn(BossQuackityEntity.entity, 100 * i, 64, 0);
            Entity target = spawn(named()[i], 100 * i + 5, 64, 0);
            tick(1);
            assertSame(target, boss.func_70638_az());
            // Even 2 counts as eating: the next tick drops the target and stops melee.
            setData(boss, "recoveryFoodTime", 2);
            tick(1);
            assertNull(boss.func_70638_az());
            assertFalse(running(boss, MeleeAttackGoal.class));
        }
        MobEntity boss = spawn(BossQuackityEntity.entity, 1000, 64, 0);
        LivingEntity dream = spawn(DreamEntity.entity, 1003, 64, 0);
        boss.func_70097_a(DamageSource.func_76358_a(dream), 1);
        tick(1);
        assertSame(dream, boss.func_70638_az()); // revenge
        // Fall damage is refused, as for Antfrost.
        assertFalse(boss.func_70097_a(DamageSource.field_76379_h, 4));
        boss.func_225503_b_(20, 1);
        // Explosion damage, unlike fall damage, goes through.
        assertTrue(boss.func_70097_a(DamageSource.func_94539_a(null), 4));
        assertEquals(5, boss.func_110143_aJ());
    }

    @Test
    void lifeDrainHurtsEveryTwentyTicks() {
        LivingEntity fundy = spawn(FundyEntity.entity, 0, 64, 0);
        drain(fundy, 0);
        tick(19);
        // Nothing lands in the first 19 ticks while PMCLifeDrain counts up to 19.
        assertEquals(20, fundy.func_110143_aJ());
        assertEquals(19, data(fundy, "PMCLifeDrain"));
        tick(1);
        // The twentieth tick drains 1.01 and resets the counter to 0.
        assertEquals(18.99, fundy.func_110143_aJ(), 1e-4);
        assertEquals(0, data(fundy, "PMCLifeDrain"));
        assertEquals(1, recorded("sound minecraft:entity.player.hurt at 0 64 0"));
        tick(60); // the effect runs out after its 60 ticks: three drains in all
        // Three drains of 1.01 over 80 ticks: 20 - 3.03 = 16.97.
        assertEquals(20 - 3 * 1.01, fundy.func_110143_aJ(), 1e-4);
        assertFalse(fundy.func_70644_a(LifeDrainPotionEffect.potion));
    }

    @Test
    void lifeDrainCountsFasterWithAmplifierAndDrainsMoreFromTwenty() {
        int[] amplifiers = {4, 19, 20, 22};
        // With amplifier 4 the counter first reaches a drain on the fourth tick, not the third;
        // from 19 up a drain lands every tick, and each one takes 1.01 up to 19, 2.01 at 20 and
        // 4.01 at 22.
        double[] after4Ticks = {20 - 1.01, 20 - 4 * 1.01, 20 - 4 * 2.01, 20 - 4 * 4.01};
        LivingEntity[] fundies = new LivingEntity[4];
        for (int i = 0; i < 4; i++)
            drain(fundies[i] = spawn(FundyEntity.entity, 100 * i, 64, 0), amplifiers[i]);
        tick(3);
        // Amplifier 4 has not drained yet after three ticks.
        assertEquals(20, fundies[0].func_110143_aJ());
        tick(1);
        for (int i = 0; i < 4; i++)
            assertEquals(after4Ticks[i], fundies[i].func_110143_aJ(), 1e-4, "amplifier " + amplifiers[i]);
        LivingEntity weak = spawn(FundyEntity.entity, 500, 64, 0); // at 1 health or less the drain deals 10
        weak.func_70606_j(1);
        drain(weak, 0);
        // The counter is set one short, so the next tick drains.
        setData(weak, "PMCLifeDrain", 19);
        tick(1);
        // The drain of 10 on 1 health leaves 0.
        assertEquals(0, weak.func_110143_aJ());
    }

    @Test
    void lifeDrainSparesCreativeAndSpectatorPlayers() {
        GameType[] modes = {GameType.SURVIVAL, GameType.CREATIVE, GameType.ADVENTURE, GameType.SPECTATOR};
        ServerPlayerEntity[] players = new ServerPlayerEntity[4];
        for (int i = 0; i < 4; i++) {
            players[i] = player(100 * i, 64, 0);
            players[i].field_71134_c.func_73076_a(modes[i]);
            drain(players[i], 0);
        }
        tick(25);
        for (int i = 0; i < 4; i++) {
            // Odd indexes are CREATIVE and SPECTATOR.
            boolean spared = i % 2 == 1;
            assertEquals(spared ? 20 : 18.99, players[i].func_110143_aJ(), 1e-4, modes[i].name());
            // Spared players' counters run on to 25 without resetting; the others reset at the
            // tick-20 drain and counted 5 more.
            assertEquals(spared ? 25 : 5, data(players[i], "PMCLifeDrain"), modes[i].name());
        }
    }
}
