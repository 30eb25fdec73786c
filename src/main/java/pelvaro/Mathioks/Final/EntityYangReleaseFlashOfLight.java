/*
 * Fast-stepping throwable that leaves a trail of firework spark particles. On hitting a living
 * entity it applies a 200-tick potion effect at amplifier 100 through PotionEffectUtils. Each game
 * tick runs the inherited tick 30 times, so the projectile covers 30 steps of travel per game
 * tick.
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

public class EntityYangReleaseFlashOfLight extends EntityThrowable
{

	public EntityYangReleaseFlashOfLight(World worldIn)
	{
		super(worldIn);
		this.field_70159_w *= 1;
		this.field_70181_x *= 1;
		this.field_70179_y *= 1;
	}

	public EntityYangReleaseFlashOfLight(World worldIn, EntityLivingBase throwerIn)
	{
		super(worldIn, throwerIn);
		this.field_70159_w *= 1;
		this.field_70181_x *= 1;
		this.field_70179_y *= 1;
	}

	public EntityYangReleaseFlashOfLight(World worldIn, double x, double y, double z)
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
    	// Removal is only requested here; the loop below still runs for this tick.
    	if (this.field_70173_aa >= 40) {
    		this.func_70106_y();
    	}
    	// Three particles per inner step gives 90 spawn calls per game tick.
    	for (int i = 0; i < 30; i++) {
    		super.func_70071_h_();
    		this.field_70170_p.func_72869_a("fireworksSpark", this.field_70165_t, this.field_70163_u, this.field_70161_v, 0, 0, 0);
    		this.field_70170_p.func_72869_a("fireworksSpark", this.field_70165_t, this.field_70163_u, this.field_70161_v, 0, 0, 0);
    		this.field_70170_p.func_72869_a("fireworksSpark", this.field_70165_t, this.field_70163_u, this.field_70161_v, 0, 0, 0);
    	}
    }

	@Override
	protected void func_70184_a(MovingObjectPosition mop)
	{
		if (mop.field_72308_g != null)
		{
			if (mop.field_72308_g instanceof EntityLivingBase) {
				// The cause is the thrower only when it is a player; any other thrower, or none,
				// passes null.
				EntityPlayer player = this.func_85052_h() instanceof EntityPlayer ? (EntityPlayer) this.func_85052_h() : null;
				PotionEffectUtils.applyEffectWithPlayerCause(player,
						(EntityLivingBase) mop.field_72308_g,
						new PotionEffect(Potion.field_76440_q.field_76415_H, 200, 100));
			}
			// Any entity hit ends the projectile, living or not, and a hit with no entity ends it
			// too.
			if (!this.field_70170_p.field_72995_K)
			{
				this.func_70106_y();
			}
		}
		else if (!this.field_70170_p.field_72995_K) {
			this.func_70106_y();
		}
	}
}
