/*
 * Carries the byakugan size as an int taken from the player's ExtendedPlayer. read and write move
 * exactly one int, and process applies it to the receiving player with the side, on either side.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncByakuganSizeMessage extends AbstractMessage<SyncByakuganSizeMessage> {
    private int data;
    
    /**
     * Leaves data at 0 until read sets it.
     */
    public SyncByakuganSizeMessage() { }
    
    public SyncByakuganSizeMessage(EntityPlayer player) {
        this.data = ExtendedPlayer.get(player).getByakuganSize();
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
        ExtendedPlayer.get(player).setByakuganSize(this.data, side);
    }
}
