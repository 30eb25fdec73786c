// Stand-in for Minecraft's S2DPacketOpenWindow: tells a client to open a container window.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class S2DPacketOpenWindow extends Packet {
    private final int windowId;
    private final int inventoryType;
    private final String windowTitle;
    private final int slotCount;
    private final boolean useProvidedWindowTitle;

    public S2DPacketOpenWindow(int windowId, int inventoryType, String windowTitle, int slotCount, boolean useProvidedWindowTitle) {
        this.windowId = windowId;
        this.inventoryType = inventoryType;
        this.windowTitle = windowTitle;
        this.slotCount = slotCount;
        this.useProvidedWindowTitle = useProvidedWindowTitle;
    }
}
