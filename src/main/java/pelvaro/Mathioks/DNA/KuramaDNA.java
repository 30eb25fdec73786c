/*
 * Kurama variant of BaseDNA that flags itself through isKekkeiGenkai. A player counts as having it
 * only when getKurama() is exactly 1, and granting it writes 1. The learner item is
 * SkillLearnerKurama, and a SyncKuramaMessage built from the player is sent back to that same
 * player.
 */
package pelvaro.Mathioks.DNA;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncKuramaMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class KuramaDNA extends BaseDNA {

	@Override
	protected boolean isKekkeiGenkai() {
		return true;
	}

	@Override
	protected boolean hasKekkeiGenkai(ExtendedPlayer props) {
		return props.getKurama() == 1;
	}

	@Override
	protected void applyKekkeiGenkai(ExtendedPlayer props) {
		props.setKurama(1);
	}

	@Override
	protected ItemStack getSkillLearnerItem() {
		return new ItemStack(AddedItems.SkillLearnerKurama);
	}

	@Override
	protected String getSuccessMessage() {
		return "You successfully implanted the Kurama Kekkei Genkai DNA!";
	}

	@Override
	protected String getAlreadyHasMessage() {
		return "You already have the Kurama Kekkei Genkai!";
	}

	@Override
	protected void sendSyncMessage(EntityPlayerMP player) {
		PacketDispatcher.sendTo(new SyncKuramaMessage(player), player);
	}
}
