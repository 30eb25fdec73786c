package pelvaro.Mathioks.Commands;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncAffiliationMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * Sets the affiliation of an online player, the sender when no player is named, by name or id.
 */
public class CommandAffiliation extends CommandBase {

    /** The position of each name is the stored affiliation id. */
    private static final String[] AFFILIATIONS = {
        "None", "Akatsuki", "Amegakure", "Getsugakure", "Hoshigakure",
        "Ishigakure", "Iwa", "Jomae", "Kiri", "Konoha", "Kumo",
        "Kusagakure", "Nadeshiko", "Otogakure", "RyuchiCave", "Shimogakure",
        "Suna", "Takigakure", "Takumi", "Tanigakure", "MountMyoboku",
        "Yugagakure", "Yukigakure", "Yumegakure", "Shikotsu"
    };

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public String func_71517_b() {
        return "affiliation";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/affiliation <AFFILIATION|0-24> [PLAYER]";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        if (args.length < 1 || args.length > 2) {
            throw new WrongUsageException(this.func_71518_a(sender));
        }

        int value = this.parseValue(args[0]);
        if (value < 0) {
            throw new WrongUsageException("Unknown affiliation: " + args[0] + ". Usage: " + this.func_71518_a(sender));
        }

        EntityPlayerMP player = args.length == 2 ? func_82359_c(sender, args[1]) : func_71521_c(sender);
        ExtendedPlayer props = ExtendedPlayer.get(player);
        int old = props.getAffiliation();
        props.setAffiliation(value);
        PacketDispatcher.sendTo(new SyncAffiliationMessage(player), player);

        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Set " + player.getDisplayName() + "'s affiliation to "
                + AFFILIATIONS[value] + " (was " + (old >= 0 && old < AFFILIATIONS.length ? AFFILIATIONS[old] : String.valueOf(old)) + ")."));
    }

    /**
     * Takes a name, in any case, or its id; returns -1 for anything else.
     */
    private int parseValue(String arg) {
        for (int i = 0; i < AFFILIATIONS.length; i++) {
            if (AFFILIATIONS[i].equalsIgnoreCase(arg)) {
                return i;
            }
        }
        try {
            int id = Integer.parseInt(arg);
            return id >= 0 && id < AFFILIATIONS.length ? id : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        if (args.length == 1) {
            return func_71530_a(args, AFFILIATIONS);
        } else if (args.length == 2) {
            return func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z());
        }
        return null;
    }
}
