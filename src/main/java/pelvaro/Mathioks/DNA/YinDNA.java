/*
 * Fills in what BaseDNA's implant flow asks for: the check and set on the player's data, the
 * learner item, the chat texts and the client sync.
 */
package pelvaro.Mathioks.DNA;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncYinReleaseMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/**
 * Nature DNA item that sets the yin release flag to 1; the shared implant flow is in BaseDNA.
 */
public class YinDNA extends BaseDNA {

    @Override
    protected boolean isNature() {
        return true;
    }

    @Override
    protected boolean hasKekkeiGenkai(ExtendedPlayer props) {
        // Only exactly 1 counts, so any other stored value reads as not having the release.
        return props.getYinRelease() == 1;
    }

    @Override
    protected void applyKekkeiGenkai(ExtendedPlayer props) {
        props.setYinRelease(1);
    }

    @Override
    protected ItemStack getSkillLearnerItem() {
        // A new stack is built on each call, so no two calls share one.
        return new ItemStack(AddedItems.SkillLearnerYinRelease);
    }

    @Override
    protected String getSuccessMessage() {
        return "You successfully implanted the Yin Release DNA!";
    }

    @Override
    protected String getAlreadyHasMessage() {
        return "You already have the Yin Nature Release!";
    }

    @Override
    protected void sendSyncMessage(EntityPlayerMP player) {
        // The sync message is built from this player and sent to that player's client alone.
        PacketDispatcher.sendTo(new SyncYinReleaseMessage(player), player);
    }
}
