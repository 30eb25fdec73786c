/*
 * Carries the iburi int held by ExtendedPlayer. The player constructor reads it, it is sent as one
 * int, and the client stores it through setIburi.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncIburiMessage extends AbstractMessage<SyncIburiMessage> {
    private int data;

    public SyncIburiMessage() {}

    public SyncIburiMessage(EntityPlayer player) {
        this.data = ExtendedPlayer.get(player).getIburi();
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
        // Only process this packet on the client
        if (side.isServer()) {
            // Returns without change on the server, so the setter runs only on the client side.
            return;
        }
        
        ExtendedPlayer.get(player).setIburi(this.data, side);
    }
}
