/*
 * Base for commands over a current amount with a maximum, where the subclass decides how refill,
 * give, take and set change the player and reports values through getCurrent and getMax.
 * func_71515_b chooses between the no-argument refill of the sender and the action form, and calls
 * exactly one of the four mutators. It then reads current and max back for the reply, so the reply
 * shows whatever the subclass actually stored. Tab completion offers the actions, then the names
 * from func_71213_z.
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
 * With no arguments, refills one amount of the sender's own. Otherwise applies give, take or set
 * with an amount, to the sender or to a named player, and says the amount against its maximum.
 */
public abstract class CommandRefillableAmount extends CommandBase {

    private final String name;
    private final String usage;
    private final String what;

    protected CommandRefillableAmount(String name, String usage, String what) {
        this.name = name;
        this.usage = usage;
        this.what = what;
    }

    /** Fills the amount up to its maximum. */
    protected abstract void refill(ExtendedPlayer props);

    protected abstract void give(ExtendedPlayer props, int amount);

    protected abstract void take(ExtendedPlayer props, int amount);

    protected abstract void set(ExtendedPlayer props, int amount);

    protected abstract int getCurrent(ExtendedPlayer props);

    protected abstract int getMax(ExtendedPlayer props);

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
        // Zero arguments is legal here and means refill, so only the upper bound is checked first;
        // a single argument is caught further down.
        if (args.length > 3) {
            throw new WrongUsageException("Too many arguments. " + this.func_71518_a(sender));
        }
        EntityPlayerMP player;
        ExtendedPlayer props;
        if (args.length == 0) {
            // The refill form has no player argument, so it is refused for senders that are not
            // EntityPlayerMP.
            if (!(sender instanceof EntityPlayerMP)) {
                throw new WrongUsageException("This command can only be used by players.");
            }
            player = func_71521_c(sender);
            props = ExtendedPlayer.get(player);
            this.refill(props);
        } else {
            if (args.length < 2) {
                throw new WrongUsageException("Incorrect command usage. " + this.func_71518_a(sender));
            }
            // The player is resolved before the amount and the action are checked, so a bad player
            // name is reported ahead of a bad amount or action word.
            player = args.length == 3 ? func_82359_c(sender, args[2]) : func_71521_c(sender);
            props = ExtendedPlayer.get(player);
            int amount;
            try {
                // Any int is accepted here, including negatives; limits are left to the subclass's
                // give, take and set.
                amount = Integer.parseInt(args[1]);
            } catch (NumberFormatException e) {
                throw new WrongUsageException("Amount must be a number.");
            }
            switch (args[0].toLowerCase()) {
                case "give":
                    this.give(props, amount);
                    break;
                case "take":
                    this.take(props, amount);
                    break;
                case "set":
                    this.set(props, amount);
                    break;
                // Reached for any word other than give, take or set, after the amount has parsed;
                // nothing has been changed yet.
                default:
                    throw new WrongUsageException("Unknown command. Use give, take, or set.");
            }
        }
        // Read after the change. For example, a give of 20 on 90 of 100 that the subclass caps
        // would print 100/100.
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + player.getDisplayName() + "'s " + this.what + ": "
                + this.getCurrent(props) + "/" + this.getMax(props)));
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        if (args.length == 1) {
            return func_71530_a(args, new String[]{"give", "take", "set"});
        }
        if (args.length == 3) {
            return func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z());
        }
        return null;
    }
}
