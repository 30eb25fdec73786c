/*
 * Moves a player's tenseigan int from ExtendedPlayer to the client. The empty constructor is
 * filled by read; the player constructor captures the current value, and process applies it with
 * settenseigan on the client.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SynctenseiganMessage extends AbstractMessage<SynctenseiganMessage> {
    private int data;

    public SynctenseiganMessage() {
    }

    public SynctenseiganMessage(EntityPlayer player) {
        this.data = ExtendedPlayer.get(player).gettenseigan();
    }

    /**
     * Reads exactly the one int that write sends.
     */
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

        ExtendedPlayer.get(player).settenseigan(this.data, side);
    }
}
