/*
 * Boil Release DNA item, flagged as a kekkei genkai, so BaseDNA applies the kekkei genkai Medical
 * minimum. A player owns it when getboilRelease() returns 1. A successful implant sets that value
 * to 1, sends SyncboilReleaseMessage to the target and hands out a SkillLearnerBoilRelease item.
 * The roll, effects, item use and NBT cleanup come from BaseDNA.
 */
package pelvaro.Mathioks.DNA;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncboilReleaseMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/**
 * Boil Release DNA Particle.
 * Uses BaseDNA for implant logic. Only behavior/data is defined here.
 * All config-related NBT is stripped automatically by BaseDNA.
 */
public class BoilDNA extends BaseDNA {

    @Override
    protected boolean isKekkeiGenkai() {
        return true;
    }

    @Override
    protected boolean hasKekkeiGenkai(ExtendedPlayer props) {
        // Only exactly 1 counts as owned; any other stored value lets an implant proceed.
        return props.getboilRelease() == 1;
    }

    @Override
    protected void applyKekkeiGenkai(ExtendedPlayer props) {
        props.setboilRelease(1);
    }

    @Override
    protected ItemStack getSkillLearnerItem() {
        return new ItemStack(AddedItems.SkillLearnerBoilRelease);
    }

    @Override
    protected String getSuccessMessage() {
        return "You successfully implanted the Boil Release DNA!";
    }

    @Override
    protected String getAlreadyHasMessage() {
        return "You already have the Boil Kekkei Genkai!";
    }

    @Override
    protected void sendSyncMessage(EntityPlayerMP player) {
        PacketDispatcher.sendTo(new SyncboilReleaseMessage(player), player);
    }
}
