/*
 * Carries one flag in a packet; on processing it reads the player's current Eight Gates stage from
 * ExtendedPlayer and passes the player, properties, stage and flag to EightGatesDeactivation.
 */
package pelvaro.Mathioks.packets;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.EightGatesDeactivation;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class DisableEightGatesMessage extends AbstractMessage.AbstractServerMessage<DisableEightGatesMessage> {

	boolean isVoluntary;
	
	/**
	 * Leaves isVoluntary false until read fills it from the buffer.
	 */
	public DisableEightGatesMessage() {}
	
	public DisableEightGatesMessage(boolean isVoluntary) {
		this.isVoluntary = isVoluntary;
	}

	@Override
	protected void read(PacketBuffer buffer) throws IOException {
		// Must mirror write, which puts exactly one boolean in the buffer.
		isVoluntary = buffer.readBoolean();
	}

	@Override
	protected void write(PacketBuffer buffer) throws IOException {
		buffer.writeBoolean(isVoluntary);
	}

	@Override
	public void process(EntityPlayer player, Side side) {
		ExtendedPlayer props = ExtendedPlayer.get(player);
		// The stage is taken when the message is processed; it is never sent in the packet.
		int EGStage = props.getEightGatesStage();
		EightGatesDeactivation.deactivateEightGates(player, props, EGStage, isVoluntary);	
	}

}
