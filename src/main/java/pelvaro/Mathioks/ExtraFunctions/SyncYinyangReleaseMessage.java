/*
 * Syncs the player's YinyangRelease int to the client. The sender reads it from ExtendedPlayer,
 * read and write carry it as one int, and process stores it on the receiving client's
 * ExtendedPlayer.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncYinyangReleaseMessage extends AbstractMessage<SyncYinyangReleaseMessage>
{

	private int data;

	public SyncYinyangReleaseMessage() {
	}

	public SyncYinyangReleaseMessage(EntityPlayer player)
	{
		// The message holds the value as it was when constructed.
		data = ExtendedPlayer.get(player).getYinyangRelease();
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
		// A server-side copy returns without effect. The client stores the value together with its
		// side.
		if (side.isServer())
		{
			return;
		}

		ExtendedPlayer.get(player).setYinyangRelease(data, side);
	}

}
