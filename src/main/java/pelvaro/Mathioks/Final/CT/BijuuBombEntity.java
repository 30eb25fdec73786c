/*
 * A thrown bomb that, once it strikes anything, stops where it is and sets off an explosion every
 * tick, with a radius that grows over time, until its lifetime runs out. The constructors set its
 * size. The tick method enforces the lifetime and runs the growing blast, and the impact handler
 * sets the flag that starts it. A byte in watched-data slot 10 holds an invulnerable flag that the
 * last two methods read and write.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.Jutsu.CustomExplosion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class BijuuBombEntity extends EntityThrowable {
	private double damage;
	/**
	 * Set by the impact handler and never cleared; while it is true, each tick zeroes motion and
	 * fires another explosion.
	 */
	private boolean hit2 = false;
	/**
	 * Holds the blast radius minus two, so the first post-impact blasts have radius 6.
	 */
	private int i = 4;
	private int counter = 0;
	/**
	 * Read every tick for the lifetime and growth speed; 0 or below is forced back to 1 before
	 * use.
	 */
	public int level=1;

	public BijuuBombEntity(World par1World) {
		super(par1World);
		this.initEntity();
	}

	public BijuuBombEntity(World par1World, EntityLivingBase par2EntityLiving, double damage) {
		super(par1World, par2EntityLiving);
		this.damage = damage;
		this.initEntity();
	}

	public BijuuBombEntity(World par1World, EntityLivingBase par2EntityLiving) {
		super(par1World, par2EntityLiving);
		this.initEntity();
	}

	private void initEntity() {
		this.func_70105_a(1.3125F, 1.3125F);
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// Registers byte 0 in slot 10; the invulnerability getter and setter rely on this slot
		// existing.
		this.field_70180_af.func_75682_a(10, (byte)0);
	}

	protected float func_70185_h() {
		return 0.0F;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if(level <= 0){
			level = 1;
		}
		// Lifetime is 100 ticks per level, and the next check caps it at 500, so level 3 lasts 300
		// ticks and level 7 still lasts 500.
		if(this.field_70173_aa >= 100*level){
			this.func_70106_y();
		}
		if(this.field_70173_aa >= 500){
			this.func_70106_y();
		}

		if(hit2) {
			this.field_70159_w = 0.0D;
			this.field_70181_x = 0.0D;
			this.field_70179_y = 0.0D;
			counter++;

			int delay = 25;

			// Only levels 2 to 5 shorten the delay; level 1 and any higher level keep 25.
			if(level==2){
				delay = 20;
			}
			if(level==3){
				delay = 15;
			}
			if(level==4){
				delay = 5;
			}
			if(level==5){
				delay = 2;
			}

			// Example at level 3: every 15 ticks i rises by one, so the radius goes 6, 7, 8 and so
			// on while the bomb lives.
			if(counter>=delay) {
				i++;
				counter = 0;
			}
			new CustomExplosion(field_70170_p, func_85052_h(), field_70165_t, field_70163_u, field_70161_v, i+2, (float) damage, false).explode();
		}
	}

	protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition) {
		if (!this.field_70170_p.field_72995_K) {
			if (par1MovingObjectPosition.field_72308_g != null && par1MovingObjectPosition.field_72308_g instanceof EntityLivingBase && par1MovingObjectPosition.field_72308_g != this.func_85052_h()) {
				new CustomExplosion(field_70170_p, func_85052_h(), field_70165_t, field_70163_u, field_70161_v, 10F, (float) damage, false).explode();
			}
		}
		// Set for every impact, including block hits and hits the check above skips, so the bomb
		// freezes and starts its repeating blast even without the radius-10 explosion.
		this.hit2 = true;
	}

	@Override
	public boolean func_70067_L() {
		return false;
	}

	@Override
	public boolean func_70097_a(DamageSource pDamageSource, float pDamageAmount ){
		return false;
	}
	public boolean isInvulnerable() {
		return this.field_70180_af.func_75683_a(10) == 1;
	}

	public void setInvulnerable(boolean pIsInvulnerable) {
		this.field_70180_af.func_75692_b(10, (byte)(pIsInvulnerable ? 1 : 0));
	}
}
