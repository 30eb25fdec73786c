/*
 * Sends one player's health cap as a single int. The player constructor reads the value from
 * ExtendedPlayer, write and read move it through the buffer, and process copies it into the
 * receiving player's ExtendedPlayer on the client only.
 */
package pelvaro.Mathioks.TransformationsRealPackage;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncHealthCapMessage extends AbstractMessage<SyncHealthCapMessage>
{
	
	private int data;
	
	/**
	 * Leaves data at 0 until read fills it from the buffer.
	 */
	public SyncHealthCapMessage() { }
	
	public SyncHealthCapMessage(EntityPlayer player) {
		data = ExtendedPlayer.get(player).getHealthCap();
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
		ExtendedPlayer.get(player).setHealthCap(data);
	}
}
