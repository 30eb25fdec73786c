/*
 * Handles a request to spend skill points on shurikenjutsu, on the server only. The message
 * carries a single int: write sends it and read takes it back. process rejects amounts that are
 * zero or negative. When the player has too few points or is already at the cap, it sends the
 * current shurikenjutsu value back to the player and stops. Otherwise it lowers the amount to fit
 * the configured cap and moves that many skill points into the stat. It then recalculates max
 * chakra, raises current chakra, and sends three sync messages to the player.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.Config.ChakraConfig;
import pelvaro.Mathioks.Config.StatsConfig;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.PacketBuffer;

public class IncreaseShurikenJutsuMessage extends
        AbstractMessage<IncreaseShurikenJutsuMessage> {

    /**
     * Requested amount; the cap check can lower it inside process, so after a successful process
     * it holds the number of points actually spent.
     */
    private int increaseValue; // increase attribute value

    /**
     * Leaves increaseValue at 0 until read fills it.
     */
    public IncreaseShurikenJutsuMessage() {
    }

    public IncreaseShurikenJutsuMessage(int value) {
        increaseValue = value;
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        // Must mirror write: exactly one int in the same position.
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

        // does player have enough points to buy the shurikenjutsu
        if (skillPoints < increaseValue) {
            // A rejected request still sends the server's current shurikenjutsu to this player, so
            // the client's copy is refreshed even though nothing changed.
            PacketDispatcher.sendTo(
                    new SyncShurikenjutsuMessage(player),
                    (EntityPlayerMP) player);
            return;
        }

        // check stat cap if enabled
        if (StatsConfig.maxShurikenjutsu != -1) {
            // A cap of -1 turns this check off. Example: cap 50, current 45, request 10 gives
            // maxPurchase 5, so increaseValue becomes 5 and only 5 skill points are spent.
            int maxPurchase = StatsConfig.maxShurikenjutsu - properties.getShurikenJutsu();
            // Zero or negative headroom, for example when the cap sits below the player's current
            // value, turns the request away without charging anything.
            if (maxPurchase <= 0) {
                PacketDispatcher.sendTo(
                        new SyncShurikenjutsuMessage(player),
                        (EntityPlayerMP) player);
                return;
            }
            increaseValue = Math.min(increaseValue, maxPurchase);
        }

        // apply shurikenjutsu increase
        properties.setShurikenJutsu(properties.getShurikenJutsu() + increaseValue);
        // Deducts the clamped amount, not the original request, so points beyond the cap are never
        // charged.
        properties.setSkillPoints(properties.getSkillPoints() - increaseValue);

        // increase max chakra based on shurikenjutsu gained
        properties.recalculateMaxChakra();
        // Max chakra is recalculated first, then current chakra rises by increaseValue times
        // shurikenjutsuChakra; with 5 points and a setting of 10 that adds 50.
        properties.setCurrentChakra(properties.getCurrentChakra() + (increaseValue * ChakraConfig.shurikenjutsuChakra));

        // send the update back to the client
        PacketDispatcher.sendTo(
                new SyncShurikenjutsuMessage(player),
                (EntityPlayerMP) player);

        // Skill points changed as well, so they are synced separately from the stat.
        PacketDispatcher.sendTo(
                new SyncSkillPointsMessage(player),
                (EntityPlayerMP) player);

        // Carries the updated chakra values from properties.
        PacketDispatcher.sendTo(
                new SyncChakraMessage(properties),
                (EntityPlayerMP) player);
    }

}
