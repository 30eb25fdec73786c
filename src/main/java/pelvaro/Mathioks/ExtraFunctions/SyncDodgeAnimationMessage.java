/*
 * Starts a dodge animation for one entity on the receiving side. The sending constructor records
 * the player's id, a duration in ticks and a direction reduced to 1 or -1. process hands these to
 * DodgeAnimationHandler.startAnimation and plays a sound only for the dodging player.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.DodgeAnimationHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncDodgeAnimationMessage extends AbstractMessage.AbstractClientMessage<SyncDodgeAnimationMessage> {

    private int entityId;
    private int durationTicks;
    private int direction;

    public SyncDodgeAnimationMessage() {}

    public SyncDodgeAnimationMessage(EntityPlayer player, int durationTicks, int direction) {
        this.entityId = player.func_145782_y();
        this.durationTicks = durationTicks;
        // Non-negative input maps to 1 and negative input to -1; for example, 0 gives 1 and -4
        // gives -1.
        this.direction = direction >= 0 ? 1 : -1;
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        this.entityId = buffer.readInt();
        this.durationTicks = buffer.readInt();
        this.direction = buffer.readInt();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeInt(this.entityId);
        buffer.writeInt(this.durationTicks);
        buffer.writeInt(this.direction);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        DodgeAnimationHandler.startAnimation(this.entityId, this.durationTicks, this.direction);
        // The sound needs the receiving player to be the dodger itself, matched by id.
        if (player != null && player.func_145782_y() == this.entityId) {
            player.func_85030_a("tm:flying_raijin", 0.18F, 1.8F);
        }
    }
}
