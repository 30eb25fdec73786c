/*
 * Moves the truthseeking orbs mode between ExtendedPlayer instances. The sender reads it when
 * building the message, and read and write carry it as one boolean. process has no side check, so
 * the value is stored on whichever side receives the message, with that side passed to
 * setTruthseekingOrbsMode.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

/**
 * Carries the truthseeking orbs mode flag, as a boolean, between the server and the client.
 */
public class SyncTruthseekingOrbsModeMessage extends AbstractMessage<SyncTruthseekingOrbsModeMessage>
{

	private boolean data;

	public SyncTruthseekingOrbsModeMessage() {
	}

	public SyncTruthseekingOrbsModeMessage(EntityPlayer player)
	{
		// The value is fixed at construction; later changes need a new message.
		data = ExtendedPlayer.get(player).getTruthseekingOrbsMode();
	}

	@Override
	protected void read(PacketBuffer buffer) throws IOException
	{
		data = buffer.readBoolean();
	}

	@Override
	protected void write(PacketBuffer buffer) throws IOException
	{
		buffer.writeBoolean(data);
	}

	@Override
	public void process(EntityPlayer player, Side side)
	{
		// Runs on both server and client; the setter receives the side and is left to decide
		// anything side-specific.
		ExtendedPlayer.get(player).setTruthseekingOrbsMode(data, side);
	}

}
