/*
 * Sends the int from getEightGatesUnlocked to the client. There, process stores it with
 * setEightGatesUnlocked and prints the value to standard output before and after the update.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncEightGatesUnlockedMessage extends AbstractMessage<SyncEightGatesUnlockedMessage> {

    private int data;

    public SyncEightGatesUnlockedMessage() {}

    public SyncEightGatesUnlockedMessage(EntityPlayer player) {
        this.data = ExtendedPlayer.get(player).getEightGatesUnlocked();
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
        // Only process this packet on the client
        if (side.isServer()) {
            // Ends early on the server, so neither the setter nor the logging runs there.
            return;
        }
        
        // Log the value before and after the sync
        System.out.println("Processing Sync Message: " + this.data + " on side: " + side);
        ExtendedPlayer.get(player).setEightGatesUnlocked(this.data, side);
        // Reads the value back through the getter, so this line shows what ExtendedPlayer holds
        // once the setter has run.
        System.out.println("Post-Sync Server Value: " + ExtendedPlayer.get(player).getEightGatesUnlocked());
    }
}
