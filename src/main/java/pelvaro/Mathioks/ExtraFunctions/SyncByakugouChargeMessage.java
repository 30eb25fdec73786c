/*
 * Carries the byakugou charge as a double snapshotted from the player's ExtendedPlayer. read and
 * write move one double, and process applies it with setByakugouCharge only on the client.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncByakugouChargeMessage extends AbstractMessage<SyncByakugouChargeMessage> {
    /**
     * Held as a double so fractional charge survives the trip; read and write must both stay
     * double.
     */
    private double data;
    
    public SyncByakugouChargeMessage() { }
    
    public SyncByakugouChargeMessage(EntityPlayer player) {
        this.data = ExtendedPlayer.get(player).getByakugouCharge();
    }
    
    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        this.data = buffer.readDouble();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeDouble(this.data);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        // Copies received on the server return here without effect.
        if (side.isServer()) {
            return;
        }
        ExtendedPlayer.get(player).setByakugouCharge(this.data, side);
    }
}
