/*
 * Sends the int from getSusanoActive and passes it, with the receiving side, to setSusanoActive.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncSusanoMessage extends AbstractMessage<SyncSusanoMessage>{

	public SyncSusanoMessage(){}
	
	private int data;
	
	/**
	 * Captures the value at construction, so a later change needs a new message.
	 */
	public SyncSusanoMessage(EntityPlayer player) {
		data = ExtendedPlayer.get(player).getSusanoActive();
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
		// Applied on both sides without a check in this method; the value is handed over exactly
		// as received.
		ExtendedPlayer.get(player).setSusanoActive(data, side);
	}

}
