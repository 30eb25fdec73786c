/*
 * Handles a client request to spend skill points on kinjutsu, server-side only. The amount is one
 * int carried through write and read. process rejects non-positive or unaffordable amounts, trims
 * the amount to StatsConfig.maxKinjutsu unless that is -1, then transfers the points into kinjutsu
 * and adds chakra per point. Unlike genjutsu and kenjutsu, no threshold reward is checked here.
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

public class IncreaseKinjutsuMessage extends AbstractMessage<IncreaseKinjutsuMessage> {
    private int increaseValue;

    @SuppressWarnings("unused")
    public IncreaseKinjutsuMessage() {
    }

    public IncreaseKinjutsuMessage(int value) {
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

        // Non-positive amounts end processing without a reply.
        if (increaseValue <= 0)
            return;

        ExtendedPlayer extendedPlayer = ExtendedPlayer.get(player);

        int availableSkillPoints = extendedPlayer.getSkillPoints();

        // Affordability is judged on the full request, before any capping.
        if (availableSkillPoints < increaseValue) {
            PacketDispatcher.sendTo(new SyncKinjutsuMessage(player), (EntityPlayerMP) player);
            return;
        }

        if (StatsConfig.maxKinjutsu != -1) {
            int availableRoom = StatsConfig.maxKinjutsu - extendedPlayer.getKinjutsu();
            if (availableRoom <= 0) {
                PacketDispatcher.sendTo(new SyncKinjutsuMessage(player), (EntityPlayerMP) player);
                return;
            }

            // Example: cap 20, kinjutsu 17, request 6 leaves 3 points applied and 3 skill points
            // spent.
            increaseValue = Math.min(increaseValue, availableRoom);
        }

        extendedPlayer.setKinjutsu(extendedPlayer.getKinjutsu() + increaseValue);
        extendedPlayer.setSkillPoints(extendedPlayer.getSkillPoints() - increaseValue);

        extendedPlayer.recalculateMaxChakra();
        // Chakra added equals the applied points times ChakraConfig.kinjutsuChakra.
        extendedPlayer.setCurrentChakra(extendedPlayer.getCurrentChakra() + increaseValue * ChakraConfig.kinjutsuChakra);

        // The stat, skill points and chakra are synced because each one changed above.
        PacketDispatcher.sendTo(new SyncKinjutsuMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncSkillPointsMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncChakraMessage(extendedPlayer), (EntityPlayerMP) player);
    }
}
