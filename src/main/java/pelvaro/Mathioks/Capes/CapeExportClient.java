package pelvaro.Mathioks.Capes;

import net.minecraft.client.Minecraft;

/**
 * Client-only helper invoked via reflection from
 * {@link PacketOpenCapeExport}. Opens the cape-export GUI on the client.
 * Kept separate so dedicated servers never try to load
 * net.minecraft.client classes.
 */
public final class CapeExportClient {

    private CapeExportClient() {}

    /**
     * Public static with a single String parameter because the packet looks it up by reflection as
     * open(String); renaming or changing the signature breaks that call.
     */
    public static void open(String filter) {
        Minecraft.func_71410_x().func_147108_a(new GuiCapeExport(filter));
    }
}
