/*
 * A developer-only request that adds an int to a player's jutsu points on the server and then
 * syncs them back. The value is read from the buffer as one int. It is applied only when
 * Contributors.isDev accepts player.func_110124_au(), with no sign check or cap, so a negative
 * value subtracts points.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.Contributors;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.PacketBuffer;

public class IncreaseJPDevMessage extends AbstractMessage<IncreaseJPDevMessage> {
    private int increaseValue;

    /**
     * Leaves increaseValue at 0 until read fills it from the buffer.
     */
    @SuppressWarnings("unused")
    public IncreaseJPDevMessage() {
    }

    public IncreaseJPDevMessage(int value) {
        increaseValue = value;
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        increaseValue = buffer.readInt();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeInt(increaseValue);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        // Client-side handling stops here.
        if(side.isClient())
            return;

        if(Contributors.isDev(player.func_110124_au())) {
            ExtendedPlayer extendedPlayer = ExtendedPlayer.get(player);

            extendedPlayer.setJutsuPoints(extendedPlayer.getJutsuPoints() + increaseValue);

            // Sent only on the accepted path; a refused request gets no reply.
            PacketDispatcher.sendTo(new SyncJutsuPointsMessage(player), (EntityPlayerMP) player);
        }
    }
}
