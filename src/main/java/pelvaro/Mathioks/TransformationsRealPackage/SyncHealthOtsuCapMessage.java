/*
 * Moves the HealthOtsuCap value of ExtendedPlayer to the client. Built from a player, it snapshots
 * the value; write and read carry it as one int in the same order, and process applies it only on
 * the client.
 */
package pelvaro.Mathioks.TransformationsRealPackage;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncHealthOtsuCapMessage extends AbstractMessage<SyncHealthOtsuCapMessage>
{
	
	private int data;
	
	public SyncHealthOtsuCapMessage() { }
	
	public SyncHealthOtsuCapMessage(EntityPlayer player) {
		data = ExtendedPlayer.get(player).getHealthOtsuCap();
	}
	
	@Override
	protected void read(PacketBuffer buffer) throws IOException {
		// Must read exactly what write wrote, a single int, or the value is garbled.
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
		ExtendedPlayer.get(player).setHealthOtsuCap(data);
	}
}
