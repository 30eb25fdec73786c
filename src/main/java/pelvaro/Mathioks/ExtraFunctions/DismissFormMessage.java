/*
 * Carries one flag from the client to the server, where process walks every entity of the sender's
 * world and, for the two entity kinds the flag selects, reads the owner from jutsusha. An entity
 * is dismissed only when that owner is the very same player object that sent the message, so forms
 * cast by anyone else stay.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.CompleteSusanoo.EntityCompleteSusanoo;
import pelvaro.Mathioks.UltimatePowers.JinshuurikiEntity;
import pelvaro.Mathioks.UltimatePowers.SageModeEntityJutsu;
import pelvaro.Mathioks.UltimateSusanoo.EntityUltimateSusanoo;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

/**
 * Sent to the server when the player presses a dismiss key: removes the sender's own complete and
 * ultimate Susanoo, or else his own jinchuriki and sage mode entities.
 */
public class DismissFormMessage extends AbstractMessage.AbstractServerMessage<DismissFormMessage> {

	/**
	 * The whole payload: true selects the two Susanoo kinds, false the jinchuriki and sage mode
	 * kinds.
	 */
	boolean susanoo;

	public DismissFormMessage() {}

	public DismissFormMessage(boolean susanoo) {
		this.susanoo = susanoo;
	}

	@Override
	protected void read(PacketBuffer buffer) throws IOException {
		// Read and write move this single boolean, in the same order on both ends.
		susanoo = buffer.readBoolean();
	}

	@Override
	protected void write(PacketBuffer buffer) throws IOException {
		buffer.writeBoolean(susanoo);
	}

	@Override
	public void process(EntityPlayer player, Side side) {
		for (Object o : player.field_70170_p.field_72996_f) {
			Object user = null;
			if (susanoo && o instanceof EntityCompleteSusanoo) user = ((EntityCompleteSusanoo) o).jutsusha;
			if (susanoo && o instanceof EntityUltimateSusanoo) user = ((EntityUltimateSusanoo) o).jutsusha;
			if (!susanoo && o instanceof JinshuurikiEntity) user = ((JinshuurikiEntity) o).jutsusha;
			if (!susanoo && o instanceof SageModeEntityJutsu) user = ((SageModeEntityJutsu) o).jutsusha;
			// Entities of any other kind leave user null, so this identity test fails for them.
			if (user == player) ((Entity) o).func_70106_y();
		}
	}
}
