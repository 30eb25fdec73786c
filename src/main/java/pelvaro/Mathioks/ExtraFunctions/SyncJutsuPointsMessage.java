/*
 * Syncs the player's jutsu points total and also acts as a request. Sent to the server, it answers
 * with a fresh copy for that player; sent to a client, it overwrites the local total.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.PacketBuffer;

public class SyncJutsuPointsMessage extends AbstractMessage<SyncJutsuPointsMessage>
{
    private int data;

    public SyncJutsuPointsMessage() { }

    public SyncJutsuPointsMessage(EntityPlayer player)
    {
        // Reads the total on the sending side; SyncJPtoXPMessage builds one right after deducting
        // JP.
        this.data = ExtendedPlayer.get(player).getJutsuPoints();
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException { this.data = buffer.readInt(); }

    @Override
    protected void write(PacketBuffer buffer) throws IOException { buffer.writeInt(this.data); }

    @Override
    public void process(EntityPlayer player, Side side)
    {
        // On the server the incoming data is ignored, and the reply is built from the server's own
        // ExtendedPlayer. The stored total is therefore never taken from the message.
        if (side.isServer())
        {
            PacketDispatcher.sendTo(new SyncJutsuPointsMessage(player), (EntityPlayerMP)player);
        }
        else
        {
            ExtendedPlayer.get(player).setJutsuPoints(data, side);
        }
    }
}
