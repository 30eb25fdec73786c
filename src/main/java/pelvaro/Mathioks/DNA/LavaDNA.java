/*
 * Lava Release variant of BaseDNA that flags itself through isKekkeiGenkai. Ownership means
 * getlavaRelease() is exactly 1, and granting it writes 1. The learner item is
 * SkillLearnerLavaRelease, and a SynclavaReleaseMessage built from the player is sent back to that
 * same player.
 */
package pelvaro.Mathioks.DNA;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SynclavaReleaseMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class LavaDNA extends BaseDNA {

	@Override
	protected boolean isKekkeiGenkai() {
		return true;
	}

	@Override
	protected boolean hasKekkeiGenkai(ExtendedPlayer props) {
		return props.getlavaRelease() == 1;
	}

	@Override
	protected void applyKekkeiGenkai(ExtendedPlayer props) {
		props.setlavaRelease(1);
	}

	@Override
	protected ItemStack getSkillLearnerItem() {
		return new ItemStack(AddedItems.SkillLearnerLavaRelease);
	}

	@Override
	protected String getSuccessMessage() {
		return "You successfully implanted the Lava Release DNA!";
	}

	@Override
	protected String getAlreadyHasMessage() {
		return "You already have the Lava Kekkei Genkai!";
	}

	@Override
	protected void sendSyncMessage(EntityPlayerMP player) {
		PacketDispatcher.sendTo(new SynclavaReleaseMessage(player), player);
	}
}
