/*
 * Syncs the Eight Gates stage from ExtendedPlayer as one int, which the player constructor reads
 * and process applies through setEightGatesStage.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncEightGatesStageMessage extends AbstractMessage<SyncEightGatesStageMessage> {

    private int data;

    public SyncEightGatesStageMessage() {}

    public SyncEightGatesStageMessage(EntityPlayer player) {
        this.data = ExtendedPlayer.get(player).getEightGatesStage();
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
    	ExtendedPlayer props = ExtendedPlayer.get(player);
        // With no side check, the stage is set on whichever side receives it, and the side is
        // passed on to the setter.
        props.setEightGatesStage(this.data, side);
    }
}
