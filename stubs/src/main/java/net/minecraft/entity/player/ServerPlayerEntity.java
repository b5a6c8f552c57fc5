// Stand-in for Minecraft 1.16.5 net.minecraft.entity.player.ServerPlayerEntity: a player on the server with its game mode,
// the recipes it was given and the boss bars shown to it.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.BossInfo;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
    public final PlayerInteractionManager field_71134_c;
    /** Stand-in only: the boss bars this player's client would show. */
    public final List<BossInfo> shownBossBars = new ArrayList<>();
    private final Set<ResourceLocation> unlockedRecipes = new LinkedHashSet<>();

    public ServerPlayerEntity(MinecraftServer server, ServerWorld worldIn, GameProfile profile, PlayerInteractionManager interactionManagerIn) {
        super(worldIn, profile);
        this.field_71134_c = interactionManagerIn;
    }

    @Override
    public void func_193102_a(ResourceLocation[] recipesIn) {
        // Minecraft skips unknown recipe ids and notifies the client; this keeps every id.
        unlockedRecipes.addAll(Arrays.asList(recipesIn));
    }

    /** Stand-in only: the recipe ids in this player's recipe book. */
    public Set<ResourceLocation> getUnlockedRecipes() {
        return unlockedRecipes;
    }
}
