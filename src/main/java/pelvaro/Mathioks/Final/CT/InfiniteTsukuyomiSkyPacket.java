/*
 * Carries the Infinite Tsukuyomi sky state from server to client: an active flag, the base X/Z,
 * radius, hysteresis, start world time and maximum duration. write and read use the same field
 * order, 29 bytes in all (1 boolean, five 4-byte ints, one 8-byte long), so the two methods must
 * change together. On arrival, process hands the whole packet to
 * InfiniteTsukuyomiClientState.apply.
 */
package pelvaro.Mathioks.Final.CT;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class InfiniteTsukuyomiSkyPacket extends AbstractMessage.AbstractClientMessage<InfiniteTsukuyomiSkyPacket> {
    public boolean active;
    public int     baseX;
    public int     baseZ;
    public int     radius;
    public int     hysteresis;
    public long    startWorldTime;
    public int     maxDuration;

    /**
     * Needed so an empty instance can be created and filled by read.
     */
    public InfiniteTsukuyomiSkyPacket() { }

    public InfiniteTsukuyomiSkyPacket(boolean active, int baseX, int baseZ, int radius, int hysteresis,
                                      long startWorldTime, int maxDuration) {
        this.active = active;
        this.baseX = baseX;
        this.baseZ = baseZ;
        // Negative radius, hysteresis and duration are clamped to zero here, for example -5
        // becomes 0; read does not clamp, so received values are stored as sent.
        this.radius = Math.max(0, radius);
        this.hysteresis = Math.max(0, hysteresis);
        this.startWorldTime = startWorldTime;
        this.maxDuration = Math.max(0, maxDuration);
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        // Must read in exactly the order write uses; swapping any two int fields would shift every
        // value after them.
        this.active         = buffer.readBoolean();
        this.baseX          = buffer.readInt();
        this.baseZ          = buffer.readInt();
        this.radius         = buffer.readInt();
        this.hysteresis     = buffer.readInt();
        this.startWorldTime = buffer.readLong();
        this.maxDuration    = buffer.readInt();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeBoolean(this.active);
        buffer.writeInt(this.baseX);
        buffer.writeInt(this.baseZ);
        buffer.writeInt(this.radius);
        buffer.writeInt(this.hysteresis);
        buffer.writeLong(this.startWorldTime);
        buffer.writeInt(this.maxDuration);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        // The player and side arguments are ignored; all state goes to
        // InfiniteTsukuyomiClientState.
        InfiniteTsukuyomiClientState.apply(this);
    }
}
