package pelvaro.Mathioks.Entity;

import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * Seedling-fern bone prison: flies straight from the caster's eyes; the living entity it hits takes
 * the damage, and bone spikes then grow around it, one layer every 10 ticks (lowest, lower, top),
 * leaving its own column open. The projectile is gone after the third layer, on anything that is
 * not a living target (the bones shatter), or after 100 ticks of flight.
 */
public class EntityKaguyaBonePrison extends EntityJutsuPrison {

	public EntityKaguyaBonePrison(World world) {
		super(world);
	}

	public EntityKaguyaBonePrison(World world, EntityLivingBase thrower, double damage) {
		super(world, thrower, damage);
		// Applied after the base throw, so the shot flies at 1.5 times the throw speed.
		this.field_70159_w *= 1.5D;
		this.field_70181_x *= 1.5D;
		this.field_70179_y *= 1.5D;
	}

	@Override
	protected void trap(EntityLivingBase target) {
		target.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) this.damage);
	}

	@Override
	protected void grow(int counter) {
		// Layers land on counters 1, 10 and 20, nine ticks apart and then ten. The third layer
		// ends the prison.
		if (counter == 1) {
			ring(0, ModBlocks.blockBoneLowest);
		} else if (counter == 10) {
			ring(1, ModBlocks.blockBoneDown);
		} else if (counter == 20) {
			ring(2, ModBlocks.blockBoneTop);
			this.func_70106_y();
		}
	}
}
