/*
 * Sends the boolean from getSusanoA and writes it back through setSusanoA on whichever side
 * receives it.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncSusanoAMessage extends AbstractMessage<SyncSusanoAMessage>{

	public SyncSusanoAMessage(){}
	
	private boolean data;
	
	/**
	 * Captures the value at construction, so a later change needs a new message.
	 */
	public SyncSusanoAMessage(EntityPlayer player) {
		data = ExtendedPlayer.get(player).getSusanoA();
	}

	@Override
	protected void read(PacketBuffer buffer) throws IOException {
		data = buffer.readBoolean();
	}

	@Override
	protected void write(PacketBuffer buffer) throws IOException {
		buffer.writeBoolean(data);
	}

	@Override
	public void process(EntityPlayer player, Side side) {
		// No side check here, so a copy processed on the server applies the sender's value too;
		// the side is passed through to the setter.
		ExtendedPlayer.get(player).setSusanoA(data, side);
	}

}
