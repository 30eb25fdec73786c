package pelvaro.Mathioks.Entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * Kagutsuchi flame control: the black flames are shot as the Amaterasu is, burn what they hit
 * and take hold where they land; unspent flames die out after 100 ticks.
 */
public class EntitySharinganKagutsuchiFlameControl extends EntityAmaterasu {

	public EntitySharinganKagutsuchiFlameControl(World world) {
		super(world);
	}

	public EntitySharinganKagutsuchiFlameControl(World world, EntityLivingBase thrower, double damage) {
		super(world, thrower, damage);
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// Checked after the Amaterasu tick, so 100 ticks is a cap on top of whatever the base
		// does.
		if (this.field_70173_aa >= 100) {
			this.func_70106_y();
		}
	}
}
