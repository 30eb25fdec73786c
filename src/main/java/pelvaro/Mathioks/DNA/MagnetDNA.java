/*
 * Magnet Release variant of BaseDNA that flags itself through isKekkeiGenkai. A player counts as
 * having it only when getmagnetRelease() is exactly 1, and granting it writes 1. The learner item
 * is SkillLearnerMagnetRelease, and a SyncmagnetReleaseMessage built from the player is sent back
 * to that same player.
 */
package pelvaro.Mathioks.DNA;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncmagnetReleaseMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class MagnetDNA extends BaseDNA {

	@Override
	protected boolean isKekkeiGenkai() {
		return true;
	}

	@Override
	protected boolean hasKekkeiGenkai(ExtendedPlayer props) {
		return props.getmagnetRelease() == 1;
	}

	@Override
	protected void applyKekkeiGenkai(ExtendedPlayer props) {
		props.setmagnetRelease(1);
	}

	@Override
	protected ItemStack getSkillLearnerItem() {
		return new ItemStack(AddedItems.SkillLearnerMagnetRelease);
	}

	@Override
	protected String getSuccessMessage() {
		return "You successfully implanted the Magnet Release DNA!";
	}

	@Override
	protected String getAlreadyHasMessage() {
		return "You already have the Magnet Kekkei Genkai!";
	}

	@Override
	protected void sendSyncMessage(EntityPlayerMP player) {
		PacketDispatcher.sendTo(new SyncmagnetReleaseMessage(player), player);
	}
}
