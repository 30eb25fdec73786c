/*
 * A developer-only request that adds an int to a player's reset points on the server and syncs
 * them back. The int comes from the buffer via read. It is applied only when Contributors.isDev
 * accepts player.func_110124_au(), without any sign check or cap, so negative values subtract.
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

public class IncreaseRPDevMessage extends AbstractMessage<IncreaseRPDevMessage> {
    private int increaseValue;

    /**
     * Leaves increaseValue at 0 until read fills it from the buffer.
     */
    @SuppressWarnings("unused")
    public IncreaseRPDevMessage() {
    }

    public IncreaseRPDevMessage(int value) {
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
        // Requests handled on the client are ignored.
        if(side.isClient())
            return;

        if(Contributors.isDev(player.func_110124_au())) {
            ExtendedPlayer extendedPlayer = ExtendedPlayer.get(player);

            extendedPlayer.setResetPoints(extendedPlayer.getResetPoints() + increaseValue);

            // Sent only when the developer check passed; otherwise the client gets nothing.
            PacketDispatcher.sendTo(new SyncResetPointsMessage(player), (EntityPlayerMP) player);
        }
    }
}
