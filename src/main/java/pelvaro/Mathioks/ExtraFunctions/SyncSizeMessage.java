/*
 * Carries a player's size from ExtendedPlayer as a single double and, when processed on the
 * client, writes it into that client's ExtendedPlayer for the given player.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncSizeMessage extends AbstractMessage<SyncSizeMessage> {
    private double data;

    public SyncSizeMessage() {

    }

    public SyncSizeMessage(EntityPlayer player) {
        this.data = ExtendedPlayer.get(player).getSize();
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        // Reads the one double that write puts out, so the two must stay in step.
        this.data = buffer.readDouble();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeDouble(this.data);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        // Server-side delivery changes nothing.
        if (side.isServer())
            return;

        ExtendedPlayer.get(player).setSize(this.data, side);
    }
}
