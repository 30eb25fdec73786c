/*
 * Syncs the player's Susano-transformed flag as one boolean. The player constructor reads it from
 * ExtendedPlayer, and write and read move it as a single boolean. Process then sets it on the
 * receiving side.
 */
package pelvaro.Mathioks.TransformationsRealPackage;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncSusanoTransformMessage extends AbstractMessage<SyncSusanoTransformMessage> {
	private boolean data;

	public SyncSusanoTransformMessage() {
	}

	public SyncSusanoTransformMessage(EntityPlayer player) {
		data = ExtendedPlayer.get(player).getSusanoTransformed();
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

		// No side check here, so the flag is set whether the message arrives on the client or the
		// server.
		ExtendedPlayer.get(player).setSusanoTransformed(data, side);

	}
}
