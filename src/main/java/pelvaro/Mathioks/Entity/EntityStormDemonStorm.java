package pelvaro.Mathioks.Entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * Demon dragon storm: the storm-demon cloud at full size, drifting where the caster aims and
 * shocking and slowing everything beneath it.
 */
public class EntityStormDemonStorm extends EntityStormDemon {

	public EntityStormDemonStorm(World world) {
		super(world);
		// Size is set in both constructors, so a loaded storm matches a cast one at 2 by 2.
		this.func_70105_a(2.0F, 2.0F);
	}

	public EntityStormDemonStorm(World world, EntityLivingBase thrower, double damage) {
		super(world, thrower, damage);
		this.func_70105_a(2.0F, 2.0F);
	}
}
