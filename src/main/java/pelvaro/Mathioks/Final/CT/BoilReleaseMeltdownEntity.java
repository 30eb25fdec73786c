/*
 * A slowed thrown projectile that lives for at most 200 ticks and removes itself on its first
 * server-side impact. If it struck a living entity, it also explodes, sets the target on fire and
 * poisons it. The damage is not fixed: the stored base value is passed, together with the thrower
 * and the target, to an external calculation keyed by two setting names. A watched byte in slot 10
 * carries an invulnerable flag.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.CNPC.CustomNPCIntegration;
import pelvaro.Mathioks.Jutsu.CustomExplosion;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class BoilReleaseMeltdownEntity extends EntityThrowable
{
	private final int explosionRadius = 4;
	private double damage;

	public BoilReleaseMeltdownEntity(World world)
	{
		super(world);
		field_70159_w = field_70159_w * 0.7D;
		field_70181_x = field_70181_x * 0.7D;
		field_70179_y = field_70179_y * 0.7D;
		func_70105_a(0.8F, 0.8F);
	}

	public BoilReleaseMeltdownEntity(World world, EntityLivingBase par2EntityLiving, double damage)
	{
		super(world, par2EntityLiving);
		// Scaling the launch motion set by the parent constructor to 70% makes this projectile
		// slower than a plain throw.
		field_70159_w = field_70159_w * 0.7D;
		field_70181_x = field_70181_x * 0.7D;
		field_70179_y = field_70179_y * 0.7D;
		this.damage = damage;
	}

	protected float func_70185_h()
	{
		return 0.0F;
	}

	private float calculateDamage(EntityLivingBase target) {
		// Delegates to the NPC integration with the keys brmBase and brmPct and the stored damage
		// as input; the result, not the raw field, becomes the blast damage.
		return CustomNPCIntegration.calculateDamage(func_85052_h(), target, "brmBase", "brmPct", (float)damage);
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();

		if (field_70173_aa >= 200) {
			func_70106_y();
		}
	}

	protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition)
	{
		if (!this.field_70170_p.field_72995_K)
		{
			if ((par1MovingObjectPosition.field_72308_g != null) && ((par1MovingObjectPosition.field_72308_g instanceof EntityLivingBase)))
			{
				// Null when the thrower is not a player; the effect helper receives this as the
				// cause of the poison.
				EntityPlayer caster = func_85052_h() instanceof EntityPlayer ? (EntityPlayer)func_85052_h() : null;
				EntityLivingBase target = (EntityLivingBase) par1MovingObjectPosition.field_72308_g;
				float finalDamage = calculateDamage(target);

				// The blast is centred on the projectile, not the target, with radius 4 and the
				// computed damage.
				new CustomExplosion(this.field_70170_p, this.func_85052_h(), this.field_70165_t, this.field_70163_u, this.field_70161_v, explosionRadius, finalDamage, false).explode();
				target.func_70015_d(20);
				// Poison for 60 ticks at amplifier 1.
				PotionEffectUtils.applyEffectWithPlayerCause(caster, target, new PotionEffect(Potion.field_76436_u.field_76415_H, 60, 1));
			}

			// Also reached for block hits, so the projectile never survives a server-side impact.
			this.func_70106_y();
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
		return false;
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
