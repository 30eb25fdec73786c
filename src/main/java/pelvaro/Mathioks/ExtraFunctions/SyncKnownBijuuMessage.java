/*
 * Sends a player's known bijuu names as an int count followed by each string, and on the client
 * passes the decoded list to ExtendedPlayer.setKnownBijuu; read consumes the count first, then
 * that many strings.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncKnownBijuuMessage extends AbstractMessage<SyncKnownBijuuMessage> {

    private List<String> knownBijuu;

    public SyncKnownBijuuMessage() {
        this.knownBijuu = new ArrayList<>();
    }

    public SyncKnownBijuuMessage(List<String> knownBijuu) {
        // Keeps the caller's list itself, so changes made to it before write runs are what gets
        // sent.
        this.knownBijuu = knownBijuu;
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        int size = buffer.readInt();
        // A fresh list per read; a count of zero yields an empty list.
        this.knownBijuu = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            this.knownBijuu.add(buffer.func_150789_c(Short.MAX_VALUE));
        }
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeInt(this.knownBijuu.size());
        for (String name : this.knownBijuu) {
            buffer.func_150785_a(name);
        }
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        // Server copies are ignored, and a null ExtendedPlayer is skipped.
        if (side.isClient()) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            if (props != null) {
                props.setKnownBijuu(this.knownBijuu, side);
            }
        }
    }
}
