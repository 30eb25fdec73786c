package pelvaro.Mathioks.Commands.DestinationCommand;

import java.util.List;

import pelvaro.Mathioks.Commands.CommandDestination;
import pelvaro.Mathioks.Commands.CommandSetRank;

import net.minecraft.command.ICommandSender;

public class SubCommandSetRank implements CommandDestination.SubCommand {

    private final CommandSetRank delegate = new CommandSetRank();

    @Override
    public void execute(ICommandSender sender, String[] args) {
        delegate.func_71515_b(sender, args);
    }

    @Override
    public List getTabCompletionOptions(ICommandSender sender, String[] args) {
        return delegate.func_71516_a(sender, args);
    }
}
