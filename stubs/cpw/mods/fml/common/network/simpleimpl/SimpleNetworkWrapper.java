// Stand-in for FML's SimpleNetworkWrapper: delivers each message in-process, through its bytes, to the receiving side's handler.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SimpleNetworkWrapper {
    private static final Logger LOG = LogManager.getLogger("FML");
    private final String channelName;
    private final Map<Side, Map<Class<?>, IMessageHandler>> handlers = new EnumMap<Side, Map<Class<?>, IMessageHandler>>(Side.class);

    public SimpleNetworkWrapper(String channelName) {
        this.channelName = channelName;
        handlers.put(Side.CLIENT, new HashMap<Class<?>, IMessageHandler>());
        handlers.put(Side.SERVER, new HashMap<Class<?>, IMessageHandler>());
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
        try {
            registerMessage(newInstance(messageHandler), requestMessageType, discriminator, side);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not create handler " + messageHandler.getName(), e);
        }
    }

    /**
     * The discriminator is ignored here and handlers are found by message class per side. FML
     * writes the discriminator as the byte that tells a channel's message types apart.
     */
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
        handlers.get(side).put(requestMessageType, messageHandler);
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        deliver(message, Side.CLIENT, player);
    }

    public void sendToAll(IMessage message) {
        for (EntityPlayerMP player : players()) {
            deliver(message, Side.CLIENT, player);
        }
    }

    public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point) {
        for (EntityPlayerMP player : players()) {
            double dx = point.x - player.field_70165_t;
            double dy = point.y - player.field_70163_u;
            double dz = point.z - player.field_70161_v;
            if (player.field_70170_p.field_73011_w.field_76574_g == point.dimension && dx * dx + dy * dy + dz * dz < point.range * point.range) {
                deliver(message, Side.CLIENT, player);
            }
        }
    }

    public void sendToDimension(IMessage message, int dimensionId) {
        for (EntityPlayerMP player : players()) {
            if (player.field_70170_p.field_73011_w.field_76574_g == dimensionId) {
                deliver(message, Side.CLIENT, player);
            }
        }
    }

    /** The sending client is the first player on the server. */
    public void sendToServer(IMessage message) {
        List<EntityPlayerMP> players = players();
        if (players.isEmpty()) {
            throw new IllegalStateException("No player to send " + message.getClass().getName() + " from");
        }
        deliver(message, Side.SERVER, players.get(0));
    }

    private static List<EntityPlayerMP> players() {
        return new ArrayList<EntityPlayerMP>(MinecraftServer.func_71276_C().func_71203_ab().field_72404_b);
    }

    /** toBytes, fromBytes into a new instance, then the receiving side's handler; a reply goes back the other way. */
    private void deliver(IMessage message, Side side, EntityPlayerMP player) {
        // Everything, handler and any reply included, runs at once on the caller's thread. FML
        // sends the bytes over the connection, and the receiver handles them later on its network
        // thread.
        try {
            ByteBuf buf = Unpooled.buffer();
            message.toBytes(buf);
            IMessage received = newInstance(message.getClass());
            received.fromBytes(buf);
            IMessageHandler handler = handlers.get(side).get(received.getClass());
            if (handler == null) {
                throw new IllegalStateException("No " + side + " handler for " + received.getClass().getName() + " on channel " + channelName);
            }
            IMessage reply = handler.onMessage(received, new MessageContext(side == Side.CLIENT ? player.field_71135_a.clientSide() : player.field_71135_a, side));
            if (reply != null) {
                deliver(reply, side == Side.CLIENT ? Side.SERVER : Side.CLIENT, player);
            }
        } catch (Throwable t) {
            if (side == Side.CLIENT) {
                // on a real network this fails in the client's process, not the sender's
                LOG.error("Client of " + player.func_70005_c_() + " could not handle " + message.getClass().getName(), t);
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof Error) {
                throw (Error) t;
            } else {
                throw new RuntimeException(t);
            }
        }
    }

    private static <T> T newInstance(Class<T> type) throws ReflectiveOperationException {
        java.lang.reflect.Constructor<T> c = type.getDeclaredConstructor();
        c.setAccessible(true);
        return c.newInstance();
    }
}
