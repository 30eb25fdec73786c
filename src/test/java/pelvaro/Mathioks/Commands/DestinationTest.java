/*
 * Checks that /destination lists its subcommands, that each one answers exactly as the command it
 * forwards to, and that unknown subcommands and players without permission are refused. The first
 * test builds the subcommand list from the command's own reply. It maps the three names registered
 * under a different command name, then compares chat output line for line. The second test also
 * checks that a refused call leaves the player's clan unchanged.
 */
package pelvaro.Mathioks.Commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.command.CommandHandler;
import net.minecraft.entity.player.EntityPlayerMP;
import org.junit.Test;

/** /destination: each subcommand reaches its own command, and only operators may use it. */
public class DestinationTest extends CommandTest {

    @Test
    public void everySubcommandAnswersAsItsCommandDoes() {
        EntityPlayerMP p = op("CmdTraveller");
        // With nothing held, any subcommand that reads the held item sees the same empty hand on
        // both runs.
        hold(p, null);
        // The first reply line has the form "Available subcommands: a, b, c", so stripping the
        // prefix and splitting on ", " yields the names.
        List<String> subs = Arrays.asList(run(p, "/destination").get(0).replace("Available subcommands: ", "").split(", "));
        // containsAll only requires these names to be present; any further listed subcommand is
        // still exercised by the loop below.
        assertTrue(subs.containsAll(Arrays.asList("susanoo", "clan", "setrank", "land", "affiliation", "cursemark", "exp", "skillpoints",
                "resetpoints", "tailedbeast", "sagemode", "karmaseal", "sharingansize", "truthseekingorbs", "sixpathssagemode", "stamina",
                "senchakra", "eightgates", "fixjutsus")));
        // These subcommands forward to a command registered under another name, for example
        // "config" to "narutoconfig"; every other subcommand shares its command's name.
        Map<String, String> renamed = new HashMap<String, String>();
        renamed.put("config", "narutoconfig");
        renamed.put("rankup", "narutorankup");
        renamed.put("statistics", "narutostatistics");
        CommandHandler handler = (CommandHandler) server.func_71187_D();
        for (String sub : subs) {
            String name = renamed.containsKey(sub) ? renamed.get(sub) : sub;
            assertTrue(sub, handler.commands.containsKey(name));
            // seven junk arguments: each command turns them down in its own words, touching nothing
            String args = " x x x x x x x";
            // Recording the chat size first lets chatSince return only the lines produced by the
            // direct call.
            int before = p.chatLines.size();
            handler.func_71556_a(p, "/" + name + args);
            List<String> direct = chatSince(p, before);
            // The subcommand name is the assertion message, so a failure shows which forwarding
            // differed.
            assertEquals(sub, direct, run(p, "/destination " + sub + args));
        }

        EntityPlayerMP t = op("CmdTripper");
        // The subcommand word is matched regardless of case, and the stored tailed beast kind is
        // expected to be 9.
        assertEquals(Arrays.asList("Set CmdTripper's tailed beast to Kurama (was None)."), run(t, "/destination TailedBeast kurama"));
        assertEquals(9, props(t).getBijuuKind());
        // "jutsupoints" is not in the required list above, yet it still forwards.
        assertEquals(Arrays.asList("Updated CmdTripper's Jutsu Points: 0 -> 4"), run(t, "/destination jutsupoints give 4 CmdTripper"));
        assertEquals(4, props(t).getJutsuPoints());
    }

    @Test
    public void unknownSubcommandsAndOutsidersAreTurnedAway() {
        // run without a player sends the command as the test's default sender.
        List<String> unknown = run("/destination teleport");
        assertTrue(unknown.get(0).startsWith("Unknown subcommand. Available: "));
        assertTrue(unknown.get(0).contains("tailedbeast"));
        EntityPlayerMP outsider = login("CmdWanderer");
        // Setting clan 0 first means the check at the end proves the refused "/destination clan 1"
        // wrote nothing.
        props(outsider).setClan(0);
        assertEquals(Arrays.asList("You do not have permission to use this command."), run(outsider, "/destination"));
        assertEquals(Arrays.asList("You do not have permission to use this command."), run(outsider, "/destination clan 1"));
        assertEquals(0, props(outsider).getClan());
    }
}
