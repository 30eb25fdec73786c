/*
 * Turns stat and reset-point tokens in the sending player's inventory into points. It scans the
 * slots once, filtered by mode, adding value times count to a per-type total and emptying each
 * accepted slot. It then applies the totals through ExtendedPlayer setters, syncs each type that
 * grew, and reports counts and gains in chat. XP is scaled by config multipliers for rank and
 * affiliation.
 */
package pelvaro.Mathioks.Commands;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import pelvaro.Mathioks.Config.NarutoEXPConfig;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncChakraExperienceMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncJutsuPointsMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncResetPointsMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSkillPointsMessage;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.RandomizerToken.ResetPointsToken;
import pelvaro.Mathioks.RandomizerToken.StatTokenItem;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerNotFoundException;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class CommandConsumeToken extends CommandBase {

    /**
     * These are the accepted modes, also offered as completions for the first argument.
     */
    private static final String[] KEYS = { "sp", "jp", "xp", "rp", "all" };

    @Override public String func_71517_b() { return "consumetoken"; }
    @Override public int func_82362_a() { return 0; }
    @Override public boolean func_71519_b(ICommandSender sender) { return true; }
    @Override public String func_71518_a(ICommandSender s) { return "/consumetoken <sp|jp|xp|rp|all>"; }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        if (!(sender instanceof EntityPlayer))
            throw new PlayerNotFoundException("Command can only be run by a player.");

        // No argument means all. Lower-casing with a fixed locale keeps the match independent of
        // the server's default locale.
        String mode = args.length == 0 ? "all" : args[0].toLowerCase(Locale.ENGLISH);
        if (!Arrays.asList(KEYS).contains(mode))
            throw new PlayerNotFoundException("Usage: " + func_71518_a(sender));

        EntityPlayerMP player = (EntityPlayerMP) sender;
        ExtendedPlayer prop = ExtendedPlayer.get(player);

        // This is the product of both config multipliers and applies only to XP; for example, 1.5
        // and 2.0 give 3.0.
        double rankMul = NarutoEXPConfig.getRankMultiplier(prop.getRankName())
                * NarutoEXPConfig.getAffiliationMultiplier(prop.getAffiliationName());

        int tokSP = 0, tokJP = 0, tokXP = 0, tokRP = 0;
        int gainedSP = 0, gainedJP = 0, gainedXP = 0, gainedRP = 0;

        for (int i = 0; i < player.field_71071_by.field_70462_a.length; i++) {
            ItemStack st = player.field_71071_by.field_70462_a[i];
            if (st == null) continue;

            if (st.func_77973_b() instanceof StatTokenItem) {
                String type = parseStatTokenType(st);
                // A stack is taken only when its type equals the mode, or when the mode is all.
                if (!mode.equals("all") && !mode.equals(type)) continue;

                int value = st.func_77960_j();
                // Only damage values 1, 5, 10 and 50 count; other stacks are skipped and stay in
                // the inventory.
                if (value != 1 && value != 5 && value != 10 && value != 50) continue;

                int count = st.field_77994_a;
                int baseTotal = value * count;

                if ("sp".equals(type)) { gainedSP += baseTotal; tokSP += count; }
                if ("jp".equals(type)) { gainedJP += baseTotal; tokJP += count; }
                // Scaling and int truncation happen per stack. Three 10-point tokens with rankMul
                // 1.5 give (int)(30 × 1.5) = 45, while one 1-point token gives (int)1.5 = 1.
                if ("xp".equals(type)) { gainedXP += (int)(baseTotal * rankMul); tokXP += count; }

                player.field_71071_by.field_70462_a[i] = null;

            } else if (st.func_77973_b() instanceof ResetPointsToken) {
                if (!(mode.equals("all") || mode.equals("rp"))) continue;
                int value = st.func_77960_j();
                // Reset-point tokens accept damage values 1, 2 and 3, and are not scaled by
                // rankMul.
                if (value != 1 && value != 2 && value != 3) continue;

                int count = st.field_77994_a;
                int total = value * count;
                gainedRP += total;

                tokRP += count;
                player.field_71071_by.field_70462_a[i] = null;
            }
        }

        int totalTok = tokSP + tokJP + tokXP + tokRP;
        // When no stack matched, nothing is changed or synced, and the message is the only effect.
        if (totalTok == 0) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED
                    + "No matching tokens found in your inventory."));
            return;
        }

        // A total is added to the current value and synced only if it is positive, so untouched
        // types send no packet.
        if (gainedSP > 0) {
            prop.setSkillPoints(prop.getSkillPoints() + gainedSP);
            PacketDispatcher.sendTo(new SyncSkillPointsMessage(player), player);
        }
        if (gainedJP > 0) {
            prop.setJutsuPoints(prop.getJutsuPoints() + gainedJP);
            PacketDispatcher.sendTo(new SyncJutsuPointsMessage(player), player);
        }
        if (gainedXP > 0) {
            prop.setChakraExperience(prop.getChakraExperience() + gainedXP);
            PacketDispatcher.sendTo(new SyncChakraExperienceMessage(player), player);
        }
        if (gainedRP > 0) {
            prop.setResetPoints(prop.getResetPoints() + gainedRP);
            PacketDispatcher.sendTo(new SyncResetPointsMessage(player), player);
        }

        String consumed = EnumChatFormatting.GREEN + "Consumed "
                + totalTok + " token" + (totalTok == 1 ? "" : "s") + ":"
                + (tokSP > 0 ? " " + EnumChatFormatting.BLUE + tokSP + "×SP" : "")
                + (tokJP > 0 ? " " + EnumChatFormatting.GREEN + tokJP + "×JP" : "")
                + (tokXP > 0 ? " " + EnumChatFormatting.LIGHT_PURPLE + tokXP + "×XP" : "")
                + (tokRP > 0 ? " " + EnumChatFormatting.RED + tokRP + "×RP" : "");

        String gained = EnumChatFormatting.GREEN + "→ gained:"
                + (gainedSP > 0 ? " " + EnumChatFormatting.BLUE + "+" + gainedSP + " SP" : "")
                + (gainedJP > 0 ? " " + EnumChatFormatting.GREEN + "+" + gainedJP + " JP" : "")
                + (gainedXP > 0 ? " " + EnumChatFormatting.LIGHT_PURPLE + "+" + gainedXP + " XP" : "")
                + (gainedRP > 0 ? " " + EnumChatFormatting.RED + "+" + gainedRP + " RP" : "");

        player.func_146105_b(new ChatComponentText(consumed));
        player.func_146105_b(new ChatComponentText(gained));
        player.field_71069_bz.func_75142_b();
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        return (args.length == 1) ? func_71530_a(args, KEYS) : null;
    }

    /**
     * Returns the text between the first '.' and the first Token_ in the func_77977_a name, so
     * item.jpToken_5 gives jp. With no '.', dot becomes 0 and reading starts at the beginning.
     */
    private String parseStatTokenType(ItemStack st) {
    	String s = st.func_77977_a();
    	int dot = s.indexOf('.') + 1;
    	int tok = s.indexOf("Token_");
    	return s.substring(dot, tok);
    }
}
