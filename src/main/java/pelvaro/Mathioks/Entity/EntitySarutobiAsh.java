package pelvaro.Mathioks.Entity;

import java.util.List;

import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * Burning ash pile: hot ash blown where the caster looks, which settles where it meets something
 * and chokes the living entities within 4 blocks but the caster (blindness and slowness) every 20
 * ticks for 600 ticks. The caster can detonate it: the ash bursts into flame, burning and hurting
 * everything within 5 blocks but him.
 */
public class EntitySarutobiAsh extends EntityThrowable {

	private static final double RADIUS = 4.0D;
	private static final double BLAST_RADIUS = 5.0D;
	private double damage;
	private boolean settled = false;

	public EntitySarutobiAsh(World world) {
		super(world);
		this.func_70105_a(1.0F, 1.0F);
	}

	public EntitySarutobiAsh(World world, EntityLivingBase thrower, double damage) {
		super(world, thrower);
		this.field_70159_w *= 0.5D;
		this.field_70181_x *= 0.5D;
		this.field_70179_y *= 0.5D;
		this.func_70105_a(1.0F, 1.0F);
		this.damage = damage;
	}

	@Override
	protected float func_70185_h() {
		return 0.0F;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (this.settled) {
			this.field_70159_w = 0.0D;
			this.field_70181_x = 0.0D;
			this.field_70179_y = 0.0D;
		}
		if (this.field_70173_aa >= 600) {
			this.func_70106_y();
		}
		for (int i = 0; i < 16; i++) {
			this.field_70170_p.func_72869_a("largesmoke", this.field_70165_t + this.field_70146_Z.nextGaussian() * 2.0D, this.field_70163_u + this.field_70146_Z.nextDouble() * 2.0D - 1.0D, this.field_70161_v + this.field_70146_Z.nextGaussian() * 2.0D, 0.0D, 0.0D, 0.0D);
		}
		if (this.field_70170_p.field_72995_K || this.field_70173_aa % 20 != 0) {
			return;
		}
		EntityLivingBase thrower = this.func_85052_h();
		EntityPlayer caster = thrower instanceof EntityPlayer ? (EntityPlayer) thrower : null;
		for (EntityLivingBase target : targetsWithin(RADIUS)) {
			PotionEffectUtils.applyEffectWithPlayerCause(caster, target, new PotionEffect(Potion.field_76440_q.field_76415_H, 40, 0));
			PotionEffectUtils.applyEffectWithPlayerCause(caster, target, new PotionEffect(Potion.field_76421_d.field_76415_H, 40, 1));
		}
	}

	/**
	 * Sets the ash alight: every living entity within 5 blocks but the caster takes the damage and
	 * burns for 5 seconds, and the pile is used up.
	 */
	public void detonate() {
		if (this.field_70128_L) {
			return;
		}
		if (!this.field_70170_p.field_72995_K) {
			for (EntityLivingBase target : targetsWithin(BLAST_RADIUS)) {
				target.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) this.damage);
				target.func_70015_d(5);
			}
		}
		for (int i = 0; i < 40; i++) {
			this.field_70170_p.func_72869_a("flame", this.field_70165_t + this.field_70146_Z.nextGaussian() * 2.0D, this.field_70163_u + this.field_70146_Z.nextGaussian(), this.field_70161_v + this.field_70146_Z.nextGaussian() * 2.0D, 0.0D, 0.05D, 0.0D);
		}
		this.func_70106_y();
	}

	private List<EntityLivingBase> targetsWithin(double r) {
		List<EntityLivingBase> list = this.field_70170_p.func_72872_a(EntityLivingBase.class, AxisAlignedBB.func_72330_a(this.field_70165_t - r, this.field_70163_u - 2.0D, this.field_70161_v - r, this.field_70165_t + r, this.field_70163_u + 3.0D, this.field_70161_v + r));
		list.remove(this.func_85052_h());
		return list;
	}

	@Override
	protected void func_70184_a(MovingObjectPosition mop) {
		if (mop.field_72308_g != this.func_85052_h()) {
			this.settled = true;
		}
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
		tag.func_74757_a("settled", this.settled);
	}

	@Override
	public void func_70037_a(NBTTagCompound tag) {
		super.func_70037_a(tag);
		this.damage = tag.func_74769_h("damage");
		this.settled = tag.func_74767_n("settled");
	}
}
