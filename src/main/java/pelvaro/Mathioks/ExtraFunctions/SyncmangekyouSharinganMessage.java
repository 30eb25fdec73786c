/*
 * Copies a player's mangekyouSharingan value, a String unlike the int fields of the sibling
 * messages, from ExtendedPlayer to the client. The player constructor snapshots it, and process
 * stores it through the setter only on the client.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncmangekyouSharinganMessage extends AbstractMessage<SyncmangekyouSharinganMessage> {
    private String data;

    public SyncmangekyouSharinganMessage() {
    }

    public SyncmangekyouSharinganMessage(EntityPlayer player) {
        this.data = ExtendedPlayer.get(player).getmangekyouSharingan();
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        // 32767 is passed as the length limit for the incoming string; this call reads back the
        // format written by the string write call below, so the two stay paired.
        this.data = buffer.func_150789_c(32767);
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.func_150785_a(this.data);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        if (side.isServer()) {
            return;
        }

        ExtendedPlayer.get(player).setmangekyouSharingan(this.data, side);
    }
}
