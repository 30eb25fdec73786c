/*
 * Fills in the parent DNA item's hooks for Explosion Release. The player counts as having it when
 * the explosionRelease flag equals 1, and implanting sets the flag to 1. It also supplies the
 * matching skill learner item and chat messages, and sends a sync message to that player's client.
 */
package pelvaro.Mathioks.DNA;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncexplosionReleaseMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/**
 * Explosion Release Kekkei Genkai DNA item.
 */
public class ExplosionDNA extends BaseDNA {

    /**
     * Marks this item as kekkei genkai DNA.
     */
    @Override
    protected boolean isKekkeiGenkai() {
        return true;
    }

    @Override
    protected boolean hasKekkeiGenkai(ExtendedPlayer props) {
        return props.getexplosionRelease() == 1;
    }

    @Override
    protected void applyKekkeiGenkai(ExtendedPlayer props) {
        props.setexplosionRelease(1);
    }

    @Override
    protected ItemStack getSkillLearnerItem() {
        return new ItemStack(AddedItems.SkillLearnerExplosionRelease);
    }

    @Override
    protected String getSuccessMessage() {
        return "You successfully implanted the Explosion Release DNA!";
    }

    @Override
    protected String getAlreadyHasMessage() {
        return "You already have the Explosion Kekkei Genkai!";
    }

    @Override
    protected void sendSyncMessage(EntityPlayerMP player) {
        PacketDispatcher.sendTo(new SyncexplosionReleaseMessage(player), player);
    }
}
