/*
 * Carries a player's kenjutsu value as one int read from their extended properties, and stores it
 * on the client's copy of that player's properties.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncKenjutsuMessage extends AbstractMessage<SyncKenjutsuMessage>
{
	private int data;

	public SyncKenjutsuMessage() {
	}

	public SyncKenjutsuMessage(EntityPlayer player) {
		data = ExtendedPlayer.get(player).getKenjutsu();  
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
		// A server that receives this returns here, so only the client's copy ever changes.
		if (side.isServer()) return;
		ExtendedPlayer.get(player).setKenjutsu(data, side);
	}
}
