/*
 * Adjusts a player's current chakra through ExtendedPlayer. With no arguments, the sending player
 * is refilled using their max chakra. With two or three arguments, it reads a verb, an amount and
 * an optional target, then calls regenChakra, consumeChakra or setCurrentChakra.
 */
package pelvaro.Mathioks.Commands;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class CommandChakra extends CommandBase

{
    @Override
    public String func_71517_b() {
        return "chakra";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/chakra <give/take/set> <AMOUNT> [PLAYER] or /chakra to fully recharge your chakra";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        if (args.length > 3) {
            throw new WrongUsageException("Too many arguments. " + this.func_71518_a(sender));
        }
        if (args.length == 0) {
            // The no-argument form has no name to pick a target, so only a player sender can use
            // it.
            if (!(sender instanceof EntityPlayerMP)) {
                throw new WrongUsageException("This command can only be used by players.");
            }
            EntityPlayerMP entityplayermp = CommandChakra.func_71521_c(sender);
            ExtendedPlayer props = ExtendedPlayer.get(entityplayermp);
            // Passing the max chakra as the regen amount is how a full refill is done.
            props.regenChakra(props.getMaxChakra());
        } else {
            // A single argument is rejected, since a verb alone has no amount.
            if (args.length < 2) {
                throw new WrongUsageException("Incorrect command usage. " + this.func_71518_a(sender));
            }
            // The target is resolved before the amount is parsed and the verb checked. An unknown
            // player is therefore reported first, and a bad verb only after both target and amount
            // are valid.
            EntityPlayerMP entityplayermp = args.length == 3 ? CommandChakra.func_82359_c(sender, args[2]) : CommandChakra.func_71521_c(sender);
            ExtendedPlayer props = ExtendedPlayer.get(entityplayermp);
            int amount;
            try {
                amount = Integer.parseInt(args[1]);
            }
            catch (NumberFormatException e) {
                throw new WrongUsageException("Amount must be a number.");
            }
            // The verb match is case sensitive, and the parsed amount is passed on unchanged with
            // no range check here.
            switch (args[0]) {
                case "give": {
                    props.regenChakra(amount);
                    break;
                }
                case "take": {
                    props.consumeChakra(amount);
                    break;
                }
                case "set": {
                    props.setCurrentChakra(amount);
                    break;
                }
                default: {
                    throw new WrongUsageException("Unknown command. Use give, take, or set.");
                }
                
            }
        }
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        if (args.length == 1) {
            return CommandChakra.func_71530_a(args, new String[]{"give", "take", "set"});
        }
        if (args.length == 3) {
            return CommandChakra.func_71530_a(args, this.getPlayers());
        }
        return null;
    }

    /**
     * Returns true only for the third argument of a three-argument call, which is the player name.
     */
    public boolean func_82358_a(String[] args, int index) {
        return args.length == 3 && index == 2;
    }

    public String[] getPlayers() {
        return MinecraftServer.func_71276_C().func_71213_z();
    }
}
