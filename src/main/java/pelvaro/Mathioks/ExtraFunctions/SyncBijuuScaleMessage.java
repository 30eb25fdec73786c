/*
 * Carries the bijuu scale as an int snapshotted from the player's ExtendedPlayer. process stores
 * it on the receiving player with the side and has no side check, so it is applied wherever it
 * arrives.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncBijuuScaleMessage extends AbstractMessage<SyncBijuuScaleMessage> {
    private int data;

    public SyncBijuuScaleMessage() { }
    
    public SyncBijuuScaleMessage(EntityPlayer player) {
        this.data = ExtendedPlayer.get(player).getBijuuScale();
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        // Must read the same single int that write emits.
        this.data = buffer.readInt();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeInt(this.data);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        ExtendedPlayer.get(player).setBijuuScale(this.data, side);
    }
}
