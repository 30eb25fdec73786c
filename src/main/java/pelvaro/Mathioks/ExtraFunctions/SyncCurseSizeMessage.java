/*
 * Carries one player's curse size as a four-byte int. The EntityPlayer constructor reads
 * getCurseSize from that player's ExtendedPlayer, write and read pass it through the PacketBuffer,
 * and process stores it with setCurseSize on the given player's ExtendedPlayer, forwarding the
 * side it runs on.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncCurseSizeMessage extends AbstractMessage<SyncCurseSizeMessage> {

	private int data;

    public SyncCurseSizeMessage() {
    }

    public SyncCurseSizeMessage(EntityPlayer player) {
        data = ExtendedPlayer.get(player).getCurseSize();
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
    	data = buffer.readInt();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
    	buffer.writeInt(data);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        ExtendedPlayer.get(player).setCurseSize(data,  side);
	}
}
