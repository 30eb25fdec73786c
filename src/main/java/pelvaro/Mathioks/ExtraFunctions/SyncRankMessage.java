/*
 * Sends the player's rank string from ExtendedPlayer.getRank and, on the client, stores it with
 * setRank.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncRankMessage extends AbstractMessage<SyncRankMessage>
{
	private String data;

	public SyncRankMessage() {}

	public SyncRankMessage(EntityPlayer player) 
	{
		this.data = ExtendedPlayer.get(player).getRank();
	}

	@Override
	protected void read(PacketBuffer buffer) throws IOException 
	{
		// Reads a length-prefixed string capped at Short.MAX_VALUE; a longer one makes read throw
		// IOException.
		this.data = buffer.func_150789_c(Short.MAX_VALUE);
	}

	@Override
	protected void write(PacketBuffer buffer) throws IOException 
	{
		buffer.func_150785_a(this.data);
	}

	@Override
	public void process(EntityPlayer player, Side side) 
	{
		// The server ignores copies it receives.
		if (side.isServer()) return;
		ExtendedPlayer.get(player).setRank(this.data, side);
	}
}
