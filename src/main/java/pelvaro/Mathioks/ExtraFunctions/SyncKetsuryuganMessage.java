/*
 * Carries a player's Ketsuryugan value as one int and stores it on the receiving side's copy of
 * that player's extended properties.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncKetsuryuganMessage extends AbstractMessage<SyncKetsuryuganMessage>
{
	private int data;

	public SyncKetsuryuganMessage() {
	}

	public SyncKetsuryuganMessage(EntityPlayer player) {
		data = ExtendedPlayer.get(player).getKetsuryugan();  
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
		// With no side check, a server receipt updates server state too, and the side is handed to
		// the setter.
		ExtendedPlayer.get(player).setKetsuryugan(data, side);
	}
}
