/*
 * Handles a request to spend skill points on taijutsu, on the server only. It applies the same
 * checks, cap clamp and chakra grant as the other stat purchases. In addition, it awards a
 * one-time taijutsu skill learner item when the purchase takes the stat across a configured
 * threshold. The previous taijutsu value is captured once and used for both the cap and the
 * threshold test. Taijutsu, skill points and chakra are synced to the player at the end.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.ChakraConfig;
import pelvaro.Mathioks.Config.GeneralConfig;
import pelvaro.Mathioks.Config.StatsConfig;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class IncreaseTaijutsuMessage extends
        AbstractMessage<IncreaseTaijutsuMessage> {

    /**
     * Requested amount; it may be clamped to the cap before it is applied.
     */
    private int increaseValue; // increase attribute value

    public IncreaseTaijutsuMessage() {
    }

    public IncreaseTaijutsuMessage(int value) {
        increaseValue = value;
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        // One int, mirroring write.
        increaseValue = buffer.readInt();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeInt(increaseValue);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        // this packet should only be sent to server; ignore if received on client
        if (side.isClient()) {
            return;
        }

        // safety checks
        if (increaseValue <= 0) { return; }

        ExtendedPlayer properties = ExtendedPlayer.get(player);
        int skillPoints = properties.getSkillPoints();

        // does player have enough points to buy the taijutsu
        if (skillPoints < increaseValue) {
            // On refusal, the server's taijutsu value is sent back so the client's copy is
            // refreshed.
            PacketDispatcher.sendTo(
                    new SyncTaijutsuMessage(player),
                    (EntityPlayerMP) player);
            return;
        }

        // check stat cap if enabled
        int oldTaijutsu = properties.getTaijutsu();
        // oldTaijutsu is read before any change. It serves as the base for the new value, and the
        // threshold test relies on it to know the value before this purchase.
        if (StatsConfig.maxTaijutsu != -1) {
            // Example: cap 60, old 57, request 8 gives maxPurchase 3, so only 3 points are bought.
            int maxPurchase = StatsConfig.maxTaijutsu - oldTaijutsu;
            if (maxPurchase <= 0) {
                PacketDispatcher.sendTo(
                        new SyncTaijutsuMessage(player),
                        (EntityPlayerMP) player);
                return;
            }
            increaseValue = Math.min(increaseValue, maxPurchase);
        }

        // apply taijutsu increase
        properties.setTaijutsu(oldTaijutsu + increaseValue);
        // Charges the clamped amount.
        properties.setSkillPoints(properties.getSkillPoints() - increaseValue);

        // increase max chakra based on taijutsu gained
        properties.recalculateMaxChakra();
        // The chakra grant is the clamped gain times taijutsuChakra, added after max chakra is
        // recalculated.
        properties.setCurrentChakra(properties.getCurrentChakra() + (increaseValue * ChakraConfig.taijutsuChakra));

        // check skill learner threshold
        if (GeneralConfig.taijutsuSkillLearnerThreshold != -1) {
            // Re-read from properties, so the test sees the value that setTaijutsu stored.
            int newTaijutsu = properties.getTaijutsu();
            // Awards only on a crossing that has not happened before. Example: threshold 20, old
            // 18, gain 5 makes new 23, so the item is given; a later purchase from 23 fails the
            // old-below-threshold test, and the flag blocks any second award.
            if (!properties.getSkillLearnerTaijutsu()
                    && oldTaijutsu < GeneralConfig.taijutsuSkillLearnerThreshold
                    && newTaijutsu >= GeneralConfig.taijutsuSkillLearnerThreshold) {
                ItemStack skillLearner = new ItemStack(AddedItems.SkillLearnerTaijutsu, 1);
                Helper.giveOrDropItem(player, skillLearner);
                // Setting the flag right after giving the item is what stops a repeat award.
                properties.setSkillLearnerTaijutsu(true, Side.SERVER);
                player.func_146105_b(new ChatComponentText(
                        EnumChatFormatting.GOLD + "Achievement Unlocked: " +
                                EnumChatFormatting.YELLOW + "Skill Learner: Taijutsu!"));
            }
        }

        // send the update back to the client
        PacketDispatcher.sendTo(
                new SyncTaijutsuMessage(player),
                (EntityPlayerMP) player);

        // Skill points are synced on every successful purchase, even when no item is awarded.
        PacketDispatcher.sendTo(
                new SyncSkillPointsMessage(player),
                (EntityPlayerMP) player);

        PacketDispatcher.sendTo(
                new SyncChakraMessage(properties),
                (EntityPlayerMP) player);
    }

}
