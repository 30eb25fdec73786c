/*
 * Storm Release DNA item that supplies BaseDNA's hooks for the stormRelease value: the kekkei
 * genkai flag, ownership when the value equals 1, setting it to 1, the Storm skill learner item,
 * two chat texts and one sync packet.
 */
package pelvaro.Mathioks.DNA;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncstormReleaseMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class StormDNA extends BaseDNA {

    @Override
    protected boolean isKekkeiGenkai() {
        return true;
    }

    @Override
    protected boolean hasKekkeiGenkai(ExtendedPlayer props) {
        // Only an exact 1 counts; other values, including ones above 1, return false.
        return props.getstormRelease() == 1;
    }

    @Override
    protected void applyKekkeiGenkai(ExtendedPlayer props) {
        props.setstormRelease(1);
    }

    @Override
    protected ItemStack getSkillLearnerItem() {
        return new ItemStack(AddedItems.SkillLearnerStormRelease);
    }

    @Override
    protected String getSuccessMessage() {
        return "You successfully implanted the Storm Release DNA!";
    }

    @Override
    protected String getAlreadyHasMessage() {
        return "You already have the Storm Kekkei Genkai!";
    }

    @Override
    protected void sendSyncMessage(EntityPlayerMP player) {
        PacketDispatcher.sendTo(new SyncstormReleaseMessage(player), player);
    }
}
