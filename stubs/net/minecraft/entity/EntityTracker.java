// Stand-in for Minecraft's EntityTracker: which players see an entity, and sending them its packets.
package net.minecraft.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.Packet;
import net.minecraft.world.WorldServer;

public class EntityTracker {
    private final WorldServer theWorld;

    public EntityTracker(WorldServer world) {
        this.theWorld = world;
    }

    // Every other player in the entity's world sees it.
    public Set<EntityPlayer> getTrackingPlayers(Entity entity) {
        // Minecraft counts only players within the entity's tracking range here.
        Set<EntityPlayer> players = new HashSet<EntityPlayer>();
        for (Object o : this.theWorld.field_73010_i) {
            if (o != entity) players.add((EntityPlayer) o);
        }
        return players;
    }

    public void func_151247_a(Entity entity, Packet packet) {
        for (EntityPlayer player : this.getTrackingPlayers(entity)) {
            if (player instanceof EntityPlayerMP && ((EntityPlayerMP) player).field_71135_a != null) {
                ((EntityPlayerMP) player).field_71135_a.func_147359_a(packet);
            }
        }
    }
}
