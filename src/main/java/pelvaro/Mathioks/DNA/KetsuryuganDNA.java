/*
 * Ketsuryugan variant of BaseDNA that flags itself through isDojutsu rather than isKekkeiGenkai.
 * Ownership means getKetsuryugan() is exactly 1, and granting it writes 1. The learner item is
 * SkillLearnerKetsuryugan, and a SyncKetsuryuganMessage built from the player is sent back to that
 * same player.
 */
package pelvaro.Mathioks.DNA;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncKetsuryuganMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class KetsuryuganDNA extends BaseDNA {

	@Override
	protected boolean isDojutsu() {
		return true;
	}

	@Override
	protected boolean hasKekkeiGenkai(ExtendedPlayer props) {
		return props.getKetsuryugan() == 1;
	}

	@Override
	protected void applyKekkeiGenkai(ExtendedPlayer props) {
		props.setKetsuryugan(1);
	}

	@Override
	protected ItemStack getSkillLearnerItem() {
		return new ItemStack(AddedItems.SkillLearnerKetsuryugan);
	}

	@Override
	protected String getSuccessMessage() {
		return "You successfully implanted the Ketsuryugan DNA!";
	}

	@Override
	protected String getAlreadyHasMessage() {
		return "You already have the Ketsuryugan!";
	}

	@Override
	protected void sendSyncMessage(EntityPlayerMP player) {
		PacketDispatcher.sendTo(new SyncKetsuryuganMessage(player), player);
	}
}
