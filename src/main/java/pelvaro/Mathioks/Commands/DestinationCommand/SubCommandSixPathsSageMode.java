package pelvaro.Mathioks.Commands.DestinationCommand;

import java.util.List;

import pelvaro.Mathioks.Commands.CommandDestination;
import pelvaro.Mathioks.Commands.CommandSixPathsSageMode;

import net.minecraft.command.ICommandSender;

public class SubCommandSixPathsSageMode implements CommandDestination.SubCommand {

    private final CommandSixPathsSageMode delegate = new CommandSixPathsSageMode();

    @Override
    public void execute(ICommandSender sender, String[] args) {
        delegate.func_71515_b(sender, args);
    }

    @Override
    public List getTabCompletionOptions(ICommandSender sender, String[] args) {
        return delegate.func_71516_a(sender, args);
    }
}
