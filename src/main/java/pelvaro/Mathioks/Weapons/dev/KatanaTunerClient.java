package pelvaro.Mathioks.Weapons.dev;

import net.minecraft.client.Minecraft;

/**
 * Opens the Katana Tuner GUI.
 */
public class KatanaTunerClient {

    /**
     * Opens a new GUI instance each call, so panel layout and the last freeze message start fresh.
     */
    public static void open() {
        Minecraft.func_71410_x().func_147108_a(new KatanaTunerGui());
    }
}
