package pelvaro.Mathioks;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

/**
 * Tells a client the state of another player it sees: the entity id, then that player's data in
 * the layout of SyncExtendedPlayerData, which the client applies to the player with that id.
 */
public class TrackingMessage extends AbstractMessage.AbstractClientMessage<TrackingMessage> {

    private int entityId;
    private SyncExtendedPlayerData data;

    /**
     * Constructor for the receiving side: data starts empty so read can fill it.
     */
    public TrackingMessage() {
        this.data = new SyncExtendedPlayerData();
    }

    /**
     * The sender's entity id for the player, looked up again in the receiving client's world.
     */
    public TrackingMessage(EntityPlayer player) {
        this.entityId = player.func_145782_y();
        this.data = new SyncExtendedPlayerData(ExtendedPlayer.get(player));
    }

    /**
     * Field order must match write: the int id first, then the player data.
     */
    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        this.entityId = buffer.readInt();
        // Fills the object made in the empty constructor in place.
        this.data.read(buffer);
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeInt(this.entityId);
        this.data.write(buffer);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        // A player the receiving client does not have in its world is skipped.
        Entity entity = player.field_70170_p.func_73045_a(this.entityId);
        if (entity instanceof EntityPlayer) {
            this.data.process((EntityPlayer) entity, side);
        }
    }
}
