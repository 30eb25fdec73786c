/*
 * A stationary living entity that is 10 by 10 in size, with attribute field_111267_a set to 3000,
 * field_111263_d set to 0 and field_70728_aV zeroed. Each tick it copies its position into the
 * three previous-position fields before super runs and is removed once field_70173_aa reaches
 * 2400. Where field_72995_K is false, its motion is then forced to (0, -1, 0).
 */
package pelvaro.Mathioks.Final.CT;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

	public class RashomonEntity extends EntityLiving {



	public RashomonEntity(World world){
		super(world);
		this.func_70105_a(10.0F, 10.0F);
		this.field_70728_aV = 0;
	}
	protected void func_110147_ax() {
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(3000.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0D);

	}

	public boolean func_70650_aV() {
		return false;
	}


	protected void func_70088_a() {
		super.func_70088_a();
	}
	@Override
	public void func_70071_h_() {
		this.field_70142_S = this.field_70165_t;
		this.field_70137_T = this.field_70163_u;
		this.field_70136_U = this.field_70161_v;


		super.func_70071_h_();
		if (this.field_70173_aa >= 2400) {
	    this.func_70106_y();
   }

	 if(!field_70170_p.field_72995_K){
	  this.field_70159_w = 0;
        this.field_70181_x = -1;
        this.field_70179_y = 0;
			this.func_70101_b(0.0F, 0.0F);
   }
   }

	 /**
	  * Empty bodies here and in func_70619_bc, so the parent versions of these two methods never
	  * run for this entity.
	  */
	 public void func_70612_e(float par1, float par2) {
	 // Empty
	 }
	 protected boolean func_70692_ba()
    {
        return this.field_70173_aa > 2400;
    }
    protected void func_70619_bc()
    {
        // Empty
    }

	@Override
	public void func_70037_a(NBTTagCompound nbttagcompound) {
		super.func_70037_a(nbttagcompound);


	}

	@Override
	public void func_70014_b(NBTTagCompound nbttagcompound) {
		super.func_70014_b(nbttagcompound);
	}
 }
