package pelvaro.Mathioks;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

/**
 * Base of the mod's messages: each one is its own handler. The bytes go through a PacketBuffer
 * into read/write, and the receiving side calls process with the player the proxy reports.
 */
public abstract class AbstractMessage<T extends AbstractMessage<T>> implements IMessage, IMessageHandler<T, IMessage> {

    protected abstract void read(PacketBuffer buffer) throws IOException;

    protected abstract void write(PacketBuffer buffer) throws IOException;

    public abstract void process(EntityPlayer player, Side side);

    /**
     * The client and server subclasses below limit a message to the side that may receive it.
     */
    protected boolean isValidOnSide(Side side) {
        return true;
    }

    @Override
    public void fromBytes(ByteBuf buffer) {
        try {
            read(new PacketBuffer(buffer));
        } catch (IOException e) {
            // fromBytes cannot declare IOException, so a failed read is rethrown unchecked and no
            // half-read message is kept.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void toBytes(ByteBuf buffer) {
        try {
            write(new PacketBuffer(buffer));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public IMessage onMessage(T message, MessageContext ctx) {
        // This instance is only the registered handler; the decoded message is the one processed.
        if (!message.isValidOnSide(ctx.side)) {
            // A message that reaches the side it is not meant for is logged and dropped, so
            // process never runs there.
            PelvaRo.logger.warn("Dropped " + message.getClass().getSimpleName() + " received on the wrong side: " + ctx.side);
            return null;
        }
        // The side comes from the context, so a message valid on both sides can still tell where
        // it runs.
        message.process(PelvaRo.proxy.getPlayerEntity(ctx), ctx.side);
        // Returning null means no reply message is sent back.
        return null;
    }

    /**
     * Messages the server sends to a client.
     */
    public abstract static class AbstractClientMessage<T extends AbstractMessage<T>> extends AbstractMessage<T> {
        @Override
        protected final boolean isValidOnSide(Side side) {
            return side.isClient();
        }
    }

    /**
     * Messages a client sends to the server.
     */
    public abstract static class AbstractServerMessage<T extends AbstractMessage<T>> extends AbstractMessage<T> {
        @Override
        protected final boolean isValidOnSide(Side side) {
            return side.isServer();
        }
    }
}
