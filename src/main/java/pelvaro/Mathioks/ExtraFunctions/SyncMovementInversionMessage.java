/*
 * Passes a received duration to KeyHandler.applyMovementInversion on the client; the message holds
 * nothing else and reads no ExtendedPlayer data.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.KeyHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncMovementInversionMessage extends AbstractMessage.AbstractClientMessage<SyncMovementInversionMessage> {

    private int durationTicks;

    public SyncMovementInversionMessage() {
    }

    /**
     * The duration is sent as given; no range check is made here, so zero or negative values reach
     * KeyHandler unchanged.
     */
    public SyncMovementInversionMessage(int durationTicks) {
        this.durationTicks = durationTicks;
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        this.durationTicks = buffer.readInt();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeInt(this.durationTicks);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        // Nothing runs on the server.
        if (side.isServer()) {
            return;
        }
        KeyHandler.applyMovementInversion(this.durationTicks);
    }
}
