package pelvaro.Mathioks.Commands;

import java.util.List;

import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * Rewrites the stored jutsu settings of every jutsu in an online player's inventory, the sender's
 * when no player is named, from the current config, as a config reload does. Owner, mastery and
 * running cooldowns are kept. Stacks with no tag yet are set up by the jutsu itself.
 */
public class CommandFixJutsus extends CommandBase {

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public String func_71517_b() {
        return "fixjutsus";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/fixjutsus [PLAYER]";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        if (args.length > 1) {
            throw new WrongUsageException(this.func_71518_a(sender));
        }

        // Without an argument the sender itself must be a player.
        EntityPlayerMP player = args.length == 1 ? func_82359_c(sender, args[0]) : func_71521_c(sender);
        int fixed = 0;
        // Goes through every slot the inventory reports.
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack stack = player.field_71071_by.func_70301_a(i);
            // Stacks with no tag are skipped and left for the jutsu to set up. Each stack counts
            // once toward fixed.
            if (stack != null && stack.func_77973_b() instanceof JutsuItem && stack.field_77990_d != null) {
                ((JutsuItem) stack.func_77973_b()).writeToNBT(stack.field_77990_d);
                fixed++;
            }
        }

        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Fixed " + fixed + " jutsu(s) of "
                + player.getDisplayName() + "."));
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        // Only the first argument offers online player names.
        return args.length == 1 ? func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z()) : null;
    }
}
