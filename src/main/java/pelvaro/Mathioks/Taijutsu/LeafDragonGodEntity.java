/*
 * A thrown entity that stays pinned to its func_85052_h() entity and, while field_72995_K is
 * false, damages every other living entity in a strip ahead of that entity's field_70759_as angle,
 * each time func_70071_h_ runs. The damage field is shared by that sweep and by func_70184_a,
 * which applies the same amount to a directly hit living entity. Slot 10 of field_70180_af holds a
 * byte flag that func_70088_a registers and isInvulnerable and setInvulnerable read and write.
 */
package pelvaro.Mathioks.Taijutsu;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class LeafDragonGodEntity extends EntityThrowable {

	/**
	 * Set only by the three-argument constructor; the other two leave it at 0.0, so their hits
	 * pass 0 as the amount.
	 */
	private double damage;

	@SuppressWarnings("boxing")
	public LeafDragonGodEntity(World par1World) {
		super(par1World);
		// Multiplying by zero clears the values the super constructor stored in these three
		// fields.
		field_70159_w*=0;
		field_70181_x*=0;
        field_70179_y*=0;
        float f = 0.4F;
        func_70105_a(0.5F, 0.5F);
    }
	
	@SuppressWarnings("boxing")
	public LeafDragonGodEntity(World par1World, EntityLivingBase par2EntityLiving) {
		super(par1World, par2EntityLiving);
		field_70159_w*=0;
		field_70181_x*=0;
        field_70179_y*=0;
    }
	
	@SuppressWarnings("boxing")
	public LeafDragonGodEntity(World par1World, EntityLivingBase par2EntityLiving, double par3) {
		super(par1World, par2EntityLiving);
		field_70159_w*=0;
		field_70181_x*=0;
        field_70179_y*=0;
        damage = par3;
    }

	@Override
	protected float func_70185_h(){
		return 0F;
	}

    @SuppressWarnings("boxing")
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// Once field_70173_aa reaches 300 the entity calls func_70106_y on itself, but the rest of
		// this call still runs.
		if(field_70173_aa >= 300)
			func_70106_y();
		// Copies position and both angle fields from func_85052_h() on every call, so the strip
		// below is measured from that entity's spot.
		if(func_85052_h() != null)
			this.func_70080_a(func_85052_h().field_70165_t,func_85052_h().field_70163_u,func_85052_h().field_70161_v, this.func_85052_h().field_70125_A, this.func_85052_h().field_70177_z);
	
		if (this.func_85052_h() != null && !field_70170_p.field_72995_K)
			{
				
				// The angle is in degrees, and (-sin, cos) turns it into a unit vector on the x/z
				// plane: 0 gives (0, 1), 90 gives (-1, 0).
				double rot = Math.toRadians(this.func_85052_h().field_70759_as);
				double shiftX = -Math.sin(rot);
				double shiftZ = Math.cos(rot);
				
		    	// A coarse 28 x 6 x 28 box around the entity; the exact strip test comes below.
		    	List list = this.field_70170_p.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(this.field_70165_t - 14.0D, this.field_70163_u - 3.0D, this.field_70161_v - 14.0D, this.field_70165_t + 14.0D, this.field_70163_u + 3.0D, this.field_70161_v + 14.0D));

		    	for (int i = 0; i < list.size(); ++i)
		    	{
		    		Entity entity = (Entity)list.get(i);
		    		// Skips non-living entities and func_85052_h() itself, so the source is never
		    		// damaged by its own sweep.
		    		if (!(entity instanceof EntityLivingBase) ||  entity == this.func_85052_h()){continue;}
						double dx = entity.field_70165_t - this.field_70165_t;
						// Holds the z difference; height is limited only by the box's ±3.
						double dy = entity.field_70161_v - this.field_70161_v;
						// distance along and across the thrower's facing direction
						double d0 = dx * shiftX + dy * shiftZ;
						double d1 = Math.abs(dx * shiftZ - dy * shiftX);
						// Keeps a strip from 1 block behind to 13 ahead and up to 3 to either
						// side. At angle 0, dx=2 and z difference 5 give d0=5 and d1=2, a hit;
						// dx=4 gives d1=4, a miss.
						if (d0 >= -1.0 && d0 <= 13.0 && d1 <= 3.0)
						{
							// Targets are not tracked, so an entity that stays in the strip is
							// passed to func_70097_a again on each later call.
							entity.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) damage );
						}
		    	}
			}
	}

	public boolean isInvulnerable() {
		// Only a stored 1 reads as true; any other byte reads as false.
		return field_70180_af.func_75683_a(10) == 1;
	}
	
	public void setInvulnerable(boolean b) {
		field_70180_af.func_75692_b(10, (byte) (b ? 1 : 0));
	}
	
	@Override
	protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition)
    {
		// This method does not call func_70106_y, so a direct hit does not end the entity here.
		if (!this.field_70170_p.field_72995_K && par1MovingObjectPosition.field_72308_g != null)
        {
			if (par1MovingObjectPosition.field_72308_g != null && par1MovingObjectPosition.field_72308_g instanceof EntityLivingBase)
				par1MovingObjectPosition.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) damage );
			}
    }
	
	@Override
	public boolean func_70067_L(){
		return false;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount){
		return false;
	}

	@Override		
    protected void func_70088_a()
    {
		// Registers slot 10 with 0, so isInvulnerable returns false until setInvulnerable(true) is
		// called.
		this.field_70180_af.func_75682_a(10, (byte) 0);
    }
}
