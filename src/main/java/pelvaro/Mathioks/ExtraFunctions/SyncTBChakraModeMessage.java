/*
 * Carries the player's TB chakra mode as one int from ExtendedPlayer across the network and stores
 * it on the client's copy of that player's ExtendedPlayer. The empty constructor lets the network
 * code build an instance that read then fills.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncTBChakraModeMessage extends AbstractMessage<SyncTBChakraModeMessage>
{

	private int data;

	public SyncTBChakraModeMessage() {
	}

	public SyncTBChakraModeMessage(EntityPlayer player)
	{
		// The value is captured once here, so later changes go out only in a newly built message.
		data = ExtendedPlayer.get(player).getTbChakraMode();
	}

	@Override
	protected void read(PacketBuffer buffer) throws IOException
	{
		data = buffer.readInt();
	}

	@Override
	protected void write(PacketBuffer buffer) throws IOException
	{
		buffer.writeInt(data);
	}

	@Override
	public void process(EntityPlayer player, Side side)
	{
		// Only the client applies the value, and a copy that reaches the server is dropped. The
		// setter here takes no side argument.
		if (side.isClient())
		{
			ExtendedPlayer.get(player).setTbChakraMode(data);
		}
	}

}
