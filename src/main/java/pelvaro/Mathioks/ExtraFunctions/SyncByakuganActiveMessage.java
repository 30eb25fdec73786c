/*
 * Carries the byakugan active flag as one boolean snapshotted from the player's ExtendedPlayer.
 * process passes it to setByakuganActive with the side, on either side.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncByakuganActiveMessage extends AbstractMessage<SyncByakuganActiveMessage> {

    private boolean data;

    public SyncByakuganActiveMessage() {
    }

    public SyncByakuganActiveMessage(EntityPlayer player) {
        this.data = ExtendedPlayer.get(player).getByakuganActive();
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        this.data = buffer.readBoolean();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeBoolean(this.data);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        // The target is the player handed to process, not necessarily the one the constructor read
        // from.
        ExtendedPlayer.get(player).setByakuganActive(this.data, side);
    }
}
