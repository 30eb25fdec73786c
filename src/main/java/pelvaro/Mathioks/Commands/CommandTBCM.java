package pelvaro.Mathioks.Commands;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncTBChakraModeMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * Sets the tailed beast chakra mode of an online player, the sender when no player is named,
 * by beast name or id.
 */
public class CommandTBCM extends CommandBase {

    /** The position of each name is the stored tailed beast chakra mode id. */
    private static final String[] TAILED_BEASTS = {
        "None", "Shukaku", "Matatabi", "Isobu", "Songoku", "Kokuo", "Saiken",
        "Chomei", "Gyuki", "Kurama", "Juubi"
    };

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public String func_71517_b() {
        return "tbcm";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/tbcm <BEAST|0-10> [PLAYER]";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        if (args.length < 1 || args.length > 2) {
            throw new WrongUsageException(this.func_71518_a(sender));
        }

        int value = this.parseValue(args[0]);
        if (value < 0) {
            throw new WrongUsageException("Unknown tailed beast chakra mode: " + args[0] + ". Usage: " + this.func_71518_a(sender));
        }

        EntityPlayerMP player = args.length == 2 ? func_82359_c(sender, args[1]) : func_71521_c(sender);
        ExtendedPlayer props = ExtendedPlayer.get(player);
        int old = props.getTbChakraMode();
        props.setTbChakraMode(value);
        PacketDispatcher.sendTo(new SyncTBChakraModeMessage(player), player);

        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Set " + player.getDisplayName() + "'s tailed beast chakra mode to "
                + TAILED_BEASTS[value] + " (was " + (old >= 0 && old < TAILED_BEASTS.length ? TAILED_BEASTS[old] : String.valueOf(old)) + ")."));
    }

    /**
     * Takes a name, in any case, or its id; returns -1 for anything else.
     */
    private int parseValue(String arg) {
        for (int i = 0; i < TAILED_BEASTS.length; i++) {
            if (TAILED_BEASTS[i].equalsIgnoreCase(arg)) {
                return i;
            }
        }
        try {
            int id = Integer.parseInt(arg);
            return id >= 0 && id < TAILED_BEASTS.length ? id : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        if (args.length == 1) {
            return func_71530_a(args, TAILED_BEASTS);
        } else if (args.length == 2) {
            return func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z());
        }
        return null;
    }
}
