/*
 * Takes the stage from ExtendedPlayer.getOtsutsukiStage when constructed and hands the received
 * int to setOtsutsukiStage on either side.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

/**
 * Carries the player's Otsutsuki stage between the server and the client as one int.
 */
public class SyncOtsutsukiStageMessage extends AbstractMessage<SyncOtsutsukiStageMessage>
{
	private int data;

	public SyncOtsutsukiStageMessage() {}

	public SyncOtsutsukiStageMessage(EntityPlayer player) 
	{
		// Snapshot of the stage at construction time.
		this.data = ExtendedPlayer.get(player).getOtsutsukiStage();
	}

	@Override
	protected void read(PacketBuffer buffer) throws IOException 
	{
		this.data = buffer.readInt();
	}

	@Override
	protected void write(PacketBuffer buffer) throws IOException 
	{
		buffer.writeInt(this.data);
	}

	@Override
	public void process(EntityPlayer player, Side side) 
	{
		// No side check: a copy processed on the server sets the stage there as well, with the
		// side passed to the setter.
		ExtendedPlayer.get(player).setOtsutsukiStage(this.data, side);
	}
}
