/*
 * Sends a newly started genjutsu from server to client so the client can track it. The constructor
 * copies an ActiveGenjutsu into flat fields, write serialises six ints followed by an NBT
 * compound, and read consumes them in the same order. On the client, process maps the type id back
 * to a type, rebuilds an ActiveGenjutsu and registers it with the client state; on the server it
 * only logs a warning.
 */
package pelvaro.Mathioks.Genjutsu.packets;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.Genjutsu.ActiveGenjutsu;
import pelvaro.Mathioks.Genjutsu.GenjutsuLog;
import pelvaro.Mathioks.Genjutsu.GenjutsuType;
import pelvaro.Mathioks.Genjutsu.client.GenjutsuClientState;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;

/**
 * S→C: tells the client that an ActiveGenjutsu has started, so it is
 * tracked in GenjutsuClientState.
 */
public class GenjutsuStartMessage extends AbstractMessage.AbstractClientMessage<GenjutsuStartMessage> {

    private int id;
    private int typeId;
    private int casterEntityId;
    private int durationTicks;
    private int strength;
    private int flags;
    private NBTTagCompound payload;

    // Required no-arg ctor for reflection at deserialisation time.
    public GenjutsuStartMessage() { }

    public GenjutsuStartMessage(ActiveGenjutsu g) {
        this.id             = g.id;
        // The type travels as its numeric id; process resolves it again with fromId.
        this.typeId         = g.type.id();
        this.casterEntityId = g.casterEntityId;
        this.durationTicks  = g.durationTicks;
        this.strength       = g.strength;
        this.flags          = g.flags;
        // A missing payload becomes an empty compound, so the NBT write at the end always has a
        // value.
        this.payload        = g.payload == null ? new NBTTagCompound() : g.payload;
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        // Order must match write exactly; all six fields are plain ints, so swapping two would not
        // fail but would silently mix their values.
        this.id             = buffer.readInt();
        this.typeId         = buffer.readInt();
        this.casterEntityId = buffer.readInt();
        this.durationTicks  = buffer.readInt();
        this.strength       = buffer.readInt();
        this.flags          = buffer.readInt();
        this.payload        = buffer.func_150793_b();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeInt(id);
        buffer.writeInt(typeId);
        buffer.writeInt(casterEntityId);
        buffer.writeInt(durationTicks);
        buffer.writeInt(strength);
        buffer.writeInt(flags);
        buffer.func_150786_a(payload == null ? new NBTTagCompound() : payload);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        if (!side.isClient()) {
            GenjutsuLog.warn("GenjutsuStartMessage received on server side — ignoring");
            return;
        }
        GenjutsuType type = GenjutsuType.fromId(typeId);
        // An id with no matching type is logged and the message is dropped, so nothing is tracked
        // on the client.
        if (type == null) {
            GenjutsuLog.warn("GenjutsuStartMessage: unknown typeId=%d (mod version mismatch?)", typeId);
            return;
        }
        GenjutsuLog.info("client received start: id=%d type=%s duration=%d flags=0x%x",
                id, type, durationTicks, flags);

        ActiveGenjutsu active = new ActiveGenjutsu(id, type, casterEntityId,
                durationTicks, strength, flags, payload);

        GenjutsuClientState.instance().start(active);
    }
}
