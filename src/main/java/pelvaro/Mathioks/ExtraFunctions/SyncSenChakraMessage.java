/*
 * Sends a player's current and maximum senjutsu chakra as two ints, written and read in the same
 * order with current first. On the client both values go to the synced setters. On the server they
 * go to the ordinary setters, but only after a check that neither value is above what the server
 * already holds, so a message from the client can keep or lower the values but never raise them.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncSenChakraMessage extends AbstractMessage<SyncSenChakraMessage>
{
	private int senChakra;
	private int maxSenChakra;
	
	public SyncSenChakraMessage() {}
	
	public SyncSenChakraMessage(ExtendedPlayer extendedPlayer)
	{
		this.senChakra = extendedPlayer.getCurrentSenChakra();
		this.maxSenChakra = extendedPlayer.getMaxSenChakra();
	}
	
	@Override
	protected void read(PacketBuffer buffer) throws IOException
	{
		this.senChakra = buffer.readInt();
		this.maxSenChakra = buffer.readInt();
	}
	
	@Override
	protected void write(PacketBuffer buffer) throws IOException
	{
		buffer.writeInt(this.senChakra);
		buffer.writeInt(this.maxSenChakra);
	}

	@Override
	public void process(EntityPlayer player, Side side)
	{
		ExtendedPlayer extendedPlayer = ExtendedPlayer.get(player);
		
		// Anti-cheat check: Client attempting to give itself more senjutsu than allowed
		if (side.isServer() && (this.senChakra > extendedPlayer.getCurrentSenChakra() ||
				this.maxSenChakra > extendedPlayer.getMaxSenChakra()))
			return;
		
		// Example of the server check: holding 50 of 100, an incoming 60/100 is dropped, while
		// 40/100 passes and sets current to 40. A client copy skips the check.
		if (side.isClient()) 
		{
			extendedPlayer.setSyncedMaxSenChakra(this.maxSenChakra);
			extendedPlayer.setSyncedCurrentSenChakra(this.senChakra);
		} 
		else 
		{
			extendedPlayer.setMaxSenChakra(this.maxSenChakra);
			extendedPlayer.setCurrentSenChakra(this.senChakra);
		}
	}
}
