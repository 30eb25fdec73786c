// Stand-in for FML's IMessage: a network message that writes itself to and reads itself from a ByteBuf.
package cpw.mods.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;

public interface IMessage {
    void fromBytes(ByteBuf buf);

    void toBytes(ByteBuf buf);
}
