/*
 * Handles a client request to spend skill points on genjutsu, and does so only on the server. The
 * amount travels as a single int: write puts it in the buffer and read takes it back out. process
 * checks that the amount is positive and affordable, caps it at StatsConfig.maxGenjutsu unless
 * that is -1, then moves the points from skill points into genjutsu and adds chakra for each
 * point. Reaching GeneralConfig.genjutsuDiffusionThreshold for the first time grants one item and
 * a chat notice, and both the rejecting and the accepting paths send sync messages back to the
 * player.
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

public class IncreaseGenjutsuMessage extends AbstractMessage<IncreaseGenjutsuMessage> {
    /**
     * Requested number of points; process may lower it to the room left under the cap, so
     * afterwards it holds the amount actually spent.
     */
    private int increaseValue;

    /**
     * Leaves increaseValue at 0 until read fills it from the buffer.
     */
    @SuppressWarnings("unused")
    public IncreaseGenjutsuMessage() {
    }

    public IncreaseGenjutsuMessage(int value) {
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
        // The request is only acted on server-side, where the player data is changed and synced
        // out.
        if(side.isClient())
            return;

        // Zero and negative requests are dropped with no reply.
        if (increaseValue <= 0)
            return;

        ExtendedPlayer extendedPlayer = ExtendedPlayer.get(player);

        int availableSkillPoints = extendedPlayer.getSkillPoints();

        // The check uses the uncapped request, so 7 skill points against a request of 10 is
        // refused even if only 5 would fit under the cap; the stat sync is sent back and nothing
        // is spent.
        if (availableSkillPoints < increaseValue) {
            PacketDispatcher.sendTo(new SyncGenjutsuMessage(player), (EntityPlayerMP) player);
            return;
        }

        int oldGenjutsu = extendedPlayer.getGenjutsu();

        if (StatsConfig.maxGenjutsu != -1) {
            int availableRoom = StatsConfig.maxGenjutsu - oldGenjutsu;
            if (availableRoom <= 0) {
                PacketDispatcher.sendTo(new SyncGenjutsuMessage(player), (EntityPlayerMP) player);
                return;
            }

            // Example: cap 50, genjutsu 45, request 10 gives room 5, so 5 points are added and 5
            // skill points spent.
            increaseValue = Math.min(increaseValue, availableRoom);
        }

        extendedPlayer.setGenjutsu(oldGenjutsu + increaseValue);
        extendedPlayer.setSkillPoints(extendedPlayer.getSkillPoints() - increaseValue);

        extendedPlayer.recalculateMaxChakra();
        // Max chakra is recalculated first, then current chakra rises by the final increaseValue
        // times ChakraConfig.genjutsuChakra, for example 5 points at 10 each adds 50.
        extendedPlayer.setCurrentChakra(extendedPlayer.getCurrentChakra() + increaseValue * ChakraConfig.genjutsuChakra);

        if (GeneralConfig.genjutsuDiffusionThreshold != -1) {
            int newGenjutsu = extendedPlayer.getGenjutsu();
            if (!extendedPlayer.getGenjutsuDiffusionKai()) {
                // Only a step that crosses the threshold counts: with threshold 20, going from 18
                // to 22 grants the item, while starting at 20 or above does not; the flag set
                // below keeps this to once per player.
                if (oldGenjutsu < GeneralConfig.genjutsuDiffusionThreshold && newGenjutsu >= GeneralConfig.genjutsuDiffusionThreshold) {
                    ItemStack diffusionKai = new ItemStack(AddedItems.GenjutsuDiffusionKai, 1);

                    Helper.giveOrDropItem(player, diffusionKai);

                    extendedPlayer.setGenjutsuDiffusionKai(true, Side.SERVER);

                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "Achievement Unlocked: " + EnumChatFormatting.YELLOW + "Genjutsu Diffusion Kai!"));
                }
            }
        }

        // Stat, skill points and chakra are all sent so the client sees every value this request
        // changed.
        PacketDispatcher.sendTo(new SyncGenjutsuMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncSkillPointsMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncChakraMessage(extendedPlayer), (EntityPlayerMP) player);
    }
}
