/*
 * Moves a thrown entity by one velocity step per tick. Each tick it marches a ray through blocks
 * and sweeps nearby entities, then passes the nearest hit of either kind to the subclass's
 * onImpact. The thrower is kept two ways: as an id, which is written to NBT and to spawn data, and
 * as a cached reference that getThrower looks up again from the world while it is null. The
 * constructor that takes a thrower aims the velocity along the thrower's look direction. Each tick
 * then derives the facing from the velocity, moves the entity, and only afterwards subtracts
 * getGravityVelocity from the vertical velocity.
 */
package pelvaro.Mathioks.Jutsu;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import java.util.List;

import pelvaro.Mathioks.FinalUtilities.MathHelper3D;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * Base class for Jutsu throwables. Modified version of EntityThrowable that uses
 * ray marching for block hits.
 * 
 * @see RayMarcher
 */
public abstract class JutsuThrowable extends Entity implements IProjectile, IEntityAdditionalSpawnData
{
    protected final boolean acceptPositionsFromServer = true;
    /**
     * Entity id of the thrower; unlike the reference below, it survives NBT and spawn-data round
     * trips and is used to find the reference again.
     */
    protected int throwerId;
    private EntityLivingBase thrower;

    public JutsuThrowable(World world)
    {
        super(world);
        this.field_70145_X = true;

        // Facing comes from the velocity: yaw is atan2 of the two horizontal components and pitch
        // is atan2 of the vertical component against the horizontal length, both in degrees. For
        // example, velocity (0, 1, 1) gives yaw 0 and pitch 45.
        this.field_70177_z = (float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0 / Math.PI);
        this.field_70125_A = (float)(Math.atan2(this.field_70181_x, Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y)) * 180.0 / Math.PI);
    }

   
    public JutsuThrowable(World world, EntityLivingBase thrower)
    {
        super(world);
        this.field_70145_X = true;

        this.throwerId = thrower.func_145782_y();
        this.thrower = thrower;

        // directional vector based on pitch and yaw of thrower
        Vec3 look = MathHelper3D.vecFromPitchAndYaw(this.thrower.field_70125_A, this.thrower.field_70177_z);

        // The velocity is the look vector itself, so the distance moved per tick equals that
        // vector's length.
        this.field_70159_w = look.field_72450_a;
        this.field_70181_x = look.field_72448_b;
        this.field_70179_y = look.field_72449_c;

        this.field_70177_z = (float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0 / Math.PI);
        this.field_70125_A = (float)(Math.atan2(this.field_70181_x, Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y)) * 180.0 / Math.PI);
    }

    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public void func_70071_h_()
    {
        if (this.field_70128_L)
        {
            return;
        }

        // The current position is copied into the previous-tick fields before the superclass
        // update runs.
        this.field_70142_S = this.field_70165_t;
        this.field_70137_T = this.field_70163_u;
        this.field_70136_U = this.field_70161_v;
        super.func_70071_h_();

        Vec3 oldPos = Vec3.func_72443_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        Vec3 velVector = Vec3.func_72443_a(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        Vec3 pnextPos = oldPos.func_72441_c(velVector.field_72450_a, velVector.field_72448_b, velVector.field_72449_c);
    
        // The block hit is searched from the current position along one velocity step. When there
        // is one, the entity sweep below ends at the block's hit point, so entities behind the
        // block are not hit.
        MovingObjectPosition movingobjectposition = RayMarcher.rayMarchBlocks(oldPos, velVector, this.field_70170_p);

        if (movingobjectposition != null)
        {
             pnextPos = movingobjectposition.field_72307_f;
        }

        // Entities are only searched when field_72995_K is false; otherwise only block hits reach
        // onImpact.
        if (!this.field_70170_p.field_72995_K)
        {
            Entity entity = null;
            // Candidates come from this entity's box, stretched by this tick's velocity and grown
            // by 1 on every side.
            List list = this.field_70170_p.func_72839_b(this, field_70121_D.func_72321_a(field_70159_w, field_70181_x, field_70179_y).func_72314_b(1.0D, 1.0D, 1.0D));
            double closestDistance = 0.0D;
            EntityLivingBase entitylivingbase = getThrower();

            for (int j = 0; j < list.size(); ++j)
            {
                Entity candidate = (Entity)list.get(j);

                // The thrower is ignored while field_70173_aa is below 5, so it cannot be hit
                // during its first ticks.
                if (candidate.func_70067_L() && (candidate != entitylivingbase || this.field_70173_aa >= 5))
                {
                    float expand = 0.3F;
                    AxisAlignedBB axisalignedbb = candidate.field_70121_D.func_72314_b((double)expand, (double)expand, (double)expand);
                    MovingObjectPosition hit = axisalignedbb.func_72327_a(oldPos, pnextPos);

                    if (hit != null)
                    {
                        double hitDistance = oldPos.func_72438_d(hit.field_72307_f);

                        // A closestDistance of 0 also means that nothing has been found yet, so a
                        // hit at exactly distance 0 is replaced by any later hit.
                        if (hitDistance < closestDistance || closestDistance == 0.0D)
                        {
                            entity = candidate;
                            closestDistance = hitDistance;
                        }
                    }
                }
            }

            // An entity hit replaces the block hit, because the sweep was already cut off at the
            // block.
            if (entity != null)
            {
                movingobjectposition = new MovingObjectPosition(entity);
            }
        }

        if (movingobjectposition != null)
        {
            // onImpact gets at most one hit per tick, and it runs before this tick's move.
            onImpact(movingobjectposition);
        }

        
        this.field_70177_z = (float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI);
        this.field_70125_A = (float)(Math.atan2(this.field_70181_x, Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y)) * 180.0D / Math.PI);
        
        // The previous angles are shifted by whole turns until the difference to the current angle
        // lies in [-180, 180). The angle is then set 20% of the way along. Example: previous yaw
        // 350 and new yaw 10 give a previous yaw of -10, a difference of 20, and a yaw of -6.
        while (this.field_70125_A - this.field_70127_C < -180.0F)
        {
            this.field_70127_C -= 360.0F;
        }

        while (this.field_70125_A - this.field_70127_C >= 180.0F)
        {
            this.field_70127_C += 360.0F;
        }

        while (this.field_70177_z - this.field_70126_B < -180.0F)
        {
            this.field_70126_B -= 360.0F;
        }

        while (this.field_70177_z - this.field_70126_B >= 180.0F)
        {
            this.field_70126_B += 360.0F;
        }

        this.field_70125_A = this.field_70127_C + (this.field_70125_A - this.field_70127_C) * 0.2F;
        this.field_70177_z = this.field_70126_B + (this.field_70177_z - this.field_70126_B) * 0.2F;


        // The full velocity step is applied even after a hit; the hit only triggers onImpact.
        this.field_70165_t += field_70159_w;
        this.field_70163_u += field_70181_x;
        this.field_70161_v += field_70179_y;

        // The position is passed back through func_70107_b so that the bounding box follows the
        // new coordinates.
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);

        // Gravity is applied after the move, so the first step uses the launch velocity unchanged.
        this.field_70181_x -= getGravityVelocity();
    }

    
    /**
     * No data watcher entries to register.
     */    
    @Override
    protected void func_70088_a()
    {

    }

    /**
     * Reads the thrower from NBT.
     */
    @Override
    protected void func_70037_a(NBTTagCompound compound)
    {
        throwerId = compound.func_74762_e("throwerId");
        // The lookup can fail while the world is still loading; getThrower retries as long as the
        // reference is null.
        thrower = (EntityLivingBase)field_70170_p.func_73045_a(throwerId);
    }

    /**
     * Writes the thrower id to NBT.
     */
    @Override
    protected void func_70014_b(NBTTagCompound compound)
    {
        compound.func_74768_a("throwerId", throwerId);
    }

    /**
     * Sets the motion directly to the given vector; velocity and inaccuracy are ignored.
     */
    public void func_70186_c(double motionX, double motionY, double motionZ, float velocity, float inaccuracy)
    {
        this.field_70159_w = motionX;
        this.field_70181_x = motionY;
        this.field_70179_y = motionZ;
        this.field_70177_z = (float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI);
        this.field_70125_A = (float)(Math.atan2(this.field_70181_x, Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y)) * 180.0D / Math.PI);
    }

    protected float getGravityVelocity()
    {
        // Subtracted from the vertical velocity once per tick. Subclasses may override it, and
        // returning 0 gives a straight flight.
        return 0.03F;
    }

    /**
     * Called when this EntityThrowable hits a block or entity.
     */
    protected abstract void onImpact(MovingObjectPosition mop);

    public EntityLivingBase getThrower()
    {
        // Lazily looks the thrower up again from throwerId, for example after loading from NBT.
        if (thrower == null)
        {
            thrower = (EntityLivingBase)field_70170_p.func_73045_a(throwerId);
        }

        return thrower;
    }

    /**
     * Throw velocity factor.
     */
    protected float func_70182_d()
    {
        return 1.5F;
    }

    public void writeSpawnData(ByteBuf buffer)
    {
        // Only the thrower id is sent, so readSpawnData must read exactly one int.
        buffer.writeInt(throwerId);
    }

    public void readSpawnData(ByteBuf additionalData)
    {
        throwerId = additionalData.readInt();
        thrower = (EntityLivingBase)field_70170_p.func_73045_a(throwerId);
    }

    /**
     * Sets the position and rotation from a server update. Small moves only go halfway to smooth them out.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public void func_70056_a(double x, double y, double z, float yaw, float pitch, int rotationIncrements)
    {

        // The squared distance is compared with 1.0, which is a one-block jump. A server position
        // 0.6 blocks away moves the entity 0.3 blocks; one 2 blocks away is applied in full.
        double distanceSq = (x - this.field_70165_t) * (x - this.field_70165_t) + (y - this.field_70163_u) * (y - this.field_70163_u) + (z - this.field_70161_v) * (z - this.field_70161_v);

        if (distanceSq > 1.0D)
        {        
            super.func_70056_a(x, y, z, yaw, pitch, rotationIncrements);
        }
        else
        {
            // Yaw and pitch are also halved linearly, with no wrapping across ±180.
            super.func_70056_a(this.field_70165_t + (x - this.field_70165_t) / 2.0D,
                    this.field_70163_u + (y - this.field_70163_u) / 2.0D,
                    this.field_70161_v + (z - this.field_70161_v) / 2.0D,
                    this.field_70177_z + (yaw - this.field_70177_z) / 2.0F,
                    this.field_70125_A + (pitch - this.field_70125_A) / 2.0F,
                    rotationIncrements);        
        }
    }

    @SideOnly(Side.CLIENT)
    public boolean func_70112_a(double distanceSq)
    {
        // Renders only within 64 blocks, because 64 squared is 4096.
        return distanceSq < 4096.0D;
    }
}
