/*
 * Parses a seal type by name and a size, folds the removal cases into type 0 and size 0, then
 * writes type, size and the active flag to the chosen player's ExtendedPlayer, in that order, and
 * reports. All argument checks run before any player is looked up, so bad input changes nothing.
 * Tab completion offers the type names, then the sizes 0 to 2, then the names from func_71213_z.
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
 * Gives an online player, the sender when no player is named, the Karma Seal of a type at size 1
 * or 2, or removes it with type none or size 0. A given seal starts active, as the Otsutsuki
 * learner unlocks it.
 */
public class CommandKarmaSeal extends CommandBase {

    /** The position of each name is the stored karma seal type. */
    private static final String[] TYPES = {
        "None", "Boruto", "Kawaki", "Jigen"
    };

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public String func_71517_b() {
        return "karmaseal";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/karmaseal <none/boruto/kawaki/jigen> <0-2> [PLAYER]";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        if (args.length < 2 || args.length > 3) {
            throw new WrongUsageException(this.func_71518_a(sender));
        }

        int type = -1;
        // Compares without case against every entry. The entries differ, so at most one index
        // matches, and type stays -1 when none does.
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i].equalsIgnoreCase(args[0])) {
                type = i;
            }
        }
        if (type < 0) {
            throw new WrongUsageException("Unknown karma seal type: " + args[0] + ". Usage: " + this.func_71518_a(sender));
        }

        int size;
        try {
            size = Integer.parseInt(args[1]);
        } catch (NumberFormatException e) {
            throw new WrongUsageException(args[1] + " is not a number. Usage: " + this.func_71518_a(sender));
        }
        // The range check comes after the parse, so 3 or -1 get this message while abc gets the
        // not-a-number one.
        if (size < 0 || size > 2) {
            throw new WrongUsageException("Size must be between 0 and 2. Usage: " + this.func_71518_a(sender));
        }
        // Type none or size 0 both remove the seal.
        if (type == 0 || size == 0) {
            // Forcing both to 0 keeps the stored pair consistent: "jigen 0" and "none 2" each end
            // as type 0, size 0 and an inactive seal.
            type = 0;
            size = 0;
        }

        EntityPlayerMP player = args.length == 3 ? func_82359_c(sender, args[2]) : func_71521_c(sender);
        ExtendedPlayer props = ExtendedPlayer.get(player);
        props.setKarmaSealType(type);
        props.setKarmaSealSize(size);
        // Because of the fold above, size > 0 here is the same as a seal being present.
        props.setKarmaSealActive(size > 0);

        if (size == 0) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Removed the Karma Seal from " + player.getDisplayName() + "."));
        } else {
            // type is 1 to 3 whenever size is not 0, so this index stays inside TYPES. For
            // example, "kawaki 2" prints Kawaki's Karma Seal at size 2.
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Gave " + player.getDisplayName() + " " + TYPES[type]
                    + "'s Karma Seal at size " + size + "."));
        }
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        if (args.length == 1) {
            return func_71530_a(args, TYPES);
        } else if (args.length == 2) {
            return func_71530_a(args, new String[]{"0", "1", "2"});
        } else if (args.length == 3) {
            return func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z());
        }
        return null;
    }
}
