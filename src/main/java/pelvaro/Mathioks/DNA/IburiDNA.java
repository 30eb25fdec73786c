/*
 * Fills in the parent DNA item's hooks for Iburi. The player counts as having it when the Iburi
 * flag equals 1, and implanting sets the flag to 1. It also supplies the matching skill learner
 * item and chat messages, and sends a sync message to that player's client.
 */
package pelvaro.Mathioks.DNA;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncIburiMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/**
 * Iburi Release Kekkei Genkai DNA item.
 */
public class IburiDNA extends BaseDNA {

    /**
     * Marks this item as kekkei genkai DNA.
     */
    @Override
    protected boolean isKekkeiGenkai() {
        return true;
    }

    @Override
    protected boolean hasKekkeiGenkai(ExtendedPlayer props) {
        return props.getIburi() == 1;
    }

    @Override
    protected void applyKekkeiGenkai(ExtendedPlayer props) {
        props.setIburi(1);
    }

    @Override
    protected ItemStack getSkillLearnerItem() {
        return new ItemStack(AddedItems.SkillLearnerIburi);
    }

    @Override
    protected String getSuccessMessage() {
        return "You successfully implanted the Iburi Release DNA!";
    }

    @Override
    protected String getAlreadyHasMessage() {
        return "You already have the Iburi Kekkei Genkai!";
    }

    @Override
    protected void sendSyncMessage(EntityPlayerMP player) {
        PacketDispatcher.sendTo(new SyncIburiMessage(player), player);
    }
}
