/*
 * Handles a client request to spend skill points on senjutsu, server-side only, with the amount
 * carried as one int through write and read. process rejects non-positive or unaffordable amounts.
 * Unless StatsConfig.maxSenjutsu is -1, it caps the amount, leaving soup-gained senjutsu out of
 * the count. The points then move into senjutsu, and both sen chakra and regular chakra rise, each
 * by its own per-point config value. Four syncs go back to the player.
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

public class IncreaseSenjutsuMessage extends AbstractMessage<IncreaseSenjutsuMessage> {
    private int increaseValue;

    @SuppressWarnings("unused")
    public IncreaseSenjutsuMessage() {
    }

    public IncreaseSenjutsuMessage(int value) {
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
        if (side.isClient())
            return;

        // Non-positive requests are dropped without a reply.
        if (increaseValue <= 0)
            return;

        ExtendedPlayer extendedPlayer = ExtendedPlayer.get(player);

        int availableSkillPoints = extendedPlayer.getSkillPoints();

        // The full uncapped request must be affordable.
        if (availableSkillPoints < increaseValue) {
            PacketDispatcher.sendTo(new SyncSenjutsuMessage(player), (EntityPlayerMP) player);
            return;
        }

        if(StatsConfig.maxSenjutsu != -1) {
            // Senjutsu gained from sage soup does not count towards the cap.
            int currentSenjutsu = extendedPlayer.getSenjutsu() - (extendedPlayer.getSageSoupCounter() * StatsConfig.senjutsuPerSoup);
            // Example: senjutsu 60, soup counter 2, senjutsuPerSoup 10 counts as 40; with cap 50
            // the room is 10, so a request of 15 becomes 10.
            int availableRoom = StatsConfig.maxSenjutsu - currentSenjutsu;
            if (availableRoom <= 0) {
                PacketDispatcher.sendTo(new SyncSenjutsuMessage(player), (EntityPlayerMP) player);
                return;
            }

            increaseValue = Math.min(increaseValue, availableRoom);
        }

        // The raise is applied to the full senjutsu value, soup portion included.
        extendedPlayer.setSenjutsu(extendedPlayer.getSenjutsu() + increaseValue);
        extendedPlayer.setSkillPoints(extendedPlayer.getSkillPoints() - increaseValue);

        extendedPlayer.recalculateMaxSenChakra();
        // Sen chakra is recalculated and raised first, using ChakraConfig.senjutsuSenChakra per
        // applied point.
        extendedPlayer.setCurrentSenChakra(extendedPlayer.getCurrentSenChakra() + increaseValue * ChakraConfig.senjutsuSenChakra);

        extendedPlayer.recalculateMaxChakra();
        // Regular chakra then gets its own raise, using ChakraConfig.senjutsuChakra per point.
        extendedPlayer.setCurrentChakra(extendedPlayer.getCurrentChakra() + increaseValue * ChakraConfig.senjutsuChakra);

        PacketDispatcher.sendTo(new SyncSenjutsuMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncSkillPointsMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncChakraMessage(extendedPlayer), (EntityPlayerMP) player);
        // The extra sen chakra sync covers the second chakra pool changed above.
        PacketDispatcher.sendTo(new SyncSenChakraMessage(extendedPlayer), (EntityPlayerMP) player);
    }
}
