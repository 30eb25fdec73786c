/*
 * Sends a player's summoning value as one int and applies it only on the client, handing it to
 * setSummoning along with the side.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncSummoningMessage extends AbstractMessage<SyncSummoningMessage>{

	public SyncSummoningMessage(){}
	
	private int data;
	
	/**
	 * Captures the value when the message is built, so a later change needs a new message.
	 */
	public SyncSummoningMessage(EntityPlayer player) {
		data = ExtendedPlayer.get(player).getSummoning();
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
		// The server ignores summoning values sent by clients.
		if (side.isServer()) return;
		// Reached only on the client, so side is always the client here.
		ExtendedPlayer.get(player).setSummoning(data, side);
	}

}
