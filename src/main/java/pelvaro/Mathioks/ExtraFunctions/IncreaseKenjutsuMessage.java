/*
 * Handles a client request to spend skill points on kenjutsu on the server. The int amount is
 * written by write and restored by read. process drops non-positive amounts, refuses amounts above
 * the player's skill points, and trims the amount to fit StatsConfig.maxKenjutsu when that is not
 * -1. It then moves points into kenjutsu and adds chakra per point. The first time kenjutsu
 * reaches GeneralConfig.kenjutsuSkillLearnerThreshold, one item and a chat notice are granted.
 * Kenjutsu, skill point and chakra syncs go to the player afterwards.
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

public class IncreaseKenjutsuMessage extends AbstractMessage<IncreaseKenjutsuMessage> {
    /**
     * Changed in place by process when capped, so it ends as the amount really spent.
     */
    private int increaseValue;

    @SuppressWarnings("unused")
    public IncreaseKenjutsuMessage() {
    }

    public IncreaseKenjutsuMessage(int value) {
        increaseValue = value;
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        increaseValue = buffer.readInt();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeInt(increaseValue);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        if(side.isClient())
            return;

        // Zero or negative requests return silently.
        if (increaseValue <= 0)
            return;

        ExtendedPlayer extendedPlayer = ExtendedPlayer.get(player);

        int availableSkillPoints = extendedPlayer.getSkillPoints();

        // Compared before capping, so the player must afford the full request even if less will be
        // applied.
        if (availableSkillPoints < increaseValue) {
            PacketDispatcher.sendTo(new SyncKenjutsuMessage(player), (EntityPlayerMP) player);
            return;
        }

        int oldKenjutsu = extendedPlayer.getKenjutsu();

        if (StatsConfig.maxKenjutsu != -1) {
            int availableRoom = StatsConfig.maxKenjutsu - oldKenjutsu;
            // Already at or above the cap: nothing is spent, and only the kenjutsu sync is
            // returned.
            if (availableRoom <= 0) {
                PacketDispatcher.sendTo(new SyncKenjutsuMessage(player), (EntityPlayerMP) player);
                return;
            }

            // For example, with cap 40 and kenjutsu 38, a request of 5 becomes 2.
            increaseValue = Math.min(increaseValue, availableRoom);
        }

        extendedPlayer.setKenjutsu(oldKenjutsu + increaseValue);
        extendedPlayer.setSkillPoints(extendedPlayer.getSkillPoints() - increaseValue);

        extendedPlayer.recalculateMaxChakra();
        // Current chakra grows by the applied points times ChakraConfig.kenjutsuChakra after the
        // maximum has been recalculated.
        extendedPlayer.setCurrentChakra(extendedPlayer.getCurrentChakra() + increaseValue * ChakraConfig.kenjutsuChakra);

        if (GeneralConfig.kenjutsuSkillLearnerThreshold != -1) {
            int newKenjutsu = extendedPlayer.getKenjutsu();
            if (!extendedPlayer.getSkillLearnerKenjutsu()) {
                // Old below and new at or above the threshold: with threshold 30, 28 to 31
                // qualifies, but 30 to 33 does not; the flag stops a second grant.
                if (oldKenjutsu < GeneralConfig.kenjutsuSkillLearnerThreshold && newKenjutsu >= GeneralConfig.kenjutsuSkillLearnerThreshold) {
                    ItemStack skillLearnerKenjutsu = new ItemStack(AddedItems.SkillLearnerKenjutsu, 1);

                    Helper.giveOrDropItem(player, skillLearnerKenjutsu);

                    extendedPlayer.setSkillLearnerKenjutsu(true, Side.SERVER);

                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "Achievement Unlocked: " + EnumChatFormatting.YELLOW + "Skill Learner: Kenjutsu!"));
                }
            }
        }

        // All three syncs are sent, whether or not the item was given.
        PacketDispatcher.sendTo(new SyncKenjutsuMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncSkillPointsMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncChakraMessage(extendedPlayer), (EntityPlayerMP) player);
    }
}
