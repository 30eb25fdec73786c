/*
 * Handles a client request to spend skill points on ninjutsu, server-side only. The amount is one
 * int carried through write and read. process rejects non-positive or unaffordable amounts, trims
 * the amount to StatsConfig.maxNinjutsu unless that is -1, then transfers the points into ninjutsu
 * and raises chakra per point. No threshold reward is involved.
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

public class IncreaseNinjutsuMessage extends AbstractMessage<IncreaseNinjutsuMessage> {
    private int increaseValue;

    @SuppressWarnings("unused")
    public IncreaseNinjutsuMessage() {
    }

    public IncreaseNinjutsuMessage(int value) {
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

        // A request of zero or less is ignored with no sync.
        if (increaseValue <= 0)
            return;

        ExtendedPlayer extendedPlayer = ExtendedPlayer.get(player);

        int availableSkillPoints = extendedPlayer.getSkillPoints();

        // Checked against the uncapped request; a refusal returns the ninjutsu sync and spends
        // nothing.
        if (availableSkillPoints < increaseValue) {
            PacketDispatcher.sendTo(new SyncNinjutsuMessage(player), (EntityPlayerMP) player);
            return;
        }

        if (StatsConfig.maxNinjutsu != -1) {
            int availableRoom = StatsConfig.maxNinjutsu - extendedPlayer.getNinjutsu();
            if (availableRoom <= 0) {
                PacketDispatcher.sendTo(new SyncNinjutsuMessage(player), (EntityPlayerMP) player);
                return;
            }

            // Example: cap 60, ninjutsu 55, request 8 is reduced to 5.
            increaseValue = Math.min(increaseValue, availableRoom);
        }

        extendedPlayer.setNinjutsu(extendedPlayer.getNinjutsu() + increaseValue);
        extendedPlayer.setSkillPoints(extendedPlayer.getSkillPoints() - increaseValue);

        extendedPlayer.recalculateMaxChakra();
        // Max chakra is recalculated before current chakra gains the applied points times
        // ChakraConfig.ninjutsuChakra.
        extendedPlayer.setCurrentChakra(extendedPlayer.getCurrentChakra() + increaseValue * ChakraConfig.ninjutsuChakra);

        // The three syncs mirror the three values changed above.
        PacketDispatcher.sendTo(new SyncNinjutsuMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncSkillPointsMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncChakraMessage(extendedPlayer), (EntityPlayerMP) player);
    }
}
