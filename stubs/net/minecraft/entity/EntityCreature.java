// Stand-in for Minecraft's EntityCreature: a living entity with a home area it keeps to.
package net.minecraft.entity;

import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.World;

/**
 * Unlike Minecraft's, this has no path-following update and no leash handling.
 */
public abstract class EntityCreature extends EntityLiving {
    private final ChunkCoordinates homePosition = new ChunkCoordinates();
    private float maximumHomeDistance = -1.0F;

    public EntityCreature(World world) {
        super(world);
    }

    public void func_110171_b(int x, int y, int z, int distance) {
        this.homePosition.field_71574_a = x;
        this.homePosition.field_71572_b = y;
        this.homePosition.field_71573_c = z;
        this.maximumHomeDistance = distance;
    }

    public void func_110177_bN() { this.maximumHomeDistance = -1.0F; }

    public ChunkCoordinates func_110172_bL() { return this.homePosition; }

    public boolean func_110176_b(int x, int y, int z) {
        if (this.maximumHomeDistance == -1.0F) return true;
        double dx = this.homePosition.field_71574_a - x, dy = this.homePosition.field_71572_b - y, dz = this.homePosition.field_71573_c - z;
        return dx * dx + dy * dy + dz * dz < this.maximumHomeDistance * this.maximumHomeDistance;
    }

    public boolean func_110173_bK() {
        return this.func_110176_b((int) Math.floor(this.field_70165_t), (int) Math.floor(this.field_70163_u), (int) Math.floor(this.field_70161_v));
    }
}
