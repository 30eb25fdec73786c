/*
 * A projectile with no gravity that explodes on the server side. Each tick it checks a small box
 * around itself and explodes at its own position once a mob, or a player other than the thrower,
 * is inside. It also explodes when its flight hits something. The damage given to the
 * three-argument constructor is passed to every CustomExplosion it creates, and the other
 * constructors leave it at 0.0. It expires after 250 ticks and keeps a byte flag in data watcher
 * slot 10, which the invulnerability accessors read and write.
 */
package pelvaro.Mathioks.Taijutsu;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Jutsu.CustomExplosion;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class DaytimeTigerEntity extends EntityThrowable
{
	private final int explosionRadius = 10;
	private double damage;

	/**
	 * Launches from the thrower and keeps 40 percent of the inherited launch velocity on each
	 * axis; damage stays 0.0, so CustomExplosion receives zero damage.
	 */
	public DaytimeTigerEntity(World par1World, EntityLivingBase par2EntityLiving) {
		super(par1World, par2EntityLiving);

		this.field_70159_w *= 0.4;
		this.field_70181_x *= 0.4;
		this.field_70179_y *= 0.4;
	}

	/**
	 * Used without a thrower; the scaling acts on whatever velocity the base constructor set, and
	 * the hitbox is widened to 2.5 by 2.5.
	 */
	public DaytimeTigerEntity(World par1World) {
		super(par1World);
		this.field_70159_w *= 0.4;
		this.field_70181_x *= 0.4;
		this.field_70179_y *= 0.4;
		float f = 0.4F;
		this.func_70105_a(2.5F, 2.5F);
	}

	/**
	 * Like the thrower constructor, but keeps 60 percent of the launch speed and stores d as the
	 * explosion damage.
	 */
	public DaytimeTigerEntity(World par1World, EntityLivingBase par2EntityLivingBase, double d) {
		super(par1World, par2EntityLivingBase);
		this.field_70159_w *= 0.6;
		this.field_70181_x *= 0.6;
		this.field_70179_y *= 0.6;
		damage = d;
	}

	/**
	 * How gravity affects a thrown projectile.
	 */
	@Override
	protected float func_70185_h() {
		// Zero gravity means the projectile keeps its scaled launch velocity and flies in a
		// straight line.
		return 0.0F;
	}

	/**
	 * Called to update the entity's position/logic.
	 */
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();

		// Lifetime cap: from tick 250 on, the entity is marked dead.
		if (this.field_70173_aa >= 250) {
			this.func_70106_y();
		}

		// Entities within a few blocks of the projectile are candidates for proximity detonation.
		List list = this.field_70170_p.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(this.field_70165_t - 3.0D, this.field_70163_u - 3.0D, this.field_70161_v - 3.0D, this.field_70165_t + 1.0D, this.field_70163_u + 3.0D, this.field_70161_v + 3.0D));
		// Without a thrower no proximity check runs, so the projectile can only explode on impact
		// or expire.
		if (func_85052_h() != null) {
			for (int i = 0; i < list.size(); ++i) {
				if (!this.field_70170_p.field_72995_K) {
					Entity entity = (Entity) list.get(i);
					String s = this.func_85052_h().func_110124_au().toString();
					EntityPlayer p = (EntityPlayer) this.func_85052_h();
					ExtendedPlayer props = ExtendedPlayer.get(p);

					// Mobs are EntityLiving and players are not, so this branch never matches the
					// thrower; players go through the UUID comparison below.
					if (entity instanceof EntityLiving) {
						float par1 = 1;
						int l = (int) (entity.field_70169_q + (entity.field_70165_t - entity.field_70169_q) * par1);
						int i1 = (int) (entity.field_70167_r + (entity.field_70163_u - entity.field_70167_r) * par1 + 1.62D - entity.field_70129_M);
						int j1 = (int) (entity.field_70166_s + (entity.field_70161_v - entity.field_70166_s) * par1);
						// The explosion is centred on the projectile, not on the target; marking
						// the entity dead and returning limits it to one detonation even when
						// several targets are in range.
						new CustomExplosion(field_70170_p, func_85052_h(), field_70165_t, field_70163_u, field_70161_v, 10F, (float) damage, false).explode();
						func_70106_y();
						return;
					}
					if (entity instanceof EntityPlayer && !entity.func_110124_au().toString().equals(s)) {
						float par1 = 1;
						int l = (int) (entity.field_70169_q + (entity.field_70165_t - entity.field_70169_q) * par1);
						int i1 = (int) (entity.field_70167_r + (entity.field_70163_u - entity.field_70167_r) * par1 + 1.62D - entity.field_70129_M);
						int j1 = (int) (entity.field_70166_s + (entity.field_70161_v - entity.field_70166_s) * par1);
						new CustomExplosion(field_70170_p, func_85052_h(), field_70165_t, field_70163_u, field_70161_v, 10F, (float) damage, false).explode();
						func_70106_y();
						return;
					}
				}
			}
		}
	}

	@Override
	protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition) {
		if (!this.field_70170_p.field_72995_K) {
			EntityPlayer ep = (EntityPlayer) this.func_85052_h();
			ExtendedPlayer props = ExtendedPlayer.get(ep);

			// Only a living target adds the CustomExplosion with the stored damage; block hits
			// skip it.
			if ((par1MovingObjectPosition.field_72308_g != null) && (par1MovingObjectPosition.field_72308_g instanceof EntityLivingBase)) {
				new CustomExplosion(field_70170_p, func_85052_h(), field_70165_t, field_70163_u, field_70161_v, 10F, (float) damage, false).explode();
			}

			// A world explosion of strength 10 follows in every server-side impact, with both
			// boolean flags off.
			this.field_70170_p.func_72885_a(this.func_85052_h(), this.field_70165_t, this.field_70163_u, this.field_70161_v, 10F, false, false);

			this.func_70106_y();
		}
	}

	@Override
	public boolean func_70067_L() {
		// Returning false stops other entities from colliding with the projectile.
		return false;
	}

	/**
	 * The projectile ignores all damage.
	 */
	@Override
	public boolean func_70097_a(DamageSource par1DamageSource, float par2) {
		return false;
	}

	@Override
	protected void func_70088_a() {
		// Registers slot 10 with byte 0 so the invulnerability accessors always find a value; the
		// base Entity constructor calls this before either accessor can run.
		this.field_70180_af.func_75682_a(10, Byte.valueOf((byte) 0));
	}

	/**
	 * Reads the invulnerability flag from data watcher slot 10.
	 */
	public boolean isInvulnerable() {
		return this.field_70180_af.func_75683_a(10) == 1;
	}

	/**
	 * Writes the invulnerability flag to data watcher slot 10.
	 */
	public void setInvulnerable(boolean par1) {
		this.field_70180_af.func_75692_b(10, Byte.valueOf((byte) (par1 ? 1 : 0)));
	}
}
