/*
 * Base for commands that store one small integer id on a player, where subclasses pass the usage
 * text, the wording and the ordered list of names. func_71515_b turns the first argument into an
 * id with parseValue and rejects -1. It then reads the old id through getValue, writes the new one
 * through setValue and echoes both as names. Tab completion offers the names, then the names from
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
 * Sets one value of an online player, the sender when no player is named, by name or id. The
 * position of each name is the stored id.
 */
public abstract class CommandNamedValue extends CommandBase {

    private final String name;
    private final String usage;
    private final String what;
    /**
     * The index in this array is the stored id, so reordering the names changes what every stored
     * id means.
     */
    private final String[] names;

    protected CommandNamedValue(String name, String usage, String what, String... names) {
        this.name = name;
        this.usage = usage;
        this.what = what;
        this.names = names;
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

        int value = this.parseValue(args[0]);
        // parseValue returns only -1 or an index inside names, so names[value] below stays in
        // range.
        if (value < 0) {
            throw new WrongUsageException("Unknown " + this.what + ": " + args[0] + ". Usage: " + this.func_71518_a(sender));
        }

        EntityPlayerMP player = args.length == 2 ? func_82359_c(sender, args[1]) : func_71521_c(sender);
        ExtendedPlayer props = ExtendedPlayer.get(player);
        int old = this.getValue(props);
        this.setValue(props, value);

        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Set " + player.getDisplayName() + "'s " + this.what + " to "
                + this.names[value] + " (was " + (old >= 0 && old < this.names.length ? this.names[old] : String.valueOf(old)) + ")."));
    }

    /**
     * Takes a name, in any case, or its id; returns -1 for anything else.
     */
    private int parseValue(String arg) {
        for (int i = 0; i < this.names.length; i++) {
            if (this.names[i].equalsIgnoreCase(arg)) {
                return i;
            }
        }
        // Names are tried first. With the land names, for example, fire gives 2 by name, 7 gives 7
        // by number, and 12 or -3 give -1.
        try {
            int id = Integer.parseInt(arg);
            return id >= 0 && id < this.names.length ? id : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        if (args.length == 1) {
            return func_71530_a(args, this.names);
        } else if (args.length == 2) {
            return func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z());
        }
        return null;
    }
}
