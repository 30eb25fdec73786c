// Stand-in for Minecraft's S2APacketParticles: tells a client to show particles; no client reads it here.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class S2APacketParticles extends Packet {
    public S2APacketParticles(String particleName, float x, float y, float z, float offsetX, float offsetY, float offsetZ, float speed, int count) {}
}
