/*
 * Provides the addsword chat command, which needs permission level 2 and registers the sender's
 * held stack with OtherSwordsConfig. The executor turns away non-player senders and empty hands.
 * It then uses the boolean from addSword to choose between two success lines and a single
 * already-registered error.
 */
package pelvaro.Mathioks.Commands;

import pelvaro.Mathioks.Weapons.OtherSwordsConfig;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class CommandAddSword extends CommandBase {
    @Override
    public String func_71517_b() {
        return "addsword";
    }

    @Override
    public String func_71518_a(ICommandSender iCommandSender) {
        return "/addsword - Adds the item you're holding to the sword scaling system";
    }

    @Override
    public int func_82362_a() {
        return 2; // Requires OP level 2
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // Non-player senders are answered through the sender interface, because everything after
        // this point needs the player's held stack.
        if (!(sender instanceof EntityPlayer)) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "This command can only be used by players!"));
            return;
        }

        EntityPlayer player = (EntityPlayer) sender;
        ItemStack heldItem = player.func_70694_bm();

        if (heldItem == null) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You must be holding an item!"));
            return;
        }

        // True is treated as a new registration and false as a duplicate; no other outcome is
        // reported.
        if (OtherSwordsConfig.addSword(heldItem)) {
            player.func_146105_b(new ChatComponentText(
                    EnumChatFormatting.GREEN + "Successfully added " + EnumChatFormatting.YELLOW + heldItem.func_82833_r() + EnumChatFormatting.GREEN + " to the sword scaling system!"
            ));
            player.func_146105_b(new ChatComponentText(
                    EnumChatFormatting.GRAY + "Check OtherSwords.cfg to configure its stats."
            ));
        } else {
            player.func_146105_b(new ChatComponentText(
                    EnumChatFormatting.RED + "This item is already registered in the sword scaling system!"
            ));
        }
    }
}
