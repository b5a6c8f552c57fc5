// Stand-in for Minecraft 1.16.5 net.minecraft.server.MinecraftServer: a server with one overworld, its biomes and the command
// manager; as the console it keeps the messages it receives.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.ICommandSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.util.registry.MutableRegistry;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.registry.RegistryKey;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.server.ServerWorld;

/**
 * Builds one overworld and a biome registry with just plains and three jungle biomes, unlike a
 * real server.
 */
public class MinecraftServer implements ICommandSource {
    /** Stand-in only: the messages the console received, command errors among them. */
    public final List<String> messages = new ArrayList<>();
    private final Commands commands = new Commands();
    private final DynamicRegistries registries = new DynamicRegistries();
    private final ServerWorld overworld;

    public MinecraftServer() {
        MutableRegistry<Biome> biomes = new MutableRegistry<>();
        biomes.func_218381_a(RegistryKey.func_240903_a_(Registry.field_239720_u_, new ResourceLocation("plains")), new Biome(Biome.Category.PLAINS));
        for (String jungle : new String[]{"jungle", "jungle_hills", "jungle_edge"})
            biomes.func_218381_a(RegistryKey.func_240903_a_(Registry.field_239720_u_, new ResourceLocation(jungle)), new Biome(Biome.Category.JUNGLE));
        registries.put(Registry.field_239720_u_, biomes);
        overworld = new ServerWorld(this, World.field_234918_g_);
    }

    public Commands func_195571_aL() {
        return commands;
    }

    public DynamicRegistries func_244267_aX() {
        return registries;
    }

    public ServerWorld func_241755_D_() {
        return overworld;
    }

    public CommandSource func_195573_aM() {
        // The source sits at the origin; the real server uses the overworld spawn point.
        return new CommandSource(this, new Vector3d(0, 0, 0), overworld, 4, "Server", this, null);
    }

    @Override
    public void func_145747_a(ITextComponent component, UUID senderUUID) {
        // Kept in the list, not logged as the real console does.
        messages.add(component.getString());
    }
}
