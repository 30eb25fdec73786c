/*
 * Looks up a rank by id through NarutoRank.fromId and rejects the command when that returns null.
 * It then writes the rank id to the chosen player's ExtendedPlayer with Side.SERVER and reports
 * the new display name beside the old rank name. Tab completion offers NarutoRank.getAllIdsArray,
 * then the names from func_71213_z.
 */
package pelvaro.Mathioks.Commands;

import cpw.mods.fml.relauncher.Side;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Ranks.NarutoRank;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * Sets the rank of an online player, the sender when no player is named, to a rank id, with no
 * level, cost or tier checks (those belong to /narutorankup).
 */
public class CommandSetRank extends CommandBase {

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public String func_71517_b() {
        return "setrank";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/setrank <RankId> [PLAYER]";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        if (args.length < 1 || args.length > 2) {
            throw new WrongUsageException(this.func_71518_a(sender));
        }

        // The rank is resolved before the player, so an unknown id fails without any player
        // lookup.
        NarutoRank rank = NarutoRank.fromId(args[0]);
        if (rank == null) {
            throw new WrongUsageException("Unknown rank: " + args[0] + ". Usage: " + this.func_71518_a(sender));
        }

        EntityPlayerMP player = args.length == 2 ? func_82359_c(sender, args[1]) : func_71521_c(sender);
        ExtendedPlayer props = ExtendedPlayer.get(player);
        // Captured before setRank so the reply can name the rank being replaced.
        String old = props.getRankName();
        props.setRank(rank.getId(), Side.SERVER);

        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Set " + player.getDisplayName() + "'s rank to "
                + rank.getDisplayName() + " (was " + old + ")."));
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        if (args.length == 1) {
            return func_71530_a(args, NarutoRank.getAllIdsArray());
        } else if (args.length == 2) {
            return func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z());
        }
        return null;
    }
}
