/*
 * Byakugan DNA item, flagged as a dojutsu, so BaseDNA uses the dojutsu Medical minimum. A player
 * owns it when getbyakugan() returns 1. A successful implant sets that value to 1, sends
 * SyncbyakuganMessage to the target's client and gives a SkillLearnerByakugan item. The implant
 * roll, potion effects and item use all come from BaseDNA.
 */
package pelvaro.Mathioks.DNA;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncbyakuganMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/**
 * Byakugan DNA Particle.
 * Uses BaseDNA for implant logic. Only behavior/data is defined here.
 * All config-related NBT is stripped automatically by BaseDNA.
 */
public class ByakuganDNA extends BaseDNA {

    @Override
    protected boolean isDojutsu() {
        return true;
    }

    @Override
    protected boolean hasKekkeiGenkai(ExtendedPlayer props) {
        // Only exactly 1 counts as owned; any other value allows an implant.
        return props.getbyakugan() == 1;
    }

    @Override
    protected void applyKekkeiGenkai(ExtendedPlayer props) {
        props.setbyakugan(1);
    }

    @Override
    protected ItemStack getSkillLearnerItem() {
        return new ItemStack(AddedItems.SkillLearnerByakugan);
    }

    @Override
    protected String getSuccessMessage() {
        return "You successfully implanted the Byakugan DNA!";
    }

    @Override
    protected String getAlreadyHasMessage() {
        return "You already have the Byakugan!";
    }

    @Override
    protected void sendSyncMessage(EntityPlayerMP player) {
        PacketDispatcher.sendTo(new SyncbyakuganMessage(player), player);
    }
}
