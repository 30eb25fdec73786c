/*
 * Copies the player's Jougan int from ExtendedPlayer into a four-byte message and writes it into
 * the receiving side's ExtendedPlayer. That can be either side, and the side is passed along to
 * setJougan.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncJouganMessage extends AbstractMessage<SyncJouganMessage>
{
	private int data;
	
	public SyncJouganMessage() { }
	
	public SyncJouganMessage(EntityPlayer player)
	{
		// A snapshot taken at construction.
		data = ExtendedPlayer.get(player).getJougan();
	}
	
	@Override
	protected void read(PacketBuffer buffer) throws IOException { data = buffer.readInt(); }
	
	@Override
	protected void write(PacketBuffer buffer) throws IOException { buffer.writeInt(data); }
	
	@Override
	public void process(EntityPlayer player, Side side) { ExtendedPlayer.get(player).setJougan(data, side); }
}
