package pelvaro.Mathioks.Entity;

import pelvaro.Mathioks.Jutsu.JutsuLogic;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * A prison jutsu shot: it flies straight, and around the living entity it traps on the server
 * rings of blocks then grow, leaving the target's own column open. It breaks on anything that is
 * not a living target, and is gone after 100 ticks of flight.
 */
public abstract class EntityJutsuPrison extends EntityDamagingJutsu {

	private boolean hit = false;
	private int counter = 0;
	/**
	 * Floored block position of the trapped target, set once on the hit.
	 */
	private int i;
	private int j;
	private int k;

	public EntityJutsuPrison(World world) {
		super(world);
	}

	public EntityJutsuPrison(World world, EntityLivingBase thrower, double damage) {
		super(world, thrower, damage);
	}

	/**
	 * What the shot does to the target it traps.
	 */
	protected abstract void trap(EntityLivingBase target);

	/**
	 * Called each tick once the target is trapped, counting from 1: lays the rings and ends the
	 * prison.
	 */
	protected abstract void grow(int counter);

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (!this.hit) {
			// The 100-tick limit applies only in flight; once a target is trapped, only grow ends
			// the shot.
			if (this.field_70173_aa >= 100) {
				this.func_70106_y();
			}
			return;
		}
		this.field_70159_w = 0.0D;
		this.field_70181_x = 0.0D;
		this.field_70179_y = 0.0D;
		// Pre-increment, so grow first sees 1. Motion is cleared each tick so the shot stays at
		// the target.
		grow(++this.counter);
	}

	/**
	 * Fills the eight cells around the trapped column at height j + dy, air cells only.
	 */
	protected void ring(int dy, Block block) {
		for (int dx = -1; dx <= 1; dx++) {
			for (int dz = -1; dz <= 1; dz++) {
				// The centre cell is skipped: that is the target's own column.
				if ((dx != 0 || dz != 0) && this.field_70170_p.func_147437_c(this.i + dx, this.j + dy, this.k + dz)) {
					JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, this.i + dx, this.j + dy, this.k + dz, block, 0, 3);
				}
			}
		}
	}

	@Override
	protected void func_70184_a(MovingObjectPosition mop) {
		// Once a target is trapped, later impacts change nothing.
		if (this.field_70170_p.field_72995_K || this.hit) {
			return;
		}
		if (!(mop.field_72308_g instanceof EntityLivingBase)) {
			this.func_70106_y();
			return;
		}
		// The caster is checked after the living test, so touching him neither traps nor breaks
		// the shot.
		if (mop.field_72308_g == this.func_85052_h()) {
			return;
		}
		EntityLivingBase target = (EntityLivingBase) mop.field_72308_g;
		trap(target);
		// Floor, not a cast: x = -0.3 gives block -1, where a cast would give 0.
		this.i = MathHelper.func_76128_c(target.field_70165_t);
		this.j = MathHelper.func_76128_c(target.field_70163_u);
		this.k = MathHelper.func_76128_c(target.field_70161_v);
		this.hit = true;
	}
}
