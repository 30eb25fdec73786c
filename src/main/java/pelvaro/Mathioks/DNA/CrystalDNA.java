/*
 * Crystal Release DNA item, flagged as a kekkei genkai, so BaseDNA checks the kekkei genkai
 * Medical minimum. A player owns it when getcrystalRelease() returns 1. A successful implant sets
 * that value to 1, pushes it to the target's client with SynccrystalReleaseMessage and gives a
 * SkillLearnerCrystalRelease item. The roll, effects, item use and NBT cleanup come from BaseDNA.
 */
package pelvaro.Mathioks.DNA;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SynccrystalReleaseMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/**
 * Crystal Release DNA Particle.
 * Uses BaseDNA for implant logic. Only behavior/data is defined here.
 * All config-related NBT is stripped automatically by BaseDNA.
 */
public class CrystalDNA extends BaseDNA {

    @Override
    protected boolean isKekkeiGenkai() {
        return true;
    }

    @Override
    protected boolean hasKekkeiGenkai(ExtendedPlayer props) {
        // Only exactly 1 counts as owned; any other stored value lets an implant proceed.
        return props.getcrystalRelease() == 1;
    }

    @Override
    protected void applyKekkeiGenkai(ExtendedPlayer props) {
        props.setcrystalRelease(1);
    }

    @Override
    protected ItemStack getSkillLearnerItem() {
        return new ItemStack(AddedItems.SkillLearnerCrystalRelease);
    }

    @Override
    protected String getSuccessMessage() {
        return "You successfully implanted the Crystal Release DNA!";
    }

    @Override
    protected String getAlreadyHasMessage() {
        return "You already have the Crystal Kekkei Genkai!";
    }

    @Override
    protected void sendSyncMessage(EntityPlayerMP player) {
        PacketDispatcher.sendTo(new SynccrystalReleaseMessage(player), player);
    }
}
