/*
 * Sends the int from getSusanoSize and applies it only on the client, passing it with the side to
 * setSusanoSize.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncSusanoSizeMessage extends AbstractMessage<SyncSusanoSizeMessage>{

	public SyncSusanoSizeMessage(){}
	
	private int data;
	
	/**
	 * Captures the value at construction, so a later change needs a new message.
	 */
	public SyncSusanoSizeMessage(EntityPlayer player) {
		data = ExtendedPlayer.get(player).getSusanoSize();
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
		// A copy received by the server is dropped, so the server's size is never set through this
		// message.
		if (side.isServer()) return;
		ExtendedPlayer.get(player).setSusanoSize(data, side);
	}

}
