/*
 * Packs the three kenjutsu ability slot values, indices 0 to 2, from a player's extended
 * properties into one message, and writes them into the same indices on the receiving client.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncKenjutsuSlotsMessage extends AbstractMessage.AbstractClientMessage<SyncKenjutsuSlotsMessage>
{
	private int slot1, slot2, slot3;
	
	public SyncKenjutsuSlotsMessage() {	}

	public SyncKenjutsuSlotsMessage(EntityPlayer player)
	{
		ExtendedPlayer props = ExtendedPlayer.get(player);
		slot1 = props.getKenjutsuAbilitySlot(0);
		slot2 = props.getKenjutsuAbilitySlot(1);
		slot3 = props.getKenjutsuAbilitySlot(2);
	}

	@Override
	protected void read(PacketBuffer buffer) throws IOException {
		slot1 = buffer.readInt();
		slot2 = buffer.readInt();
		slot3 = buffer.readInt();
	}

	@Override
	protected void write(PacketBuffer buffer) throws IOException {
		// Written in slot order 1, 2, 3, which read must match exactly or values land in the wrong
		// slots.
		buffer.writeInt(slot1);
		buffer.writeInt(slot2);
		buffer.writeInt(slot3);
	}

	@Override
	public void process(EntityPlayer player, Side side)
	{
		// Besides being a client message type, it also refuses to act on any non-client side.
		if (!side.isClient()) return;
		
		ExtendedPlayer props = ExtendedPlayer.get(player);
		props.setKenjutsuAbilitySlot(0, slot1);
		props.setKenjutsuAbilitySlot(1, slot2);
		props.setKenjutsuAbilitySlot(2, slot3);
	}
}
