// Stand-in for Minecraft's NetHandlerPlayServer: a logged-in player's connection on the server.
package net.minecraft.network;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;

public class NetHandlerPlayServer {
    public EntityPlayerMP field_147369_b;
    private final NetworkManager networkManager = new NetworkManager();
    private NetHandlerPlayServer clientSide;

    public NetHandlerPlayServer(EntityPlayerMP player) {
        this.field_147369_b = player;
        player.field_71135_a = this;
    }

    /** There is no client to draw what a packet shows, so sending does nothing. */
    public void func_147359_a(Packet packet) {
    }

    public NetworkManager func_147362_b() {
        return networkManager;
    }

    public void func_147364_a(double x, double y, double z, float yaw, float pitch) {
        // Only moves the player; Minecraft's handler also sends the client its new position.
        field_147369_b.func_70080_a(x, y, z, yaw, pitch);
    }

    /** The other end of this connection: the player's copy in its client's world, which handles the messages sent to it. */
    public NetHandlerPlayServer clientSide() {
        if (clientSide == null) {
            EntityPlayerMP copy = new EntityPlayerMP(field_147369_b.field_71133_b, (WorldServer) field_147369_b.field_70170_p, field_147369_b.func_146103_bH());
            copy.field_70170_p = new WorldClient();
            clientSide = new NetHandlerPlayServer(copy);
        }
        return clientSide;
    }
}
