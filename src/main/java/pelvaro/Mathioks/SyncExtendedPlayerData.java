/*
 * Copies a player's ExtendedPlayer state across the network by reflection. write walks each
 * non-static primitive or String field of ExtendedPlayer and puts its value into the buffer, read
 * only keeps the buffer, and process repeats the same walk on the client to set the fields of that
 * player's local ExtendedPlayer. The data carries no field names or tags, so both walks depend on
 * getDeclaredFields giving the fields in the same order on each side.
 */
package pelvaro.Mathioks;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncExtendedPlayerData extends AbstractMessage<SyncExtendedPlayerData> {

    /**
     * After the no-argument constructor this stays null, so write must only be called on an
     * instance built with an ExtendedPlayer.
     */
    private ExtendedPlayer extendedPlayer;
    private PacketBuffer buffer;

    public SyncExtendedPlayerData() {
    }

    public SyncExtendedPlayerData(ExtendedPlayer extendedPlayer) {
        this.extendedPlayer = extendedPlayer;
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        // The buffer is kept rather than decoded here, because decoding needs the receiving
        // player's ExtendedPlayer, which process looks up.
        this.buffer = buffer;
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        try {
            // Loop through ExtendedPlayer fields and send its values using the buffer
            for (Field field : ExtendedPlayer.class.getDeclaredFields()) {
                // Fields that are neither primitive nor String are skipped and never sent, and
                // process uses the same test, which keeps both sides in step; a char, byte or
                // short field passes this filter but ends in the IllegalStateException below.
                if (!Modifier.isStatic(field.getModifiers()) && (field.getType().isPrimitive() || field.getType() == String.class)) {
                    field.setAccessible(true);
                    if (field.getType().equals(int.class)) {
                        buffer.writeInt(field.getInt(this.extendedPlayer));
                    } else if (field.getType().equals(String.class)) {
                        String value = (String) field.get(this.extendedPlayer);
                        buffer.func_150785_a(value == null ? "" : value); // Ensure no null string is written
                    } else if (field.getType().equals(boolean.class)) {
                        buffer.writeBoolean(field.getBoolean(this.extendedPlayer));
                    } else if (field.getType().equals(long.class)) {
                        buffer.writeLong(field.getLong(this.extendedPlayer));
                    } else if (field.getType().equals(double.class)) {
                        buffer.writeDouble(field.getDouble(this.extendedPlayer));
                    } else if (field.getType().equals(float.class)) {
                        buffer.writeFloat(field.getFloat(this.extendedPlayer));
                    } else {
                        throw new IllegalStateException("Unexpected value: " + field.getType());
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        // Only the client applies the data, and on the server the message does nothing.
        if (side.isServer()) return;

        // There is no null check here: if ExtendedPlayer.get returns null, the reflective set
        // calls fail.
        ExtendedPlayer extendedPlayer = ExtendedPlayer.get(player);
        try {
            // Loop through ExtendedPlayer fields and update its values using the buffer
            for (Field field : ExtendedPlayer.class.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && (field.getType().isPrimitive() || field.getType() == String.class)) {
                    field.setAccessible(true);
                    if (field.getType().equals(int.class)) {
                        field.setInt(extendedPlayer, this.buffer.readInt());
                    } else if (field.getType().equals(String.class)) {
                        // A null String on the sending side arrives as an empty string, not as
                        // null.
                        field.set(extendedPlayer, this.buffer.func_150789_c(255)); // Limit string length to 255
                    } else if (field.getType().equals(boolean.class)) {
                        field.setBoolean(extendedPlayer, this.buffer.readBoolean());
                    } else if (field.getType().equals(long.class)) {
                        field.setLong(extendedPlayer, this.buffer.readLong());
                    } else if (field.getType().equals(double.class)) {
                        field.setDouble(extendedPlayer, this.buffer.readDouble());
                    } else if (field.getType().equals(float.class)) {
                        field.setFloat(extendedPlayer, this.buffer.readFloat());
                    } else {
                        throw new IllegalStateException("Unexpected value: " + field.getType());
                    }
                }
            }
        } catch (IllegalAccessException | IOException e) {
            throw new RuntimeException(e);
        }
    }
}
