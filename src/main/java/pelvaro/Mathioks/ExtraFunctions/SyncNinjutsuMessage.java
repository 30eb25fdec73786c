/*
 * Sends the player's ninjutsu int, taken from ExtendedPlayer when built, and applies it with
 * setNinjutsu when processed on the client.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncNinjutsuMessage extends AbstractMessage<SyncNinjutsuMessage>
{
	private int data;

	public SyncNinjutsuMessage() {}

	public SyncNinjutsuMessage(EntityPlayer player) 
	{
		// Snapshot at construction; the field is not refreshed before write.
		this.data = ExtendedPlayer.get(player).getNinjutsu();
	}

	@Override
	protected void read(PacketBuffer buffer) throws IOException 
	{
		// Read back as the single int written by write.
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
		// A server-side copy is ignored.
		if (side.isServer()) return;
		ExtendedPlayer.get(player).setNinjutsu(this.data, side);
	}
}
