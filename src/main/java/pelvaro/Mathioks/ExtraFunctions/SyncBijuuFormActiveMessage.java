/*
 * Carries the bijuu form active flag. The player constructor snapshots it from ExtendedPlayer,
 * write and read move it as one boolean, and process applies it to the receiving player's
 * ExtendedPlayer together with the side, on either side.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncBijuuFormActiveMessage extends AbstractMessage<SyncBijuuFormActiveMessage> {

    private boolean data;

    /**
     * Leaves data false until read fills it.
     */
    public SyncBijuuFormActiveMessage() {
    }

    public SyncBijuuFormActiveMessage(EntityPlayer player) {
        this.data = ExtendedPlayer.get(player).getBijuuFormActive();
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
        ExtendedPlayer.get(player).setBijuuFormActive(this.data, side);
    }
}
