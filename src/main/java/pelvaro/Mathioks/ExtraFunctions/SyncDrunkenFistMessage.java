/*
 * Carries a player's drunken-fist flag as a single boolean. The player constructor reads it from
 * ExtendedPlayer, and process writes it back with setDrunkenFist.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncDrunkenFistMessage extends AbstractMessage<SyncDrunkenFistMessage> {

    private boolean data;

    public SyncDrunkenFistMessage() {}

    public SyncDrunkenFistMessage(final EntityPlayer player) {
        this.data = ExtendedPlayer.get(player).getDrunkenFist();
    }

    @Override
    protected void read(final PacketBuffer buffer) throws IOException {
        this.data = buffer.readBoolean();
    }

    @Override
    protected void write(final PacketBuffer buffer) throws IOException {
        buffer.writeBoolean(this.data);
    }

    @Override
    public void process(final EntityPlayer player, final Side side) {
        // There is no side check, so the flag is applied on whichever side the message arrives,
        // and the setter is told which side that is.
        ExtendedPlayer.get(player).setDrunkenFist(this.data, side);
    }
}
