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
 * Shadow neck bind: a shadow tendril that creeps out straight; the living entity it reaches is
 * strangled for the damage and held by slowness for 3 seconds. It is gone on any impact or after
 * 60 ticks.
 */
public class EntityNaraNeckBind extends EntityThrowable {

	private double damage;

	public EntityNaraNeckBind(World world) {
		super(world);
	}

	public EntityNaraNeckBind(World world, EntityLivingBase thrower, double damage) {
		super(world, thrower);
		this.damage = damage;
	}

	@Override
	protected float func_70185_h() {
		return 0.0F;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (this.field_70173_aa >= 60) {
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
			PotionEffectUtils.applyEffectWithPlayerCause(caster, target, new PotionEffect(Potion.field_76421_d.field_76415_H, 60, 4));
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
