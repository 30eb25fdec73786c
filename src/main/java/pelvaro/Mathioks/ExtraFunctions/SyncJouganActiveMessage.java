/*
 * Carries the player's Jougan-active flag from ExtendedPlayer as one boolean and stores it in the
 * receiving side's ExtendedPlayer. process applies it on whichever side gets it and passes that
 * side to the setter.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncJouganActiveMessage extends AbstractMessage<SyncJouganActiveMessage>
{
	private boolean data;
	
	public SyncJouganActiveMessage() { }
	
	public SyncJouganActiveMessage(EntityPlayer player)
	{
		// The flag is captured when the message is built, so a later change needs a new message.
		data = ExtendedPlayer.get(player).getJouganActive();
	}
	
	@Override
	protected void read(PacketBuffer buffer) throws IOException { data = buffer.readBoolean(); }
	
	@Override
	protected void write(PacketBuffer buffer) throws IOException { buffer.writeBoolean(data); }
	
	@Override
	public void process(EntityPlayer player, Side side) { ExtendedPlayer.get(player).setJouganActive(data, side); }
}
