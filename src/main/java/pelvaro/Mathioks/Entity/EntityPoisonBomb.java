package pelvaro.Mathioks.Entity;

import java.util.List;

import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * Poison bomb: thrown like the smoke bomb, it bursts where it lands into a poison cloud of 3
 * blocks that lasts 100 ticks. Every 20 ticks each living entity in the cloud but the thrower is
 * poisoned for 3 seconds.
 */
public class EntityPoisonBomb extends EntityThrowable {

	private static final double RADIUS = 3.0D;
	private static final int CLOUD_TICKS = 100;
	private boolean burst = false;
	private int cloudTicks = 0;

	public EntityPoisonBomb(World world) {
		super(world);
	}

	public EntityPoisonBomb(World world, EntityLivingBase thrower) {
		super(world, thrower);
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (!this.burst) {
			return;
		}
		this.field_70159_w = 0.0D;
		this.field_70181_x = 0.0D;
		this.field_70179_y = 0.0D;
		for (int i = 0; i < 12; i++) {
			this.field_70170_p.func_72869_a("mobSpell", this.field_70165_t + this.field_70146_Z.nextGaussian() * 1.2D, this.field_70163_u + this.field_70146_Z.nextDouble() * 1.5D, this.field_70161_v + this.field_70146_Z.nextGaussian() * 1.2D, 0.3D, 0.6D, 0.1D);
		}
		if (this.field_70170_p.field_72995_K) {
			return;
		}
		if (this.cloudTicks % 20 == 0) {
			EntityLivingBase thrower = this.func_85052_h();
			EntityPlayer caster = thrower instanceof EntityPlayer ? (EntityPlayer) thrower : null;
			List list = this.field_70170_p.func_72872_a(EntityLivingBase.class, AxisAlignedBB.func_72330_a(this.field_70165_t - RADIUS, this.field_70163_u - 2.0D, this.field_70161_v - RADIUS, this.field_70165_t + RADIUS, this.field_70163_u + 3.0D, this.field_70161_v + RADIUS));
			for (Object o : list) {
				if (o != thrower) {
					PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase) o, new PotionEffect(Potion.field_76436_u.field_76415_H, 60, 1));
				}
			}
		}
		if (++this.cloudTicks >= CLOUD_TICKS) {
			this.func_70106_y();
		}
	}

	@Override
	protected void func_70184_a(MovingObjectPosition mop) {
		if (mop.field_72308_g == null || mop.field_72308_g != this.func_85052_h()) {
			this.burst = true;
		}
	}
}
