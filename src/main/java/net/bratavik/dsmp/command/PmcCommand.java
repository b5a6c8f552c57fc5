/*
 * Registers the pmc command tree with Brigadier when Forge posts RegisterCommandsEvent, and sends
 * every runnable branch to one shared execute method. execute does not look at which branch
 * matched and does not read typed arguments. Instead it splits the raw input into numbered words
 * and hands them to PmcprocedureProcedure, together with the source's world, position and entity.
 * The argument types only limit what Brigadier accepts before execute runs.
 */
package net.bratavik.dsmp.command;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.Entity;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.bratavik.dsmp.procedures.PmcprocedureProcedure;

/**
 * With no bus named, this annotation subscribes the static registerCommands to Forge's main event
 * bus, which is where RegisterCommandsEvent is posted.
 */
@Mod.EventBusSubscriber
public class PmcCommand {
    
    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event) {
        // The root literal has no executes, so a bare "pmc" is not a complete command. A source
        // must pass the root's requires check and then each child's own check, which for repeat
        // uses 4 instead of 2.
        event.getDispatcher().register(
                LiteralArgumentBuilder
                    .<CommandSource>literal("pmc")
                    .requires(s -> s.func_197034_c(2))
                    .then(registerPMCBaseRepeat())
                    .then(registerPMCBaseManhunt())
                    .then(registerPMCBaseItem())
        );
    }
    
    private static LiteralArgumentBuilder<CommandSource> registerPMCBaseRepeat() {

        // Takes an integer from 1 to 9999 and then a greedy string that takes the rest of the
        // line, spaces included, as in "pmc repeat 3 say hi". Brigadier rejects 0 or 10000 before
        // execute runs.
        return Commands.func_197057_a("repeat")
                       .requires(source -> source.func_197034_c(4))
                       .then(Commands.func_197056_a("amount", IntegerArgumentType.integer(1, 9999))
                                     .then(Commands.func_197056_a("command", StringArgumentType.greedyString())
                                                   .executes(PmcCommand::execute)));
    }
    
    private static LiteralArgumentBuilder<CommandSource> registerPMCBaseItem() {

        // The item literal has no executes of its own, so one of amount, cooldown or damage must
        // follow it.
        return Commands.func_197057_a("item")
                       .requires(source -> source.func_197034_c(2))
                       .then(registerPMCItemCount())
                       .then(registerPMCItemCooldown())
                       .then(registerPMCItemDamage());
    }
    
    private static LiteralArgumentBuilder<CommandSource> registerPMCItemCount() {

        // The literal and its integer argument share the name "amount", giving input such as "pmc
        // item amount 64" within 0 to 999.
        return Commands.func_197057_a("amount")
                       .requires(source -> source.func_197034_c(2))
                       .then(Commands.func_197056_a("amount", IntegerArgumentType.integer(0, 999))
                                     .executes(PmcCommand::execute));
    }
    
    private static LiteralArgumentBuilder<CommandSource> registerPMCItemCooldown() {

        return Commands.func_197057_a("cooldown")
                       .requires(source -> source.func_197034_c(2))
                       .then(Commands.func_197056_a("ticks", IntegerArgumentType.integer(0, 99999))
                                     .executes(PmcCommand::execute));
    }
    
    private static LiteralArgumentBuilder<CommandSource> registerPMCItemDamage() {

        // Unlike the other item branches, this one accepts negative values, from -9999 to 9999.
        return Commands.func_197057_a("damage")
                       .requires(source -> source.func_197034_c(2))
                       .then(Commands.func_197056_a("amount", IntegerArgumentType.integer(-9999, 9999))
                                     .executes(PmcCommand::execute));
    }
    
    private static LiteralArgumentBuilder<CommandSource> registerPMCBaseManhunt() {

        // Both "pmc manhunt" alone and "pmc manhunt geared" run execute, because the literal and
        // its child each have executes.
        return Commands.func_197057_a("manhunt")
                       .requires(source -> source.func_197034_c(2))
                       .then(registerPMCManhuntGeared())
                       .executes(PmcCommand::execute);
    }

    private static LiteralArgumentBuilder<CommandSource> registerPMCManhuntGeared() {

        return Commands.func_197057_a("geared")
                       .requires(source -> source.func_197034_c(2))
                       .executes(PmcCommand::execute);
    }
    
    /**
     * Returns 0 every time, whatever the procedure does.
     */
    private static int execute(CommandContext<CommandSource> ctx)
    {
        
        ServerWorld world = ctx.getSource().func_197023_e();
        double x = ctx.getSource().func_197036_d().func_82615_a();
        double y = ctx.getSource().func_197036_d().func_82617_b();
        double z = ctx.getSource().func_197036_d().func_82616_c();
        Entity entity = ctx.getSource().func_197022_f();
        
        // When func_197022_f gives null, a Forge fake player for this world is used instead, so
        // the procedure always receives an entity.
        if (entity == null) entity = FakePlayerFactory.getMinecraft(world);
        
        // Words after the command name, keyed by their position starting at "0"
        HashMap<String, String> cmdparams = new HashMap<>();
        // A one-element array holds the counter because a lambda may only capture effectively
        // final locals. Starting at -1 drops the first token, so "pmc item damage -5" gives
        // 0=item, 1=damage, 2=-5.
        int[] index = new int[]{-1};
        // Splitting on runs of whitespace also breaks a greedy command string into words, so "pmc
        // repeat 2 say hi" yields 2=say and 3=hi rather than one value.
        Arrays.stream(ctx.getInput().split("\\s+")).forEach((param) -> {
                if (index[0] >= 0) cmdparams.put(Integer.toString(index[0]) ,param);
                index[0]++;
        });
        
        {
            // The keys are the names the procedure looks up. Numeric arguments reach it only as
            // Strings inside cmdparams.
            Map<String, Object> $_dependencies = new HashMap<>();
            $_dependencies.put("x", x);
            $_dependencies.put("y", y);
            $_dependencies.put("z", z);
            $_dependencies.put("world", world);
            $_dependencies.put("entity", entity);
            $_dependencies.put("cmdparams", cmdparams);
            PmcprocedureProcedure.executeProcedure($_dependencies);
        }
        
        return 0;
    }
}
