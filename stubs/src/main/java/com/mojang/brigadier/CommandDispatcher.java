// Stand-in for Mojang Brigadier com.mojang.brigadier.CommandDispatcher: registers command trees and parses and runs input:
// literals, typed arguments, requirements; an unknown, incomplete or invalid command runs nothing and throws.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public RootCommandNode<S> getRoot() {
        return root;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = root;
        while (reader.canRead()) {
            if (node != root) {
                if (reader.peek() != ' ')
                    throw new CommandSyntaxException("Expected whitespace at position " + reader.getCursor() + ": " + input);
                reader.skip();
            }
            CommandNode<S> next = null;
            CommandSyntaxException error = null;
            // This stub tries children in the order getChildren gives and takes the first usable
            // one that parses up to a space or the end of input. Real Brigadier parses every
            // relevant child, keeps the best result and also follows redirects, which this stub
            // never does.
            for (CommandNode<S> child : node.getChildren()) {
                if (!child.canUse(source))
                    continue;
                int start = reader.getCursor();
                try {
                    if (child.parse(reader, arguments) && (!reader.canRead() || reader.peek() == ' ')) {
                        next = child;
                        break;
                    }
                } catch (CommandSyntaxException e) {
                    error = e;
                }
                reader.setCursor(start);
            }
            if (next == null)
                throw error != null ? error : new CommandSyntaxException("Unknown or incomplete command, see below for error at position " + reader.getCursor() + ": " + input);
            node = next;
        }
        if (node.getCommand() == null)
            throw new CommandSyntaxException("Unknown or incomplete command, see below for error at position " + reader.getCursor() + ": " + input);
        return node.getCommand().run(new CommandContext<>(source, input, arguments));
    }
}
