/*
 * Shikotsumyaku DNA item that fills in BaseDNA's hooks: flagged as a kekkei genkai, it reads and
 * writes the shikotsumyaku value on ExtendedPlayer and supplies its own skill learner item and
 * chat texts.
 */
package pelvaro.Mathioks.DNA;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncboilReleaseMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/**
 * Kekkei genkai DNA item that sets the shikotsumyaku flag; its sync packet uses the boil names.
 */
public class ShikotsumyakuDNA extends BaseDNA {

    @Override
    protected boolean isKekkeiGenkai() {
        return true;
    }

    @Override
    protected boolean hasKekkeiGenkai(ExtendedPlayer props) {
        // Exactly 1 means owned; any other value, including 2, returns false.
        return props.getshikotsumyaku() == 1;
    }

    @Override
    protected void applyKekkeiGenkai(ExtendedPlayer props) {
        // Writes the same value hasKekkeiGenkai tests for, so a check right after applying returns
        // true.
        props.setshikotsumyaku(1);
    }

    @Override
    protected ItemStack getSkillLearnerItem() {
        return new ItemStack(AddedItems.SkillLearnerShikotsumyaku);
    }

    @Override
    protected String getSuccessMessage() {
        return "You successfully implanted the Shikotsumyaku DNA!";
    }

    @Override
    protected String getAlreadyHasMessage() {
        return "You already have the Shikotsumyaku Kekkei Genkai!";
    }

    @Override
    protected void sendSyncMessage(EntityPlayerMP player) {
        PacketDispatcher.sendTo(new SyncboilReleaseMessage(player), player);
    }
}
