/*
 * Syncs the player's transformed flag as one boolean. The player constructor reads it from
 * ExtendedPlayer, write and read move it as a single boolean, and process applies it on either
 * side.
 */
package pelvaro.Mathioks.TransformationsRealPackage;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncTransformMessage extends AbstractMessage<SyncTransformMessage> {
	private boolean data;

	public SyncTransformMessage() {
	}

	public SyncTransformMessage(EntityPlayer player) {
		data = ExtendedPlayer.get(player).getTransformed();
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

		// Applied on both sides without a check, with side passed on to the setter.
		ExtendedPlayer.get(player).setTransformed(data, side);

	}
}
