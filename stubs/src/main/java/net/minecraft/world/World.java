// Stand-in for Minecraft 1.16.5 net.minecraft.world.World: entities, blocks by position (air where none was set), biomes, time of day,
// difficulty and game rules; what the game would show (sounds, explosions) is recorded in the order it happened.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.registry.RegistryKey;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.storage.IWorldInfo;

public abstract class World implements IWorld {
    public static final RegistryKey<World> field_234918_g_ = RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation("overworld"));

    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    /** Stand-in only: what the game would have shown or handed to vanilla code, one line each. */
    public final List<String> recorded = new ArrayList<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<Long, Biome> biomes = new HashMap<>();
    private final RegistryKey<World> dimension;
    @Nullable
    private final MinecraftServer server;
    private final WorldInfo worldInfo = new WorldInfo();
    protected long dayTime;

    protected World(boolean isRemote, RegistryKey<World> dimension, @Nullable MinecraftServer server) {
        this.field_72995_K = isRemote;
        this.dimension = dimension;
        this.server = server;
    }

    @Nullable
    public MinecraftServer func_73046_m() {
        return server;
    }

    @Override
    public boolean func_201670_d() {
        return field_72995_K;
    }

    public RegistryKey<World> func_234923_W_() {
        return dimension;
    }

    /**
     * Day is time of day below 13000 here; the game checks sky darkness instead.
     */
    public boolean func_72935_r() {
        return dayTime % 24000L < 13000L;
    }

    public GameRules func_82736_K() {
        return worldInfo.gameRules;
    }

    @Override
    public IWorldInfo func_72912_H() {
        return worldInfo;
    }

    /** Stand-in only: what the server's difficulty setting does. */
    public void setDifficulty(Difficulty difficulty) {
        worldInfo.difficulty = difficulty;
    }

    @Override
    public DifficultyInstance func_175649_E(BlockPos pos) {
        return new DifficultyInstance(func_175659_aa());
    }

    @Override
    public Random func_201674_k() {
        return field_73012_v;
    }

    @Override
    public BlockState func_180495_p(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : Blocks.field_150350_a.func_176223_P();
    }

    @Override
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        BlockPos key = new BlockPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        if (state.func_177230_c() == Blocks.field_150350_a)
            blocks.remove(key);
        else
            blocks.put(key, state);
        return true;
    }

    @Override
    public boolean func_175710_j(BlockPos pos) {
        for (BlockPos placed : blocks.keySet())
            if (placed.func_177958_n() == pos.func_177958_n() && placed.func_177952_p() == pos.func_177952_p() && placed.func_177956_o() > pos.func_177956_o())
                return false;
        return true;
    }

    @Override
    public DynamicRegistries func_241828_r() {
        return server.func_244267_aX();
    }

    @Override
    public Biome func_226691_t_(BlockPos pos) {
        Biome biome = biomes.get(column(pos));
        return biome != null ? biome : server.func_244267_aX().func_243612_b(Registry.field_239720_u_).func_82594_a(new ResourceLocation("plains"));
    }

    /** Stand-in only: what world generation decides. */
    public void setBiome(BlockPos pos, Biome biome) {
        biomes.put(column(pos), biome);
    }

    private static long column(BlockPos pos) {
        return ((long) pos.func_177958_n() << 32) ^ (pos.func_177952_p() & 0xffffffffL);
    }

    @Override
    public boolean func_217376_c(Entity entity) {
        if (entities.contains(entity))
            return false;
        entities.add(entity);
        for (Entity other : new ArrayList<>(entities)) {
            if (other != entity && entity instanceof ServerPlayerEntity)
                other.func_184178_b((ServerPlayerEntity) entity);
            if (other != entity && other instanceof ServerPlayerEntity)
                entity.func_184178_b((ServerPlayerEntity) other);
        }
        return true;
    }

    /** Stand-in only: what unloading an entity does; players stop tracking it. */
    public void removeEntity(Entity entity) {
        if (entities.remove(entity))
            for (Entity other : new ArrayList<>(entities))
                if (other instanceof ServerPlayerEntity)
                    entity.func_184203_c((ServerPlayerEntity) other);
    }

    /** Stand-in only: every entity in the world, in the order they were added. */
    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB aabb, @Nullable Predicate<? super T> filter) {
        return entities.stream().filter(clazz::isInstance).map(entity -> (T) entity)
                .filter(entity -> entity.func_174813_aQ().func_72326_a(aabb) && (filter == null || filter.test(entity))).collect(Collectors.toList());
    }

    @Override
    public void func_184133_a(@Nullable PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        recorded.add("sound " + sound.getRegistryName() + " at " + pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p());
    }

    public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
        // Plays on the client only; a server world does nothing.
    }

    public Explosion func_217385_a(@Nullable Entity entity, double x, double y, double z, float strength, Explosion.Mode mode) {
        // Nothing breaks or is hurt and no ExplosionEvent is posted; it is only recorded.
        Explosion explosion = new Explosion(x, y, z, strength, mode);
        recorded.add(explosion.toString());
        return explosion;
    }

    private static class WorldInfo implements IWorldInfo {
        private final GameRules gameRules = new GameRules();
        private Difficulty difficulty = Difficulty.NORMAL;

        @Override
        public Difficulty func_176130_y() {
            return difficulty;
        }

        @Override
        public GameRules func_82574_x() {
            return gameRules;
        }
    }
}
