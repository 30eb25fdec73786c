/*
 * Syncs a player's chakra experience as one int from ExtendedPlayer. Only the client applies the
 * value; if the server receives this message it logs the sender's display name and changes
 * nothing.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncChakraExperienceMessage extends AbstractMessage<SyncChakraExperienceMessage> {
    private int data;

    public SyncChakraExperienceMessage() {
    }

    public SyncChakraExperienceMessage(EntityPlayer player) {
        this.data = ExtendedPlayer.get(player).getChakraExperience();
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        this.data = buffer.readInt();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeInt(this.data);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        // Server-side experience is never overwritten from this packet, so a client sending it
        // cannot change its own experience this way.
        if (side.isServer()) {
            // The server is not expected to receive this packet; treat it as a possible exploit attempt
            System.out.println(player.getDisplayName() + " is a hacker. Naruto xp");
        } else {
            ExtendedPlayer.get(player).setChakraExperience(this.data, side);
        }
    }
}
