/*
 * Serves as a subcommand of the destination command by forwarding both execution and tab
 * completion to one shared config command instance.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import java.util.List;

import pelvaro.Mathioks.Commands.CommandDestination;
import pelvaro.Mathioks.Commands.CommandNarutoConfig;

import net.minecraft.command.ICommandSender;

public class SubCommandNarutoConfigReload implements CommandDestination.SubCommand {

    // Execution and tab completion are handed to the standalone config command
    private final CommandNarutoConfig delegate = new CommandNarutoConfig();

    @Override
    public void execute(ICommandSender sender, String[] args) {
        // Arguments are forwarded exactly as received, with nothing trimmed or checked here.
        delegate.func_71515_b(sender, args);
    }

    @Override
    public List getTabCompletionOptions(ICommandSender sender, String[] input) {
        // Whatever list the delegate produces is returned as is.
        return delegate.func_71516_a(sender, input);
    }
}
