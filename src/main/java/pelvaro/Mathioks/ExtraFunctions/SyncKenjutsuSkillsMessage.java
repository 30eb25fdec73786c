/*
 * Carries a player's kenjutsu skill points as one int and, on the client, writes them into that
 * player's extended properties.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncKenjutsuSkillsMessage extends AbstractMessage<SyncKenjutsuSkillsMessage>
{
	private int data;

	public SyncKenjutsuSkillsMessage() {
	}

	public SyncKenjutsuSkillsMessage(EntityPlayer player) {
		data = ExtendedPlayer.get(player).getKenjutsuSkills();  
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
		// A server receipt is ignored, so only the client's copy of the skill points changes.
		if (side.isServer()) return;
		ExtendedPlayer.get(player).setKenjutsuSkills(data, side);
	}
}
