/*
 * Moves one int field across the network, but neither constructor sets it and process does
 * nothing, so handling the message leaves all state unchanged.
 */
package pelvaro.Mathioks.TransformationsRealPackage;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncTextureMessage extends AbstractMessage<SyncTextureMessage>
{
	
	private int data;
	
	public SyncTextureMessage() { }
	
	/**
	 * The player argument is ignored, so data stays at its default of zero.
	 */
	public SyncTextureMessage(EntityPlayer player) {
	}
	
	@Override
	protected void read(PacketBuffer buffer) throws IOException {
		this.data = buffer.readInt();
	}

	@Override
	protected void write(PacketBuffer buffer) throws IOException {
		buffer.writeInt(this.data);
	}

	@Override
	public void process(EntityPlayer player, Side side) {
	}
}
