// Stand-in for Minecraft's CommandHandler: the server's commands by name and alias; runs a command line for a sender.
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CommandHandler implements ICommandManager {
    private static final Logger LOG = LogManager.getLogger("CommandHandler");
    /** Commands by name and by alias. */
    public final Map<String, ICommand> commands = new HashMap<String, ICommand>();

    public ICommand func_71560_a(ICommand command) {
        commands.put(command.func_71517_b(), command);
        if (command.func_71514_a() != null) {
            for (Object alias : command.func_71514_a()) {
                ICommand taken = commands.get(alias);
                // an alias never takes the place of another command's own name
                if (taken == null || !taken.func_71517_b().equals(alias)) commands.put((String) alias, command);
            }
        }
        return command;
    }

    /** Runs "/name args..." for the sender; returns 1 when the command ran without error. */
    public int func_71556_a(ICommandSender sender, String line) {
        line = line.trim();
        if (line.startsWith("/")) line = line.substring(1);
        // Selector arguments like @a are passed on as they are here; Minecraft runs the command
        // once per matched player.
        String[] words = line.split(" ");
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        ICommand command = commands.get(words[0]);
        if (command == null) {
            sendError(sender, "Unknown command. Try /help for a list of commands");
            return 0;
        }
        if (!command.func_71519_b(sender)) {
            sendError(sender, "You do not have permission to use this command.");
            return 0;
        }
        try {
            command.func_71515_b(sender, args);
            return 1;
        } catch (CommandException e) {
            sendError(sender, format(e.getMessage(), e.func_74844_a()));
        } catch (RuntimeException e) {
            sendError(sender, "An unknown error occurred while attempting to perform this command");
            LOG.error("Couldn't process command: '" + line + "'", e);
        }
        return 0;
    }

    private static void sendError(ICommandSender sender, String text) {
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + text));
    }

    /** A message formatted with its arguments (a message without arguments is left as it is). */
    static String format(String message, Object[] args) {
        if (args == null || args.length == 0) return message;
        try {
            return String.format(message, args);
        } catch (IllegalFormatException e) {
            return message;
        }
    }
}
