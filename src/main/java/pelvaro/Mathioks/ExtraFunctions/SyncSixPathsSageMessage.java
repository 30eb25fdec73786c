/*
 * Carries the player's six paths sage flag as one boolean. The player constructor reads it from
 * ExtendedPlayer, write and read move it through the buffer, and process passes it with the side
 * to the client's setter.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncSixPathsSageMessage extends AbstractMessage<SyncSixPathsSageMessage>
{
	private boolean data;
	
	public SyncSixPathsSageMessage() {}
	
	public SyncSixPathsSageMessage(EntityPlayer player)
	{
		this.data = ExtendedPlayer.get(player).getSixPathsSage();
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
		// A copy arriving on the server is dropped, so the flag is only set on the client.
		if (side.isServer()) return;
		ExtendedPlayer.get(player).setSixPathsSage(this.data, side);
	}
}
