// The example host program (not part of the mod's jar): loads the mod through the stand-in, starts a server with one overworld,
// and runs each line of standard input as a console command, ticking the world 20 times after each and printing what the world
// recorded and any message the console received.

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.loading.StandInHost;

public class PmcExample {
    public static void main(String[] args) throws IOException {
        MinecraftServer server = StandInHost.start();
        ServerWorld world = server.func_241755_D_();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Reads until end of input, one command per non-blank line. The entity listing below
        // prints only after input ends.
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty())
                continue;
            System.out.println("> " + line);
            server.func_195571_aL().func_197059_a(server.func_195573_aM(), line.trim());
            // Twenty ticks follow every command, so effects that arrive over the next ticks are
            // printed with the command that caused them.
            for (int tick = 0; tick < 20; tick++)
                world.func_72835_b(() -> true);
            world.recorded.forEach(record -> System.out.println("  " + record));
            // Cleared after printing, so each command shows only its own records and messages.
            world.recorded.clear();
            server.messages.forEach(message -> System.out.println("  error: " + message));
            server.messages.clear();
        }
        System.out.println("Entities in the world:");
        for (Entity entity : world.getEntities())
            System.out.println("  " + entity.func_145748_c_().getString() + " (" + entity.func_200600_R().getRegistryName() + ") at "
                    + entity.func_226277_ct_() + " " + entity.func_226278_cu_() + " " + entity.func_226281_cx_());
    }
}
