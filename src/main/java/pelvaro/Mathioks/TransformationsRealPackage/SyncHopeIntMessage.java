/*
 * Sends a player's HopeInt value as one int. The player constructor reads it from ExtendedPlayer,
 * and write and read move it across. Process then stores it on whichever side receives the
 * message.
 */
package pelvaro.Mathioks.TransformationsRealPackage;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncHopeIntMessage extends AbstractMessage<SyncHopeIntMessage> {
	private int HopeInt;

	public SyncHopeIntMessage() {
	}

	public SyncHopeIntMessage(EntityPlayer player) {
		this.HopeInt = ExtendedPlayer.get(player).getHopeInt();
	}

	@Override
	protected void read(PacketBuffer buffer) throws IOException {
		this.HopeInt = buffer.readInt();
	}

	@Override
	protected void write(PacketBuffer buffer) throws IOException {
		buffer.writeInt(this.HopeInt);
	}

	@Override
	public void process(EntityPlayer player, Side side) {
		// There is no side check, so the value is set on the client or the server alike, with side
		// passed on to the setter.
		ExtendedPlayer.get(player).setHopeInt(this.HopeInt, side);
	}
}
