package pelvaro.Mathioks.Entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * Thunder-cloud inner wave: a storm cloud sent out as a low, wide wave, shocking and slowing
 * everything it passes over as the storm-demon cloud does.
 */
public class EntityStormInnerWave extends EntityStormDemon {

	public EntityStormInnerWave(World world) {
		super(world);
		// Both constructors pass the same 3.0F and 1.0F; change them together so every wave
		// matches.
		this.func_70105_a(3.0F, 1.0F);
	}

	public EntityStormInnerWave(World world, EntityLivingBase thrower, double damage) {
		super(world, thrower, damage);
		this.func_70105_a(3.0F, 1.0F);
	}
}
