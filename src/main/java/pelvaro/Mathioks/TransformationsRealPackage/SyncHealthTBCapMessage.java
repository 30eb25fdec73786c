/*
 * Carries one int, the player's HealthTBCap value from ExtendedPlayer, as a network message. The
 * player constructor captures it, write and read move it as a single int, and process applies it
 * only on the client.
 */
package pelvaro.Mathioks.TransformationsRealPackage;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncHealthTBCapMessage extends AbstractMessage<SyncHealthTBCapMessage>
{
	
	private int data;
	
	public SyncHealthTBCapMessage() { }
	
	public SyncHealthTBCapMessage(EntityPlayer player) {
		data = ExtendedPlayer.get(player).getHealthTBCap();
	}
	
	@Override
	protected void read(PacketBuffer buffer) throws IOException {
		// Must read exactly the one int that write puts out, in the same order, or the buffer
		// falls out of step.
		data = buffer.readInt();
		
	}

	@Override
	protected void write(PacketBuffer buffer) throws IOException {
		buffer.writeInt(data);
	}

	@Override
	public void process(EntityPlayer player, Side side) {
		if (side.isServer()) {
			return; // Only the client applies this value
		}
		ExtendedPlayer.get(player).setHealthTBCap(data, side);
	}
}
