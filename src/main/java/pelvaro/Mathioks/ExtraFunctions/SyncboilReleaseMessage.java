/*
 * Syncs the player's boilRelease int to the client. The sender reads it through getboilRelease,
 * read and write carry it as one int, and process stores it on the client's ExtendedPlayer through
 * setboilRelease.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncboilReleaseMessage extends AbstractMessage<SyncboilReleaseMessage>
{

	private int data;

	public SyncboilReleaseMessage() {
	}

	public SyncboilReleaseMessage(EntityPlayer player)
	{
		// Captured at construction, so later changes need a new message.
		data = ExtendedPlayer.get(player).getboilRelease();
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
		// Ignored on the server. On the client the value is applied with the side passed on.
		if (side.isServer())
		{
			return;
		}

		ExtendedPlayer.get(player).setboilRelease(data, side);
	}

}
