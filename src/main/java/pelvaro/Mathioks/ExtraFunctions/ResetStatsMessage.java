/*
 * Has no payload, since fromBytes and toBytes read and write nothing, so the message's arrival is
 * itself the request.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

public class ResetStatsMessage implements IMessage {

    public ResetStatsMessage() {}

    @Override
    public void fromBytes(ByteBuf buf) {}

    @Override
    public void toBytes(ByteBuf buf) {}
}
