/*
 * Dust Release DNA item, flagged as a kekkei genkai, so BaseDNA applies the kekkei genkai Medical
 * minimum. A player owns it when getdustRelease() returns 1. A successful implant sets that value
 * to 1, sends SyncdustReleaseMessage to the target and hands out a SkillLearnerDustRelease item.
 * The roll, effects, item use and NBT cleanup come from BaseDNA.
 */
package pelvaro.Mathioks.DNA;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncdustReleaseMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/**
 * Dust Release DNA Particle.
 * Uses BaseDNA for implant logic. Only behavior/data is defined here.
 * All config-related NBT is stripped automatically by BaseDNA.
 */
public class DustDNA extends BaseDNA {

    @Override
    protected boolean isKekkeiGenkai() {
        return true;
    }

    @Override
    protected boolean hasKekkeiGenkai(ExtendedPlayer props) {
        // Only exactly 1 counts as owned; any other stored value lets an implant proceed.
        return props.getdustRelease() == 1;
    }

    @Override
    protected void applyKekkeiGenkai(ExtendedPlayer props) {
        props.setdustRelease(1);
    }

    @Override
    protected ItemStack getSkillLearnerItem() {
        return new ItemStack(AddedItems.SkillLearnerDustRelease);
    }

    @Override
    protected String getSuccessMessage() {
        return "You successfully implanted the Dust Release DNA!";
    }

    @Override
    protected String getAlreadyHasMessage() {
        return "You already have the Dust Kekkei Genkai!";
    }

    @Override
    protected void sendSyncMessage(EntityPlayerMP player) {
        PacketDispatcher.sendTo(new SyncdustReleaseMessage(player), player);
    }
}
