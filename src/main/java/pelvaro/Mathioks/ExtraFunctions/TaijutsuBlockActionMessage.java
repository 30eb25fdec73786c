/*
 * Asks the server to turn a player's combat stance on or off. The client builds it with the wanted
 * flag, read and write move that one boolean, and process on the server checks the player before
 * changing the stance.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class TaijutsuBlockActionMessage extends AbstractMessage.AbstractServerMessage<TaijutsuBlockActionMessage> {

    private boolean blocking;

    public TaijutsuBlockActionMessage() {}

    public TaijutsuBlockActionMessage(boolean blocking) {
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
        if (!side.isServer()) {
            return;
        }

        ExtendedPlayer props = ExtendedPlayer.get(player);
        // Without ExtendedPlayer data there is nothing to update, so the request is ignored.
        if (props == null) {
            return;
        }

        if (blocking) {
            // Blocking requires an empty hand and some stamina left
            if (player.func_70694_bm() != null) {
                return;
            }

            // A stamina of 0 or below refuses the request; any value above 0 is enough.
            if (props.getCurrentStamina() <= 0) {
                return;
            }

            props.setCombatStance(true);
        } else {
            // Leaving the stance has no conditions, so a release is applied whatever is held and
            // however low stamina is.
            props.setCombatStance(false);
        }
    }
}
