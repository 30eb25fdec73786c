// Stand-in for Minecraft's S18PacketEntityTeleport: tells clients an entity's new position (1/32 block) and angles; no client reads it here.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class S18PacketEntityTeleport extends Packet {
    public S18PacketEntityTeleport(int entityId, int x, int y, int z, byte yaw, byte pitch) {}
}
