/*
 * Carries a player's speed points as one int. The player constructor reads it from ExtendedPlayer,
 * write and read move it through the buffer, and process passes it with the side to the receiving
 * client's setter.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncSpeedMessage extends AbstractMessage<SyncSpeedMessage>
{
	private int data;

	private static final double INCREMENT_SMALL = 0.005D;
	private static final double INCREMENT_LARGE = 0.05D;
	private static final double EPSILON = 0.000001D;
	
	public SyncSpeedMessage() {}
	
	public SyncSpeedMessage(EntityPlayer player)
	{
		this.data = ExtendedPlayer.get(player).getSpeedPoints();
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
		// A copy arriving on the server returns here, so the speed points are only ever set on the
		// client.
		if (side.isServer()) return;

		ExtendedPlayer.get(player).setSpeedPoints(this.data, side);
	}
}
