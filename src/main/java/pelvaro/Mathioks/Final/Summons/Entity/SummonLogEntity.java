/*
 * Drives a thrown log projectile that slides along the ground in a straight line. Each server tick
 * it damages and shoves every living thing within 1.2 blocks, except the thrower. onImpact rides
 * the log over one-block steps, stops its fall on top faces and removes it when a solid wall
 * blocks the way. The log despawns after 200 ticks and cannot be damaged.
 */
package pelvaro.Mathioks.Final.Summons.Entity;

import java.util.List;

import pelvaro.Mathioks.Jutsu.JutsuThrowable;
import pelvaro.Mathioks.Jutsu.RayMarcher;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class SummonLogEntity extends JutsuThrowable
{
	private double damage;

	public SummonLogEntity(World world)
	{
		super(world);
		this.field_70159_w *= 0.5D;
		this.field_70181_x *= 0.0D;
		this.field_70179_y *= 0.5D;
		this.func_70105_a(0.0F, 1.2F);

	}

	public SummonLogEntity(World world, EntityLivingBase thrower, double damage, double dx, double dz)
	{
		super(world, thrower);
		this.func_70105_a(1.5F, 1.0F);
		// Aims along the given x and z with no vertical part and an inaccuracy of 1.2. It then
		// halves the horizontal speed and zeroes the vertical speed, so the log starts out flat.
		this.func_70186_c(dx, 0, dz, this.func_70182_d(), 1.2F);
		this.field_70159_w *= 0.5D;
		this.field_70181_x = 0D;
		this.field_70179_y *= 0.5D;
		this.damage = damage;
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		{
			// Despawns 200 ticks (ten seconds) after spawning.
			if (this.field_70173_aa >= 200)
			{
				this.func_70106_y();
			}
			// Pitch is held 20 degrees below the previous tick's pitch.
			this.field_70125_A = this.field_70127_C - 20F;
			if (!this.field_70170_p.field_72995_K)
			{
				// Checks a cube 2.4 blocks wide around the log's position, leaving out the
				// thrower.
				List list = this.field_70170_p.func_72839_b(getThrower(), AxisAlignedBB.func_72330_a(this.field_70165_t - 1.2D, this.field_70163_u - 1.2D, this.field_70161_v - 1.2D, this.field_70165_t + 1.2D, this.field_70163_u + 1.2D, this.field_70161_v + 1.2D));
				for (Object o : list)
				{
					Entity entity = (Entity) o;
					if (entity instanceof EntityLivingBase && entity != getThrower())
					{
						// The same targets can be hit and pushed on every tick they stay in the
						// cube, and each push adds the log's own velocity to the target.
						entity.func_70097_a(DamageSource.func_76356_a(this, getThrower()), (float) damage);
						entity.field_70181_x += field_70181_x;
						entity.field_70159_w += field_70159_w;
						entity.field_70179_y += field_70179_y;
					}
				}
			}
		}
	}

	@Override
	protected void onImpact(MovingObjectPosition mop)
	{
		// Collisions with the thrower are ignored entirely.
		if (mop.field_72308_g != null && mop.field_72308_g.func_145782_y() == throwerId)
		{
			return;
		}
		// Side 1 is the top face of a block. Landing on it zeroes vertical motion and restores the
		// previous height, so the log keeps sliding instead of sinking.
		boolean hitTop = mop.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK && mop.field_72310_e == 1;
		if (hitTop)
		{
			this.field_70181_x = 0.0D;
			this.field_70163_u = this.field_70167_r;
			return;
		}
		if (mop.field_72308_g instanceof EntityLivingBase && !field_70170_p.field_72995_K)
		{
			mop.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, getThrower()), (float) damage);
			Entity ent = mop.field_72308_g;
			ent.field_70181_x += field_70181_x;
			ent.field_70159_w += field_70159_w;
			ent.field_70179_y += field_70179_y;
		}

		else if (mop.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK && this.field_70170_p.func_147439_a(mop.field_72311_b, mop.field_72312_c, mop.field_72309_d).func_149688_o().func_76230_c())
		{
			// On hitting the side of a solid block, lifts the log 1.2 blocks and sets its vertical
			// motion to the gravity velocity. This lets it climb a single step.
			this.field_70163_u += 1.2D;
			this.field_70181_x = getGravityVelocity();
			if (this.field_70170_p.field_72995_K)
			{
				return;
			}

			Vec3 pos = Vec3.func_72443_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
			Vec3 direction = Vec3.func_72443_a(this.field_70159_w, 0.0D, this.field_70179_y);
			// Marches along the horizontal travel direction from the raised position. If another
			// solid block lies ahead, the log is a wall's height from passing and is removed.
			MovingObjectPosition movingobjectposition = RayMarcher.rayMarchBlocks(pos, direction.func_72432_b(), this.field_70170_p);
			if (movingobjectposition != null && movingobjectposition.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK && field_70170_p.func_147439_a(movingobjectposition.field_72311_b, movingobjectposition.field_72312_c, movingobjectposition.field_72309_d).func_149688_o().func_76230_c())
			{
				this.func_70106_y();
				return;
			}
		}
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		// The log can never be damaged.
		return false;
	}

	@Override
	protected void func_70088_a()
	{
		// Registers data watcher slot 10 with a byte value of 0.
		this.field_70180_af.func_75682_a(10, Byte.valueOf((byte) 0));
	}

}
