/*
 * Copies a player's spent prestige points from server to client. The player constructor reads the
 * number when the message is built, and process writes it into the client's ExtendedPlayer; a copy
 * arriving on the server is ignored.
 */
package pelvaro.Mathioks.ExtraFunctions.Prestige;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncSpentPrestigePointsMessage extends AbstractMessage<SyncSpentPrestigePointsMessage> {
    private int data;

    public SyncSpentPrestigePointsMessage() {
    }

    public SyncSpentPrestigePointsMessage(EntityPlayer player) {
        // Requires an ExtendedPlayer for the player. The count is taken now, not when the message
        // is written.
        data = ExtendedPlayer.get(player).getSpentPrestigePoints();
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        data = buffer.readInt();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeInt(data);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        if (side.isServer()) {
            return;
        }

        // Overwrites the client's count with no bounds check.
        ExtendedPlayer.get(player).setSpentPrestigePoints(data, side);
    }
}
