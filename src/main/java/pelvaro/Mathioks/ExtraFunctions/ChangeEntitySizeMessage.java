/*
 * Server-to-client message that copies an entity's network id, height and width and applies them
 * to the same entity on the receiving client. On the client, process looks the entity up in the
 * player's world by id, writes the new size, resizes the bounding box and picks a size bucket from
 * the new height.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class ChangeEntitySizeMessage extends AbstractMessage.AbstractClientMessage<ChangeEntitySizeMessage> {

    private int entityId;
    private float height;
    private float width;

    public ChangeEntitySizeMessage() {
        super(); // kept: FML reflectively constructs messages
    }

    /**
     * Snapshots the entity's current id, height and width when the message is built; later changes
     * on the sender are not carried.
     */
    public ChangeEntitySizeMessage(Entity entity) {
        super();
        this.entityId = entity.func_145782_y();
        this.height = entity.field_70131_O;
        this.width = entity.field_70130_N;
    }

    /**
     * Must match write's order exactly: int id, then height, then width; swapping the floats would
     * swap the dimensions.
     */
    @Override protected void read(PacketBuffer buffer) throws IOException {
        this.entityId = buffer.readInt();
        this.height = buffer.readFloat();
        this.width = buffer.readFloat();
    }

    @Override protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeInt(this.entityId);
        buffer.writeFloat(this.height);
        buffer.writeFloat(this.width);
    }

    @Override public void process(EntityPlayer player, Side side) {
        if (side.isServer()) {
            return;
        }

        Entity entity = player.field_70170_p.func_73045_a(entityId);
        if (entity == null) {
            return; // entity not loaded on this client
        }

        entity.field_70131_O = height;
        entity.field_70130_N = width;

        // Resize the bounding box from its minimum corner.
        entity.field_70121_D.field_72336_d = entity.field_70121_D.field_72340_a + width;
        entity.field_70121_D.field_72334_f = entity.field_70121_D.field_72339_c + width;
        // Only this extent takes height; the two lines above both add width, so the footprint is
        // square.
        entity.field_70121_D.field_72337_e = entity.field_70121_D.field_72338_b + height;

        // Buckets use strict upper bounds: height 0.9 fails below 0.375 and below 0.75 but passes
        // below 1, giving SIZE_3, while 1.75 or more falls to SIZE_6.
        if (entity.field_70131_O < 0.375) {
            entity.field_70168_am = Entity.EnumEntitySize.SIZE_1;
        } else if (entity.field_70131_O < 0.75) {
            entity.field_70168_am = Entity.EnumEntitySize.SIZE_2;
        } else if (entity.field_70131_O < 1) {
            entity.field_70168_am = Entity.EnumEntitySize.SIZE_3;
        } else if (entity.field_70131_O < 1.375) {
            entity.field_70168_am = Entity.EnumEntitySize.SIZE_4;
        } else if (entity.field_70131_O < 1.75) {
            entity.field_70168_am = Entity.EnumEntitySize.SIZE_5;
        } else {
            entity.field_70168_am = Entity.EnumEntitySize.SIZE_6;
        }
    }
}
