/*
 * Sends the player's lava chakra mode flag as one boolean, taken from ExtendedPlayer when built
 * and applied via setLavaChakraMode on the client.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncLavaChakraModeMessage extends AbstractMessage<SyncLavaChakraModeMessage>
{
	private boolean data;

	public SyncLavaChakraModeMessage() {}

	public SyncLavaChakraModeMessage(EntityPlayer player) 
	{
		this.data = ExtendedPlayer.get(player).getLavaChakraMode();
	}

	@Override
	protected void read(PacketBuffer buffer) throws IOException 
	{
		// One byte on the wire, read back as a boolean from the same position write placed it.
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
		// Nothing happens on the server.
		if (side.isServer()) return;
		ExtendedPlayer.get(player).setLavaChakraMode(this.data, side);
	}
}
