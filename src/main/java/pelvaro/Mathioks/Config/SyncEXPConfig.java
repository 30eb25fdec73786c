/*
 * Copies the two experience-curve settings from NarutoEXPConfig on the sender into the same static
 * fields on the client. write sends the first-level amount as an int and then the per-level
 * increase as a double, and read takes them back in that order.
 */
package pelvaro.Mathioks.Config;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncEXPConfig extends AbstractMessage.AbstractClientMessage<SyncEXPConfig>{
    double xpIncreasePerLevel;
    int xpForFirstLevel;

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        xpForFirstLevel = buffer.readInt();
        xpIncreasePerLevel = buffer.readDouble();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeInt(NarutoEXPConfig.xpForFirstLevel);
        buffer.writeDouble(NarutoEXPConfig.xpIncreasePerLevel);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        // On the server side the message is ignored, so only the client's static values are
        // replaced.
        if(side.isServer())
            return;

        NarutoEXPConfig.xpIncreasePerLevel = xpIncreasePerLevel;
        NarutoEXPConfig.xpForFirstLevel = xpForFirstLevel;
    }
}
