/*
 * Lets a player turn a per-player quest-mode flag on their own ExtendedPlayer data on or off, or
 * view it. The flag is shown to change whether jutsu items set up ownership while in the player's
 * inventory. With no argument the command reports the current state and the usage, while "on" and
 * "off" set the flag. Senders that are not players are refused.
 */
package pelvaro.Mathioks.Commands;

import java.util.Arrays;
import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class CommandQuestMode extends CommandBase {

    @Override
    public String func_71517_b() {
        return "questmode";
    }

    @Override
    public List func_71514_a() {
        return Arrays.asList("qmode");
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/questmode <on|off>";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // This check comes before the cast below, so other senders get a message instead of a
        // ClassCastException.
        if (!(sender instanceof EntityPlayerMP)) {
            sender.func_145747_a(new ChatComponentText(
                    EnumChatFormatting.RED + "Only players can use this command."));
            return;
        }
        EntityPlayerMP player = (EntityPlayerMP) sender;
        if (args.length < 1) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            // Missing player data is shown as OFF here, while the branch that sets the flag
            // reports it as an error.
            String status = (props != null && props.isQuestMode()) ? "ON" : "OFF";
            sender.func_145747_a(new ChatComponentText(
                    EnumChatFormatting.YELLOW + "Quest Mode is currently " + status));
            sender.func_145747_a(new ChatComponentText(
                    EnumChatFormatting.GRAY + "Usage: " + func_71518_a(sender)));
            return;
        }

        // Lower-casing means "ON" or "Off" are also accepted.
        String arg = args[0].toLowerCase();
        ExtendedPlayer props = ExtendedPlayer.get(player);
        if (props == null) {
            sender.func_145747_a(new ChatComponentText(
                    EnumChatFormatting.RED + "Error: Player data not found."));
            return;
        }

        if (arg.equals("on")) {
            props.setQuestMode(true);
            sender.func_145747_a(new ChatComponentText(
                    EnumChatFormatting.GREEN + "Quest Mode enabled. Jutsu items will not initialize ownership while in your inventory."));
        } else if (arg.equals("off")) {
            props.setQuestMode(false);
            sender.func_145747_a(new ChatComponentText(
                    EnumChatFormatting.GREEN + "Quest Mode disabled."));
        } else {
            // Any other word leaves the flag unchanged and only repeats the usage.
            sender.func_145747_a(new ChatComponentText(
                    EnumChatFormatting.RED + "Usage: " + func_71518_a(sender)));
        }
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        // Only the first argument is completed, to "on" or "off".
        if (args.length == 1) {
            return func_71530_a(args, new String[]{"on", "off"});
        }
        return null;
    }

    @Override
    public int func_82362_a() {
        return 2;
    }
}
