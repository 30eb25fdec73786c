/*
 * Syncs the player's YinRelease int to the client. The sender reads it from ExtendedPlayer, it
 * travels as one int, and process writes it into the client's copy of that player's data.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncYinReleaseMessage extends AbstractMessage<SyncYinReleaseMessage>
{

	private int data;

	public SyncYinReleaseMessage() {
	}

	public SyncYinReleaseMessage(EntityPlayer player)
	{
		// Captured once at construction.
		data = ExtendedPlayer.get(player).getYinRelease();
	}

	@Override
	protected void read(PacketBuffer buffer) throws IOException
	{
		// The single int read here matches the single int written below.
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
		// Only the client applies the value, passing its side to setYinRelease.
		if (side.isServer())
		{
			return;
		}

		ExtendedPlayer.get(player).setYinRelease(data, side);
	}

}
