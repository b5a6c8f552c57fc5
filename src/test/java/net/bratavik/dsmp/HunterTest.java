/*
 * Tests the hunter mobs: Antfrost's fighting and targeting, random spawn gear, the recovery meal
 * run on each hunter's tick, the rare shot of a bow-capable hunter, and the shield users' swap to
 * the fake shield and back. Each test spawns mobs in the shared world, advances it with tick(),
 * and reads state back through data(), slot(), running() and the recorded lines. firstBlocks sets
 * up one blocker per opponent, 100 blocks apart, and records the count at which each one first
 * holds the fake shield; the two blocking tests read their thresholds from its result.
 */
package net.bratavik.dsmp;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.bratavik.dsmp.entity.*;
import net.bratavik.dsmp.item.FakeShieldItem;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.*;
import net.minecraft.entity.ai.goal.*;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.*;
import net.minecraft.potion.*;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;

/** Antfrost, the hunters' tick and the shield users. */
class HunterTest extends Base {
    /**
     * slot() results are compared against AIR to mean an empty slot.
     */
    static final Item AIR = Items.field_190931_a, SHIELD = Items.field_185159_cQ;

    @Test
    void antfrostFightsBackThenPanicsWhileEating() {
        MobEntity antfrost = spawn(AntfrostEntity.entity, 0, 64, 0);
        LivingEntity techno = spawn(TechnobladeEntity.entity, 3, 64, 0);
        assertEquals("Antfrost", name(antfrost));
        // 12 damage brings a 20-health Antfrost down to 8, and exactly one hurt sound is recorded
        // at its block.
        antfrost.func_70097_a(DamageSource.func_76358_a(techno), 12);
        assertEquals(1, recorded("sound pmc:entity.antfrost.battle.hurt at 0 64 0"));
        tick(1); // at 8 health its meal counter starts; at 1 it still fights
        assertSame(techno, antfrost.func_70638_az());
        assertTrue(running(antfrost, HurtByTargetGoal.class) && running(antfrost, MeleeAttackGoal.class));
        assertFalse(running(antfrost, PanicGoal.class) || running(antfrost, AvoidEntityGoal.class));
        tick(1); // at 2 it eats: no fighting, it panics and keeps off creatures
        assertNull(antfrost.func_70638_az());
        assertFalse(running(antfrost, HurtByTargetGoal.class) || running(antfrost, MeleeAttackGoal.class));
        assertTrue(running(antfrost, PanicGoal.class) && running(antfrost, AvoidEntityGoal.class));
    }

    @Test
    void antfrostTargetsDreamOnlyWhileHoldingAnAxeOrSword() {
        MobEntity antfrost = spawn(AntfrostEntity.entity, 0, 64, 0);
        Entity dream = spawn(DreamEntity.entity, 5, 64, 0);
        // The items at odd indices, 1 and 3, are the ones the test name calls an axe or sword;
        // only those make Dream the target, as the i % 2 == 1 check expects.
        Item[] hands = {AIR, Items.field_151040_l, Items.field_151097_aZ, Items.field_151049_t, SHIELD};
        for (int i = 0; i < hands.length; i++) {
            hold(antfrost, Hand.MAIN_HAND, hands[i]);
            tick(1);
            assertEquals(i % 2 == 1 ? dream : null, antfrost.func_70638_az(), hands[i].getRegistryName().toString());
        }
    }

