/*
 * Wood Release DNA item that supplies BaseDNA's hooks for the woodRelease value: it is flagged as
 * a kekkei genkai, counts 1 as owned, writes 1 when applied, and sends one woodRelease sync packet
 * to the player who used it.
 */
package pelvaro.Mathioks.DNA;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncwoodReleaseMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class WoodDNA extends BaseDNA {

    @Override
    protected boolean isKekkeiGenkai() {
        return true;
    }

    @Override
    protected boolean hasKekkeiGenkai(ExtendedPlayer props) {
        return props.getwoodRelease() == 1;
    }

    @Override
    protected void applyKekkeiGenkai(ExtendedPlayer props) {
        props.setwoodRelease(1);
    }

    @Override
    protected ItemStack getSkillLearnerItem() {
        // Builds a new stack each call, so no ItemStack is shared between callers.
        return new ItemStack(AddedItems.SkillLearnerWoodRelease);
    }

    @Override
    protected String getSuccessMessage() {
        return "You successfully implanted the Wood Release DNA!";
    }

    @Override
    protected String getAlreadyHasMessage() {
        return "You already have the Wood Kekkei Genkai!";
    }

    @Override
    protected void sendSyncMessage(EntityPlayerMP player) {
        PacketDispatcher.sendTo(new SyncwoodReleaseMessage(player), player);
    }
}
