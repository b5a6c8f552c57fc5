/*
 * Checks the natural spawn placement rules of two of the mod's entity types, and the static
 * executeProcedure calls of its procedure classes, each called straight from a test. Procedures
 * take their inputs as a map keyed by strings: at builds the world and x, y, z entries, of builds
 * the single entity entry, and tests change those maps to cover missing and null keys. Spawn rules
 * are asked of the placement registry with a natural spawn reason and a fresh Random, so rules
 * that involve chance are checked by counting over many tries. Blocks, time, difficulty and biomes
 * set earlier in a test feed the checks after them, so the order of steps inside a test matters.
 */
package net.bratavik.dsmp;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;

import net.bratavik.dsmp.entity.*;
import net.bratavik.dsmp.procedures.*;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.*;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.*;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.*;
import net.minecraft.world.Difficulty;
import net.minecraft.world.biome.*;
import net.minecraft.world.server.ServerWorld;

/** The natural spawn rules, and the procedures the mod offers as calls (called directly). */
class ProcedureTest extends Base {
    /**
     * Each call builds a new mutable map, so a test can remove or null a key in one map without
     * touching another. Coordinates are Object so that both Double and Integer values can be
     * passed, which the last loop of proceduresDoNothingWithoutTheirDependencies relies on.
     */
    static Map<String, Object> at(Object world, Object x, Object y, Object z) {
        Map<String, Object> dependencies = new HashMap<>();
        dependencies.put("world", world);
        dependencies.put("x", x);
        dependencies.put("y", y);
        dependencies.put("z", z);
        return dependencies;
    }

    /**
     * Collections.singletonMap accepts a null value, so of(null) gives a map whose entity key is
     * present but null. The map cannot be changed.
     */
    static Map<String, Object> of(Object entity) {
        return Collections.singletonMap("entity", entity);
    }

