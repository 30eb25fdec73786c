package pelvaro.Mathioks.TransformationsRealPackage;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.Config.StatsConfig;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncMedicalMessage extends AbstractMessage<SyncMedicalMessage> {
	private int data;

	public SyncMedicalMessage() {
	}

	public SyncMedicalMessage(EntityPlayer player) {
		this.data = ExtendedPlayer.get(player).getMedical();
	}

	@Override
	protected void read(PacketBuffer buffer) throws IOException {
		this.data = buffer.readInt();
	}

	@Override
	protected void write(PacketBuffer buffer) throws IOException {
		buffer.writeInt(this.data);
	}

	@Override
	public void process(EntityPlayer player, Side side) {

		ExtendedPlayer props = ExtendedPlayer.get(player);

		if (side.isServer()) {
			// The same cap as IncreaseMedicalMessage: a value above maxMedical is lowered to it.
			if (StatsConfig.maxMedical != -1) this.data = Math.min(this.data, StatsConfig.maxMedical);
			if (this.data != props.getMedical()) {
				int diff = this.data - props.getMedical();

				// Verify that the player spent enough points
				if (diff <= 0 || diff > props.getSkillPoints()) {
					if (diff < 0) {
						System.out.println(player.getDisplayName() + " attempted to reduce Medical stat illegitimately.");
						return; // Don't allow illegit points to be set and DEFINITELY don't refund points
					} else {
						System.out.println(player.getDisplayName() + " has an invalid Medical stat adjustment.");
						return;
					}
				}

				// Lower their skill points balance, set their stat
				props.setSkillPoints(props.getSkillPoints() - diff);
				props.setMedical(this.data, side); // Update the data
			}

		} else {
			props.setMedical(this.data, side); // Update the data

		}
	}
}
