/*
 * Copies a player's byakugan int from ExtendedPlayer into a packet and, on the receiving client,
 * stores it through the matching setter. write and read each move exactly one int, so the two must
 * change together.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncbyakuganMessage extends AbstractMessage<SyncbyakuganMessage> {
    private int data;

    public SyncbyakuganMessage() {
    }

    public SyncbyakuganMessage(EntityPlayer player) {
        this.data = ExtendedPlayer.get(player).getbyakugan();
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
        // When this arrives on the server, the value is dropped, so this packet never changes the
        // server's copy.
        if (side.isServer()) {
            return;
        }

        ExtendedPlayer.get(player).setbyakugan(this.data, side);
    }
}
