/*
 * Syncs the chakra fruit bonus as one int, given directly to the constructor rather than read from
 * a player, and applies it only on the client.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncChakraFruitBonusMessage extends AbstractMessage<SyncChakraFruitBonusMessage> {
    private int chakraFruitBonus;

    public SyncChakraFruitBonusMessage() {
    }

    public SyncChakraFruitBonusMessage(int chakraFruitBonus) {
        this.chakraFruitBonus = chakraFruitBonus;
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        this.chakraFruitBonus = buffer.readInt();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeInt(this.chakraFruitBonus);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        // A server-side receipt is dropped, so this message cannot set the bonus from a client.
        if (side.isServer()) return;

        ExtendedPlayer props = ExtendedPlayer.get(player);
        // If the player has no ExtendedPlayer data the value is discarded instead of throwing.
        if (props == null) return;

        props.setChakraFruitBonus(this.chakraFruitBonus);
    }
}
