/*
 * Carries one player's curse-seal active flag as a single boolean byte. The EntityPlayer
 * constructor reads the flag from that player's ExtendedPlayer, write and read pass it through the
 * PacketBuffer, and process hands it to setCurseSealActive on the given player's ExtendedPlayer,
 * together with the side it runs on.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncCurseSealActiveMessage extends AbstractMessage<SyncCurseSealActiveMessage> {
	
	private boolean data;

    public SyncCurseSealActiveMessage() {
    }

    public SyncCurseSealActiveMessage(EntityPlayer player) {
        data = ExtendedPlayer.get(player).getCurseSealActive();
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
    	data = buffer.readBoolean();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
    	buffer.writeBoolean(data);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        ExtendedPlayer.get(player).setCurseSealActive(data, side );
	}
}
