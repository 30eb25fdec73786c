package pelvaro.Mathioks.Entity;

import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * Seedling-fern bone prison: flies straight from the caster's eyes; the living entity it hits takes
 * the damage, and bone spikes then grow around it, one layer every 10 ticks (lowest, lower, top),
 * leaving its own column open. The projectile is gone after the third layer, or after 100 ticks
 * of flight.
 */
public class EntityKaguyaBonePrison extends EntityThrowable {

	private double damage;
	private boolean hit = false;
	private int counter = 0;
	private int i;
	private int j;
	private int k;

	public EntityKaguyaBonePrison(World world) {
		super(world);
	}

	public EntityKaguyaBonePrison(World world, EntityLivingBase thrower, double damage) {
		super(world, thrower);
		this.field_70159_w *= 1.5D;
		this.field_70181_x *= 1.5D;
		this.field_70179_y *= 1.5D;
		this.damage = damage;
	}

	@Override
	protected float func_70185_h() {
		return 0.0F;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (!this.hit) {
			if (this.field_70173_aa >= 100) {
				this.func_70106_y();
			}
			return;
		}
		this.field_70159_w = 0.0D;
		this.field_70181_x = 0.0D;
		this.field_70179_y = 0.0D;
		this.counter++;
		if (this.counter == 1) {
			ring(0, ModBlocks.blockBoneLowest);
		} else if (this.counter == 10) {
			ring(1, ModBlocks.blockBoneDown);
		} else if (this.counter == 20) {
			ring(2, ModBlocks.blockBoneTop);
			this.func_70106_y();
		}
	}

	/**
	 * Fills the eight cells around the trapped column at height j + dy, air cells only.
	 */
	private void ring(int dy, Block block) {
		for (int dx = -1; dx <= 1; dx++) {
			for (int dz = -1; dz <= 1; dz++) {
				if ((dx != 0 || dz != 0) && this.field_70170_p.func_147437_c(this.i + dx, this.j + dy, this.k + dz)) {
					JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, this.i + dx, this.j + dy, this.k + dz, block, 0, 3);
				}
			}
		}
	}

	@Override
	protected void func_70184_a(MovingObjectPosition mop) {
		if (this.field_70170_p.field_72995_K || this.hit) {
			return;
		}
		if (!(mop.field_72308_g instanceof EntityLivingBase)) {
			// The bones shatter on anything that is not a living target.
			this.func_70106_y();
			return;
		}
		if (mop.field_72308_g == this.func_85052_h()) {
			return;
		}
		mop.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) this.damage);
		this.i = MathHelper.func_76128_c(mop.field_72308_g.field_70165_t);
		this.j = MathHelper.func_76128_c(mop.field_72308_g.field_70163_u);
		this.k = MathHelper.func_76128_c(mop.field_72308_g.field_70161_v);
		this.hit = true;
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
