/*
 * Sends the player's lightning release int, captured from ExtendedPlayer when constructed, and
 * stores it through setLightningRelease once the client processes it.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncLightningReleaseMessage extends AbstractMessage<SyncLightningReleaseMessage>
{
	private int data;

	public SyncLightningReleaseMessage() {}

	public SyncLightningReleaseMessage(EntityPlayer player) 
	{
		this.data = ExtendedPlayer.get(player).getLightningRelease();
	}

	@Override
	protected void read(PacketBuffer buffer) throws IOException 
	{
		// A four-byte int, matching the single writeInt in write.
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
		// A copy arriving at the server is discarded, so only the client's value changes.
		if (side.isServer()) return;
		ExtendedPlayer.get(player).setLightningRelease(this.data, side);
	}
}
