/*
 * Carries a player's known clan names as an int count and then one string per clan; on the client
 * the decoded list goes to ExtendedPlayer.setKnownClans. Write and read must keep this
 * count-then-strings layout.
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

public class SyncKnownClansMessage extends AbstractMessage<SyncKnownClansMessage> {

    private List<String> knownClans;

    public SyncKnownClansMessage() {
        this.knownClans = new ArrayList<String>();
    }

    public SyncKnownClansMessage(List<String> knownClans) {
        // Holds a reference to the given list rather than a copy, so what is sent is its content
        // at the moment write runs.
        this.knownClans = knownClans;
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        int size = buffer.readInt();
        // Replaced on each read, so decoding never adds to names from an earlier list.
        this.knownClans = new ArrayList<String>();
        for (int i = 0; i < size; i++) {
            this.knownClans.add(buffer.func_150789_c(Short.MAX_VALUE));
        }
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeInt(this.knownClans.size());
        for (String clanName : this.knownClans) {
            buffer.func_150785_a(clanName);
        }
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        if (side.isClient()) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            if (props != null) {
                props.setKnownClans(this.knownClans, side);
            }
        }
    }
}
