package pelvaro.Mathioks.Weapons.dev;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;
import java.lang.reflect.Method;

import pelvaro.Mathioks.AbstractMessage;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

/**
 * Server → client: opens the Katana Tuner GUI. It carries no data.
 */
public class PacketOpenKatanaTuner extends AbstractMessage.AbstractClientMessage<PacketOpenKatanaTuner> {

    /**
     * The empty constructor lets the message be created before read runs; there are no fields to
     * fill.
     */
    public PacketOpenKatanaTuner() {}

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        // Processed on the server side, the message does nothing.
        if (!side.isClient()) return;
        // Reflection so the server never links against the client-only GUI class.
        try {
            // The class is named only as a string, so moving or renaming KatanaTunerClient breaks
            // this at run time, not at compile time.
            Class<?> cls = Class.forName("pelvaro.Mathioks.Weapons.dev.KatanaTunerClient");
            Method m = cls.getMethod("open");
            // open must be public and static, because invoke gets null as its target.
            m.invoke(null);
        } catch (Throwable t) {
            // Any failure is printed and the GUI simply stays closed; nothing is rethrown.
            t.printStackTrace();
        }
    }
}
