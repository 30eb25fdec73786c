/*
 * Steel Release DNA item that fills in BaseDNA's hooks with the steelRelease value: it is flagged
 * as a kekkei genkai, counts the value 1 as owned, sets 1 when applied, and sends one steelRelease
 * sync packet to the using player.
 */
package pelvaro.Mathioks.DNA;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncsteelReleaseMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class SteelDNA extends BaseDNA {

    @Override
    protected boolean isKekkeiGenkai() {
        return true;
    }

    @Override
    protected boolean hasKekkeiGenkai(ExtendedPlayer props) {
        return props.getsteelRelease() == 1;
    }

    @Override
    protected void applyKekkeiGenkai(ExtendedPlayer props) {
        props.setsteelRelease(1);
    }

    @Override
    protected ItemStack getSkillLearnerItem() {
        // A new stack is built on each call, so every caller gets its own ItemStack rather than a
        // shared one.
        return new ItemStack(AddedItems.SkillLearnerSteelRelease);
    }

    @Override
    protected String getSuccessMessage() {
        return "You successfully implanted the Steel Release DNA!";
    }

    @Override
    protected String getAlreadyHasMessage() {
        return "You already have the Steel Kekkei Genkai!";
    }

    @Override
    protected void sendSyncMessage(EntityPlayerMP player) {
        PacketDispatcher.sendTo(new SyncsteelReleaseMessage(player), player);
    }
}
