/*
 * Sends the player's sage mode flag as one boolean from ExtendedPlayer.getSageMode and applies it
 * with setSageMode only on the client.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncSageModeMessage extends AbstractMessage<SyncSageModeMessage>
{
	private boolean data;

	public SyncSageModeMessage() {}

	public SyncSageModeMessage(EntityPlayer player) 
	{
		// Snapshot at construction.
		this.data = ExtendedPlayer.get(player).getSageMode();
	}

	@Override
	protected void read(PacketBuffer buffer) throws IOException 
	{
		this.data = buffer.readBoolean();
	}

	@Override
	protected void write(PacketBuffer buffer) throws IOException 
	{
		buffer.writeBoolean(this.data);
	}

	@Override
	public void process(EntityPlayer player, Side side) 
	{
		// Unlike the sage active flag, this one is never set from a copy the server receives.
		if (side.isServer()) return;
		ExtendedPlayer.get(player).setSageMode(this.data, side);
	}
}
