/*
 * Throwable that spawns heavy trails of large smoke particles. On hitting a living entity it
 * applies a 200-tick potion effect at amplifier 100, with the thrower as cause when the thrower is
 * a player. Each game tick runs the inherited tick ten times, so the projectile advances ten steps
 * of travel per game tick, and its lifetime is bounded by the age check in the tick.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityYinReleaseFlashOfDarkness extends EntityThrowable
{

	public EntityYinReleaseFlashOfDarkness(World worldIn)
	{
		super(worldIn);
		this.field_70159_w *= 1;
		this.field_70181_x *= 1;
		this.field_70179_y *= 1;
	}

	public EntityYinReleaseFlashOfDarkness(World worldIn, EntityLivingBase throwerIn)
	{
		super(worldIn, throwerIn);
		this.field_70159_w *= 1;
		this.field_70181_x *= 1;
		this.field_70179_y *= 1;
	}

	public EntityYinReleaseFlashOfDarkness(World worldIn, double x, double y, double z)
	{
		super(worldIn, x, y, z);
		this.field_70159_w *= 1;
		this.field_70181_x *= 1;
		this.field_70179_y *= 1;
	}

    @Override
    protected float func_70185_h()
    {
        return 0.0F;
    }
    
    @Override
    public void func_70071_h_() {
    	// Strictly greater than 100, whereas the light flash uses at least 40; removal is
    	// requested, but this tick's steps still run.
    	if (this.field_70173_aa > 100) {
    		this.func_70106_y();
    	}
    	// Eight particles per step gives 80 spawn calls per game tick.
    	for (int i = 0; i < 10; i++) {
    		super.func_70071_h_();
    		this.field_70170_p.func_72869_a("largesmoke", this.field_70165_t, this.field_70163_u, this.field_70161_v, 0, 0, 0);
    		this.field_70170_p.func_72869_a("largesmoke", this.field_70165_t, this.field_70163_u, this.field_70161_v, 0, 0, 0);
    		this.field_70170_p.func_72869_a("largesmoke", this.field_70165_t, this.field_70163_u, this.field_70161_v, 0, 0, 0);
    		this.field_70170_p.func_72869_a("largesmoke", this.field_70165_t, this.field_70163_u, this.field_70161_v, 0, 0, 0);
    		this.field_70170_p.func_72869_a("largesmoke", this.field_70165_t, this.field_70163_u, this.field_70161_v, 0, 0, 0);
    		this.field_70170_p.func_72869_a("largesmoke", this.field_70165_t, this.field_70163_u, this.field_70161_v, 0, 0, 0);
    		this.field_70170_p.func_72869_a("largesmoke", this.field_70165_t, this.field_70163_u, this.field_70161_v, 0, 0, 0);
    		this.field_70170_p.func_72869_a("largesmoke", this.field_70165_t, this.field_70163_u, this.field_70161_v, 0, 0, 0);
    	}
    }

	@Override
	protected void func_70184_a(MovingObjectPosition mop)
	{
		// Only hits that carry an entity remove the projectile; a hit with no entity leaves it
		// flying until the age check ends it.
		if (mop.field_72308_g != null)
		{
			if (mop.field_72308_g instanceof EntityLivingBase) {
				// Null is passed as the cause when the thrower is missing or is not a player.
				EntityPlayer player = this.func_85052_h() instanceof EntityPlayer ? (EntityPlayer) this.func_85052_h() : null;
				PotionEffectUtils.applyEffectWithPlayerCause(player,
						(EntityLivingBase) mop.field_72308_g,
						new PotionEffect(Potion.field_76440_q.field_76415_H, 200, 100));
			}
			if (!this.field_70170_p.field_72995_K)
			{
				this.func_70106_y();
			}
		}
	}
}
