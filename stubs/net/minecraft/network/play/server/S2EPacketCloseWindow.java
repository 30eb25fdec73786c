// Stand-in for Minecraft's S2EPacketCloseWindow: tells a client to close a window.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class S2EPacketCloseWindow extends Packet {
    private final int windowId;

    public S2EPacketCloseWindow(int windowId) {
        this.windowId = windowId;
    }
}
