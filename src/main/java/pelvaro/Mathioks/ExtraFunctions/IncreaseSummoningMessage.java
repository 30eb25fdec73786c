/*
 * Handles a request to spend skill points on summoning, on the server only. The single int amount
 * is serialized by write and restored by read. process rejects amounts that are zero or negative,
 * as well as unaffordable or fully capped requests; in those cases it resends the current
 * summoning value. Otherwise it clamps the amount to the cap and moves skill points into
 * summoning. It then recalculates max chakra, adds chakra scaled by the summoning setting, and
 * syncs summoning, skill points and chakra to the player.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.Config.ChakraConfig;
import pelvaro.Mathioks.Config.StatsConfig;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.PacketBuffer;

public class IncreaseSummoningMessage extends
        AbstractMessage<IncreaseSummoningMessage> {

    /**
     * Requested amount, possibly reduced by the cap clamp before use.
     */
    private int increaseValue; // increase attribute value

    public IncreaseSummoningMessage() {
    }

    public IncreaseSummoningMessage(int value) {
        increaseValue = value;
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        // One int, matching write.
        increaseValue = buffer.readInt();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeInt(increaseValue);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        // this packet should only be sent to server; ignore if received on client
        if (side.isClient()) {
            return;
        }

        // safety checks
        if (increaseValue <= 0) { return; }

        ExtendedPlayer properties = ExtendedPlayer.get(player);
        int skillPoints = properties.getSkillPoints();

        // does player have enough points to buy the summoning
        if (skillPoints < increaseValue) {
            // A refused request still pushes the server's summoning value to the client.
            PacketDispatcher.sendTo(
                    new SyncSummoningMessage(player),
                    (EntityPlayerMP) player);
            return;
        }

        // check stat cap if enabled
        if (StatsConfig.maxSummoning != -1) {
            // Skipped when the cap is -1. Example: cap 40, current 38, request 4 gives headroom 2,
            // so increaseValue becomes 2.
            int maxPurchase = StatsConfig.maxSummoning - properties.getSummoning();
            if (maxPurchase <= 0) {
                PacketDispatcher.sendTo(
                        new SyncSummoningMessage(player),
                        (EntityPlayerMP) player);
                return;
            }
            increaseValue = Math.min(increaseValue, maxPurchase);
        }

        // apply summoning increase
        properties.setSummoning(properties.getSummoning() + increaseValue);
        // The deduction uses the clamped value, so the points spent match the summoning gained.
        properties.setSkillPoints(properties.getSkillPoints() - increaseValue);

        // increase max chakra based on summoning gained
        properties.recalculateMaxChakra();
        // The recalculation runs before the chakra grant. The grant is the clamped gain times
        // summoningChakra; 2 points at a setting of 15 adds 30.
        properties.setCurrentChakra(properties.getCurrentChakra() + (increaseValue * ChakraConfig.summoningChakra));

        // send the update back to the client
        PacketDispatcher.sendTo(
                new SyncSummoningMessage(player),
                (EntityPlayerMP) player);

        PacketDispatcher.sendTo(
                new SyncSkillPointsMessage(player),
                (EntityPlayerMP) player);

        // Sent last, after both the max chakra and current chakra have changed.
        PacketDispatcher.sendTo(
                new SyncChakraMessage(properties),
                (EntityPlayerMP) player);
    }

}
