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
 * With no arguments, refills the sender's own sen chakra. Otherwise applies give, take or set with
 * an amount, to the sender or to a named player. Give stops at the maximum and take at 0.
 */
public class CommandSenChakra extends CommandBase {

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public String func_71517_b() {
        return "senchakra";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/senchakra <give/take/set> <AMOUNT> [PLAYER] or /senchakra to fully recharge your sen chakra";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        if (args.length > 3) {
            throw new WrongUsageException("Too many arguments. " + this.func_71518_a(sender));
        }
        EntityPlayerMP player;
        ExtendedPlayer props;
        if (args.length == 0) {
            if (!(sender instanceof EntityPlayerMP)) {
                throw new WrongUsageException("This command can only be used by players.");
            }
            player = func_71521_c(sender);
            props = ExtendedPlayer.get(player);
            props.setCurrentSenChakra(props.getMaxSenChakra());
        } else {
            if (args.length < 2) {
                throw new WrongUsageException("Incorrect command usage. " + this.func_71518_a(sender));
            }
            player = args.length == 3 ? func_82359_c(sender, args[2]) : func_71521_c(sender);
            props = ExtendedPlayer.get(player);
            int amount;
            try {
                amount = Integer.parseInt(args[1]);
            } catch (NumberFormatException e) {
                throw new WrongUsageException("Amount must be a number.");
            }
            int current = props.getCurrentSenChakra();
            switch (args[0].toLowerCase()) {
                case "give":
                    props.setCurrentSenChakra(Math.min(props.getMaxSenChakra(), current + amount));
                    break;
                case "take":
                    props.setCurrentSenChakra(Math.max(0, current - amount));
                    break;
                case "set":
                    props.setCurrentSenChakra(amount);
                    break;
                default:
                    throw new WrongUsageException("Unknown command. Use give, take, or set.");
            }
        }
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + player.getDisplayName() + "'s sen chakra: "
                + props.getCurrentSenChakra() + "/" + props.getMaxSenChakra()));
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        if (args.length == 1) {
            return func_71530_a(args, new String[]{"give", "take", "set"});
        }
        if (args.length == 3) {
            return func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z());
        }
        return null;
    }
}
