/*
 * A payload-free server message that switches the player's reserve-hand flag in ExtendedPlayer and
 * reports the new state in chat.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class ReserveHandMessage extends AbstractMessage.AbstractServerMessage<ReserveHandMessage>
{
	/**
	 * The message carries no data, so read and write are empty. Each receipt flips the flag, so
	 * two sends cancel each other out.
	 */
	@Override
	protected void read(PacketBuffer buffer) throws IOException
	{
	}

	@Override
	protected void write(PacketBuffer buffer) throws IOException
	{
	}

	@Override
	public void process(EntityPlayer player, Side side)
	{
		if(!side.isServer())
			return;

		ExtendedPlayer props = ExtendedPlayer.get(player);
		// Players without ExtendedPlayer data are skipped silently, with no chat message.
		if(props == null)
			return;

		boolean newState = !props.isReserveHand();
		props.setReserveHand(newState);

		String status = newState
			? EnumChatFormatting.GREEN + "Free Hand: ON"
			: EnumChatFormatting.GRAY + "Free Hand: OFF";
		player.func_146105_b(new ChatComponentText(
			status + EnumChatFormatting.RESET + " - held slot will be kept empty when picking up items."));
	}
}
