/*
 * Keeps a small entity hovering above the entity that created it. Where field_72995_K is false, it
 * also bends the flight of nearby throwables, arrows and JutsuThrowable projectiles toward itself
 * and removes those that come very close. The creator is kept both as a reference and as an entity
 * id. The id travels in the spawn data and getThrower resolves it lazily from the world, so a copy
 * built with only a world can find its creator later. Each tick moves the entity halfway to its
 * target point, so it trails the creator rather than snapping onto it.
 */
package pelvaro.Mathioks.Final;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import io.netty.buffer.ByteBuf;

import java.util.List;

import pelvaro.Mathioks.Jutsu.JutsuThrowable;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class EntityBlackHole extends Entity implements IEntityAdditionalSpawnData
{
    /**
     * Width and height passed to func_70105_a by both constructors.
     */
    private final float size = 0.3f;
    /**
     * Set only by the positioned constructor; both pull values stay 0 when the one-argument
     * constructor is used, and neither is written to or read from NBT.
     */
    private double pullRange;
    private double pullRangeSq;
    /**
     * Compared with a squared distance in the tick, so 4 means projectiles within 2 blocks are
     * removed.
     */
    private final int killRange = 4;

    // Sync thrower ID:
    private int throwerId;
    /**
     * Cached creator; may be null until getThrower finds the entity with throwerId in the world.
     */
    private Entity thrower;

    public EntityBlackHole(World world) {
        super(world);
        this.func_70105_a(size, size);
        this.field_70155_l = 100.0D;
    }

    // Constructor
    public EntityBlackHole(World world, EntityLivingBase owner, double x, double y, double z, double range) {
        super(world);
        this.func_70105_a(size, size);
        this.func_70107_b(x, y, z);
        // Starts with no motion; the tick zeroes it again after every move.
        this.field_70159_w = this.field_70181_x = this.field_70179_y = 0.0D;
        this.pullRange = range;
        // Squared once here so the tick can compare squared distances without a square root.
        this.pullRangeSq = range * range;
        this.throwerId = owner.func_145782_y(); // store thrower ID for later retrieval
        this.thrower = owner;
        this.field_70155_l = 100.0D;
    }

    protected void func_70088_a() {}

    protected boolean func_70041_e_() {
        return false;
    }

    @Override
    public boolean func_70067_L() {
        return !this.field_70128_L;
    }

    public boolean func_70104_M() {
        return false;
    }

    protected void func_70037_a(NBTTagCompound tag) {}
    protected void func_70014_b(NBTTagCompound tag) {}

    @Override
    public void func_70071_h_() {
        Entity thrower = getThrower();
        // Where field_72995_K is set and the creator cannot be resolved yet, the tick does nothing
        // and the entity is left in place rather than removed, waiting for a later lookup.
        if (this.field_70170_p.field_72995_K && thrower == null) {
            return;
        }

        if (thrower != null && !thrower.field_70128_L) {
            // Despawn after 60 seconds on server
            if (!this.field_70170_p.field_72995_K && this.field_70173_aa >= 1200) {
                this.func_70106_y();
                return;
            }

            // Always follow the player
            double targetX = thrower.field_70165_t;
            double targetY;
            // Target height is 1.38 above the creator when its id matches field_71439_g of the
            // func_71410_x instance, and 3.0 above otherwise; that lookup is only reached when
            // field_72995_K is set, because the && short-circuits.
            if (this.field_70170_p.field_72995_K && thrower.func_145782_y() == Minecraft.func_71410_x().field_71439_g.func_145782_y()) {
                targetY = thrower.field_70163_u + 1.38D;
            } else {
                targetY = thrower.field_70163_u + 3.0D;
            }
            double targetZ = thrower.field_70161_v;

            // Smoothly move toward target
            double lerp = 0.5D;
            // With lerp 0.5 each axis closes half the remaining gap per tick; from 8 blocks away
            // the offset goes 4, 2, 1, 0.5.
            this.field_70165_t += (targetX - this.field_70165_t) * lerp;
            this.field_70163_u += (targetY - this.field_70163_u) * lerp;
            this.field_70161_v += (targetZ - this.field_70161_v) * lerp;
            this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            this.field_70159_w = this.field_70181_x = this.field_70179_y = 0.0D;

            // On this side the tick stops after moving; the pull and removal below run only where
            // field_72995_K is false.
            if (this.field_70170_p.field_72995_K) {
                return;
            }

            // Pull projectiles w/ AABB check:
            double blackHoleX = this.field_70165_t;
            double blackHoleY = this.field_70163_u;
            double blackHoleZ = this.field_70161_v;
            // Candidates come from a cube reaching pullRange along each axis, and the distance
            // test below trims its corners to a sphere. Only the three projectile types in the
            // filter are returned.
            List<Entity> projList = this.field_70170_p.func_94576_a(this,
                    AxisAlignedBB.func_72330_a(
                            blackHoleX - pullRange, blackHoleY - pullRange, blackHoleZ - pullRange,
                            blackHoleX + pullRange, blackHoleY + pullRange, blackHoleZ + pullRange
                    ),
                    (e) -> (e instanceof EntityThrowable)
                            || (e instanceof EntityArrow)
                            || (e instanceof JutsuThrowable)
            );
            // Projectiles whose owner is the creator, matched by reference, are skipped so its own
            // shots are not drawn in.
            for (Entity proj : projList) {
                boolean skip = false;
                if (proj instanceof EntityThrowable) {
                    EntityThrowable throwable = (EntityThrowable)proj;
                    if (throwable.func_85052_h() == thrower) skip = true;
                } else if (proj instanceof EntityArrow) {
                    EntityArrow arrow = (EntityArrow)proj;
                    if (arrow.field_70250_c == thrower) skip = true;
                } else if (proj instanceof JutsuThrowable) {
                    JutsuThrowable jutsu = (JutsuThrowable)proj;
                    if (jutsu.getThrower() == thrower) skip = true;
                }
                if (skip) continue;

                double distSq = proj.func_70092_e(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                if (distSq <= pullRangeSq) {
                    double dx = this.field_70165_t - proj.field_70165_t;
                    double dy = this.field_70163_u - proj.field_70163_u;
                    double dz = this.field_70161_v - proj.field_70161_v;
                    // Pull strength grows as the projectile gets closer
                    double strength = 0.3D * (1.0D - (distSq / pullRangeSq));
                    proj.field_70159_w += dx * strength;
                    proj.field_70181_x += dy * strength;
                    proj.field_70179_y += dz * strength;
                }
                // Despawn projectile if close enough
                if (distSq <= killRange && !this.field_70170_p.field_72995_K) {
                    proj.func_70106_y();
                }
            }

        } else {
            // If thrower is null or dead, despawn the black hole
            this.func_70106_y();
        }
    }

    @Override
    public void writeSpawnData(ByteBuf buffer) {
        // Only the creator id is sent; pullRange is not part of the spawn data.
        buffer.writeInt(throwerId);
    }

    @Override
    public void readSpawnData(ByteBuf additionalData) {
        throwerId = additionalData.readInt();
        // The lookup can return null if the creator is not yet present in this world; getThrower
        // retries on each later call.
        thrower = this.field_70170_p.func_73045_a(throwerId);
    }

    /**
     * Incoming positions are applied only while no entity with throwerId can be found; otherwise
     * they are dropped and the follow step in the tick places the entity.
     */
    @Override
    public void func_70056_a(double x, double y, double z, float yaw, float pitch, int posRotationIncrements) {
        // If the thrower is not found, fall back to normal positioning
        if (this.field_70170_p.func_73045_a(throwerId) == null) {
            super.func_70056_a(x, y, z, yaw, pitch, posRotationIncrements);
        }
    }

    /**
     * Returns the cached creator, resolving it from throwerId on first use; once found it is kept
     * even after it dies, which the tick detects through field_70128_L.
     */
    public Entity getThrower() {
        if (thrower == null) {
            thrower = this.field_70170_p.func_73045_a(throwerId);
        }
        return thrower;
    }
}
