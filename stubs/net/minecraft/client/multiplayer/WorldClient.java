// Stand-in for Minecraft's WorldClient: the client's copy of a world (isRemote set).
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {
    public WorldClient() {
        this.field_72995_K = true;
    }
}
