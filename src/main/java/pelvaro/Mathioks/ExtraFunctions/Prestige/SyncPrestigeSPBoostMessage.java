/*
 * Copies a player's prestige SP boost as a double from server to client. The value is captured
 * from ExtendedPlayer when the message is built and written into the client's copy on receipt; the
 * server side ignores it.
 */
package pelvaro.Mathioks.ExtraFunctions.Prestige;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncPrestigeSPBoostMessage extends AbstractMessage<SyncPrestigeSPBoostMessage> {
    private double data;

    public SyncPrestigeSPBoostMessage() {
    }

    public SyncPrestigeSPBoostMessage(EntityPlayer player) {
        // IncreasePrestigeSPBoostMessage builds this on a refused increase, so the client returns
        // to the server's current boost.
        data = ExtendedPlayer.get(player).getPrestigeSPBoostPoints();
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        data = buffer.readDouble();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeDouble(data);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        if (side.isServer()) {
            return;
        }

        // Replaces the client's boost as is, with no limit applied here.
        ExtendedPlayer.get(player).setPrestigeSPBoost(data, side);
    }
}
