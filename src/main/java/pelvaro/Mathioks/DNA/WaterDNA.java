/*
 * Water Release DNA item that supplies BaseDNA's hooks as a nature rather than a kekkei genkai,
 * though it keeps the hasKekkeiGenkai and applyKekkeiGenkai names for the WaterRelease value, and
 * sends one WaterRelease sync packet to the using player.
 */
package pelvaro.Mathioks.DNA;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncWaterReleaseMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class WaterDNA extends BaseDNA {

    @Override
    protected boolean isNature() {
        return true;
    }

    @Override
    protected boolean hasKekkeiGenkai(ExtendedPlayer props) {
        // Exactly 1 counts as owned; any other value returns false.
        return props.getWaterRelease() == 1;
    }

    @Override
    protected void applyKekkeiGenkai(ExtendedPlayer props) {
        props.setWaterRelease(1);
    }

    @Override
    protected ItemStack getSkillLearnerItem() {
        return new ItemStack(AddedItems.SkillLearnerWaterRelease);
    }

    @Override
    protected String getSuccessMessage() {
        return "You successfully implanted the Water Release DNA!";
    }

    @Override
    protected String getAlreadyHasMessage() {
        return "You already have the Water Release!";
    }

    @Override
    protected void sendSyncMessage(EntityPlayerMP player) {
        PacketDispatcher.sendTo(new SyncWaterReleaseMessage(player), player);
    }
}
