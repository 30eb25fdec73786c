// Stand-in for Minecraft's PathNavigate: walks its entity in a straight line to a point or after an entity.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class PathNavigate {
    private final EntityLiving theEntity;
    private boolean hasPath;
    private double targetX;
    private double targetZ;
    private Entity targetEntity;
    private double speed;

    public PathNavigate(EntityLiving entity, World world) {
        this.theEntity = entity;
    }

    /**
     * This is ignored here, while Minecraft's navigator keeps the flag and plans paths that avoid
     * water.
     */
    public void func_75491_a(boolean avoidsWater) {}

    /**
     * This always succeeds and ignores y here, where Minecraft returns false when it finds no path
     * to the point.
     */
    public boolean func_75492_a(double x, double y, double z, double speed) {
        this.targetEntity = null;
        this.targetX = x;
        this.targetZ = z;
        this.speed = speed;
        this.hasPath = true;
        return true;
    }

    /**
     * Here the entity heads for the target's current position on every tick.
     */
    public boolean func_75497_a(Entity target, double speed) {
        if (target == null) return false;
        this.targetEntity = target;
        this.speed = speed;
        this.hasPath = true;
        return true;
    }

    public void func_75499_g() {
        this.hasPath = false;
        this.targetEntity = null;
    }

    public boolean func_75500_f() { return !this.hasPath; }

    // One tick: turns the entity toward the target and sets its walking speed, or ends the path on arrival.
    public void func_75501_e() {
        if (!this.hasPath) {
            this.theEntity.field_70701_bs = 0.0F;
            return;
        }
        if (this.targetEntity != null) {
            if (this.targetEntity.field_70128_L) {
                this.func_75499_g();
                this.theEntity.field_70701_bs = 0.0F;
                return;
            }
            this.targetX = this.targetEntity.field_70165_t;
            this.targetZ = this.targetEntity.field_70161_v;
        }
        double dx = this.targetX - this.theEntity.field_70165_t;
        double dz = this.targetZ - this.theEntity.field_70161_v;
        double reach = this.theEntity.field_70130_N + (this.targetEntity != null ? this.targetEntity.field_70130_N / 2.0F : 0.0F);
        if (dx * dx + dz * dz < reach * reach) {
            this.func_75499_g();
            this.theEntity.field_70701_bs = 0.0F;
            return;
        }
        this.theEntity.field_70177_z = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        this.theEntity.field_70759_as = this.theEntity.field_70177_z;
        this.theEntity.func_70659_e((float) (this.speed * this.theEntity.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e()));
        if (this.theEntity.field_70123_F) {
            this.theEntity.func_70637_d(true);
        }
    }
}
