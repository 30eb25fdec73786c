/*
 * Implements a projectile that passes the thrower's current potion effects on to nearby creatures.
 * It has no gravity and ends itself after 300 ticks of age. On each tick on the non-remote side it
 * gathers every entity within 5 blocks on each axis. For each non-player EntityLiving, and for
 * each player other than the thrower, it checks nine effect types. For each effect the thrower
 * currently has, it gives the target that effect for 100 ticks at level 0 through
 * PotionEffectUtils, removes it from the thrower and marks the projectile with func_70106_y.
 * Impacts do nothing, damage is refused, and data-watcher slot 10 stores a byte flag.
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

@SuppressWarnings("rawtypes")
public class EasterEggsorcismEntity extends EntityThrowable {

	@SuppressWarnings("unused")
	private double damage;
	@SuppressWarnings("unused")
	private int explosionRadius = 3;
	@SuppressWarnings("unused")
	private boolean hit;
	@SuppressWarnings("unused")
	private boolean hit2 = false;

	/**
	 * This constructor sets a 1 by 1 box and has no thrower, so its tick never passes effects on.
	 */
	public EasterEggsorcismEntity(World par1World) {
		super(par1World);

		this.field_70159_w *= 1;
		this.field_70181_x *= 1;
		this.field_70179_y *= 1;
		this.func_70105_a(1.0F, 1.0F);
	}

	/**
	 * The thrower given here is what func_85052_h returns during ticks, and its effects are the
	 * ones transferred.
	 */
	public EasterEggsorcismEntity(World par1World, EntityLivingBase par2EntityLiving, double damage) {
		super(par1World, par2EntityLiving);
		this.field_70159_w *= 1;
		this.field_70181_x *= 1;
		this.field_70179_y *= 1;
		this.damage = damage;

	}

	/**
	 * Returning 0 removes the downward pull that a thrown entity otherwise receives each tick.
	 */
	protected float func_70185_h() {
		return 0.0F;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();

		// Age is counted in field_70173_aa. From 300 ticks on, the entity is marked with
		// func_70106_y, yet the scan below still runs for that same tick.
		if (this.field_70173_aa >= 300) {
			this.func_70106_y();
		}

		// The box spans position ±5 on x, y and z, so it is 10 blocks on each side and also
		// contains this projectile, which matches neither entity test below.
		@SuppressWarnings("unchecked")
		List<Entity> list = this.field_70170_p.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(this.field_70165_t - 5, this.field_70163_u - 5, this.field_70161_v - 5, 
				this.field_70165_t + 5, this.field_70163_u + 5, this.field_70161_v + 5));

		// Without a thrower there are no effects to pass on, so the whole scan is skipped.
		if(this.func_85052_h() != null){
			EntityPlayer player = null;
			// For a thrower that is not an EntityPlayer, player stays null and is passed as the
			// cause in that form.
			if(this.func_85052_h() instanceof EntityPlayer){
				player = (EntityPlayer)this.func_85052_h();
			}
			for (int i = 0; i < list.size(); i++) {
				if (!this.field_70170_p.field_72995_K) {


					Entity entity = list.get(i);
					// The thrower's UUID string is used below to keep its own effects from being
					// given back to it.
					String user = this.func_85052_h().func_110124_au().toString();
					// Players are EntityLivingBase but not EntityLiving, so this block reaches
					// only non-player creatures, and the block at the next entity test reaches
					// only players.
					if (entity instanceof EntityLiving) {
						// Each of the nine checks follows the same steps: if the thrower has the
						// effect, apply a fresh 100-tick, level-0 copy to the target, then remove
						// it from the thrower. Once removed, the check fails for every later
						// entity in the scan, so each effect the thrower holds is given to the
						// first qualifying entity only.
						if (this.func_85052_h().func_70644_a(Potion.field_76440_q))
						{
							PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase)entity, new PotionEffect(Potion.field_76440_q.field_76415_H, 100, 0));
							// Removes potion
							this.func_85052_h().func_82170_o(Potion.field_76440_q.field_76415_H);
							// Marking the entity here does not stop the loop; the remaining checks
							// and entities in this tick are still processed.
							this.func_70106_y();
						}
						if (this.func_85052_h().func_70644_a(Potion.field_76431_k))
						{
							PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase)entity, new PotionEffect(Potion.field_76431_k.field_76415_H, 100, 0));
							// Removes potion
							this.func_85052_h().func_82170_o(Potion.field_76431_k.field_76415_H);
							this.func_70106_y();
						}
						if (this.func_85052_h().func_70644_a(Potion.field_76419_f))
						{
							PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase)entity, new PotionEffect(Potion.field_76419_f.field_76415_H, 100, 0));
							// Removes potion
							this.func_85052_h().func_82170_o(Potion.field_76419_f.field_76415_H);
							this.func_70106_y();
						}
						if (this.func_85052_h().func_70644_a(Potion.field_76433_i))
						{
							PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase)entity, new PotionEffect(Potion.field_76433_i.field_76415_H, 100, 0));
							// Removes potion
							this.func_85052_h().func_82170_o(Potion.field_76433_i.field_76415_H);
							this.func_70106_y();
						}
						if (this.func_85052_h().func_70644_a(Potion.field_76421_d))
						{
							PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase)entity, new PotionEffect(Potion.field_76421_d.field_76415_H, 100, 0));
							// Removes potion
							this.func_85052_h().func_82170_o(Potion.field_76421_d.field_76415_H);
							this.func_70106_y();
						}
						if (this.func_85052_h().func_70644_a(Potion.field_76438_s))
						{
							PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase)entity, new PotionEffect(Potion.field_76438_s.field_76415_H, 100, 0));
							// Removes potion
							this.func_85052_h().func_82170_o(Potion.field_76438_s.field_76415_H);
							this.func_70106_y();
						}
						if (this.func_85052_h().func_70644_a(Potion.field_76436_u))
						{
							PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase)entity, new PotionEffect(Potion.field_76436_u.field_76415_H, 100, 0));
							// Removes potion
							this.func_85052_h().func_82170_o(Potion.field_76436_u.field_76415_H);
							this.func_70106_y();
						}
						if (this.func_85052_h().func_70644_a(Potion.field_76437_t))
						{
							PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase)entity, new PotionEffect(Potion.field_76437_t.field_76415_H, 100, 0));
							// Removes potion
							this.func_85052_h().func_82170_o(Potion.field_76437_t.field_76415_H);
							this.func_70106_y();
						}
						if (this.func_85052_h().func_70644_a(Potion.field_82731_v))
						{
							PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase)entity, new PotionEffect(Potion.field_82731_v.field_76415_H, 100, 0));
							// Removes potion
							this.func_85052_h().func_82170_o(Potion.field_82731_v.field_76415_H);
							this.func_70106_y();
						}
					}

					// Comparing UUID strings skips the thrower when it falls inside its own box;
					// every other player is treated like the creatures above.
					if (entity instanceof EntityPlayer && !entity.func_110124_au().toString().equals(user)) {
						if (this.func_85052_h().func_70644_a(Potion.field_76440_q))
						{
							PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase)entity, new PotionEffect(Potion.field_76440_q.field_76415_H, 100, 0));
							// Removes potion
							this.func_85052_h().func_82170_o(Potion.field_76440_q.field_76415_H);
							this.func_70106_y();
						}
						if (this.func_85052_h().func_70644_a(Potion.field_76431_k))
						{
							PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase)entity, new PotionEffect(Potion.field_76431_k.field_76415_H, 100, 0));
							// Removes potion
							this.func_85052_h().func_82170_o(Potion.field_76431_k.field_76415_H);
							this.func_70106_y();
						}
						if (this.func_85052_h().func_70644_a(Potion.field_76419_f))
						{
							PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase)entity, new PotionEffect(Potion.field_76419_f.field_76415_H, 100, 0));
							// Removes potion
							this.func_85052_h().func_82170_o(Potion.field_76419_f.field_76415_H);
							this.func_70106_y();
						}
						if (this.func_85052_h().func_70644_a(Potion.field_76433_i))
						{
							PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase)entity, new PotionEffect(Potion.field_76433_i.field_76415_H, 100, 0));
							// Removes potion
							this.func_85052_h().func_82170_o(Potion.field_76433_i.field_76415_H);
							this.func_70106_y();
						}
						if (this.func_85052_h().func_70644_a(Potion.field_76421_d))
						{
							PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase)entity, new PotionEffect(Potion.field_76421_d.field_76415_H, 100, 0));
							// Removes potion
							this.func_85052_h().func_82170_o(Potion.field_76421_d.field_76415_H);
							this.func_70106_y();
						}
						if (this.func_85052_h().func_70644_a(Potion.field_76438_s))
						{
							PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase)entity, new PotionEffect(Potion.field_76438_s.field_76415_H, 100, 0));
							// Removes potion
							this.func_85052_h().func_82170_o(Potion.field_76438_s.field_76415_H);
							this.func_70106_y();
						}
						if (this.func_85052_h().func_70644_a(Potion.field_76436_u))
						{
							PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase)entity, new PotionEffect(Potion.field_76436_u.field_76415_H, 100, 0));
							// Removes potion
							this.func_85052_h().func_82170_o(Potion.field_76436_u.field_76415_H);
							this.func_70106_y();
						}
						if (this.func_85052_h().func_70644_a(Potion.field_76437_t))
						{
							PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase)entity, new PotionEffect(Potion.field_76437_t.field_76415_H, 100, 0));
							// Removes potion
							this.func_85052_h().func_82170_o(Potion.field_76437_t.field_76415_H);
							this.func_70106_y();
						}
						if (this.func_85052_h().func_70644_a(Potion.field_82731_v))
						{
							PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase)entity, new PotionEffect(Potion.field_82731_v.field_76415_H, 100, 0));
							// Removes potion
							this.func_85052_h().func_82170_o(Potion.field_82731_v.field_76415_H);
							this.func_70106_y();
						}
					}
				}
			}
		}
	}

	/**
	 * Returns true if other Entities should be prevented from moving through this Entity.
	 */
	public boolean func_70067_L() {
		return false;
	}

	/**
	 * Every damage attempt is reported as not applied, whatever the slot-10 flag holds.
	 */
	@Override
	public boolean func_70097_a(DamageSource par1DamageSource, float par2) {
		return false;
	}

	// Impacts do nothing; effects are applied while ticking.
	@Override
	protected void func_70184_a(MovingObjectPosition par1) {

	}

	/**
	 * Slot 10 starts at byte 0, so isInvulnerable is false until setInvulnerable(true) writes 1.
	 */
	@Override
	protected void func_70088_a() {
		this.field_70180_af.func_75682_a(10, Byte.valueOf((byte) 0));
	}

	/**
	 * Only a stored 1 counts as true.
	 */
	public boolean isInvulnerable() {
		return this.field_70180_af.func_75683_a(10) == 1;
	}

	public void setInvulnerable(boolean par1) {
		this.field_70180_af.func_75692_b(10, Byte.valueOf((byte) (par1 ? 1 : 0)));
	}

}
