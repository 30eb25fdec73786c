package pelvaro.Mathioks.Final.CT;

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
 * Ice dragon: flies straight at the caster's aim; what it strikes takes the damage and is frozen
 * in place by slowness. It melts away on any impact or after 200 ticks.
 */
public class IceReleaseIceDragonEntity extends EntityThrowable {

	private double damage;

	public IceReleaseIceDragonEntity(World world) {
		super(world);
		this.func_70105_a(2.5F, 2.5F);
	}

	public IceReleaseIceDragonEntity(World world, EntityLivingBase thrower, double damage) {
		super(world, thrower);
		this.field_70159_w *= 1.2D;
		this.field_70181_x *= 1.2D;
		this.field_70179_y *= 1.2D;
		this.damage = damage;
	}

	@Override
	protected float func_70185_h() {
		return 0.0F;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (this.field_70173_aa >= 200) {
			this.func_70106_y();
		}
	}

	@Override
	protected void func_70184_a(MovingObjectPosition hit) {
		if (this.field_70170_p.field_72995_K) {
			return;
		}
		if (hit.field_72308_g instanceof EntityLivingBase && hit.field_72308_g != this.func_85052_h()) {
			EntityLivingBase target = (EntityLivingBase) hit.field_72308_g;
			EntityPlayer caster = this.func_85052_h() instanceof EntityPlayer ? (EntityPlayer) this.func_85052_h() : null;
			target.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) this.damage);
			// Slowness V for 5 seconds holds the target in the ice.
			PotionEffectUtils.applyEffectWithPlayerCause(caster, target, new PotionEffect(Potion.field_76421_d.field_76415_H, 100, 4));
			target.func_70066_B();
		}
		this.func_70106_y();
	}

	@Override
	public boolean func_70067_L() {
		return false;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		return false;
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
