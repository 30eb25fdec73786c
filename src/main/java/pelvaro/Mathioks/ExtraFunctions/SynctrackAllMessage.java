package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

/**
 * Copies the trackAll flag between the server and the client. The empty constructor is used for decoding; the player
 * constructor takes a snapshot of the current flag.
 */
public class SynctrackAllMessage extends AbstractMessage<SynctrackAllMessage> {
    private boolean data;

    public SynctrackAllMessage() {
    }

    public SynctrackAllMessage(EntityPlayer player) {
        this.data = ExtendedPlayer.get(player).gettrackAll();
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        this.data = buffer.readBoolean();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        // Must stay one boolean, matching read() exactly.
        buffer.writeBoolean(this.data);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        ExtendedPlayer.get(player).settrackAll(this.data, side);
    }
}
