/*
 * Carries to the client the information needed to show a paper sheet stuck to a victim: the
 * victim's UUID split into two longs, a seed, and a lifetime in ticks. The constructor splits the
 * UUID. write and read move the four fields in a fixed order. On the client, process rebuilds the
 * UUID and registers the entry with StuckPaperTracker; on the server it does nothing.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;
import java.util.UUID;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.Final.Paper.StuckPaperTracker;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class PaperSheetStickMessage extends AbstractMessage<PaperSheetStickMessage> {
    /**
     * The two halves of the victim UUID, since the buffer is written as longs.
     */
    private long victimMost;
    private long victimLeast;
    private long seed;
    private int lifetimeTicks;

    public PaperSheetStickMessage() {
    }

    /**
     * victimUUID is dereferenced immediately, so it must not be null.
     */
    public PaperSheetStickMessage(UUID victimUUID, long seed, int lifetimeTicks) {
        this.victimMost = victimUUID.getMostSignificantBits();
        this.victimLeast = victimUUID.getLeastSignificantBits();
        this.seed = seed;
        this.lifetimeTicks = lifetimeTicks;
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        // The order must match write exactly: most, least, seed, lifetime, which is three longs
        // and one int, or 28 bytes.
        this.victimMost = buffer.readLong();
        this.victimLeast = buffer.readLong();
        this.seed = buffer.readLong();
        this.lifetimeTicks = buffer.readInt();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeLong(this.victimMost);
        buffer.writeLong(this.victimLeast);
        buffer.writeLong(this.seed);
        buffer.writeInt(this.lifetimeTicks);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        if (side.isClient()) {
            // new UUID(most, least) restores the exact UUID that the constructor split.
            StuckPaperTracker.add(new UUID(this.victimMost, this.victimLeast), this.seed, this.lifetimeTicks);
        }
    }
}