    @Test
    void spawnGearIsRandomWithinItsBands() {
        // 500 manhunts with two hunters each give the 1000 checked below.
        run(console(4), "pmc repeat 500 pmc manhunt"); // each spawns Antfrost and GeorgeNotFound through their spawn hook
        List<LivingEntity> hunters = world.getEntities().stream().filter(e -> !(e instanceof DreamEntity.CustomEntity)).map(e -> (LivingEntity) e)
                .collect(Collectors.toList());
        assertEquals(1000, hunters.size());
        EquipmentSlotType[] armour = {EquipmentSlotType.FEET, EquipmentSlotType.LEGS, EquipmentSlotType.CHEST, EquipmentSlotType.HEAD};
        List<Item> pieces = Arrays.asList(Items.field_151167_ab, Items.field_151175_af, Items.field_151165_aa, Items.field_151173_ae,
                Items.field_151030_Z, Items.field_151163_ad, Items.field_151028_Y, Items.field_151161_ac); // iron, then diamond, for each slot
        List<Item> weapons = Arrays.asList(Items.field_151052_q, Items.field_151049_t, Items.field_151040_l, Items.field_151036_c,
                Items.field_151048_u, Items.field_151056_x); // the last four may come with a shield
        Set<Item> seen = new HashSet<>();
        int worn = 0, bound = 0, shields = 0;
        for (LivingEntity hunter : hunters) {
            for (int i = 0; i < 4; i++) {
                Item piece = slot(hunter, armour[i]);
                // pieces holds two entries per slot in FEET, LEGS, CHEST, HEAD order, so indexOf /
                // 2 must equal the slot index; for example, index 5 / 2 = 2 is CHEST.
                assertTrue(piece == AIR || pieces.indexOf(piece) / 2 == i, piece.getRegistryName().toString());
                seen.add(piece);
                if (piece == AIR)
                    continue;
                worn++;
                Map<?, Integer> enchantments = hunter.func_184582_a(armour[i]).getEnchantments();
                // An armour piece carries either no enchantment or exactly that one enchantment at
                // level 1.
                assertTrue(enchantments.isEmpty() || enchantments.equals(Collections.singletonMap(Enchantments.field_190940_C, 1)));
                bound += enchantments.size();
            }
            Item main = slot(hunter, EquipmentSlotType.MAINHAND), off = slot(hunter, EquipmentSlotType.OFFHAND);
            assertTrue(main == AIR || weapons.contains(main), main.getRegistryName().toString());
            seen.add(main);
            // An off hand is empty or holds a shield, and a shield only comes with a weapon at
            // index 2 or higher in weapons.
            assertTrue(off == AIR || off == SHIELD && weapons.indexOf(main) >= 2);
            shields += off == AIR ? 0 : 1;
        }
        // Every band comes up: bare (70%), iron armour and lower weapons (20%), diamond and higher ones (10%); 90% enchanted.
        assertTrue(seen.containsAll(pieces) && seen.containsAll(weapons) && seen.contains(AIR) && shields > 0);
        // The bounds are wide so that a random run passes; the enchanted share must be above three
        // quarters, so 1000 worn pieces need more than 750 enchanted.
        assertTrue(worn > 800 && worn < 1600 && bound > worn * 3 / 4, worn + " worn, " + bound + " enchanted");
        assertTrue(ItemStack.field_190927_a.getEnchantments().isEmpty()); // empty slots, the shared empty stack, are not enchanted
    }

    @Test
    void hunterEatsAndRegeneratesAtLowHealth() {
        // The half-block offsets keep the recorded positions at block 0 0, which the expected
        // lines below use.
        MobEntity antfrost = spawn(AntfrostEntity.entity, 0.5, 64, -0.5);
        // 12 damage leaves 8 health, which starts the meal counter.
        antfrost.func_70097_a(DamageSource.field_76367_g, 12);
        // Clearing drops the hurt sound so that only meal records are counted.
        world.recorded.clear();
        String eat = "sound minecraft:entity.generic.eat at 0 65 0", burp = "sound minecraft:entity.player.burp at 0 65 0",
                beef = "command by Antfrost at level 4 without feedback: particle item cooked_beef ~ ~1 ~ .2 .2 .2 0 2 normal @a";
        // After 39 ticks the counter reads 39 and nothing has been eaten; the first meal comes at
        // count 40.
        tick(39);
        assertEquals(39, data(antfrost, "recoveryFoodTime"));
        assertEquals(0, recorded(eat) + recorded(beef));
        assertFalse(antfrost.func_70644_a(Effects.field_76421_d));
        tick(1);
        // The product is 1 only if both the eat sound and the beef particle were recorded exactly
        // once.
        assertEquals(1, recorded(eat) * recorded(beef));
        assertEquals(2, antfrost.func_70660_b(Effects.field_76421_d).func_76458_c());
        tick(15);
        assertEquals(1, recorded(eat));
        tick(1);
        // Eat sounds come 16 ticks apart: at ticks 40 and 56.
        assertEquals(2, recorded(eat));
        tick(15);
        assertEquals(0, recorded(burp));
        assertFalse(antfrost.func_70644_a(Effects.field_76428_l));
        tick(1);
        // The burp comes at tick 72 (40 + 16 + 16); the beef particle ran every tick from 40 to
        // 72, which is 33 times.
        assertEquals(1, recorded(burp));
        assertEquals(33, recorded(beef));
        assertEquals(2, antfrost.func_70660_b(Effects.field_76428_l).func_76458_c());
        assertEquals(0, data(antfrost, "recoveryFoodTime"));
        tick(20); // regeneration holds the next meal off
        assertEquals(0, data(antfrost, "recoveryFoodTime"));
    }

