/*
 * Sends the player's level as one int from ExtendedPlayer and, on the client only, writes it back
 * with setLevel.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncLevelMessage extends AbstractMessage<SyncLevelMessage>
{
	private int data;

	public SyncLevelMessage() {}

	public SyncLevelMessage(EntityPlayer player) 
	{
		// Reads the level at construction, so the message carries that snapshot.
		this.data = ExtendedPlayer.get(player).getLevel();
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
		// The server ignores a received copy.
		if (side.isServer()) return;
		ExtendedPlayer.get(player).setLevel(this.data, side);
	}
}
