package pelvaro.Mathioks.Final.Paper;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * Thrown paper shuriken entity.
 *
 * Thin, near-weightless throwable that deals damage on a direct entity hit
 * and is removed on any impact.
 *
 * Kept small and with very little gravity so the Mastery spread
 * (up to 11 projectiles) looks like a fan.
 */
public class PaperShurikenEntity extends EntityThrowable implements IEntityAdditionalSpawnData
{
    /**
     * Used until readSpawnData replaces it. It matches the 5.0 BaseDamage default.
     */
    private float damage = 5.0f;

    /**
     * This constructor takes only the world and is used when the entity is recreated rather than
     * thrown. Keep its hitbox in step with the throwing constructor.
     */
    public PaperShurikenEntity(World world)
    {
        super(world);
        // A tiny, thin hitbox.
        func_70105_a(0.3f, 0.05f);
    }

    public PaperShurikenEntity(World world, EntityPlayer thrower, float damage)
    {
        super(world, thrower);
        this.damage = damage;
        func_70105_a(0.3f, 0.05f);
        // A default forward velocity is set here; the item may re-aim it
        // afterwards for the spread.
        float velocity = 1.6f;
        // Feeds the current motion back through func_70186_c at speed 1.6. PaperShuriken re-aims
        // fanned copies after this call.
        func_70186_c(this.field_70159_w, this.field_70181_x, this.field_70179_y, velocity, 1.0F);
    }

    /** Paper barely falls. */
    @Override
    protected float func_70185_h()
    {
        return 0.005f;
    }

    @Override
    protected void func_70184_a(MovingObjectPosition mop)
    {
        if (field_70170_p.field_72995_K) return;

        // Block hits and hits on the thrower deal no damage, but the projectile is still removed
        // below.
        if (mop.field_72308_g != null && mop.field_72308_g != func_85052_h())
        {
            DamageSource ds = (func_85052_h() instanceof EntityPlayer)
                    ? DamageSource.func_76365_a((EntityPlayer) func_85052_h())
                    : DamageSource.func_76356_a(this, func_85052_h());

            // Zeroing field_70172_ad before each hit lets shuriken from one fan that arrive within
            // a few ticks of each other each apply their damage.
            if (mop.field_72308_g instanceof EntityLivingBase)
            {
                ((EntityLivingBase) mop.field_72308_g).field_70172_ad = 0;
            }
            mop.field_72308_g.func_70097_a(ds, damage);
        }
        func_70106_y();
    }

    @Override
    public void writeSpawnData(ByteBuf buffer)
    {
        // Only the damage is synced, and the write and read order must match.
        buffer.writeFloat(damage);
    }

    @Override
    public void readSpawnData(ByteBuf buffer)
    {
        damage = buffer.readFloat();
    }
}
