// Stand-in for Minecraft's S18PacketEntityTeleport: tells clients an entity's new position (1/32 block) and angles.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class S18PacketEntityTeleport extends Packet {
    private final int entityId;
    private final int x;
    private final int y;
    private final int z;
    private final byte yaw;
    private final byte pitch;

    public S18PacketEntityTeleport(int entityId, int x, int y, int z, byte yaw, byte pitch) {
        this.entityId = entityId;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }
}