    /**
     * A second ServerWorld on the same server, keyed the_nether, for checks that spawning and the
     * spawner procedures give false there even with ground and time set as in the main world.
     */
    ServerWorld nether() {
        return new ServerWorld(server, RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation("the_nether")));
    }

    /**
     * A new Random on each call means a rule that involves chance can answer differently on
     * repeated calls, which the Jschlatt counting loop depends on.
     */
    static boolean spawns(EntityType<?> type, ServerWorld in, int x, int y, int z) {
        return EntitySpawnPlacementRegistry.func_223515_a(type, in, SpawnReason.NATURAL, new BlockPos(x, y, z), new Random());
    }

    @Test
    void ghostburSpawnsAtNightOnAllowedGroundUnderOpenSky() {
        MutableRegistry<Biome> biomes = world.func_241828_r().func_243612_b(Registry.field_239720_u_);
        for (String biome : new String[]{"plains", "jungle"})
            for (EntityType<?> type : new EntityType<?>[]{GhostburEntity.entity, JschlattEntity.entity}) {
                // findFirst().get() throws NoSuchElementException if the biome has no monster
                // entry for the type, which fails the test.
                MobSpawnInfo.Spawners entry = biomes.func_82594_a(new ResourceLocation(biome)).func_242433_b().func_242559_a(EntityClassification.MONSTER)
                        .stream().filter(spawner -> spawner.field_242588_c == type).findFirst().get();
                // The three values are joined into one string so that a failure shows all of them
                // at once: itemWeight 20, then 1 and 1.
                assertEquals("20 1 1", entry.itemWeight + " " + entry.field_242589_d + " " + entry.field_242590_e);
            }
        // Sets the time the test name calls night, then places ground one block below the spawn
        // position at y 64.
        world.func_241114_a_(18000);
        place(world, 0, 63, 0, Blocks.field_196658_i);
        assertTrue(spawns(GhostburEntity.entity, world, 0, 64, 0));
    }

    @Test
    void ghostburAndJschlattSpawnRules() {
        world.func_241114_a_(18000);
        // Only the first three blocks count as allowed ground, so the check at x = 10 * i expects
        // true just for i 0 to 2; the message names the block on failure.
        Block[] ground = {Blocks.field_196658_i, Blocks.field_150346_d, Blocks.field_150354_m, Blocks.field_150348_b, Blocks.field_196642_W};
        for (int i = 0; i < ground.length; i++) {
            place(world, 10 * i, 63, 0, ground[i]);
            assertEquals(i < 3, spawns(GhostburEntity.entity, world, 10 * i, 64, 0), ground[i].getRegistryName().toString());
        }
        assertFalse(spawns(GhostburEntity.entity, world, 100, 64, 0)); // nothing below
        place(world, 0, 70, 0, Blocks.field_196642_W); // a roof
        // This is the same ground at x 0 that passed in the loop, so the false here comes only
        // from the roof at y 70: open sky is part of the rule.
        assertFalse(spawns(GhostburEntity.entity, world, 0, 64, 0));
        // The nether gets the same time and ground, so a false there comes from the world itself.
        ServerWorld nether = nether();
        nether.func_241114_a_(18000);
        place(nether, 0, 63, 0, Blocks.field_196658_i);
        assertFalse(spawns(GhostburEntity.entity, nether, 0, 64, 0) || spawns(JschlattEntity.entity, nether, 0, 64, 0));
        int allowed = 0; // Jschlatt: the same rule, one time in five
        for (int i = 0; i < 200; i++)
            allowed += spawns(JschlattEntity.entity, world, 10, 64, 0) ? 1 : 0;
        // At one in five, 200 tries average 40. The bounds 1 to 119 only rule out never and nearly
        // always, so bad luck cannot fail the test.
        assertTrue(allowed > 0 && allowed < 120, allowed + " of 200");
        world.func_241114_a_(24000); // day
        // Repeated 200 times so that the daytime refusal is shown not to depend on chance.
        for (int i = 0; i < 200; i++)
            assertFalse(spawns(JschlattEntity.entity, world, 10, 64, 0) || spawns(GhostburEntity.entity, world, 10, 64, 0));
    }

    @Test
    void proceduresNoElementCallsActWhenCalled() {
        // The block at x 2 sits at offset {2, 0}, which the flowers test lists as seen.
        place(world, 2, 64, 0, Blocks.field_196606_bd);
        assertTrue(FlowersNearbyProcedure.executeProcedure(at(world, 0.0, 64.0, 0.0)));
        LivingEntity dream = spawn(DreamEntity.entity, 0, 64, 0);
        ForcehitproProcedure.executeProcedure(of(dream));
        assertTrue(dream.field_82175_bq);
        assertEquals(Hand.MAIN_HAND, dream.field_184622_au);
        // Duration and amplifier-style values are read through the effect's two getters and joined
        // as "5 255".
        assertEquals("5 255", dream.func_70660_b(Effects.field_76421_d).func_76459_b() + " " + dream.func_70660_b(Effects.field_76421_d).func_76458_c());
        MobEntity sapnap = spawn(SapnapEntity.entity, 5, 64, 0);
        // Sapnap targets dream, and dream holds an item in its main hand; the axe check reads the
        // target's main-hand item.
        sapnap.func_70624_b(dream);
        hold(dream, Hand.MAIN_HAND, Items.field_151036_c);
        assertTrue(IfYouHaveAxeProcedure.executeProcedure(of(sapnap)));
        ImpossibleTickProcedure.executeProcedure(of(dream));
        // Health is brought down to the cap of 10, as the impossibleTick test checks in more
        // detail.
        assertEquals(10, dream.func_110143_aJ());
        ServerPlayerEntity player = player(0, 64, 5);
        for (Entity entity : new Entity[]{dream, player, player}) // only server players have recipes to get
            NuclearPowerShardTickProcedure.executeProcedure(of(entity));
        assertEquals(new HashSet<>(Arrays.asList(new ResourceLocation("pmc:nuclear_power_gem_crafting"), new ResourceLocation("pmc:nuke_crafting"))),
                player.getUnlockedRecipes());
        // Clearing first means the count below sees only the nuke's explosions.
        world.recorded.clear();
        NukeExplodeProcedure.executeProcedure(at(world, 0.0, 64.0, 0.0));
        // 50 records match: the 25 blast centres, each blasted twice, as the nuke test details.
        assertEquals(50, recorded("explosion ", " power 60.0 DESTROY"));
        world.func_241114_a_(1000);
        place(world, 20, 63, 0, Blocks.field_196658_i);
        // At time 1000 both daytime spawners accept the ground at x 20, giving "GD".
        assertEquals("GD", spawners(at(world, 20.0, 64.0, 0.0)));
    }

    @Test
    void proceduresDoNothingWithoutTheirDependencies() {
        // A nuke with all its dependencies would clear this block, so finding it still there at
        // the end proves the nuke calls with a missing key did nothing. With ground below and
        // daytime, this spot also lets all three checks pass in the final loop.
        place(world, 0, 64, 0, Blocks.field_196605_bc);
        place(world, 0, 63, 0, Blocks.field_196658_i);
        world.func_241114_a_(1000);
        List<Predicate<Map<String, Object>>> checks = Arrays.asList(FlowersNearbyProcedure::executeProcedure, SPAWNERGenericProcedure::executeProcedure,
                SPAWNERDifficultProcedure::executeProcedure);
        for (String key : new String[]{"world", "x", "y", "z"}) {
            // missing lacks the key and nulled keeps it with a null value; each check must give
            // false for both.
            Map<String, Object> missing = at(world, 0.0, 64.0, 0.0), nulled = at(world, 0.0, 64.0, 0.0);
            missing.remove(key);
            nulled.put(key, null);
            for (Predicate<Map<String, Object>> check : checks)
                assertFalse(check.test(missing) || check.test(nulled), key);
            NukeExplodeProcedure.executeProcedure(missing);
            NukeExplodeProcedure.executeProcedure(nulled);
        }
        assertSame(Blocks.field_196605_bc, block(0, 64, 0));
        // None of the eight nuke calls (four keys, two maps each) recorded an explosion.
        assertTrue(world.recorded.isEmpty());
        // An empty map and one whose entity is null. The void procedures must simply return, since
        // any exception would fail the test.
        for (Map<String, Object> none : Arrays.asList(new HashMap<String, Object>(), of(null))) {
            assertFalse(IfYouHaveAxeProcedure.executeProcedure(none));
            ForcehitproProcedure.executeProcedure(none);
            ImpossibleTickProcedure.executeProcedure(none);
            NuclearPowerShardTickProcedure.executeProcedure(none);
        }
        for (Predicate<Map<String, Object>> check : checks) // whole-number coordinates are taken as well as doubles
            assertTrue(check.test(at(world, 0, 64, 0)));
    }

    @Test
    void flowersNearbyLooksAlongTheAxesAndDiagonalsOfTheSameLevel() {
        // seen covers the centre and up to two blocks along each axis and each diagonal; unseen
        // covers knight-move offsets and spots three away.
        int[][] seen = {{0, 0}, {1, 0}, {2, 0}, {-1, 0}, {-2, 0}, {0, 1}, {0, 2}, {0, -1}, {0, -2}, {1, 1}, {2, 2}, {-1, -1}, {-2, -2}, {1, -1},
                {2, -2}, {-1, 1}, {-2, 2}};
        int[][] unseen = {{1, 2}, {2, 1}, {-1, 2}, {-2, -1}, {3, 0}, {0, -3}, {3, 3}};
        // Each case gets its own column 100 * i apart, so an earlier flower never falls in a later
        // case's reach. The two block kinds alternate by i % 2; for example, i = 10 places {2, 2}
        // at 1002, 64, 2 and checks from 1000, 64, 0.
        for (int i = 0; i < seen.length + unseen.length; i++) {
            int[] offset = i < seen.length ? seen[i] : unseen[i - seen.length];
            place(world, 100 * i + offset[0], 64, offset[1], i % 2 == 0 ? Blocks.field_196606_bd : Blocks.field_196605_bc);
            assertEquals(i < seen.length, FlowersNearbyProcedure.executeProcedure(at(world, 100.0 * i, 64.0, 0.0)), Arrays.toString(offset));
        }
        place(world, 5000, 65, 0, Blocks.field_196606_bd); // a level up
        place(world, 5001, 64, 0, Blocks.field_196658_i); // no flower
        // False because the search stays on y 64, where the only nearby block is not a flower.
        assertFalse(FlowersNearbyProcedure.executeProcedure(at(world, 5000.0, 64.0, 0.0)));
    }

    @Test
    void ifYouHaveAxeLooksAtTheTargetsMainHand() {
        MobEntity sapnap = spawn(SapnapEntity.entity, 0, 64, 0);
        LivingEntity dream = spawn(DreamEntity.entity, 3, 64, 0);
        assertFalse(IfYouHaveAxeProcedure.executeProcedure(of(sapnap))); // no target
        sapnap.func_70624_b(dream);
        // Only the items at indices 1 and 2 are expected to count.
        Item[] held = {Items.field_190931_a, Items.field_151049_t, Items.field_151048_u, Items.field_151031_f, Items.field_185159_cQ};
        for (int i = 0; i < held.length; i++) {
            hold(dream, Hand.MAIN_HAND, held[i]);
            assertEquals(i == 1 || i == 2, IfYouHaveAxeProcedure.executeProcedure(of(sapnap)), held[i].getRegistryName().toString());
        }
        ServerPlayerEntity player = player(0, 64, 3); // not a mob, so no target
        hold(player, Hand.MAIN_HAND, Items.field_151036_c);
        assertFalse(IfYouHaveAxeProcedure.executeProcedure(of(player)));
    }

    @Test
    void impossibleTickCapsHealthStarvesAndKeepsBurningAndDrowning() {
        // Entities stand 10 blocks apart so that water and fire set for one do not reach another.
        // control is set burning like burning but never gets procedure calls.
        LivingEntity capped = spawn(DreamEntity.entity, 0, 64, 0), below = spawn(DreamEntity.entity, 10, 64, 0),
                burning = spawn(DreamEntity.entity, 20, 64, 0), control = spawn(DreamEntity.entity, 30, 64, 0),
                swimming = spawn(DreamEntity.entity, 40, 64, 0);
        ServerPlayerEntity player = player(50, 64, 0);
        // A health just over 10 is expected to be left as it is, while capped is cut to 10.
        below.func_70606_j(10.05F);
        burning.func_70015_d(1);
        control.func_70015_d(1);
        place(world, 40, 64, 0, Blocks.field_150355_j);
        // Each of the 40 rounds calls the procedure on every entity except control, then advances
        // one tick.
        for (int i = 0; i < 40; i++) {
            for (LivingEntity entity : new LivingEntity[]{capped, below, burning, swimming, player})
                ImpossibleTickProcedure.executeProcedure(of(entity));
            tick(1);
        }
        assertEquals(10, capped.func_110143_aJ());
        assertEquals(10.05F, below.func_110143_aJ());
        assertEquals(10, player.func_110143_aJ());
        assertEquals(0, player.func_71024_bL().func_75115_e());
        assertTrue(burning.func_70027_ad() && !control.func_70027_ad());
        // The same getter gives 0 for swimming in water and 300 for capped on dry land.
        assertEquals(0, swimming.func_70086_ai());
        assertEquals(300, capped.func_70086_ai());
    }

    @Test
    void nukeClearsTheFlooredBlockAndBlastsTwentyFivePointsTwice() {
        place(world, -3, 64, 10, Blocks.field_150348_b);
        place(world, -2, 64, 10, Blocks.field_150348_b);
        // floor(-2.5) is -3, so only the stone at x -3 is cleared and the one at -2 stays.
        NukeExplodeProcedure.executeProcedure(at(world, -2.5, 64.0, 10.7));
        assertSame(Blocks.field_150350_a, block(-3, 64, 10));
        assertSame(Blocks.field_150348_b, block(-2, 64, 10));
        assertEquals(50, world.recorded.size());
        assertEquals(25, new HashSet<>(world.recorded).size());
        // 25 distinct records out of 50, with the first half equal to the second: the same 25
        // blasts in the same order, twice.
        assertEquals(world.recorded.subList(0, 25), world.recorded.subList(25, 50));
        // Blast centres truncate toward zero after the offset is added: -2.5 gives -2, -2.5 + 18 gives 15, 10.7 - 36 gives -25.
        String[] centres = {"-2.0 64.0 10.0", "15.0 64.0 10.0", "-38.0 64.0 10.0", "-2.0 100.0 10.0", "-2.0 64.0 -25.0", "-20.0 64.0 -7.0",
                "-2.0 82.0 28.0"};
        // These seven centres show offsets of 18 and 36 along each axis; for example, z 10.7 + 18
        // = 28.7 truncates to 28.
        for (String centre : centres)
            assertEquals(2, recorded("explosion " + centre + " power 60.0 DESTROY"), centre);
    }

    @Test
    void daytimeSpawnersAcceptAllowedGroundOrLeavesInLowJungles() {
        world.func_241114_a_(1000);
        // Ground below, biome, height: G passes SPAWNERGeneric, D SPAWNERDifficult.
        Object[][] cases = {{Blocks.field_196658_i, "plains", 64, "GD"}, {Blocks.field_150354_m, "plains", 120, "GD"},
                {Blocks.field_150348_b, "jungle", 64, ""}, {Blocks.field_196648_Z, "jungle", 64, "G"}, {Blocks.field_196648_Z, "jungle_hills", 79, "G"},
                {Blocks.field_196648_Z, "jungle", 80, ""}, {Blocks.field_196648_Z, "plains", 64, ""}, {Blocks.field_196642_W, "jungle_edge", 79, "D"},
                {Blocks.field_196642_W, "jungle", 80, ""}, {Blocks.field_196642_W, "plains", 64, ""}};
        // Each case gets its own x = 10 * i, with the ground one below y and the biome set at the
        // spawn position.
        for (int i = 0; i < cases.length; i++) {
            int y = (int) cases[i][2];
            place(world, 10 * i, y - 1, 0, (Block) cases[i][0]);
            world.setBiome(new BlockPos(10 * i, y, 0),
                    world.func_241828_r().func_243612_b(Registry.field_239720_u_).func_82594_a(new ResourceLocation((String) cases[i][1])));
            // As the cases show, the two blocks used at heights 79 and 80 are accepted only in
            // jungle biomes and below y 80, each by one spawner only.
            assertEquals(cases[i][3], spawners(at(world, 10.0 * i, (double) y, 0.0)), "case " + i);
        }
        Map<String, Object> grass = at(world, 0.0, 64.0, 0.0);
        world.setDifficulty(Difficulty.PEACEFUL);
        // On peaceful only Generic still passes, so Difficult alone depends on difficulty.
        assertEquals("G", spawners(grass));
        place(world, 0, 90, 0, Blocks.field_196642_W); // a roof
        world.setDifficulty(Difficulty.EASY);
        // The roof at y 90 over the ground spot makes both spawners fail.
        assertEquals("", spawners(grass));
        world.func_241114_a_(13000); // night
        // At night both spawners refuse the sand spot at y 120 (case 1) that passed by day.
        assertEquals("", spawners(at(world, 10.0, 120.0, 0.0)));
        ServerWorld nether = nether();
        place(nether, 0, 63, 0, Blocks.field_196658_i);
        assertEquals("", spawners(at(nether, 0.0, 64.0, 0.0)));
    }

    /**
     * Joins the two results, so "" means neither spawner passed and "GD" means both did.
     */
    static String spawners(Map<String, Object> at) {
        return (SPAWNERGenericProcedure.executeProcedure(at) ? "G" : "") + (SPAWNERDifficultProcedure.executeProcedure(at) ? "D" : "");
    }
}
