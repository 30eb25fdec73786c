/*
 * Base for point commands where a subclass supplies only the name, the usage text, the wording and
 * the getValue/setValue pair. func_71515_b checks the argument count, the action word and a
 * non-negative amount before touching any player. It then reads the current value, computes the
 * new one and writes it once, echoing old and new. Tab completion offers the three actions and,
 * for the third argument, the names from func_71213_z; the amount gets no suggestions.
 */
package pelvaro.Mathioks.Commands;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * Gives, sets or takes an amount of points of an online player, the sender when no player is
 * named.
 */
public abstract class CommandPointAmount extends CommandBase {

    private final String name;
    private final String usage;
    private final String what;

    protected CommandPointAmount(String name, String usage, String what) {
        this.name = name;
        this.usage = usage;
        this.what = what;
    }

    protected abstract int getValue(ExtendedPlayer props);

    /** The setter sends the value to the player's client itself. */
    protected abstract void setValue(ExtendedPlayer props, int value);

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public String func_71517_b() {
        return this.name;
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return this.usage;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        if (args.length < 2 || args.length > 3) {
            throw new WrongUsageException("Too many or not enough arguments. Usage: " + this.func_71518_a(sender));
        }

        String action = args[0].toLowerCase();
        if (!action.equals("give") && !action.equals("set") && !action.equals("take")) {
            throw new WrongUsageException("Unknown argument: " + args[0] + ". Usage: " + this.func_71518_a(sender));
        }

        int amount;
        try {
            amount = Integer.parseInt(args[1]);
        } catch (NumberFormatException e) {
            throw new WrongUsageException(args[1] + " is not a number. Usage: " + this.func_71518_a(sender));
        }
        // Rejecting negatives keeps give from lowering the value and set from storing a value
        // below 0; take clamps on its own below.
        if (amount < 0) {
            throw new WrongUsageException("Amount must not be negative. Usage: " + this.func_71518_a(sender));
        }

        EntityPlayerMP player = args.length == 3 ? func_82359_c(sender, args[2]) : func_71521_c(sender);
        ExtendedPlayer props = ExtendedPlayer.get(player);
        // Read before the write so the reply can show the before and after values.
        int current = this.getValue(props);
        // Take never goes below 0.
        int newValue = action.equals("give") ? current + amount : action.equals("take") ? Math.max(0, current - amount) : amount;
        this.setValue(props, newValue);

        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Updated " + player.getDisplayName()
                + "'s " + this.what + ": " + current + " -> " + newValue));
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        if (args.length == 1) {
            return func_71530_a(args, new String[]{"give", "set", "take"});
        } else if (args.length == 3) {
            return func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z());
        }
        return null;
    }
}
