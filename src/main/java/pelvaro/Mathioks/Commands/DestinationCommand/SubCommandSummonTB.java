/*
 * Exposes the tailed-beast summon as a CommandDestination sub-command. Running and completion are
 * forwarded, unchanged, to a private CommandSummonTB, so the beast name must be args[0] of the
 * array passed in here.
 */
package pelvaro.Mathioks.Commands.DestinationCommand;

import java.util.List;

import pelvaro.Mathioks.Commands.CommandDestination;
import pelvaro.Mathioks.Commands.CommandSummonTB;

import net.minecraft.command.ICommandSender;

public class SubCommandSummonTB implements CommandDestination.SubCommand {
    private final CommandSummonTB delegate = new CommandSummonTB();

    @Override
    public void execute(ICommandSender sender, String[] args) {
        delegate.func_71515_b(sender, args);
    }

    @Override
    public List getTabCompletionOptions(ICommandSender sender, String[] args) {
        return delegate.func_71516_a(sender, args);
    }
}
