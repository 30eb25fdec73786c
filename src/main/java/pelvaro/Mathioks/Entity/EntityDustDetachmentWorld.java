/*
 * A projectile that runs the parent update up to twice per call, trails 38 spell particles and
 * removes itself on the sixtieth call. On a hit with an entity and a non-null func_85052_h, it
 * damages that entity and spawns a DustReleaseDetachmentWorldEntity at the hit point. Any other
 * hit removes it without effect.
 */
package pelvaro.Mathioks.Entity;

import pelvaro.Mathioks.Final.CT.DustReleaseDetachmentWorldEntity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityDustDetachmentWorld extends EntityThrowable
{
	private double damage;
	private boolean Water;
	int deathcounter;
	
	public EntityDustDetachmentWorld(World world)
	{
		super(world);
		this.field_70159_w *= 0.7D;
		this.field_70181_x *= 0.7D;
		this.field_70179_y *= 0.7D;
	}

	public EntityDustDetachmentWorld(World world, EntityLivingBase thrower, double damage)
	{
		super(world, thrower);
		// Scales whatever super(world, thrower) left in the three per-step fields by 0.7. For
		// example, 1.5 becomes 1.05.
		this.field_70159_w *= 0.7D;
		this.field_70181_x *= 0.7D;
		this.field_70179_y *= 0.7D;
		this.damage = damage;
	}
	
	@Override
	public void func_70071_h_()
	{
		
		this.field_70142_S = this.field_70165_t;
	    this.field_70137_T = this.field_70163_u;
	    this.field_70136_U = this.field_70161_v;
	    super.func_70071_h_();
		if (!this.field_70128_L) super.func_70071_h_();
	    
		float f2 = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
		this.field_70177_z = ((float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / 3.141592653589793D));
		
		float offset = 5.25F;
		
		for (int particle = 0; particle < 38; particle++)
	    {
	      this.field_70170_p.func_72869_a("spell", this.field_70165_t - this.field_70159_w * offset + this.field_70146_Z.nextDouble() * 0.6D - 0.3D, this.field_70163_u - this.field_70181_x * offset - 0.5D, this.field_70161_v - this.field_70179_y * offset + this.field_70146_Z.nextDouble() * 0.6D - 0.3D, this.field_70159_w, this.field_70181_x, this.field_70179_y);
	    }
		// deathcounter counts calls to this method, not parent passes, so removal comes on the
		// sixtieth call even though the parent update can run twice per call.
		deathcounter++;
		if(deathcounter>=60){
			this.func_70106_y();
		}
	}
    public int explosionRadius = 5;
	protected float func_70185_h()
    {
        return 0.0F;
    }

	protected void func_70184_a(MovingObjectPosition movingObjectPosition)
	{
		// Any entity qualifies here, not only EntityLivingBase. A hit with no entity, or a null
		// func_85052_h, removes this entity without dealing damage.
		if(movingObjectPosition.field_72308_g != null && this.func_85052_h() != null)
	    {
			movingObjectPosition.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float)damage);
			

			// The new entity gets the thrower and the damage as a float. It is placed at the
			// coordinates of field_72307_f rather than at the struck entity's position, then this
			// projectile is removed.
			DustReleaseDetachmentWorldEntity dustReleaseEntity = new DustReleaseDetachmentWorldEntity(field_70170_p, this.func_85052_h(), (float)damage);
			dustReleaseEntity.func_70107_b(movingObjectPosition.field_72307_f.field_72450_a, movingObjectPosition.field_72307_f.field_72448_b, movingObjectPosition.field_72307_f.field_72449_c);
			field_70170_p.func_72838_d(dustReleaseEntity);
			this.func_70106_y();
	    }
		else{
			this.func_70106_y();
		}
	}

}