    @Test
    void mealStartsAtEightHealthUnlessAlreadyRegenerating() {
        LivingEntity above = spawn(AntfrostEntity.entity, 0, 64, 0), weakRegen = spawn(AntfrostEntity.entity, 100, 64, 0),
                strongRegen = spawn(AntfrostEntity.entity, 200, 64, 0);
        // 8.5 is above the threshold; the other two sit exactly at 8 and differ only in the
        // regeneration amplifier, 0 or 1.
        above.func_70606_j(8.5F);
        weakRegen.func_70606_j(8);
        weakRegen.func_195064_c(new EffectInstance(Effects.field_76428_l, 999, 0, false, false));
        strongRegen.func_70606_j(8);
        strongRegen.func_195064_c(new EffectInstance(Effects.field_76428_l, 999, 1, false, false));
        // Five ticks give 5 on a counter that started and 0 on one that never did.
        tick(5);
        assertEquals(0, data(above, "recoveryFoodTime"));
        assertEquals(5, data(weakRegen, "recoveryFoodTime")); // regeneration I counts as none
        assertEquals(0, data(strongRegen, "recoveryFoodTime"));
    }

    @Test
    void bowCapableHunterRarelyShootsAWeakTarget() {
        // Armed by a Dream: Antfrost (pmc:bow_capable) at 6 health and at 7; GeorgeNotFound (not bow capable) at 6.
        EntityType<?>[] hunters = {AntfrostEntity.entity, AntfrostEntity.entity, GeorgeNotFoundEntity.entity};
        // Only the first hunter, Antfrost at Dream health 6, should shoot; Antfrost at 7 and
        // GeorgeNotFound at 6 are the controls.
        float[] health = {6, 7, 6};
        Entity shooter = null;
        for (int i = 0; i < 3; i++) {
            LivingEntity hunter = spawn(hunters[i], 100 * i, 64, 0);
            hold(hunter, Hand.MAIN_HAND, Items.field_151040_l);
            ((LivingEntity) spawn(DreamEntity.entity, 100 * i + 4, 64, 0)).func_70606_j(health[i]);
            // The first hunter spawned is kept as the only allowed shooter.
            shooter = shooter == null ? hunter : shooter;
        }
        tick(3000); // at 0.7% a tick, a miss over 3000 ticks has odds below 1e-9
        List<ArrowEntity> arrows = world.getEntities().stream().filter(e -> e instanceof ArrowEntity).map(e -> (ArrowEntity) e).collect(Collectors.toList());
        assertFalse(arrows.isEmpty());
        for (ArrowEntity arrow : arrows) {
            // Every arrow must come from that first hunter, so neither control fired.
            assertSame(shooter, arrow.func_234616_v_());
            // Each arrow reads 5 from this getter.
            assertEquals(5, arrow.func_70242_d());
        }
        assertEquals(arrows.size(), recorded("sound minecraft:item.crossbow.shoot"));
        // Every shot plays one crossbow sound, and every such sound is at 0 65 0, next to the
        // shooter at x 0.
        assertEquals(arrows.size(), recorded("sound minecraft:item.crossbow.shoot at 0 65 0"));
    }

    @Test
    void shieldUserSwapsToFakeShieldAndBack() {
        // The player two blocks away gives the boss a close target.
        LivingEntity boss = spawn(BossAntfrostEntity.entity, 0, 64, 0);
        player(2, 64, 0);
        int ticks = 0;
        // The loop stops when the off hand no longer holds the real shield, or after 300 ticks;
        // ticks counts how many passed.
        while (slot(boss, EquipmentSlotType.OFFHAND) == SHIELD && ticks++ < 300)
            tick(1);
        assertTrue(ticks > 9 && ticks < 300, "swapped after " + ticks); // a tick to take the target, then at least 9 counts
        assertSame(FakeShieldItem.block, slot(boss, EquipmentSlotType.OFFHAND));
        // Swapping makes the boss invulnerable, once.
        assertEquals(1, recorded("command by Antfrost at level 4 without feedback: data merge entity @s {Invulnerable:1b}"));
        // The swap also applies two effects, at amplifiers 100 and 4.
        assertEquals(100, boss.func_70660_b(Effects.field_76429_m).func_76458_c());
        assertEquals(4, boss.func_70660_b(Effects.field_76421_d).func_76458_c());
        tick(6);
        assertSame(FakeShieldItem.block, slot(boss, EquipmentSlotType.OFFHAND));
        tick(1); // the eighth tick with the fake shield
        assertSame(SHIELD, slot(boss, EquipmentSlotType.OFFHAND));
        assertEquals(1, recorded("command by Antfrost at level 4 without feedback: data merge entity @s {Invulnerable:0b}"));
        // Swapping back resets blockTimeB to 0.
        assertEquals(0, data(boss, "blockTimeB"));
    }

