// Stand-in for Minecraft 1.16.5 net.minecraft.command.ICommandSource: who receives a command's messages.
package net.minecraft.command;

import java.util.UUID;

import net.minecraft.util.text.ITextComponent;

public interface ICommandSource {
    void func_145747_a(ITextComponent component, UUID senderUUID);
}
