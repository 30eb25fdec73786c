/*
 * Acts as request and reply: the server answers each copy it receives with a new message carrying
 * its own reset-point count, and the client stores the count it gets via setResetPoints.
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

public class SyncResetPointsMessage extends AbstractMessage<SyncResetPointsMessage>
{
	private int data;

	public SyncResetPointsMessage() {}

	public SyncResetPointsMessage(EntityPlayer player) 
	{
		this.data = ExtendedPlayer.get(player).getResetPoints();
	}

	@Override
	protected void read(PacketBuffer buffer) throws IOException 
	{
		this.data = buffer.readInt();
	}

	@Override
	protected void write(PacketBuffer buffer) throws IOException 
	{
		buffer.writeInt(this.data);
	}

	@Override
	public void process(EntityPlayer player, Side side) 
	{
		if(side.isServer())
		{
			// The received value is ignored here; the cast requires the server-side player to be
			// an EntityPlayerMP.
			PacketDispatcher.sendTo(new SyncResetPointsMessage(player), (EntityPlayerMP) player);
		}
		else
		{
			ExtendedPlayer.get(player).setResetPoints(this.data, side);
		}
	}
}
