package pelvaro.Mathioks.Entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * Throwable projectile with no gravity that explodes on impact and despawns after 120 ticks if it
 * hits nothing.
 */
public class EntityMatatabiBulletJutsu extends EntityThrowable
{

	int deathcounter;
	public final int explosionRadius=5;
	private double damage;

	public EntityMatatabiBulletJutsu(World Par1World)
	{
		super(Par1World);
		this.field_70159_w*=1.0D;
		this.field_70181_x*=1.0D;
		this.field_70179_y*=1.0D;
	}
	public EntityMatatabiBulletJutsu(World Par4World,EntityLivingBase Par5EntityLivingBase,double damage)
	{
		super(Par4World, Par5EntityLivingBase);
		this.field_70159_w*=1.0D;
		this.field_70181_x*=1.0D;
		this.field_70179_y*=1.0D;
		this.damage=damage;
	}
	public EntityMatatabiBulletJutsu(World Par6World,double Par7double,double Par8double,double Par9double)
	{
		super(Par6World, Par7double, Par8double, Par9double);
		this.field_70159_w*=1.0D;
		this.field_70181_x*=1.0D;
		this.field_70179_y*=1.0D;
		
	}
	@Override
	public void func_70071_h_()
	{
		// The pre-tick position is saved before super runs; each parent step saves it again.
		field_70142_S = field_70165_t;
		field_70137_T = field_70163_u;
		field_70136_U = field_70161_v;
		super.func_70071_h_();

		// The parent step runs a second time, hit check included, so the projectile travels about
		// twice its motion vector per tick.
		if (!field_70128_L) super.func_70071_h_();
		MathHelper.func_76133_a(field_70159_w * field_70159_w + field_70179_y * field_70179_y);
		field_70177_z = (float)((Math.atan2(field_70159_w, field_70179_y) * 180D) / 3.141592653589793D);
		float distance = 5.25F;
		for (int i = 0; i < 36; ++i)
		{        	

			// Particles trail 5.25 motion-lengths behind, jittered by up to 0.3 either side
			// horizontally and dropped 0.5 down.
			field_70170_p.func_72869_a("magicCrit", field_70165_t - field_70159_w * distance + field_70146_Z.nextDouble() * 0.6D - 0.3D, field_70163_u - field_70181_x * distance - 0.50D, field_70161_v - field_70179_y * distance + field_70146_Z.nextDouble() * 0.6D - 0.3D, field_70159_w, field_70181_x, field_70179_y);

		}

		deathcounter++;
		// With 20 ticks per second this caps flight at about six seconds.
		if (deathcounter >= 120)func_70106_y();

	}	
	/**
	 * returns the gravity of a throw
	 */
	@Override
	protected float func_70185_h()
	{
		return 0.0F;
	}

	@Override
	protected void func_70184_a(MovingObjectPosition Par1MovingObjectPosition)
	{
		if (Par1MovingObjectPosition.field_72308_g != null && Par1MovingObjectPosition.field_72308_g instanceof EntityLivingBase)
		{
			Par1MovingObjectPosition.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()),(float) this.damage);
			Par1MovingObjectPosition.field_72308_g.func_70015_d(6);
			// Living targets take damage, burn for 6 seconds and trigger an explosion, and the
			// projectile is then removed.
			this.field_70170_p.func_72885_a(this.func_85052_h(), field_70165_t, field_70163_u, field_70161_v, explosionRadius, false, false);
			func_70106_y();
		}
		else
		{
			// Non-living hits explode without fire or block damage and then remove the projectile.
			this.field_70170_p.func_72885_a(func_85052_h(), field_70165_t, field_70163_u, field_70161_v, explosionRadius, false,false);
			func_70106_y();
		}

	}
}