    /** Sets each blocker against a player holding an item at a distance, or against Technoblade; after a tick to take the
     * targets, returns the count at which each first swapped to the fake shield (0: never). */
    int[] firstBlocks(Item[] held, int distance, int repeats, int limit, int x) {
        List<LivingEntity> blockers = new ArrayList<>();
        // There are held.length × repeats blockers, grouped so that i / repeats picks the
        // opponent; with repeats 15, blocker 17 faces held[1].
        for (int i = 0; i < held.length * repeats; i++) {
            blockers.add(spawn(BossAntfrostEntity.entity, x + 100 * i, 64, 0));
            // A null entry means Technoblade is the opponent instead of a player.
            if (held[i / repeats] == null)
                spawn(TechnobladeEntity.entity, x + 100 * i, 64, distance);
            else
                hold(player(x + 100 * i, 64, distance), Hand.MAIN_HAND, held[i / repeats]);
        }
        tick(1);
        int[] first = new int[blockers.size()];
        // first[i] stays 0 until the swap, so only the first count at which each blocker swapped
        // is kept.
        for (int count = 1; count <= limit; count++) {
            tick(1);
            for (int i = 0; i < first.length; i++)
                if (first[i] == 0 && slot(blockers.get(i), EquipmentSlotType.OFFHAND) == FakeShieldItem.block)
                    first[i] = count;
        }
        return first;
    }

    @Test
    void blockingNeedsMoreCountsAgainstHeavierWeapons() {
        // Against a close player: 19 counts if it holds an axe, 11 a sword, 9 anything else; then 80% a tick. 15 blockers each.
        Item[] weapons = {Items.field_151036_c, Items.field_151040_l, Items.field_151031_f};
        int[] needed = {19, 11, 9};
        // Three weapons × 15 blockers, at distance 2, over up to 100 counts.
        int[] first = firstBlocks(weapons, 2, 15, 100, 0);
        for (int w = 0; w < 3; w++) {
            int[] mine = Arrays.copyOfRange(first, 15 * w, 15 * w + 15);
            // The earliest swap among 15 blockers must equal the required count: with an 80%
            // chance per tick, the odds that all 15 miss that count are 0.2^15.
            assertEquals(needed[w], Arrays.stream(mine).min().getAsInt(), weapons[w].getRegistryName().toString());
        }
    }

    @Test
    void blockingAgainstFarRangedPlayersAndCloseCreatures() {
        // A player out of reach counts only while holding a bow, crossbow or trident (then 10 counts and 55% a tick), 5 blockers each.
        Item[] held = {Items.field_151031_f, Items.field_222114_py, Items.field_203184_eO, Items.field_151040_l};
        // Four held items × 5 blockers, at distance 6, over up to 200 counts.
        int[] first = firstBlocks(held, 6, 5, 200, 0);
        // The first 15 blockers face a bow, crossbow or trident and may not swap before count 10.
        for (int i = 0; i < 15; i++)
            assertTrue(first[i] >= 10, held[i / 5].getRegistryName() + " blocked at " + first[i]);
        // The last five face a far player whose item never counts; get(2 * i) relies on the
        // entities alternating blocker, player, so blocker i sits at index 2i.
        for (int i = 15; i < 20; i++)
            assertEquals(0, first[i] + data(world.getEntities().get(2 * i), "blockTimeA"));
        // A close creature target: 6 counts, then 20% a tick.
        for (int count : firstBlocks(new Item[]{null}, 2, 20, 300, 5000))
            assertTrue(count >= 6, "creature blocked at " + count);
    }

    @Test
    void everyHunterTickHandsShieldHoldersToShieldUsers() {
        // A fake shield (pmc:active_shield) goes back to a real one after eight ticks, whichever hunter holds it.
        LivingEntity george = spawn(GeorgeNotFoundEntity.entity, 0, 64, 0), boss = spawn(BossAntfrostEntity.entity, 100, 64, 0),
                bow = spawn(AntfrostEntity.entity, 200, 64, 0);
        // GeorgeNotFound and the boss both start with the fake shield; the bow-capable Antfrost
        // gets a plain item in the off hand as the control.
        hold(george, Hand.OFF_HAND, FakeShieldItem.block);
        hold(boss, Hand.OFF_HAND, FakeShieldItem.block);
        hold(bow, Hand.OFF_HAND, Items.field_151031_f);
        tick(7);
        // The counter advances by one per tick for GeorgeNotFound too, so it reads 7 after 7
        // ticks.
        assertEquals(7, data(george, "blockTimeB"));
        assertSame(FakeShieldItem.block, slot(boss, EquipmentSlotType.OFFHAND));
        tick(1);
        assertSame(SHIELD, slot(george, EquipmentSlotType.OFFHAND));
        assertSame(SHIELD, slot(boss, EquipmentSlotType.OFFHAND));
        // An off hand that holds no fake shield is left alone and gets no effect.
        assertSame(Items.field_151031_f, slot(bow, EquipmentSlotType.OFFHAND));
        assertFalse(bow.func_70644_a(Effects.field_76429_m));
    }
}
