/*
 * Fills in the parent DNA item's hooks for Fire Release. The player counts as having it when the
 * FireRelease flag equals 1, and implanting sets the flag to 1. It also supplies the matching
 * skill learner item and chat messages, and sends a sync message to that player's client.
 */
package pelvaro.Mathioks.DNA;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncFireReleaseMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/**
 * Fire Release DNA item.
 */
public class FireDNA extends BaseDNA {

    /**
     * Marks this item as nature DNA.
     */
    @Override
    protected boolean isNature() {
        return true;
    }

    @Override
    protected boolean hasKekkeiGenkai(ExtendedPlayer props) {
        return props.getFireRelease() == 1;
    }

    @Override
    protected void applyKekkeiGenkai(ExtendedPlayer props) {
        props.setFireRelease(1);
    }

    @Override
    protected ItemStack getSkillLearnerItem() {
        return new ItemStack(AddedItems.SkillLearnerFireRelease);
    }

    @Override
    protected String getSuccessMessage() {
        return "You successfully implanted the Fire Release DNA!";
    }

    @Override
    protected String getAlreadyHasMessage() {
        return "You already have the Fire Release!";
    }

    @Override
    protected void sendSyncMessage(EntityPlayerMP player) {
        PacketDispatcher.sendTo(new SyncFireReleaseMessage(player), player);
    }
}
