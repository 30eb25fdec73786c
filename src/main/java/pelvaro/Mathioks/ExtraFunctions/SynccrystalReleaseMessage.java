/*
 * Carries a player's crystalRelease int to the client. The player constructor reads it from
 * ExtendedPlayer, write and read move it as a single int, and process hands it to
 * setcrystalRelease together with the side.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SynccrystalReleaseMessage extends AbstractMessage<SynccrystalReleaseMessage> {
    private int data;

    public SynccrystalReleaseMessage() {
    }

    /**
     * The value is read once here, so changes made after the message is built are not sent.
     */
    public SynccrystalReleaseMessage(EntityPlayer player) {
        this.data = ExtendedPlayer.get(player).getcrystalRelease();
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
        if (side.isServer()) {
            return;
        }

        ExtendedPlayer.get(player).setcrystalRelease(this.data, side);
    }
}
