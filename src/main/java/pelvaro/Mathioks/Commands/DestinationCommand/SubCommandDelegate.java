package pelvaro.Mathioks.Commands.DestinationCommand;

import java.util.List;

import pelvaro.Mathioks.Commands.CommandDestination;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

/**
 * A subcommand that hands execution and tab completion, unchanged, to a standalone command that
 * is never registered itself.
 */
public abstract class SubCommandDelegate implements CommandDestination.SubCommand {

    /**
     * One delegate per subcommand, given by the subclass and kept for the subcommand's whole life.
     */
    private final CommandBase delegate;

    protected SubCommandDelegate(CommandBase delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(ICommandSender sender, String[] args) {
        delegate.func_71515_b(sender, args);
    }

    @Override
    public List getTabCompletionOptions(ICommandSender sender, String[] args) {
        // The delegate's result is returned as it is, so a null or empty list reaches the caller
        // unchanged.
        return delegate.func_71516_a(sender, args);
    }
}
