/*
 * A network message that carries a slot index and a new name from the client to the server. On the
 * server, the handler renames that teleport location on the FlyingThunderJutsu item the sender is
 * holding. On the wire the message is the index, then the UTF-8 byte length, then the bytes.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.nio.charset.Charset;

import pelvaro.Mathioks.Final.CT.FlyingThunderJutsu;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class RenameFlyingThunderPointMessage implements IMessage {
    private int index;
    private String name;

    /**
     * The no-argument constructor lets the message be created empty before fromBytes fills it.
     */
    public RenameFlyingThunderPointMessage() {}

    public RenameFlyingThunderPointMessage(int index, String name) {
        this.index = index;
        // A null name is stored as empty, so toBytes writes a length of zero.
        this.name = name == null ? "" : name;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        index = buf.readInt();
        int len = buf.readInt();
        if (len <= 0) {
            name = "";
        } else {
            // The length is capped at the bytes left, so a declared length larger than the payload
            // reads only what remains.
            len = Math.min(len, buf.readableBytes());
            name = buf.toString(buf.readerIndex(), len, Charset.forName("UTF-8"));
            // buf.toString does not move the reader index, so the bytes are skipped here
            // explicitly.
            buf.skipBytes(len);
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        byte[] bytes = (name == null ? "" : name).getBytes(Charset.forName("UTF-8"));
        buf.writeInt(index);
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
    }

    public static class Handler implements IMessageHandler<RenameFlyingThunderPointMessage, IMessage> {
        @Override
        public IMessage onMessage(RenameFlyingThunderPointMessage message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            ItemStack heldItem = player.func_70694_bm();
            // The request does nothing unless the held item is a FlyingThunderJutsu, and the index
            // and name are passed on as received.
            if (heldItem != null && heldItem.func_77973_b() instanceof FlyingThunderJutsu) {
                ((FlyingThunderJutsu) heldItem.func_77973_b()).renameTeleportLocation(player, heldItem, message.index, message.name);
            }
            // No reply message is sent.
            return null;
        }
    }
}
