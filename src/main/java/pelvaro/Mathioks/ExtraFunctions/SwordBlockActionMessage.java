/*
 * Carries one flag saying whether the player is starting or stopping a sword block. On the server,
 * it hands the player and their extended data to KenjutsuCombatManager's start or stop method
 * depending on that flag.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.KenjutsuCombatManager;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SwordBlockActionMessage extends AbstractMessage.AbstractServerMessage<SwordBlockActionMessage> {

    private boolean blocking;

    public SwordBlockActionMessage() {}

    public SwordBlockActionMessage(boolean blocking) {
        this.blocking = blocking;
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        blocking = buffer.readBoolean();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeBoolean(blocking);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        // Handling on any other side, or for a player without extended data, does nothing.
        if (!side.isServer()) return;
        ExtendedPlayer props = ExtendedPlayer.get(player);
        if (props == null) return;

        // True always starts and false always stops, and each message triggers exactly one of the
        // two calls.
        if (blocking) {
            KenjutsuCombatManager.startSwordBlocking(player, props);
        } else {
            KenjutsuCombatManager.stopSwordBlocking(player, props);
        }
    }
}
