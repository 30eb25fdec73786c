package pelvaro.Mathioks.Entity;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * A cloud jutsu (ash, mist, insects): it drifts where the caster looks at a part of the throw
 * speed and settles where it meets something but the caster. Every few ticks on the server it
 * works on each living entity around it but the caster, until its lifetime is over.
 */
public abstract class EntityJutsuCloud extends EntityDamagingJutsu {

	/**
	 * Saved with the entity, so a settled cloud stays put after reloading.
	 */
	private boolean settled = false;

	public EntityJutsuCloud(World world) {
		super(world);
		this.func_70105_a(1.0F, 1.0F);
	}

	public EntityJutsuCloud(World world, EntityLivingBase thrower, double damage, double drift) {
		super(world, thrower, damage, drift);
		this.func_70105_a(1.0F, 1.0F);
	}

	/** Ticks before the cloud is gone. */
	protected abstract int getLifetime();

	/** Ticks between two passes over the entities around it. */
	protected abstract int getInterval();

	/**
	 * Called every tick on both sides, before the server-only pass.
	 */
	protected abstract void spawnParticles();

	/** The living entities around it but the caster. */
	protected abstract List<EntityLivingBase> targets();

	/**
	 * Caster is null when the thrower is missing or not a player; implementations must accept
	 * that.
	 */
	protected abstract void affect(EntityLivingBase target, EntityPlayer caster);

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// Motion is cleared after the base tick has moved the cloud, so from the tick after
		// settling it no longer drifts.
		if (this.settled) {
			this.field_70159_w = 0.0D;
			this.field_70181_x = 0.0D;
			this.field_70179_y = 0.0D;
		}
		if (this.field_70173_aa >= getLifetime()) {
			this.func_70106_y();
		}
		spawnParticles();
		// The interval must be above 0, or the modulo throws. With 20, passes fall on ticks 20,
		// 40, 60 and so on.
		if (this.field_70170_p.field_72995_K || this.field_70173_aa % getInterval() != 0) {
			return;
		}
		EntityLivingBase thrower = this.func_85052_h();
		EntityPlayer caster = thrower instanceof EntityPlayer ? (EntityPlayer) thrower : null;
		for (EntityLivingBase target : targets()) {
			affect(target, caster);
		}
	}

	/**
	 * The living entities within r blocks across, from the given depth below it to 3 blocks above,
	 * but the caster.
	 */
	protected List<EntityLivingBase> targetsWithin(double r, double below) {
		// The box is square and 2r wide. With r = 4 and below = 2 it spans 8 by 8 blocks, from 2
		// below to 3 above, so its corners reach about 5.7 blocks out.
		List<EntityLivingBase> list = this.field_70170_p.func_72872_a(EntityLivingBase.class, AxisAlignedBB.func_72330_a(this.field_70165_t - r, this.field_70163_u - below, this.field_70161_v - r, this.field_70165_t + r, this.field_70163_u + 3.0D, this.field_70161_v + r));
		list.remove(this.func_85052_h());
		return list;
	}

	@Override
	protected void func_70184_a(MovingObjectPosition mop) {
		// Block hits carry no entity, so they settle the cloud when it has a thrower. With no
		// thrower, null equals null and block hits leave it drifting.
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
		// The cloud takes no damage.
		return false;
	}

	@Override
	public void func_70014_b(NBTTagCompound tag) {
		super.func_70014_b(tag);
		tag.func_74757_a("settled", this.settled);
	}

	@Override
	public void func_70037_a(NBTTagCompound tag) {
		super.func_70037_a(tag);
		this.settled = tag.func_74767_n("settled");
	}
}
