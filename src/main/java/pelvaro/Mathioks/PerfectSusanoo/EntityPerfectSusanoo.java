/*
 * Drives an invisible, hard-to-kill companion entity bound to a jutsusha, an EntityLivingBase.
 * Each tick it copies that entity's held item and position, sitting 6 blocks above it and sharing
 * its yaw. It also moves with the jutsusha's motion and emits portal particles. On the server it
 * removes itself once it has no jutsusha or once the static OnByEntity flag is set. Most base
 * behaviours it overrides are turned into no-ops or fixed answers.
 */
package pelvaro.Mathioks.PerfectSusanoo;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityPerfectSusanoo extends EntityLiving
{
	public EntityLivingBase jutsusha;
	private boolean disableDamage;
	/**
	 * Static, so one value is shared by every instance: while true, each instance removes itself
	 * on its next server tick.
	 */
	public static boolean OnByEntity=false;

	public EntityPerfectSusanoo(World par1World)
	{
		super(par1World);

		field_70158_ak = true;
		field_70178_ae = true;
		field_70145_X = true;
	}

	/**
	 * Calls super directly, so the three flags set by the one-argument constructor are not
	 * assigned here.
	 */
	public EntityPerfectSusanoo(World par1World, EntityLivingBase par2EntityLiving)
	{
		super(par1World);
		jutsusha = par2EntityLiving;
		func_70105_a(0, 0);
		field_70129_M = field_70131_O / 2.0F;
		field_70159_w = 0.0D;
		field_70181_x = 0.0D;
		field_70179_y = 0.0D;
	}

	public boolean func_70650_aV()
	{
		return false;
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		// Raises this attribute's base value to 1,000,000 after the base attributes are
		// registered.
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1000000.0D);
	}

	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
	}

	
	protected void func_70069_a(float par1)
	{
	}

	
	protected void func_70064_a(double par1, boolean par3)
	{
	}

	
	public boolean func_70617_f_()
	{
		return false;
	}


	protected void func_70619_bc()
	{
	}

	
	protected void func_70626_be()
	{
	}

	
	@Override
	public void func_70037_a(NBTTagCompound par1)
	{
		super.func_70037_a(par1);
	}

	
	@Override
	public void func_70014_b(NBTTagCompound par1)
	{
		super.func_70014_b(par1);
	}

	
	public void setJutsushaItem(ItemStack par1ItemStack)
	{
		this.func_70062_b(0, par1ItemStack);
	}

	
	public ItemStack getJutsushaItem()
	{
		return this.func_70694_bm();
	}

	
	protected boolean func_70041_e_()
	{
		return false;
	}

	@Override
	public boolean func_70067_L()
	{
		// Returns true only while field_70128_L is false.
		return !field_70128_L;
	}
	
	
	public boolean func_70104_M()
	{
		return false;
	}

	@Override
	public void func_70071_h_()
	{
		field_70142_S = field_70165_t;
		field_70137_T = field_70163_u;
		field_70136_U = field_70161_v;

		super.func_70071_h_();

		// The removal check runs only when the world's field_72995_K is false, so only the server
		// removes the entity.
		if (!this.field_70170_p.field_72995_K)
		{
			if (jutsusha == null||OnByEntity)
			{
				func_70106_y();
			}
		}

		if (jutsusha != null)
		{
			// When the jutsusha holds nothing, the previously copied item stays in slot 0 rather
			// than being cleared.
			if (this.jutsusha.func_70694_bm() != null)
			{
				this.setJutsushaItem(this.jutsusha.func_70694_bm());
			}

			this.field_70165_t = jutsusha.field_70165_t;
			// For example, a jutsusha at y = 64 puts this entity at y = 70.
			this.field_70163_u = jutsusha.field_70163_u+6;
			this.field_70161_v = jutsusha.field_70161_v;
			this.field_70177_z = jutsusha.field_70177_z;
			// Position and rotation fields are assigned first and then passed to these calls, so
			// both use the jutsusha's values for this tick.
			func_70107_b(field_70165_t, field_70163_u, field_70161_v);
			func_70101_b(field_70177_z, field_70125_A);
		}
		// Two particles per tick, each placed at a random spot within half the width on x and z
		// and across the height, lowered by 0.25.
		for (int i = 0; i < 2; i++)
		{
			double d = this.field_70146_Z.nextDouble() - 0.5D;
			double d1 = this.field_70146_Z.nextDouble();
			double d2 = this.field_70146_Z.nextDouble() - 0.5D;
			this.field_70170_p.func_72869_a("portal", this.field_70165_t + d * this.field_70130_N, this.field_70163_u + d1 * this.field_70131_O - 0.25D, this.field_70161_v + d2 * this.field_70130_N, (this.field_70146_Z.nextDouble() - 0.5D) * 2.0D, -this.field_70146_Z.nextDouble(), (this.field_70146_Z.nextDouble() - 0.5D) * 2.0D);
		}
	}

	public void func_70612_e(float par1, float par2)
	{
		if (jutsusha != null)
		{
			// Ignores par1 and par2 and moves by the jutsusha's current motion on all three axes.
			func_70091_d(jutsusha.field_70159_w, jutsusha.field_70181_x, jutsusha.field_70179_y);
		}
	}

	@Override
	public void func_70645_a(DamageSource par1DamageSource)
	{
		super.func_70645_a(par1DamageSource);
	}

	
	@SideOnly(Side.CLIENT)
	public int func_70070_b(float par1)
	{
		// Always rendered at full brightness
		return 15728880;
	}

	public float func_70013_c(float par1)
	{
		return 1.0F;
	}
}
