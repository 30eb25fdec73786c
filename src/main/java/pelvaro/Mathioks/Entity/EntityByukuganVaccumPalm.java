/*
 * Palm projectile that keeps its base speed, has no gravity, moves twice per tick and trails spell
 * particles. An entity hit deals damage and adds a push without removing the palm. A hit with no
 * entity, or reaching the tick limit, removes it.
 */
package pelvaro.Mathioks.Entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityByukuganVaccumPalm extends EntityThrowable
{
    /**
     * Set by the constructors that take it; the world-only constructor uses 10.
     */
    private final double damage;
	/** ticks lived; the palm despawns after 120 */
	int deathcounter;
    
    
    public EntityByukuganVaccumPalm(World par1World, double dmg) {
        super(par1World);
        this.field_70159_w *= 1.0D;
        this.field_70181_x *= 1.0D;
        this.field_70179_y *= 1.0D;
        damage = dmg;

    }
    
    public EntityByukuganVaccumPalm(World par1World, EntityLivingBase par2EntityLivingBase, double dmg) {
        super(par1World, par2EntityLivingBase);
        this.field_70159_w *= 1.0D;
        this.field_70181_x *= 1.0D;
        this.field_70179_y *= 1.0D;
        this.damage = dmg;
    }


    
    public EntityByukuganVaccumPalm(World par1World) {
        super(par1World);
        this.damage = 10.0D;

    }


    
    @Override
    public void func_70071_h_()
    {
        this.field_70142_S = this.field_70165_t;
        this.field_70137_T = this.field_70163_u;
        this.field_70136_U = this.field_70161_v;
        // The base update runs twice, so the palm moves twice its motion per tick, both moves
        // hit-checked.
        super.func_70071_h_();

        if (!this.field_70128_L) super.func_70071_h_();
        float f = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
        this.field_70177_z = (float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI);
		
		// Spawns 38 particles per tick, 5.25 motions behind the palm and half a block lower. Their
		// x and z are jittered by up to 0.3 either way, and each particle gets the palm's own
		// velocity.
		float n = 5.25F;
		for(int i=0;i<38;++i)
			this.field_70170_p.func_72869_a("spell", this.field_70165_t -this.field_70159_w*n + field_70146_Z.nextDouble() * 0.6 - 0.3, this.field_70163_u - this.field_70181_x*n - 0.5, this.field_70161_v - this.field_70179_y*n + field_70146_Z.nextDouble() * 0.6 - 0.3,this.field_70159_w,this.field_70181_x,this.field_70179_y);
	// Counted once per call, even though the base update runs twice.
	++deathcounter;
	
				if (deathcounter>= 6 * 20){
					    
					this.func_70106_y();
				}
       
    }
    
    protected float func_70185_h()
    {
        return 0.0F;
    }
    
    /**
     * Has no side check, so it acts on whichever side reports the hit.
     */
    protected void func_70184_a(MovingObjectPosition mop)
    {
    
    	if(mop.field_72308_g != null) {
    			
    		mop.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) this.damage);
            float partialtick = 1.0F;
 
    		int x, y, z;
 		   
			// With partialtick at 1.0, the interpolation reduces to the current position.
			x = (int)(mop.field_72308_g.field_70169_q + (mop.field_72308_g.field_70165_t - mop.field_72308_g.field_70169_q) * partialtick);
			// y is eye height (posY + 1.62 minus the y offset), truncated toward zero by the int
			// cast.
			y = (int)(mop.field_72308_g.field_70167_r + (mop.field_72308_g.field_70163_u - mop.field_72308_g.field_70167_r) * partialtick + 1.62D -mop.field_72308_g.field_70129_M);
		    z = (int)(mop.field_72308_g.field_70166_s + (mop.field_72308_g.field_70161_v - mop.field_72308_g.field_70166_s) * partialtick);
			
	       	// The push follows the palm's yaw, scaled by y * 0.5 / 88, plus 0.1 upward, so it
	       	// grows with the target's height in the world. For example, y 65 with yaw 0 gives
	       	// about (0, 0.1, 0.369), and yaw 90 gives about (-0.369, 0.1, 0).
	       	mop.field_72308_g.func_70024_g((double)(-MathHelper.func_76126_a(this.field_70177_z * 3.141593F / 180.0F) * (float)y * 0.5F/88),0.1D, (double)(MathHelper.func_76134_b(this.field_70177_z * 3.141593F / 180.0F) * (float)y * 0.5F/88));
			
    	}   
    	else
    	{
    		
       	this.func_70106_y();
    	
    	}
   	
   	}
    
}
