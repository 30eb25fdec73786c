/*
 * Ice Release variant of BaseDNA that flags itself through isKekkeiGenkai. A player counts as
 * already having it only when geticeRelease() is exactly 1, and granting it writes 1. It hands out
 * SkillLearnerIceRelease as the learner item and sends a SynciceReleaseMessage, built from the
 * player, back to that same player.
 */
package pelvaro.Mathioks.DNA;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SynciceReleaseMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class IceDNA extends BaseDNA {

	@Override
	protected boolean isKekkeiGenkai() {
		return true;
	}

	@Override
	protected boolean hasKekkeiGenkai(ExtendedPlayer props) {
		return props.geticeRelease() == 1;
	}

	@Override
	protected void applyKekkeiGenkai(ExtendedPlayer props) {
		props.seticeRelease(1);
	}

	@Override
	protected ItemStack getSkillLearnerItem() {
		return new ItemStack(AddedItems.SkillLearnerIceRelease);
	}

	@Override
	protected String getSuccessMessage() {
		return "You successfully implanted the Ice Release DNA!";
	}

	@Override
	protected String getAlreadyHasMessage() {
		return "You already have the Ice Kekkei Genkai!";
	}

	@Override
	protected void sendSyncMessage(EntityPlayerMP player) {
		PacketDispatcher.sendTo(new SynciceReleaseMessage(player), player);
	}
}
