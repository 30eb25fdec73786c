/*
 * A motionless, gravity-free throwable that stays on its thrower each tick and, on the server,
 * damages living things in a cube around them until it removes itself at 100 ticks of age. The
 * item passes the damage amount to the second constructor. The per-tick update moves to the
 * thrower, gathers entities in the box and applies damage. Collision and incoming damage are
 * switched off, so nothing can click, hit or hurt it.
 */
package pelvaro.Mathioks.Jutsu.NewJutsu.Water;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class Water1Entity extends EntityThrowable
{
    private double damage;

    private int explosionRadius = 2;

    public int f;

    private EntityLivingBase hit;

    public Water1Entity(World world)
    {
        super(world);
        // Zeroing the motion makes the entity start at rest; this World-only constructor leaves
        // damage at its default of 0.
        this.field_70159_w *= 0.0D;
        this.field_70181_x *= 0.0D;
        this.field_70179_y *= 0.0D;
        float f = 0.4F;
        this.func_70105_a(0.5F, 0.5F);
    }

    public Water1Entity(World Par4World, EntityLivingBase Par5EntityLivingBase, double damage)
    {
        super(Par4World, Par5EntityLivingBase);

        this.damage = damage;

        // The EntityThrowable thrower constructor launches along the thrower's look direction, and
        // multiplying by zero cancels that so the entity hangs in place.
        this.field_70159_w *= 0.0D;
        this.field_70181_x *= 0.0D;
        this.field_70179_y *= 0.0D;
    }

    // Gravity; returning 0 means no gravity.
    protected float func_70185_h()
    {
        return 0.0F;
    }

    // Follows the thrower and damages everything within 3 blocks every tick, for up to 100 ticks.
    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();

        if (this.field_70173_aa >= 100)
        {
            // setDead only flags removal, so the rest of this tick still runs once more at age
            // 100.
            this.func_70106_y();
        }

        if (this.func_85052_h() != null)
        {
            // Copying the thrower's coordinates every tick keeps the damage area centred on them;
            // without a thrower the entity stays where it was spawned.
            this.field_70165_t = this.func_85052_h().field_70165_t;
            this.field_70163_u = this.func_85052_h().field_70163_u;
            this.field_70161_v = this.func_85052_h().field_70161_v;
        }

        double radius = 3;

        // The box is a cube, not a sphere: for a thrower at (10, 64, 10) it spans (7, 61, 7) to
        // (13, 67, 13), so entities in its corners about 5.2 blocks away are still caught.
        List<Entity> list = field_70170_p.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(this.field_70165_t - radius, this.field_70163_u - radius, this.field_70161_v - radius, this.field_70165_t + radius, this.field_70163_u + radius, this.field_70161_v + radius));

        if (func_85052_h() != null)
        {
            for (int i = 0; i < list.size(); i++)
            {

                // Damage is applied only on the server; the client copy just follows the thrower.
                if (!this.field_70170_p.field_72995_K)
                {


                    ExtendedPlayer props = ExtendedPlayer.get((EntityPlayer) this.func_85052_h());

                    Entity entity = list.get(i);
                    String user = this.func_85052_h().func_110124_au().toString();

                    // Mobs take generic magic damage; players are not EntityLiving, so they are
                    // handled by the next branch instead.
                    if (entity instanceof EntityLiving)
                    {
                        entity.func_70097_a(DamageSource.field_76376_m, (float) damage);
                    }

                    // Comparing UUID strings skips the thrower; other players take damage credited
                    // to the thrower when the thrower is a player.
                    if ((entity instanceof EntityPlayer) && (!entity.func_110124_au().toString().equals(user)))
                    {
                        if (func_85052_h() instanceof EntityPlayer)
                        {
                            entity.func_70097_a(DamageSource.func_76365_a((EntityPlayer) func_85052_h()), (float) damage);
                        }
                        else
                        {
                            entity.func_70097_a(DamageSource.field_76376_m, (float) damage);
                        }

                    }

                }
            }
        }
    }

    protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition)
    {
        // When the struck block is Blocks.field_150349_c, the entity is lifted to stand on it, one
        // above the block's y; other hits change nothing.
        if (this.field_70170_p.func_147439_a(par1MovingObjectPosition.field_72311_b, par1MovingObjectPosition.field_72312_c, par1MovingObjectPosition.field_72309_d) == Blocks.field_150349_c)
        {
            this.field_70163_u = (double) (par1MovingObjectPosition.field_72312_c + 1);
        }
    }

    @Override
    public boolean func_70067_L()
    {
        // Returning false keeps the entity out of ray traces, so players cannot click or hit it.
        return false;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount)
    {
        // All incoming damage is ignored, so damage never ends the entity early.
        return false;
    }

    @Override
    protected void func_70088_a()
    {
        // Registers data watcher slot 10 as a byte flag synced to clients, backing isInvulnerable
        // and setInvulnerable, where 1 means set and 0 means clear.
        this.field_70180_af.func_75682_a(10, (byte)0);
    }

    public boolean isInvulnerable()
    {
        return this.field_70180_af.func_75683_a(10) == 1;
    }

    public void setInvulnerable(boolean invulnerable)
    {
        this.field_70180_af.func_75692_b(10, (byte)(invulnerable ? 1 : 0));
    }
}
