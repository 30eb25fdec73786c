/*
 * Sends the player's Kurama int, read from ExtendedPlayer when the message is built, and stores it
 * back through setKurama when the client processes it.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncKuramaMessage extends AbstractMessage<SyncKuramaMessage> {

    private int data;

    public SyncKuramaMessage() {
    }

    public SyncKuramaMessage(EntityPlayer player) {
        // Snapshot taken here; later changes to the value need a new message.
        this.data = ExtendedPlayer.get(player).getKurama();
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        this.data = buffer.readInt();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeInt(this.data);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        // Received on the server, it does nothing.
        if (side.isServer()) {
            return;
        }
        ExtendedPlayer.get(player).setKurama(this.data, side);
    }
}
