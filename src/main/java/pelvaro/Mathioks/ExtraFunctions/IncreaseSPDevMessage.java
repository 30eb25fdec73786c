/*
 * A developer-only request that adds an int to a player's skill points on the server and syncs
 * them back. The int comes from the buffer via read. It is applied only when Contributors.isDev
 * accepts player.func_110124_au(), with no sign check or cap, so a negative value takes points
 * away.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.Contributors;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.PacketBuffer;

public class IncreaseSPDevMessage extends AbstractMessage<IncreaseSPDevMessage> {
    private int increaseValue;

    /**
     * Leaves increaseValue at 0 until read fills it from the buffer.
     */
    @SuppressWarnings("unused")
    public IncreaseSPDevMessage() {
    }

    public IncreaseSPDevMessage(int value) {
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
        // Only the server applies the change.
        if (side.isClient())
            return;

        if (Contributors.isDev(player.func_110124_au())) {
            ExtendedPlayer extendedPlayer = ExtendedPlayer.get(player);

            extendedPlayer.setSkillPoints(extendedPlayer.getSkillPoints() + increaseValue);

            // The sync is sent only on the accepted path.
            PacketDispatcher.sendTo(new SyncSkillPointsMessage(player), (EntityPlayerMP) player);
        }
    }
}
