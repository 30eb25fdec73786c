package pelvaro.Mathioks.Entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * Clematis vine bone spear: launched by its jutsu with its own motion, it flies straight, pierces
 * the first living entity it meets for a fixed 12 damage and breaks on anything else; it is gone
 * after 60 ticks.
 */
public class EntityKaguyaSpearBones extends EntityThrowable {

	/**
	 * Fixed; it does not come from a jutsu damage value.
	 */
	private static final float DAMAGE = 12.0F;

	public EntityKaguyaSpearBones(World world) {
		super(world);
		this.func_70105_a(0.5F, 0.5F);
	}

	@Override
	protected float func_70185_h() {
		return 0.0F;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// 60 ticks is 3 seconds at 20 ticks a second.
		if (this.field_70173_aa >= 60) {
			this.func_70106_y();
		}
	}

	@Override
	protected void func_70184_a(MovingObjectPosition mop) {
		if (this.field_70170_p.field_72995_K) {
			return;
		}
		// There is no caster check here, so any living entity hit takes the damage.
		if (mop.field_72308_g instanceof EntityLivingBase) {
			mop.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), DAMAGE);
		}
		this.func_70106_y();
	}
}
