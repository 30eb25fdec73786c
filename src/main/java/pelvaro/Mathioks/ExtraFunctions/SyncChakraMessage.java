/*
 * Syncs a player's current and maximum chakra as two ints. On the client the values go through the
 * synced setters; on the server they are applied with the normal setters but only when neither
 * value rises above what the server already holds.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncChakraMessage extends AbstractMessage<SyncChakraMessage>
{

    private int chakra;
    private int maxChakra;

    public SyncChakraMessage()
    {
    }

    public SyncChakraMessage(ExtendedPlayer extendedPlayer)
    {
        chakra = extendedPlayer.getCurrentChakra();
        maxChakra = extendedPlayer.getMaxChakra();
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException
    {
        // Current chakra first, then maximum, matching write.
        this.chakra = buffer.readInt();
        this.maxChakra = buffer.readInt();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException
    {
        buffer.writeInt(this.chakra);
        buffer.writeInt(this.maxChakra);
    }

    @Override
    public void process(EntityPlayer entityPlayer, Side side)
    {
        ExtendedPlayer extendedPlayer = ExtendedPlayer.get(entityPlayer);
        // The server accepts only decreases or equal values; for example with current 50 and max
        // 100 held, a packet of 60/100 is dropped, while 40/100 is applied.
        if (side.isServer() && (this.chakra > extendedPlayer.getCurrentChakra() || this.maxChakra > extendedPlayer.getMaxChakra())){
            return;
        }
        if (side.isClient()){
            extendedPlayer.setSyncedMaxChakra(this.maxChakra);
            extendedPlayer.setSyncedCurrentChakra(this.chakra);
        }
        else {
            extendedPlayer.setMaxChakra(this.maxChakra);
            extendedPlayer.setCurrentChakra(this.chakra);
        }
    }
}
