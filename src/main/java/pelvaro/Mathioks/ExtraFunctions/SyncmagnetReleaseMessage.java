/*
 * Copies a player's magnetRelease int from ExtendedPlayer to the client. write and read carry it
 * as a single int, and process stores it with setmagnetRelease on the client while ignoring copies
 * that reach the server.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncmagnetReleaseMessage extends AbstractMessage<SyncmagnetReleaseMessage> {
    private int data;

    public SyncmagnetReleaseMessage() {
    }

    public SyncmagnetReleaseMessage(EntityPlayer player) {
        this.data = ExtendedPlayer.get(player).getmagnetRelease();
    }

    /**
     * The byte layout is one int, matching write exactly; a mismatch would misread the packet.
     */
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
        if (side.isServer()) {
            return;
        }

        ExtendedPlayer.get(player).setmagnetRelease(this.data, side);
    }
}
