/*
 * Sends the boolean from getTbChakraModeActive and writes it back only on the client through
 * setTbChakraModeActive.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncTBChakraModeActiveMessage extends AbstractMessage<SyncTBChakraModeActiveMessage>{

	public SyncTBChakraModeActiveMessage(){}
	
	private boolean data;
	
	/**
	 * Captures the value at construction, so a later change needs a new message.
	 */
	public SyncTBChakraModeActiveMessage(EntityPlayer player) {
		data = ExtendedPlayer.get(player).getTbChakraModeActive();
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
		// On the server the message is read and then ignored. Unlike the sibling setters, this one
		// takes no side argument.
		if (side.isClient()) {
			ExtendedPlayer.get(player).setTbChakraModeActive(data);
		}
	}

}
