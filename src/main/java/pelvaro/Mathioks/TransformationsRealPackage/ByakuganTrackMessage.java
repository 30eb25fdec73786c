/*
 * Syncs the player's trackAll flag as a single boolean: the player constructor snapshots it from
 * ExtendedPlayer, write and read move it through the buffer, and process copies it onto the
 * receiving player's ExtendedPlayer.
 */
package pelvaro.Mathioks.TransformationsRealPackage;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class ByakuganTrackMessage extends AbstractMessage<ByakuganTrackMessage> {

	private boolean data;

	/**
	 * Used when decoding; read fills the flag afterwards.
	 */
	public ByakuganTrackMessage() {
	}

	public ByakuganTrackMessage(final EntityPlayer player) {
		this.data = ExtendedPlayer.get(player).trackAll;
	}

	@Override
	protected void read(final PacketBuffer buffer) throws IOException {
		this.data = buffer.readBoolean();
	}

	@Override
	protected void write(final PacketBuffer buffer) throws IOException {
		buffer.writeBoolean(this.data);
	}

	@Override
	public void process(final EntityPlayer player, final Side side) {
		ExtendedPlayer.get(player).trackAll = this.data;
	}
}
