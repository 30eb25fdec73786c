/*
 * A developer-only request that adds an int straight to a player's intelligence on the server. If
 * Contributors.isDev accepts player.func_110124_au(), the value is added as-is, with no sign check
 * or cap, so a negative value lowers intelligence; otherwise the request is ignored.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.Contributors;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class IncreaseIntDevMessage extends AbstractMessage<IncreaseIntDevMessage> {
    /**
     * Amount sent as one int by write and read back by read.
     */
    private int increaseValue;

    @SuppressWarnings("unused")
    public IncreaseIntDevMessage() {
    }

    public IncreaseIntDevMessage(int value) {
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
        // Nothing happens on the client side.
        if(side.isClient())
            return;

        if(Contributors.isDev(player.func_110124_au())) {
            ExtendedPlayer extendedPlayer = ExtendedPlayer.get(player);

            // No sync message is sent after this change.
            extendedPlayer.setIntelligence(extendedPlayer.getIntelligence() + increaseValue);
        }
    }
}
