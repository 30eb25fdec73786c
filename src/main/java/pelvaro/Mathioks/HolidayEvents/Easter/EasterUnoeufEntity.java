/*
 * A thrown projectile that has no gravity and stops after 20 ticks. Every server tick while it has
 * a thrower, it damages each mob and each player other than the thrower within 5 blocks and gives
 * them two potion effects. It marks itself dead on any such hit or at 300 ticks. Block and entity
 * impacts do nothing, so only range and age end it.
 */
package pelvaro.Mathioks.HolidayEvents.Easter;

import java.util.List;

import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EasterUnoeufEntity extends EntityThrowable {

	/**
	 * Set only by the thrower constructor; the world-only constructor leaves it at 0.
	 */
	private double damage;
	private int explosionRadius = 3;
	private boolean hit;
	private boolean hit2 = false;

	public EasterUnoeufEntity(World p_i1750_1_) {

		super(p_i1750_1_);
		this.field_70159_w *= 1;
		this.field_70181_x *= 1;
		this.field_70179_y *= 1;
		// The 1 by 1 size is set only in this constructor.
		func_70105_a(1, 1);
	}

	public EasterUnoeufEntity(World world, EntityLivingBase par2EntityLiving, double damage) {

		super(world, par2EntityLiving);
		this.field_70159_w *= 1;
		this.field_70181_x *= 1;
		this.field_70179_y *= 1;
		this.damage = damage;
	}

	@Override
	protected float func_70185_h() {
		// Zero gravity, so the projectile flies straight until its motion is cleared at tick 20.
		return 0.00F;
	}

	/**
	 * Called to update the entity's position/logic.
	 */
	@Override
	public void func_70071_h_() {

		super.func_70071_h_();

		// setDead only flags the entity, so the rest of this tick still runs.
		if (this.field_70173_aa >= 300) {

			this.func_70106_y();
		}

		// After 20 ticks of flight the motion is zeroed, and the projectile hangs in place as a
		// proximity trap.
		if (this.field_70173_aa == 20) {
			this.field_70159_w = 0;
			this.field_70181_x = 0;
			this.field_70179_y = 0;
		}

		// The cube is 10 blocks on each side, centred on the projectile.
		List list = this.field_70170_p.func_72872_a(Entity.class,
				AxisAlignedBB.func_72330_a(this.field_70165_t - 5, this.field_70163_u - 5, this.field_70161_v - 5, this.field_70165_t + 5, this.field_70163_u + 5, this.field_70161_v + 5));

		if (this.func_85052_h() != null) {

			// Null when the thrower is not a player; it is passed on as the cause of the potion
			// effects.
			EntityPlayer caster = this.func_85052_h() instanceof EntityPlayer ? (EntityPlayer) this.func_85052_h() : null;

			for (int k2 = 0; k2 < list.size(); ++k2) {

				if (!field_70170_p.field_72995_K) {

					Entity entity = (Entity) list.get(k2);
					String user = func_85052_h().func_110124_au().toString();

					if (entity instanceof EntityLiving) {
						
						// Damage is sourced from this projectile, with the thrower as the indirect
						// attacker.
						entity.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) damage);
						
						PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase) entity,
								new PotionEffect(Potion.field_76421_d.field_76415_H, 400, 2));
						PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase) entity,
								new PotionEffect(Potion.field_76431_k.field_76415_H, 300, 2));
						// Marking itself dead does not stop the loop, so every target in range
						// during this tick is still hit.
						this.func_70106_y();
					}

					// Compares UUID strings so the thrower is never hit by their own projectile.
					if (entity instanceof EntityPlayer && !(entity.func_110124_au().toString().equals(user))) {

						entity.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) damage);
						PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase) entity,
								new PotionEffect(Potion.field_76421_d.field_76415_H, 400, 2));
						PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase) entity,
								new PotionEffect(Potion.field_76431_k.field_76415_H, 300, 2));
						this.func_70106_y();
					}
				}
			}
		}
	}

	@Override
	public boolean func_70067_L() {

		// Not collidable, so other entities cannot hit or target it.
		return false;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {

		// Ignores all incoming damage.
		return false;

	}

	@Override
	protected void func_70088_a() {

		// Registers data-watcher slot 10 as a byte flag, which the invulnerability getter and
		// setter read and write.
		this.field_70180_af.func_75682_a(10, Byte.valueOf((byte) 0));

	}

	public boolean isInvulnerable() {

		// True only when the stored byte is exactly 1.
		return this.field_70180_af.func_75683_a(10) == 1;

	}

	public void setInvulnerable(boolean invulnerable) {

		this.field_70180_af.func_75692_b(10, Byte.valueOf((byte) (invulnerable ? 1 : 0)));

	}

	@Override
	protected void func_70184_a(MovingObjectPosition mop) {}

}
