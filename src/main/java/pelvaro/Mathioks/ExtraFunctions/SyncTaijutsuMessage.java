/*
 * Carries the player's taijutsu value as one int to the client, where process writes it into that
 * player's ExtendedPlayer. The empty constructor serves the network code, and the player
 * constructor serves the sender.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncTaijutsuMessage extends AbstractMessage<SyncTaijutsuMessage>
{

	private int data;

	public SyncTaijutsuMessage() {
	}

	public SyncTaijutsuMessage(EntityPlayer player)
	{
		// Read once here, so the message holds the value as it stood when the message was
		// constructed.
		data = ExtendedPlayer.get(player).getTaijutsu();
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
		// A server that receives this ignores it. Only the client applies the value, and it passes
		// its side on to the setter.
		if (side.isServer())
		{
			return;
		}

		ExtendedPlayer.get(player).setTaijutsu(data, side);
	}

}
