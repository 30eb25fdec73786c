package pelvaro.Mathioks.Final.ClanJutsu;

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
 * Insect bog: a slow swarm that drifts where the caster looks and settles where it strikes. Every
 * 10 ticks the insects bite each living entity within 3 blocks but the caster, draining it and
 * slowing it. The swarm disperses after 200 ticks.
 */
public class AburameInsectBogEntity extends EntityThrowable {

	private double damage;
	private boolean settled = false;

	public AburameInsectBogEntity(World world) {
		super(world);
		this.func_70105_a(1.0F, 1.0F);
	}

	public AburameInsectBogEntity(World world, EntityLivingBase thrower, double damage) {
		super(world, thrower);
		// The swarm drifts at half the throw speed.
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
		if (this.field_70173_aa >= 200) {
			this.func_70106_y();
		}
		for (int i = 0; i < 8; i++) {
			this.field_70170_p.func_72869_a("townaura", this.field_70165_t + this.field_70146_Z.nextGaussian() * 1.5D, this.field_70163_u + this.field_70146_Z.nextGaussian(), this.field_70161_v + this.field_70146_Z.nextGaussian() * 1.5D, 0.0D, 0.0D, 0.0D);
		}
		if (this.field_70170_p.field_72995_K || this.field_70173_aa % 10 != 0) {
			return;
		}
		EntityLivingBase thrower = this.func_85052_h();
		EntityPlayer caster = thrower instanceof EntityPlayer ? (EntityPlayer) thrower : null;
		List list = this.field_70170_p.func_72872_a(EntityLivingBase.class, AxisAlignedBB.func_72330_a(this.field_70165_t - 3.0D, this.field_70163_u - 3.0D, this.field_70161_v - 3.0D, this.field_70165_t + 3.0D, this.field_70163_u + 3.0D, this.field_70161_v + 3.0D));
		for (Object o : list) {
			EntityLivingBase target = (EntityLivingBase) o;
			if (target == thrower) {
				continue;
			}
			target.func_70097_a(DamageSource.func_76356_a(this, thrower), (float) this.damage);
			PotionEffectUtils.applyEffectWithPlayerCause(caster, target, new PotionEffect(Potion.field_76421_d.field_76415_H, 40, 2));
		}
	}

	@Override
	protected void func_70184_a(MovingObjectPosition hit) {
		// The swarm stops where it first strikes and keeps biting there.
		if (hit.field_72308_g != this.func_85052_h()) {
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
