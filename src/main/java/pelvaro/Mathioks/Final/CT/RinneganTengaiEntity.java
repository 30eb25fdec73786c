/*
 * A motionless 18-by-18 projectile that, when it hits something, damages and debuffs the living
 * things around it and then sets off a CustomExplosion. The update keeps the velocity the item
 * gave it and does not let the superclass change it. A counter tracks the time after impact. It
 * starts at -1 and keeps dropping while the projectile flies. onImpact then sets it to 80 on the
 * server or 100 on the client, and the entity is removed when it counts down to zero. If that
 * never happens, it is removed after 600 ticks. Whether the block it is in can see the sky decides
 * the blast radius: 200 with open sky, 10 when covered.
 */
package pelvaro.Mathioks.Final.CT;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.Jutsu.CustomExplosion;
import pelvaro.Mathioks.Jutsu.JutsuThrowable;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class RinneganTengaiEntity extends JutsuThrowable {
	
	/**
	 * Damage passed to the explosion. The world-only constructor never sets it, so it stays 0
	 * there.
	 */
	private double damage;
	public int explosionRadius = 200;
	/**
	 * Below zero means still flying. Above zero is the number of ticks left after impact.
	 */
	private int counter = -1;

	public RinneganTengaiEntity(World p_i1793_1_) {
		super(p_i1793_1_);
		// Multiplying by zero clears any velocity the superclass set, so the only motion is what
		// the spawning item assigns afterwards.
		this.field_70159_w *= 0.0D;
		this.field_70181_x *= 0.0D;
		this.field_70179_y *= 0.0D;
		this.field_98038_p = true;
		this.func_70105_a(18.0F, 18.0F);
		this.field_70158_ak = true;
	}

	public RinneganTengaiEntity(World Par4World,
			EntityLivingBase Par5EntityLivingBase, double damage) {
		super(Par4World, Par5EntityLivingBase);
		this.field_70159_w *= 0.0D;
		this.field_70181_x *= 0.0D;
		this.field_70179_y *= 0.0D;
		this.damage = damage;
		this.field_98038_p = true;
		this.func_70105_a(18.0F, 18.0F);
		this.field_70158_ak = true;
	}

	public void func_70071_h_() {
		// The motion is saved before super runs and written back after it, so the parent's
		// per-tick changes never reach the stored velocity.
		double motionX = this.field_70159_w;
		double motionY = this.field_70181_x;
		double motionZ = this.field_70179_y;
		// The parent update, which moves the entity and looks for hits, only runs before impact.
		// After impact the entity stays where it is.
		if(counter < 0) super.func_70071_h_();
		this.field_70159_w = motionX;
		this.field_70181_x = motionY;
		this.field_70179_y = motionZ;
		if (this.field_70173_aa >= 600){
			this.func_70106_y();
		}
		// Before impact this runs -1, -2, … and never reaches zero. After impact, for example from
		// 80, it reaches zero 80 ticks later and the entity is removed.
		counter--;
		if(counter == 0)
			this.func_70106_y();
		// Checks sky visibility at the floored block coordinates. An open sky above gives the
		// large radius, anything covering it gives the small one.
		if(this.field_70170_p.func_72937_j(MathHelper.func_76128_c(this.field_70165_t), MathHelper.func_76128_c(this.field_70163_u), MathHelper.func_76128_c(this.field_70161_v))){
			this.explosionRadius = 200;
		}else{
			this.explosionRadius = 10;
		}
	}

	protected void onImpact(MovingObjectPosition par1MovingObjectPosition) {
		if (!this.field_70170_p.field_72995_K) {
			// A cube with half-width explosionRadius around the entity. With 200 that is a
			// 400-block span on each axis.
			AxisAlignedBB explosionBounds = AxisAlignedBB.func_72330_a(this.field_70165_t - explosionRadius, this.field_70163_u - explosionRadius, this.field_70161_v - explosionRadius, this.field_70165_t + explosionRadius, this.field_70163_u + explosionRadius, this.field_70161_v + explosionRadius);
			if(this.getThrower() instanceof EntityPlayer){
				EntityPlayer caster = (EntityPlayer) this.getThrower();
				for (Object obj : this.field_70170_p.func_72872_a(EntityLivingBase.class, explosionBounds)) {
					if (obj instanceof EntityLivingBase && obj != this.getThrower()) {
						EntityLivingBase entity = (EntityLivingBase) obj;
						// A zero-damage hit credited to the caster decides who gets affected. Only
						// entities that accept the hit get the two 300-tick, amplifier-10 effects
						// and are set on fire for 25 seconds.
						if (entity.func_70097_a(DamageSource.func_76365_a((EntityPlayer) this.getThrower()), 0.0F)) {
							PotionEffectUtils.applyEffectWithPlayerCause(caster, entity, new PotionEffect(Potion.field_76437_t.field_76415_H, 300, 10));
							PotionEffectUtils.applyEffectWithPlayerCause(caster, entity, new PotionEffect(Potion.field_76421_d.field_76415_H, 300, 10));
							entity.func_70015_d(25);
						}
					}
				}
			}
			// The explosion fires even when the thrower is not a player. In that case only the
			// entity debuffs above are skipped.
			CustomExplosion customExplosion = new CustomExplosion(this.field_70170_p, this.getThrower(), this.field_70165_t, this.field_70163_u, this.field_70161_v, explosionRadius, (float)damage, false);
			customExplosion.explode();
			counter = 80;
		}else{
			// The client sets a longer countdown than the server's 80.
			counter = 100;
		}
		this.field_70159_w = 0.0D;
		this.field_70181_x = 0.0D;
		this.field_70179_y = 0.0D;
	}

	@Override
	public boolean func_70067_L() {
		return true;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public boolean func_70112_a(double distanceSq)
	{
		// Average box edge × 12 × 64, then squared. With the 18-block box that is 13824 blocks,
		// which is 191,102,976 when squared.
		double d1 = this.field_70121_D.func_72320_b() * 12.0D;
		d1 = (d1 * 64.0D);
		return distanceSq < (d1 * d1);
	}
	
	@SideOnly(Side.CLIENT)
	public float func_70053_R()
	{
		return 100F;
	}

	@Override
	protected float getGravityVelocity() {
		return 0;
	}

	@Override
	public boolean func_85032_ar() {
		return true;
	}

	@Override
	public void func_70107_b(double x, double y, double z) {
		super.func_70107_b(x, y, z);
	}
	
	@SideOnly(Side.CLIENT)
	public void func_70056_a(double x, double y, double z, float yaw, float pitch, int rotationIncrements)
    {
		// Position updates from the server are only applied before impact. While the countdown
		// runs, the client keeps the entity where it already shows it.
		if(counter <= 0)
			super.func_70056_a(x, y, z, yaw, pitch, rotationIncrements);
    }
}
