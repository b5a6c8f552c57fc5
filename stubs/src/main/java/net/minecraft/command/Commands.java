// Stand-in for Minecraft 1.16.5 net.minecraft.command.Commands: the server's Brigadier dispatcher. A command whose first word the
// dispatcher knows is parsed and run; any other (vanilla) command is recorded in the source's world with its source, not run.
package net.minecraft.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.util.text.StringTextComponent;

public class Commands {
    private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();

    public static LiteralArgumentBuilder<CommandSource> func_197057_a(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<CommandSource, T> func_197056_a(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public CommandDispatcher<CommandSource> func_197054_a() {
        return dispatcher;
    }

    public int func_197059_a(CommandSource source, String command) {
        if (command.startsWith("/"))
            command = command.substring(1);
        String first = command.trim().split("\\s+")[0];
        if (dispatcher.getRoot().getChild(first) == null) {
            source.func_197023_e().recorded.add("command by " + source.func_197037_c() + " at level " + source.getPermissionLevel()
                    + (source.isFeedbackDisabled() ? " without feedback: " : ": ") + command);
            return 1;
        }
        try {
            return dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.func_197021_a(new StringTextComponent(e.getMessage()));
            return 0;
        }
    }
}
