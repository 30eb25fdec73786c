/*
 * Copies a player's current prestige points from server to client. The player constructor reads
 * the value on the sending side, and process stores it in the client's ExtendedPlayer; receipt on
 * the server is ignored.
 */
package pelvaro.Mathioks.ExtraFunctions.Prestige;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncCurrentPrestigePointsMessage extends AbstractMessage<SyncCurrentPrestigePointsMessage> {
    private int data;

    public SyncCurrentPrestigePointsMessage() {
    }

    public SyncCurrentPrestigePointsMessage(EntityPlayer player) {
        // Requires an ExtendedPlayer for the player. The value is fixed here at construction, and
        // write sends that stored copy.
        data = ExtendedPlayer.get(player).getCurrentPrestigePoints();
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

        // Overwrites the client's value outright, with no range check on this side.
        ExtendedPlayer.get(player).setCurrentPrestigePoints(data, side);
    }
}
