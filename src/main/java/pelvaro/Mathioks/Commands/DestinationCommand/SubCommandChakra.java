package pelvaro.Mathioks.Commands.DestinationCommand;

import java.util.List;

import pelvaro.Mathioks.Commands.CommandChakra;
import pelvaro.Mathioks.Commands.CommandDestination;

import net.minecraft.command.ICommandSender;

public class SubCommandChakra implements CommandDestination.SubCommand {

    private final CommandChakra delegate = new CommandChakra();

    @Override
    public void execute(ICommandSender sender, String[] args) {
        delegate.func_71515_b(sender, args);
    }

    @Override
    public List getTabCompletionOptions(ICommandSender sender, String[] args) {
        return delegate.func_71516_a(sender, args);
    }
}
