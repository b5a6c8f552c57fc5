/*
 * Gives each test a new server and its overworld from StandInHost.start() before it runs, and
 * offers helpers that work only through that server and world. The shared fields are reassigned
 * before every test, and the helpers that read them assume startServer has run. Entity data,
 * goals, equipment and the world's recorded lines are read back for assertions.
 */
package net.bratavik.dsmp;

import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;

import com.mojang.authlib.GameProfile;

import net.minecraft.block.Block;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.*;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.loading.StandInHost;

/** What the tests share: a fresh server from the stand-in host, and the host's own ways into the mod. */
abstract class Base {
    /**
     * Reassigned by startServer before each test.
     */
    MinecraftServer server;
    ServerWorld world;

    @BeforeEach
    void startServer() {
        server = StandInHost.start();
        world = server.func_241755_D_();
    }

    /** Makes an entity from its registered type and adds it to the world, as a spawn does. */
    @SuppressWarnings("unchecked")
    <T extends Entity> T spawn(EntityType<?> type, double x, double y, double z) {
        // The unchecked cast trusts the caller: requesting a MobEntity from a type that makes
        // something else fails with ClassCastException at the caller's assignment.
        T entity = (T) type.func_200721_a(world);
        entity.func_70012_b(x, y, z, 0, 0);
        // Positioned before it is added, so the entity joins the world at x, y, z.
        world.func_217376_c(entity);
        return entity;
    }

    ServerPlayerEntity player(double x, double y, double z) {
        // A random UUID per call keeps several players made in one test distinct, even though they
        // share a name.
        ServerPlayerEntity player = new ServerPlayerEntity(server, world, new GameProfile(UUID.randomUUID(), "Steve"), new PlayerInteractionManager(world));
        player.func_70012_b(x, y, z, 0, 0);
        world.func_217376_c(player);
        return player;
    }

    void tick(int times) {
        // Each pass ticks the whole world once; the supplier answering true never asks the tick to
        // stop early.
        for (int i = 0; i < times; i++)
            world.func_72835_b(() -> true);
    }

    void run(CommandSource source, String command) {
        server.func_195571_aL().func_197059_a(source, command);
    }

    CommandSource console(int level) {
        // The level becomes the source's permission level, for example 4 for commands that need
        // operator rights.
        return server.func_195573_aM().func_197033_a(level);
    }

    static void place(ServerWorld in, int x, int y, int z, Block block) {
        // Flag 3 asks setBlockState to both notify neighbours and send the change to clients.
        in.func_180501_a(new BlockPos(x, y, z), block.func_176223_P(), 3);
    }

    Block block(int x, int y, int z) {
        return world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
    }

    /** How many of the world's records contain every one of the fragments. */
    long recorded(String... fragments) {
        // A record counts once if it contains all fragments in any order; with no fragments every
        // record counts.
        return world.recorded.stream().filter(line -> {
            for (String fragment : fragments)
                if (!line.contains(fragment))
                    return false;
            return true;
        }).count();
    }

    static double data(Entity entity, String key) {
        // An unset key reads as 0.
        return entity.getPersistentData().func_74769_h(key);
    }

    static void setData(Entity entity, String key, double value) {
        entity.getPersistentData().func_74780_a(key, value);
    }

    static void hold(LivingEntity entity, Hand hand, Item item) {
        entity.func_184611_a(hand, new ItemStack(item));
    }

    static Item slot(LivingEntity entity, EquipmentSlotType slot) {
        return entity.func_184582_a(slot).func_77973_b();
    }

    static String name(Entity entity) {
        return entity.func_145748_c_().getString();
    }

    /** Whether a goal of the class runs in either of the mob's selectors. */
    static boolean running(MobEntity mob, Class<?> goal) {
        // The goal selector is checked first, then the target selector; a match in either one is
        // enough.
        return mob.field_70714_bg.getRunningGoals().stream().anyMatch(goal::isInstance)
                || mob.field_70715_bh.getRunningGoals().stream().anyMatch(goal::isInstance);
    }
}
