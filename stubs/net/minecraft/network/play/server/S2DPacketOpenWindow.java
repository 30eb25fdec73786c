// Stand-in for Minecraft's S2DPacketOpenWindow: tells a client to open a container window; no client reads it here.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class S2DPacketOpenWindow extends Packet {
    public S2DPacketOpenWindow(int windowId, int inventoryType, String windowTitle, int slotCount, boolean useProvidedWindowTitle) {}
}
