/*
 * Sharingan DNA item that fills in BaseDNA's hooks as a dojutsu rather than a kekkei genkai.
 * Ownership is judged from the Sharingan size, and applying it writes two values, size and active
 * state, which is why the sync step sends two packets.
 */
package pelvaro.Mathioks.DNA;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncSharinganActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSharinganSizeMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class SharinganDNA extends BaseDNA {

    @Override
    protected boolean isDojutsu() {
        return true;
    }

    @Override
    protected boolean hasKekkeiGenkai(ExtendedPlayer props) {
        // Any size of 1 or more counts as owned, so a size of 3 also returns true, while 0 returns
        // false.
        return props.getSharinganSize() >= 1;
    }

    @Override
    protected void applyKekkeiGenkai(ExtendedPlayer props) {
        // Writes size 1 whatever the current size is.
        props.setSharinganSize(1);
        props.setSharinganActive(1);
    }

    @Override
    protected ItemStack getSkillLearnerItem() {
        return new ItemStack(AddedItems.SkillLearnerSharingan);
    }

    @Override
    protected String getSuccessMessage() {
        return "You successfully implanted the Sharingan DNA!";
    }

    @Override
    protected String getAlreadyHasMessage() {
        return "You already have the Sharingan!";
    }

    @Override
    protected void sendSyncMessage(EntityPlayerMP player) {
        PacketDispatcher.sendTo(new SyncSharinganActiveMessage(player), player);
        PacketDispatcher.sendTo(new SyncSharinganSizeMessage(player), player);
    }
}
