/*
 * A very slow thrown bubble that runs two movement steps per tick and turns to face its direction
 * of travel. On a server-side impact it removes itself, first damaging and heavily slowing any
 * living entity other than the thrower that it struck. It expires by age, and a watched byte in
 * slot 10 holds an invulnerable flag.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class BubblesEntity extends EntityThrowable
{
	private double damage;

	public BubblesEntity(World world)
	{
		super(world);
		field_70159_w = field_70159_w * 0.02D;
		field_70181_x = field_70181_x * 0.02D;
		field_70179_y = field_70179_y * 0.02D;
	}

	public BubblesEntity(World world, EntityLivingBase par2EntityLiving, double damage)
	{
		super(world, par2EntityLiving);
		// Cutting the launch motion to 2% makes the bubble drift; the doubled tick only partly
		// offsets this.
		field_70159_w = field_70159_w * 0.02D;
		field_70181_x = field_70181_x * 0.02D;
		field_70179_y = field_70179_y * 0.02D;
		this.damage = damage;

		// Only this constructor widens the hitbox to 1.1.
		func_70105_a(1.1F, 1.1F);
	}

	protected float func_70185_h()
	{
		return 0.0F;
	}

	@Override
	public void func_70071_h_()
	{
		// The previous position is saved before moving; each super tick saves it again.
		this.field_70142_S = field_70165_t;
		this.field_70137_T = field_70163_u;
		this.field_70136_U = field_70161_v;
		super.func_70071_h_();
		// The super tick runs again, hit check included, so the bubble moves about twice its
		// motion each tick.
		if (!this.field_70128_L) super.func_70071_h_();
		MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
		// Yaw in degrees from horizontal motion, atan2(x, z): motion straight along +z gives 0,
		// and along +x gives 90.
		this.field_70177_z = ((float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / 3.141592653589793D));

		// Each parent tick advances the age counter, so with two parent calls per tick this limit
		// of 1000 is reached after about 500 ticks.
		if (field_70173_aa >= 1000) {
			func_70106_y();
		}
	}

	@Override
	protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition)
	{
		if (!field_70170_p.field_72995_K) {
			EntityLivingBase player = func_85052_h();

			if ((par1MovingObjectPosition.field_72308_g != null) && ((par1MovingObjectPosition.field_72308_g instanceof EntityLivingBase)) && (par1MovingObjectPosition.field_72308_g != player))
			{
				EntityPlayer caster = func_85052_h() instanceof EntityPlayer ? (EntityPlayer)func_85052_h() : null;
				// Uses the raw stored damage, with the bubble as the direct source and the thrower
				// as the indirect one.
				par1MovingObjectPosition.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, func_85052_h()), (float)damage);

				// Slowness for 300 ticks at amplifier 10; the caster is null when the thrower is
				// not a player.
				PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase)par1MovingObjectPosition.field_72308_g, new PotionEffect(Potion.field_76421_d.field_76415_H, 300, 10));

				if (!field_70170_p.field_72995_K) {
					func_70106_y();
				}
			}

			// Runs for every server-side impact, so block hits and hits on the thrower also end
			// the bubble.
			if (!field_70170_p.field_72995_K) {
				func_70106_y();
			}
		}
	}

	@Override
	public boolean func_70067_L()
	{
		return false;
	}

	@Override
	public boolean func_70097_a(DamageSource pDamageSource, float pDamageAmount)
	{
		return true;
	}

	@Override
	protected void func_70088_a()
	{
		this.field_70180_af.func_75682_a(10, Byte.valueOf((byte)0));
	}

	public boolean isInvulnerable()
	{
		return this.field_70180_af.func_75683_a(10) == 1;
	}

	public void setInvulnerable(boolean pIsInvulnerable)
	{
		this.field_70180_af.func_75692_b(10, Byte.valueOf((byte)(pIsInvulnerable ? 1 : 0)));
	}
}
