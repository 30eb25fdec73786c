/*
 * Carries the player's taijutsu mode flag as a single boolean. It is taken from ExtendedPlayer
 * when the sender builds the message and written back into the receiving client's ExtendedPlayer
 * by process.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncTaijutsuModeMessage extends AbstractMessage<SyncTaijutsuModeMessage>
{

	private boolean data;

	public SyncTaijutsuModeMessage() {
	}

	public SyncTaijutsuModeMessage(EntityPlayer player)
	{
		// Snapshot of the flag at construction time; a later toggle needs a new message.
		data = ExtendedPlayer.get(player).getTaijutsuMode();
	}

	@Override
	protected void read(PacketBuffer buffer) throws IOException
	{
		// One boolean each way, so read and write stay symmetric.
		data = buffer.readBoolean();
	}

	@Override
	protected void write(PacketBuffer buffer) throws IOException
	{
		buffer.writeBoolean(data);
	}

	@Override
	public void process(EntityPlayer player, Side side)
	{
		// A server-side copy is ignored. The client applies the flag and passes its side to
		// setTaijutsuMode.
		if (side.isServer())
		{
			return;
		}

		ExtendedPlayer.get(player).setTaijutsuMode(data, side);
	}

}
