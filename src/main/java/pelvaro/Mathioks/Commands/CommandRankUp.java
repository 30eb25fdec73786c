/*
 * Lets a player open the rank progression GUI or pick a target rank directly. Execution is allowed
 * only for player senders and only while RankConfig enables rank progression. Without arguments it
 * opens the GUI through RankUpGUIManager; with a rank ID it builds a RequestRankUpMessage and
 * processes it on the server side. Tab completion suggests rank IDs from RankConfig based on the
 * player's current rank and level.
 */
package pelvaro.Mathioks.Commands;

import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pelvaro.Mathioks.Config.RankConfig;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.RequestRankUpMessage;
import pelvaro.Mathioks.Gui.RankUpGUIManager;
import pelvaro.Mathioks.Ranks.NarutoRank;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * Command for ranking up through the GUI system.
 */
public class CommandRankUp extends CommandBase {

    /**
     * Permission level 0, together with the override that always returns true below, lets any
     * sender run the command.
     */
    @Override
    public int func_82362_a() {
        return 0;
    }

    @Override
    public boolean func_71519_b(ICommandSender sender) {
        return true;
    }

    @Override
    public String func_71517_b() {
        return "narutorankup";
    }

    @Override
    public List func_71514_a() {
        return Arrays.asList("ndrankup");
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/narutorankup [RankId] - Open rank progression GUI or directly choose a rank";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // Player data and the GUI are tied to a player entity, so console and command-block
        // senders are turned away.
        if (!(sender instanceof EntityPlayerMP)) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "This command can only be used by players."));
            return;
        }

        EntityPlayerMP player = (EntityPlayerMP) sender;
        
        if (!RankConfig.enableRankProgression) {
            player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Rank progression is disabled on this server."));
            return;
        }

        ExtendedPlayer props = ExtendedPlayer.get(player);
        props.getRank();
        props.getLevel();

        // If no arguments, open the GUI
        if (args.length == 0) {
            RankUpGUIManager.getInstance().openGui(player);
            return;
        }

        // If arguments provided, try to process as traditional rank-up command
        String targetRankId = args[0];
        // Only the first argument is read, and any further arguments are ignored.
        NarutoRank targetRank = NarutoRank.fromId(targetRankId);
        
        if (targetRank == null) {
            player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Unknown rank: " + targetRankId));
            return;
        }

        // Process the rank-up through the existing message system
        RequestRankUpMessage msg = new RequestRankUpMessage(targetRankId);
        // Handles the request as if a RequestRankUpMessage had arrived on the server side, so
        // requirement checks stay in that message's handler.
        msg.process(player, Side.SERVER);
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        // Combines rank-ups allowed at the player's current rank and level with same-tier
        // alternatives; a rank in both lists is suggested twice.
        if (args.length == 1 && sender instanceof EntityPlayerMP) {
            // Provide autocomplete for rank IDs
            EntityPlayerMP player = (EntityPlayerMP) sender;
            ExtendedPlayer props = ExtendedPlayer.get(player);
            String currentRankId = props.getRank();
            int playerLevel = props.getLevel();

            List<String> available = new ArrayList<>();
            
            // Get available rank-ups and same-tier alternatives
            List<NarutoRank> rankUps = RankConfig.getAvailableRankUps(currentRankId, playerLevel);
            for (NarutoRank rank : rankUps) {
                available.add(rank.getId());
            }
            
            List<NarutoRank> alternatives = RankConfig.getSameTierAlternatives(currentRankId);
            for (NarutoRank rank : alternatives) {
                available.add(rank.getId());
            }

            return func_71530_a(args, available.toArray(new String[0]));
        }
        
        return null;
    }
}
