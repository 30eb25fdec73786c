/*
 * Sends a player's current health as one int taken from ExtendedPlayer and passes it through the
 * buffer with writeInt and readInt. In process it sets the value on the receiving client's copy of
 * that player; the server side ignores it.
 */
package pelvaro.Mathioks.TransformationsRealPackage;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncHealthMessage extends AbstractMessage<SyncHealthMessage>
{
	
	private int data;
	
	public SyncHealthMessage() { }
	
	public SyncHealthMessage(EntityPlayer player) {
		data = ExtendedPlayer.get(player).getHealth();
	}
	
	@Override
	protected void read(PacketBuffer buffer) throws IOException {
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
		ExtendedPlayer.get(player).setHealth(data);
	}
}
