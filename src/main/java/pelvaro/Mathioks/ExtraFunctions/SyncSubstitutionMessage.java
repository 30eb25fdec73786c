/*
 * Carries one boolean and, each time it is processed, spawns two entities built from the receiving
 * player into that player's world: a SummonFallingLogEntity first, then a FallingLogEntity.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.Entity.FallingLogEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonFallingLogEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncSubstitutionMessage extends AbstractMessage<SyncSubstitutionMessage>{

	public SyncSubstitutionMessage(){}
	
	private boolean data;
	
	public SyncSubstitutionMessage(boolean value, EntityPlayer player) {
		
		data = value;
	}

	@Override
	protected void read(PacketBuffer buffer) throws IOException {
		data = buffer.readBoolean();
	}

	@Override
	protected void write(PacketBuffer buffer) throws IOException {
		buffer.writeBoolean(data);
	}

	@Override
	public void process(EntityPlayer player, Side side) {
		// No side check guards this, so both entities are added on whichever side processes the
		// message, once per packet.
		player.field_70170_p.func_72838_d(new SummonFallingLogEntity(player.field_70170_p, player));
		player.field_70170_p.func_72838_d(new FallingLogEntity(player.field_70170_p, player));
		data = false;
	}

}
