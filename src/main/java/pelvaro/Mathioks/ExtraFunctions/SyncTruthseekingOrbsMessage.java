/*
 * Carries the player's truthseeking orbs flag as one boolean. The sender takes it from
 * ExtendedPlayer, and process stores it on the receiving client's copy of that player's data.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncTruthseekingOrbsMessage extends AbstractMessage<SyncTruthseekingOrbsMessage>
{

	private boolean data;

	public SyncTruthseekingOrbsMessage() {
	}

	public SyncTruthseekingOrbsMessage(EntityPlayer player)
	{
		// Read once at construction, so the message keeps that moment's value.
		data = ExtendedPlayer.get(player).getTruthseekingOrbs();
	}

	@Override
	protected void read(PacketBuffer buffer) throws IOException
	{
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
		// Ignored on the server. On the client the flag is applied together with the side.
		if (side.isServer())
		{
			return;
		}

		ExtendedPlayer.get(player).setTruthseekingOrbs(data, side);
	}

}
