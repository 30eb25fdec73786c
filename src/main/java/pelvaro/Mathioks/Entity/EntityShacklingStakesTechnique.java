package pelvaro.Mathioks.Entity;

import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * Shackling-stakes genjutsu: a gaze that flies straight; the first living entity it meets feels
 * the stakes driven through it, taking the damage and pinned in place by slowness and weakness
 * for 3 seconds. It is gone on any impact or after 40 ticks.
 */
public class EntityShacklingStakesTechnique extends EntityThrowable {

	private static final int PIN_TICKS = 60;
	private double damage;

	public EntityShacklingStakesTechnique(World world) {
		super(world);
	}

	public EntityShacklingStakesTechnique(World world, EntityLivingBase caster, double damage) {
		super(world, caster);
		this.field_70159_w *= 2.0D;
		this.field_70181_x *= 2.0D;
		this.field_70179_y *= 2.0D;
		this.damage = damage;
	}

	@Override
	protected float func_70185_h() {
		return 0.0F;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (this.field_70173_aa >= 40) {
			this.func_70106_y();
		}
	}

	@Override
	protected void func_70184_a(MovingObjectPosition mop) {
		if (this.field_70170_p.field_72995_K || mop.field_72308_g == this.func_85052_h()) {
			return;
		}
		if (mop.field_72308_g instanceof EntityLivingBase) {
			EntityLivingBase target = (EntityLivingBase) mop.field_72308_g;
			EntityPlayer caster = this.func_85052_h() instanceof EntityPlayer ? (EntityPlayer) this.func_85052_h() : null;
			target.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) this.damage);
			// Amplifier 100 slowness holds the target where it stands.
			PotionEffectUtils.applyEffectWithPlayerCause(caster, target, new PotionEffect(Potion.field_76421_d.field_76415_H, PIN_TICKS, 100));
			PotionEffectUtils.applyEffectWithPlayerCause(caster, target, new PotionEffect(Potion.field_76437_t.field_76415_H, PIN_TICKS, 2));
		}
		this.func_70106_y();
	}

	@Override
	public void func_70014_b(NBTTagCompound tag) {
		super.func_70014_b(tag);
		tag.func_74780_a("damage", this.damage);
	}

	@Override
	public void func_70037_a(NBTTagCompound tag) {
		super.func_70037_a(tag);
		this.damage = tag.func_74769_h("damage");
	}
}
