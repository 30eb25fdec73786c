/*
 * Carries a player's selected cape as a string. The player constructor reads it from
 * ExtendedPlayer, write and read move it through the buffer, and process passes it with the side
 * to the receiving player's setter.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncSelectedCapeMessage extends AbstractMessage<SyncSelectedCapeMessage>
{
	private String data;

	public SyncSelectedCapeMessage() {}

	public SyncSelectedCapeMessage(EntityPlayer player)
	{
		this.data = ExtendedPlayer.get(player).getSelectedCape();
	}

    @Override
	protected void read(PacketBuffer buffer) throws IOException
	{
		this.data = buffer.func_150789_c(32768);
	}
	
	@Override
	protected void write(PacketBuffer buffer) throws IOException
	{
		buffer.func_150785_a(this.data);
	}

    /**
     * There is no side check here, so the cape is applied whichever side receives the message,
     * client or server.
     */
    @Override
    public void process(EntityPlayer player, Side side)
    {
        ExtendedPlayer props = ExtendedPlayer.get(player);
        props.setSelectedCape(this.data, side);
    }
}
