/*
 * Carries one player's curse-seal value as a four-byte int. The EntityPlayer constructor reads
 * getCurseSeal from that player's ExtendedPlayer, write and read pass it through the PacketBuffer,
 * and process stores it with setCurseSeal on the given player's ExtendedPlayer, forwarding the
 * side.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncCurseSealMessage extends AbstractMessage<SyncCurseSealMessage> {
	
	private int data;

    public SyncCurseSealMessage() {
    }

    public SyncCurseSealMessage(EntityPlayer player) {
        data = ExtendedPlayer.get(player).getCurseSeal();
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
        ExtendedPlayer.get(player).setCurseSeal(data,  side);
	}
}
