/*
 * Carries the end of an active genjutsu from server to client. The constructor captures an id and
 * the end reason as its ordinal, write and read move those two ints in the same order, and process
 * passes them to the client-side genjutsu state, returning early on any non-client side.
 */
package pelvaro.Mathioks.Genjutsu.packets;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.Genjutsu.EndReason;
import pelvaro.Mathioks.Genjutsu.client.GenjutsuClientState;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

/**
 * S→C: tells the client that an ActiveGenjutsu has ended and why.
 */
public class GenjutsuEndMessage extends AbstractMessage.AbstractClientMessage<GenjutsuEndMessage> {

    private int id;
    private int reasonOrdinal;

    public GenjutsuEndMessage() { }

    public GenjutsuEndMessage(int id, EndReason reason) {
        this.id            = id;
        // A null reason is sent as ordinal 0, so the client decodes it as whichever constant has
        // that ordinal.
        this.reasonOrdinal = reason == null ? 0 : reason.ordinal();
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        this.id            = buffer.readInt();
        this.reasonOrdinal = buffer.readInt();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeInt(id);
        buffer.writeInt(reasonOrdinal);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        if (!side.isClient()) return;

        GenjutsuClientState.instance().end(this.id,
                EndReason.fromOrdinal(this.reasonOrdinal));
    }
}
