package pelvaro.Mathioks.Capes;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;
import java.lang.reflect.Method;

import pelvaro.Mathioks.AbstractMessage;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

/**
 * Opens the cape-export GUI on the client. The GUI walks every
 * {@code assets/tm/textures/capes/&lt;name&gt;/} folder and writes
 * a front + angled PNG plus an animated GIF for each, to a folder
 * under the .minecraft directory.
 */
public class PacketOpenCapeExport extends AbstractMessage.AbstractClientMessage<PacketOpenCapeExport> {

    /** Cape filter. {@code "all"} = process every cape. A specific
     *  name processes only that cape. */
    private String filter;

    public PacketOpenCapeExport() {}

    public PacketOpenCapeExport(String filter) {
        this.filter = filter == null ? "all" : filter;
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        // Up to 256 characters are read; a longer string sent by the writer fails to decode.
        this.filter = buffer.func_150789_c(256);
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        // A null filter is sent as "all", so the receiver always gets a value.
        buffer.func_150785_a(filter == null ? "all" : filter);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        // Only the client opens the GUI; on the server side the message does nothing.
        if (!side.isClient()) return;
        // Reflection so the server never links against the client-only GUI class.
        try {
            Class<?> cls = Class.forName("pelvaro.Mathioks.Capes.CapeExportClient");
            Method m = cls.getMethod("open", String.class);
            // Invoked with null because open is static; any failure is only printed and no GUI
            // opens.
            m.invoke(null, filter);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
