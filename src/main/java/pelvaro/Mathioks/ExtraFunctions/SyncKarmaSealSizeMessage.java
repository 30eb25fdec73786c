/*
 * Moves the player's Karma Seal size from ExtendedPlayer as a single int and writes it into the
 * receiving side's ExtendedPlayer. process runs the same on either side and forwards the side to
 * the setter.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncKarmaSealSizeMessage extends AbstractMessage<SyncKarmaSealSizeMessage>
{
	private int data;
	
	public SyncKarmaSealSizeMessage() { }
	
	public SyncKarmaSealSizeMessage(EntityPlayer player)
	{
		// The size is captured at construction, not at send time.
		data = ExtendedPlayer.get(player).getKarmaSealSize();
	}
	
	@Override
	protected void read(PacketBuffer buffer) throws IOException { data = buffer.readInt(); }
	
	@Override
	protected void write(PacketBuffer buffer) throws IOException { buffer.writeInt(data); }
	
	@Override
	public void process(EntityPlayer player, Side side) { ExtendedPlayer.get(player).setKarmaSealSize(data, side); }
}
