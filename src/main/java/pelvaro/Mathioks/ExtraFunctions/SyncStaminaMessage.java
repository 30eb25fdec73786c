package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

/**
 * Carries current and maximum stamina as two ints, in that order on the wire.
 */
public class SyncStaminaMessage extends AbstractMessage<SyncStaminaMessage>{

	public SyncStaminaMessage(){}
	
	private int stamina;
	private int maxStamina;
	
	public SyncStaminaMessage(ExtendedPlayer player) {
		stamina = player.getCurrentStamina();
		maxStamina = player.getMaxStamina();
	}

	@Override
	protected void read(PacketBuffer buffer) throws IOException {
		// Must read in the same order write() uses: stamina first, then max.
		stamina = buffer.readInt();
		maxStamina = buffer.readInt();
	}

	@Override
	protected void write(PacketBuffer buffer) throws IOException {
		buffer.writeInt(stamina);
		buffer.writeInt(maxStamina);
	}

	@Override
	public void process(EntityPlayer player, Side side) {
		ExtendedPlayer data = ExtendedPlayer.get(player);
		
		// Server never lets a client raise its own stamina values
		if (side.isServer()) {
			// Reject if client is trying to set stamina above current
			if (stamina > data.getCurrentStamina() || maxStamina > data.getMaxStamina()) {
				// Reject stamina inflation
				return;
			}
		}
		
		// Client only stores the synced copies
		if (side.isClient()) {
			data.setSyncedMaxStamina(maxStamina);
			data.setSyncedCurrentStamina(stamina);
		} else {
			// Server authoritative path
			data.setMaxStamina(maxStamina);
			// Only reached when neither value exceeds what the server already holds, so this path
			// can only keep or lower stamina.
			data.setCurrentStamina(stamina);
		}
	}

}
