/*
 * Base for commands that set a whole-number stage from 0 to a fixed maximum, where a subclass
 * gives the usage text, the wording, the maximum and the getValue/setValue pair. func_71515_b
 * parses and range-checks the number before any player lookup, reads the old stage, writes the new
 * one and reports both. Tab completion lists every stage as text, then the names from
 * func_71213_z.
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
 * Sets a stage from 0 to a maximum for an online player, the sender when no player is named.
 */
public abstract class CommandStage extends CommandBase {

    private final String name;
    private final String usage;
    private final String what;
    /**
     * Inclusive upper bound, used both by the range check and to size the completion list.
     */
    private final int max;

    protected CommandStage(String name, String usage, String what, int max) {
        this.name = name;
        this.usage = usage;
        this.what = what;
        this.max = max;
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
        if (args.length < 1 || args.length > 2) {
            throw new WrongUsageException(this.func_71518_a(sender));
        }

        int value;
        try {
            value = Integer.parseInt(args[0]);
        } catch (NumberFormatException e) {
            throw new WrongUsageException(args[0] + " is not a number. Usage: " + this.func_71518_a(sender));
        }
        // Both ends are inclusive. With max 5, for example, 0 and 5 pass while 6 and -1 are
        // refused.
        if (value < 0 || value > this.max) {
            throw new WrongUsageException(this.what + " must be between 0 and " + this.max + ". Usage: " + this.func_71518_a(sender));
        }

        EntityPlayerMP player = args.length == 2 ? func_82359_c(sender, args[1]) : func_71521_c(sender);
        ExtendedPlayer props = ExtendedPlayer.get(player);
        // Read before the write so the reply can show the previous stage.
        int old = this.getValue(props);
        this.setValue(props, value);

        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Set " + player.getDisplayName() + "'s " + this.what + " to "
                + value + " (was " + old + ")."));
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        if (args.length == 1) {
            // There are max + 1 entries because 0 is a stage too. For example, max 7 yields the
            // eight strings 0 through 7.
            String[] values = new String[this.max + 1];
            for (int i = 0; i <= this.max; i++) {
                values[i] = String.valueOf(i);
            }
            return func_71530_a(args, values);
        } else if (args.length == 2) {
            return func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z());
        }
        return null;
    }
}
