/*
 * Lightning Release variant of BaseDNA that flags itself through isNature, not isKekkeiGenkai.
 * Ownership means getLightningRelease() is exactly 1, and granting it writes 1. The learner item
 * is SkillLearnerLightningRelease, and a SyncLightningReleaseMessage built from the player is sent
 * back to that same player.
 */
package pelvaro.Mathioks.DNA;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncLightningReleaseMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class LightningDNA extends BaseDNA {

	@Override
	protected boolean isNature() {
		return true;
	}

	@Override
	protected boolean hasKekkeiGenkai(ExtendedPlayer props) {
		return props.getLightningRelease() == 1;
	}

	@Override
	protected void applyKekkeiGenkai(ExtendedPlayer props) {
		props.setLightningRelease(1);
	}

	@Override
	protected ItemStack getSkillLearnerItem() {
		return new ItemStack(AddedItems.SkillLearnerLightningRelease);
	}

	@Override
	protected String getSuccessMessage() {
		return "You successfully implanted the Lightning Release DNA!";
	}

	@Override
	protected String getAlreadyHasMessage() {
		return "You already have the Lightning Release!";
	}

	@Override
	protected void sendSyncMessage(EntityPlayerMP player) {
		PacketDispatcher.sendTo(new SyncLightningReleaseMessage(player), player);
	}
}
