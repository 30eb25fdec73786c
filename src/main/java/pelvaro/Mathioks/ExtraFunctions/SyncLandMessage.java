/*
 * Sends the player's land int, captured from ExtendedPlayer at construction, and applies it with
 * setLand only on the client.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncLandMessage extends AbstractMessage<SyncLandMessage>
{
	private int data;

	public SyncLandMessage() {}

	public SyncLandMessage(EntityPlayer player) 
	{
		// The value is fixed at this moment; a later change is not reflected until another message
		// is built.
		this.data = ExtendedPlayer.get(player).getLand();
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
		// Server copies are dropped.
		if (side.isServer()) return;
		ExtendedPlayer.get(player).setLand(this.data, side);
	}
}
