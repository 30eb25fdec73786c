/*
 * Earth Release DNA item, flagged as a nature, so BaseDNA uses the nature Medical minimum instead
 * of the kekkei genkai one. A player owns it when getEarthRelease() returns 1. A successful
 * implant sets that value to 1, sends SyncEarthReleaseMessage to the target and gives a
 * SkillLearnerEarthRelease item. The roll, effects and item use come from BaseDNA.
 */
package pelvaro.Mathioks.DNA;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncEarthReleaseMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/**
 * Earth Release DNA Particle.
 * Uses BaseDNA for implant logic. Only behavior/data is defined here.
 * All config-related NBT is stripped automatically by BaseDNA.
 */
public class EarthDNA extends BaseDNA {

    @Override
    protected boolean isNature() {
        return true;
    }

    @Override
    protected boolean hasKekkeiGenkai(ExtendedPlayer props) {
        // Only exactly 1 counts as owned; any other stored value lets an implant proceed.
        return props.getEarthRelease() == 1;
    }

    @Override
    protected void applyKekkeiGenkai(ExtendedPlayer props) {
        props.setEarthRelease(1);
    }

    @Override
    protected ItemStack getSkillLearnerItem() {
        return new ItemStack(AddedItems.SkillLearnerEarthRelease);
    }

    @Override
    protected String getSuccessMessage() {
        return "You successfully implanted the Earth Release DNA!";
    }

    @Override
    protected String getAlreadyHasMessage() {
        return "You already have the Earth Release!";
    }

    @Override
    protected void sendSyncMessage(EntityPlayerMP player) {
        PacketDispatcher.sendTo(new SyncEarthReleaseMessage(player), player);
    }
}
