package pelvaro.Mathioks.Commands;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncEightGatesUnlockedMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * Sets how many of the Eight Gates an online player, the sender when no player is named, has
 * unlocked.
 */
public class CommandEightGates extends CommandBase {

    private static final int MAX = 8;

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public String func_71517_b() {
        return "eightgates";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/eightgates <0-8> [PLAYER]";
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
        if (value < 0 || value > MAX) {
            throw new WrongUsageException("unlocked gates must be between 0 and " + MAX + ". Usage: " + this.func_71518_a(sender));
        }

        EntityPlayerMP player = args.length == 2 ? func_82359_c(sender, args[1]) : func_71521_c(sender);
        ExtendedPlayer props = ExtendedPlayer.get(player);
        int old = props.getEightGatesUnlocked();
        props.setEightGatesUnlocked(value);
        PacketDispatcher.sendTo(new SyncEightGatesUnlockedMessage(player), player);

        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Set " + player.getDisplayName() + "'s unlocked gates to "
                + value + " (was " + old + ")."));
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        if (args.length == 1) {
            String[] values = new String[MAX + 1];
            for (int i = 0; i <= MAX; i++) {
                values[i] = String.valueOf(i);
            }
            return func_71530_a(args, values);
        } else if (args.length == 2) {
            return func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z());
        }
        return null;
    }
}
