/*
 * Shared base for commands that switch one yes/no ability of a player on or off, where subclasses
 * supply only the name, the usage text, the ability's wording and the hasAbility/setAbility pair
 * over ExtendedPlayer. func_71515_b checks the argument count and the give/take word before
 * resolving the player, and compares the current state first, so nothing is written when the state
 * already matches. Tab completion offers the two actions, then the names from func_71213_z.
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
 * Gives or takes one ability of an online player, the sender when no player is named, and says
 * so when the player already has it or lacks it.
 */
public abstract class CommandGiveTakeAbility extends CommandBase {

    private final String name;
    private final String usage;
    /**
     * Placed into every chat reply as is, so it carries its own article, as in the constructor's
     * example.
     */
    private final String what;

    /** what is the ability's name as the messages say it, e.g. "the Truthseeking Orbs". */
    protected CommandGiveTakeAbility(String name, String usage, String what) {
        this.name = name;
        this.usage = usage;
        this.what = what;
    }

    /**
     * Read before any write; when it already equals the requested state the command only reports
     * and stops.
     */
    protected abstract boolean hasAbility(ExtendedPlayer props);

    protected abstract void setAbility(ExtendedPlayer props, boolean value);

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

        // Lower-casing lets GIVE or Take pass the check below; any other word fails before any
        // player is looked up.
        String action = args[0].toLowerCase();
        if (!action.equals("give") && !action.equals("take")) {
            throw new WrongUsageException("Invalid action. Use give or take. Usage: " + this.func_71518_a(sender));
        }
        boolean give = action.equals("give");

        EntityPlayerMP player = args.length == 2 ? func_82359_c(sender, args[1]) : func_71521_c(sender);
        ExtendedPlayer props = ExtendedPlayer.get(player);
        // A match means there is nothing to do. Give is true against a player who has the ability,
        // and take is false against one who lacks it. For example, take on a player without it
        // prints "doesn't have" and never calls setAbility.
        if (this.hasAbility(props) == give) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + player.getDisplayName()
                    + (give ? " already has" : " doesn't have") + " " + this.what + "."));
            return;
        }

        this.setAbility(props, give);
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + (give ? "Gave " + this.what + " to " : "Removed " + this.what + " from ")
                + player.getDisplayName() + "."));
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        if (args.length == 1) {
            return func_71530_a(args, new String[]{"give", "take"});
        } else if (args.length == 2) {
            return func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z());
        }
        return null;
    }
}
