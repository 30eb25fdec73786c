/*
 * Handles a request to spend skill points on speed, on the server only. One int goes over the wire
 * and is read back. process rejects amounts that are zero or negative and requests the player
 * cannot afford, resending the current speed value. It lowers the amount to fit the configured cap
 * and moves that many skill points into speed points. Unlike the chakra-linked stats, it changes
 * no chakra and sends only the speed and skill point syncs.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.Config.StatsConfig;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.PacketBuffer;

public class IncreaseSpeedMessage extends
        AbstractMessage<IncreaseSpeedMessage> {

    /**
     * Requested amount; the cap check may lower it before it is applied.
     */
    private int increaseValue; // increase attribute value

    public IncreaseSpeedMessage() {
    }

    public IncreaseSpeedMessage(int value) {
        increaseValue = value;
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        // One int, in the same order as write.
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

        // does player have enough points to buy the speed
        if (skillPoints < increaseValue) {
            // Resends the server's speed value so the client is refreshed even when the purchase
            // is refused.
            PacketDispatcher.sendTo(
                    new SyncSpeedMessage(player),
                    (EntityPlayerMP) player);
            return;
        }

        // check stat cap if enabled
        if (StatsConfig.maxSpeed != -1) {
            // A cap of -1 disables the limit. Example: cap 30, current 28, request 5 leaves 2, so
            // only 2 points move.
            int maxPurchase = StatsConfig.maxSpeed - properties.getSpeedPoints();
            if (maxPurchase <= 0) {
                PacketDispatcher.sendTo(
                        new SyncSpeedMessage(player),
                        (EntityPlayerMP) player);
                return;
            }
            increaseValue = Math.min(increaseValue, maxPurchase);
        }

        // apply speed increase
        properties.setSpeedPoints(properties.getSpeedPoints() + increaseValue);
        // Charges the clamped amount, so skill points and speed always change by the same number.
        properties.setSkillPoints(properties.getSkillPoints() - increaseValue);

        // send the update back to the client
        PacketDispatcher.sendTo(
                new SyncSpeedMessage(player),
                (EntityPlayerMP) player);

        PacketDispatcher.sendTo(
                new SyncSkillPointsMessage(player),
                (EntityPlayerMP) player);
    }

}
