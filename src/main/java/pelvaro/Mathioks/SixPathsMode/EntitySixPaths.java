package pelvaro.Mathioks.SixPathsMode;

import pelvaro.Mathioks.PerfectSusanoo.EntityPerfectSusanoo;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * The Six Paths mode figure: it stays on its user, turned as he is, and is gone once it has no user.
 */
public class EntitySixPaths extends EntityPerfectSusanoo {

	public EntitySixPaths(World world) {
		super(world);
	}

	public EntitySixPaths(World world, EntityLivingBase user) {
		super(world, user);
	}

	@Override
	public void func_70071_h_() {
		// Order matters: the parent update runs first, and the position set after it replaces the
		// parent's placement for this tick.
		super.func_70071_h_();
		// The Susanoo update holds the entity 6 blocks above its user; this one sits on him.
		if (this.jutsusha != null) {
			this.func_70107_b(this.jutsusha.field_70165_t, this.jutsusha.field_70163_u, this.jutsusha.field_70161_v);
		}
	}
}
