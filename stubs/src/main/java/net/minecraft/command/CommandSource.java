// Stand-in for Minecraft 1.16.5 net.minecraft.command.CommandSource: who runs a command, where, at which permission level,
// and whether feedback is sent.
package net.minecraft.command;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

public class CommandSource {
    private final ICommandSource source;
    private final Vector3d pos;
    private final ServerWorld world;
    private final int permissionLevel;
    private final String name;
    private final MinecraftServer server;
    private final boolean feedbackDisabled;
    @Nullable
    private final Entity entity;

    public CommandSource(ICommandSource source, Vector3d pos, ServerWorld world, int permissionLevel, String name, MinecraftServer server, @Nullable Entity entity) {
        this(source, pos, world, permissionLevel, name, server, false, entity);
    }

    private CommandSource(ICommandSource source, Vector3d pos, ServerWorld world, int permissionLevel, String name, MinecraftServer server, boolean feedbackDisabled, @Nullable Entity entity) {
        this.source = source;
        this.pos = pos;
        this.world = world;
        this.permissionLevel = permissionLevel;
        this.name = name;
        this.server = server;
        this.feedbackDisabled = feedbackDisabled;
        this.entity = entity;
    }

    public CommandSource func_197031_a() {
        return new CommandSource(source, pos, world, permissionLevel, name, server, true, entity);
    }

    public CommandSource func_197033_a(int level) {
        return new CommandSource(source, pos, world, level, name, server, feedbackDisabled, entity);
    }

    public boolean func_197034_c(int level) {
        return permissionLevel >= level;
    }

    public String func_197037_c() {
        return name;
    }

    @Nullable
    public Entity func_197022_f() {
        return entity;
    }

    public ServerWorld func_197023_e() {
        return world;
    }

    public Vector3d func_197036_d() {
        return pos;
    }

    /** Stand-in only: the permission level this source runs at. */
    public int getPermissionLevel() {
        return permissionLevel;
    }

    /** Stand-in only: whether this source was made with feedback off. */
    public boolean isFeedbackDisabled() {
        return feedbackDisabled;
    }

    public void func_197021_a(ITextComponent message) {
        // Checks only feedbackDisabled and sends with a new random UUID, while Minecraft also asks
        // the receiver whether it takes such messages and sends with one fixed UUID.
        if (!feedbackDisabled)
            source.func_145747_a(message, UUID.randomUUID());
    }
}
