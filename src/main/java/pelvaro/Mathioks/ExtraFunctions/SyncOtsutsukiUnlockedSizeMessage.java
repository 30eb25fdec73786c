/*
 * Sends the player's Otsutsuki unlocked size as one int, read from ExtendedPlayer at construction
 * and written back with setOtsutsukiUnlockedSize on the client.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncOtsutsukiUnlockedSizeMessage extends AbstractMessage<SyncOtsutsukiUnlockedSizeMessage>
{
	private int data;

	public SyncOtsutsukiUnlockedSizeMessage() {}

	public SyncOtsutsukiUnlockedSizeMessage(EntityPlayer player) 
	{
		this.data = ExtendedPlayer.get(player).getOtsutsukiUnlockedSize();
	}

	@Override
	protected void read(PacketBuffer buffer) throws IOException 
	{
		// Matches the single writeInt in write, so the layout is four bytes.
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
		// Ignored when it reaches the server.
		if (side.isServer()) return;
		ExtendedPlayer.get(player).setOtsutsukiUnlockedSize(this.data, side);
	}
}
