/*
 * Reads the flag from ExtendedPlayer.getOtsutsukiActive when built and applies it with
 * setOtsutsukiActive on whichever side processes it.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

/**
 * Carries the Otsutsuki active flag between the server and the client as one boolean.
 */
public class SyncOtsutsukiActiveMessage extends AbstractMessage<SyncOtsutsukiActiveMessage>
{
	private boolean data;

	public SyncOtsutsukiActiveMessage() {}

	public SyncOtsutsukiActiveMessage(EntityPlayer player) 
	{
		// The flag is captured here, so it reflects the player's state at construction.
		this.data = ExtendedPlayer.get(player).getOtsutsukiActive();
	}

	@Override
	protected void read(PacketBuffer buffer) throws IOException 
	{
		this.data = buffer.readBoolean();
	}

	@Override
	protected void write(PacketBuffer buffer) throws IOException 
	{
		buffer.writeBoolean(this.data);
	}

	@Override
	public void process(EntityPlayer player, Side side) 
	{
		// With no side check, a copy received by the server also sets the flag there, passing
		// Side.SERVER through to the setter.
		ExtendedPlayer.get(player).setOtsutsukiActive(this.data, side);
	}
}
