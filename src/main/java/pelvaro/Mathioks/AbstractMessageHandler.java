/*
 * Routes each incoming network message to one of two subclass hooks according to the side it
 * arrived on, passing along the player that the proxy resolves for that context.
 */
package pelvaro.Mathioks;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Subclasses implement both hooks. Whatever a hook returns, onMessage hands back to the network
 * layer as the reply, so null means no reply.
 */
public abstract class AbstractMessageHandler<T extends IMessage>
    implements IMessageHandler<T, IMessage> {

    /**
     * Only onMessage's client branch reaches this hook.
     */
    @SideOnly(Side.CLIENT)
    public abstract IMessage handleClientMessage(EntityPlayer player, T message, MessageContext ctx);

    public abstract IMessage handleServerMessage(EntityPlayer player, T message, MessageContext ctx);

    @Override
    public IMessage onMessage(T message, MessageContext ctx) {
        if (ctx.side.isClient()) {
            return handleClientMessage(PelvaRo.proxy.getPlayerEntity(ctx), message, ctx);
        } else {
            return handleServerMessage(PelvaRo.proxy.getPlayerEntity(ctx), message, ctx);
        }
    }
}
