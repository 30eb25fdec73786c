/*
 * Writes and reads one int field, but neither constructor sets it and process does nothing, so
 * receiving the message changes no state.
 */
package pelvaro.Mathioks.TransformationsRealPackage;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncModelMessage extends AbstractMessage<SyncModelMessage>
{
	
	private int data;
	
	public SyncModelMessage() { }
	
	/**
	 * The player argument is not used, so data keeps its default of zero.
	 */
	public SyncModelMessage(EntityPlayer player) {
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
	}
}
