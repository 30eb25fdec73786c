/*
 * A client-to-server request to move the sender to a named rank. On the server it checks that
 * progression is enabled and applies a per-player cooldown. It then asks RankConfig to validate
 * the move against the player's level, skill points and jutsu points. If that passes, it deducts
 * the target tier's SP and JP costs, syncs them, sets the new rank and can announce it. Each
 * rejection is reported in chat and stops processing.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.Config.RankConfig;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.Ranks.NarutoRank;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * Client requests a rank up. Server validates requirements and updates rank.
 * Enforces rate limiting cooldown per player.
 * Also deducts SP and JP costs if configured.
 */
public class RequestRankUpMessage extends AbstractMessage<RequestRankUpMessage> {
    /**
     * Holds the time in milliseconds of each player's last attempt that passed the cooldown check,
     * keyed by UUID and shared by every message instance.
     */
    private static final Map<UUID, Long> cooldowns = new HashMap<>();

    private String targetRankId;

    public RequestRankUpMessage() {}

    public RequestRankUpMessage(String targetRankId) {
        this.targetRankId = targetRankId;
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        // The target id is read with a 256-character cap.
        targetRankId = buffer.func_150789_c(256);
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.func_150785_a(targetRankId);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        // Server-side only
        if (side.isClient()) return;

        // Check if progression is disabled
        if (!RankConfig.enableRankProgression) {
            player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Rank progression is disabled on this server."));
            return;
        }

        // Rate limiting check
        if (RankConfig.rankUpCooldownSeconds > 0) {
            UUID playerId = player.func_110124_au();
            long now = System.currentTimeMillis();
            Long lastAttempt = cooldowns.get(playerId);
            // Example with a 10-second cooldown: an attempt 3.5 s after the last one gives (10000
            // − 3500) / 1000 + 1 = 7 seconds remaining.
            if (lastAttempt != null && (now - lastAttempt) < RankConfig.rankUpCooldownSeconds * 1000L) {
                long remaining = (RankConfig.rankUpCooldownSeconds * 1000L - (now - lastAttempt)) / 1000 + 1;
                player.func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW + "Please wait " + remaining + " seconds before ranking up again."));
                return;
            }
            // The timestamp is recorded before validation, so a request that then fails validation
            // still starts the cooldown.
            cooldowns.put(playerId, now);
        }

        ExtendedPlayer props = ExtendedPlayer.get(player);
        String currentRankId = props.getRank();
        int playerLevel = props.getLevel();
        int playerSP = props.getSkillPoints();
        int playerJP = props.getJutsuPoints();

        String error = RankConfig.validateRankUp(currentRankId, targetRankId, playerLevel, playerSP, playerJP);
        if (error != null) {
            player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + error));
            // A rank sync follows the error so that the client's view of its rank matches the
            // server's.
            PacketDispatcher.sendTo(new SyncRankMessage(player), (EntityPlayerMP) player);
            return;
        }

        // Get the target rank and its tier
        NarutoRank targetRank = NarutoRank.fromId(targetRankId);
        // The tier comes from the resolved rank and sets both costs below.
        int targetTier = RankConfig.getRankTier(targetRank);
        
        // Deduct SP if configured
        int spCost = RankConfig.getTierSPCost(targetTier);
        if (spCost > 0) {
            // Subtracts the full SP cost, then sends the new total to this player's client.
            props.setSkillPoints(props.getSkillPoints() - spCost);
            PacketDispatcher.sendTo(new SyncSkillPointsMessage(player), (EntityPlayerMP) player);
        }

        // Deduct JP if configured
        int jpCost = RankConfig.getTierJPCost(targetTier);
        if (jpCost > 0) {
            // Subtracts the full JP cost, then sends the new total to this player's client.
            props.setJutsuPoints(props.getJutsuPoints() - jpCost);
            PacketDispatcher.sendTo(new SyncJutsuPointsMessage(player), (EntityPlayerMP) player);
        }

        // Update rank (server side)
        props.setRank(targetRank.getId(), Side.SERVER);

        if (RankConfig.announceRankUp) {
            // The chat line shows the rank's display name and its tier number.
            player.func_145747_a(new ChatComponentText(EnumChatFormatting.GOLD + "Rank Up! " + EnumChatFormatting.GREEN + "You are now: " + EnumChatFormatting.AQUA + targetRank.getDisplayName() + EnumChatFormatting.GRAY + " (Tier " + targetTier + ")"));
        }
    }
}
