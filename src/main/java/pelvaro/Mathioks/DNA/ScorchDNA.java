/*
 * Scorch Release DNA item that fills in BaseDNA's hooks: it reports itself as a kekkei genkai,
 * reads and writes the scorchRelease value on ExtendedPlayer, names the Scorch skill learner item
 * and the two chat texts, and sends one scorchRelease sync packet to the player who used it.
 */
package pelvaro.Mathioks.DNA;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncscorchReleaseMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class ScorchDNA extends BaseDNA {

    @Override
    protected boolean isKekkeiGenkai() {
        return true;
    }

    @Override
    protected boolean hasKekkeiGenkai(ExtendedPlayer props) {
        // Only a value of exactly 1 counts as owned; 0, 2 or a negative value all return false.
        return props.getscorchRelease() == 1;
    }

    @Override
    protected void applyKekkeiGenkai(ExtendedPlayer props) {
        props.setscorchRelease(1);
    }

    @Override
    protected ItemStack getSkillLearnerItem() {
        return new ItemStack(AddedItems.SkillLearnerScorchRelease);
    }

    @Override
    protected String getSuccessMessage() {
        return "You successfully implanted the Scorch Release DNA!";
    }

    @Override
    protected String getAlreadyHasMessage() {
        return "You already have the Scorch Kekkei Genkai!";
    }

    @Override
    protected void sendSyncMessage(EntityPlayerMP player) {
        PacketDispatcher.sendTo(new SyncscorchReleaseMessage(player), player);
    }
}
