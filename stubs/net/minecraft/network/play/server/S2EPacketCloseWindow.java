// Stand-in for Minecraft's S2EPacketCloseWindow: tells a client to close a window; no client reads it here.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class S2EPacketCloseWindow extends Packet {
    public S2EPacketCloseWindow(int windowId) {}
}
