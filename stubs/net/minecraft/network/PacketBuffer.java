// Stand-in for Minecraft's PacketBuffer: a ByteBuf view over another buffer that also reads and writes strings and NBT.
package net.minecraft.network;

import cpw.mods.fml.common.network.ByteBufUtils;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.WrappedByteBuf;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.nbt.NBTTagCompound;

public class PacketBuffer extends WrappedByteBuf {
    /** Messages only travel inside this process, so a compound goes across as a copy kept under the number written. */
    private static final Map<Integer, NBTTagCompound> compoundsInTransit = new HashMap<Integer, NBTTagCompound>();
    private static int nextCompound;

    public PacketBuffer(ByteBuf wrapped) {
        super(wrapped);
    }

    public void func_150785_a(String string) throws IOException {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > 32767) throw new IOException("String too big (was " + bytes.length + " bytes encoded, max 32767)");
        ByteBufUtils.writeVarInt(this, bytes.length);
        writeBytes(bytes);
    }

    public String func_150789_c(int maxLength) throws IOException {
        int length = ByteBufUtils.readVarInt(this);
        if (length < 0 || length > maxLength * 4) throw new IOException("The received encoded string length " + length + " is out of bounds (max " + maxLength * 4 + ")");
        byte[] bytes = new byte[length];
        readBytes(bytes);
        String s = new String(bytes, StandardCharsets.UTF_8);
        if (s.length() > maxLength) throw new IOException("The received string length is longer than maximum allowed (" + s.length() + " > " + maxLength + ")");
        return s;
    }

    public void func_150786_a(NBTTagCompound compound) {
        // Writes an int, -1 for null or else the key to a copy held in this process. Minecraft
        // instead writes a short length (-1 for null) followed by the gzip-compressed NBT bytes.
        if (compound == null) {
            writeInt(-1);
        } else {
            compoundsInTransit.put(nextCompound, (NBTTagCompound) compound.func_74737_b());
            writeInt(nextCompound++);
        }
    }

    public NBTTagCompound func_150793_b() {
        int key = readInt();
        return key < 0 ? null : compoundsInTransit.remove(key);
    }
}
