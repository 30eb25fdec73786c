/*
 * Sends a tool-mastery string to the client, which hands it unchanged to the receiving player's
 * ExtendedPlayer through applyToolMasteryFromServer. How the string is interpreted is left to that
 * method.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncToolMasteryMessage extends AbstractMessage.AbstractClientMessage<SyncToolMasteryMessage>
{
	private String data;

	public SyncToolMasteryMessage() {}

	public SyncToolMasteryMessage(String data)
	{
		// Null becomes the empty string, so a message built this way always carries a string.
		this.data = data == null ? "" : data;
	}

	@Override
	protected void read(PacketBuffer buffer) throws IOException
	{
		// Pairs with the func_150785_a call in write; the two must stay matched for the string to
		// round-trip.
		data = buffer.func_150789_c(1024);
	}

	@Override
	protected void write(PacketBuffer buffer) throws IOException
	{
		// Null guard as well, because the no-argument constructor leaves data null until read
		// runs.
		buffer.func_150785_a(data == null ? "" : data);
	}

	@Override
	public void process(EntityPlayer player, Side side)
	{
		if (!side.isClient()) {
			return;
		}
		ExtendedPlayer props = ExtendedPlayer.get(player);
		// If get yields null, nothing is applied instead of throwing.
		if (props == null) {
			return;
		}
		props.applyToolMasteryFromServer(data);
	}
}
