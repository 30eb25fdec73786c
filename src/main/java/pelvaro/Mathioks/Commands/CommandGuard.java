package pelvaro.Mathioks.Commands;

import cpw.mods.fml.relauncher.Side;

import java.util.List;

import pelvaro.Mathioks.Config.KenjutsuConfig;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * With no arguments, restores the sender's own sword guard. Otherwise applies give, take or set
 * with an amount, to the sender or to a named player. The result stays between 0 and the guard
 * maximum that the player's kenjutsu gives.
 */
public class CommandGuard extends CommandBase {

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public String func_71517_b() {
        return "guard";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/guard <give/take/set> <AMOUNT> [PLAYER] or /guard to fully restore your guard";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        if (args.length > 3) {
            throw new WrongUsageException("Too many arguments. " + this.func_71518_a(sender));
        }
        EntityPlayerMP player;
        ExtendedPlayer props;
        int newGuard;
        if (args.length == 0) {
            if (!(sender instanceof EntityPlayerMP)) {
                throw new WrongUsageException("This command can only be used by players.");
            }
            player = func_71521_c(sender);
            props = ExtendedPlayer.get(player);
            newGuard = KenjutsuConfig.getGuardMax(props);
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
            switch (args[0].toLowerCase()) {
                case "give":
                    newGuard = props.getSwordGuard() + amount;
                    break;
                case "take":
                    newGuard = props.getSwordGuard() - amount;
                    break;
                case "set":
                    newGuard = amount;
                    break;
                default:
                    throw new WrongUsageException("Unknown command. Use give, take, or set.");
            }
        }
        int guardMax = KenjutsuConfig.getGuardMax(props);
        props.setSwordGuard(Math.max(0, Math.min(guardMax, newGuard)), Side.SERVER);
        props.syncKenjutsuCombatState();
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + player.getDisplayName() + "'s guard: "
                + props.getSwordGuard() + "/" + guardMax));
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
