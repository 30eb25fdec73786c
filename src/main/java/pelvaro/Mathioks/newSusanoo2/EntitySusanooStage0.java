package pelvaro.Mathioks.newSusanoo2;

import pelvaro.Mathioks.PerfectSusanoo.EntityPerfectSusanoo;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * First stage of the Susanoo: rides along with its user as the other Susanoo do, and is gone once it has no user.
 */
public class EntitySusanooStage0 extends EntityPerfectSusanoo {

	/**
	 * Creates the entity from a World alone, with no user passed.
	 */
	public EntitySusanooStage0(World world) {
		super(world);
	}

	/**
	 * Overrides nothing, so all behaviour comes from EntityPerfectSusanoo.
	 */
	public EntitySusanooStage0(World world, EntityLivingBase user) {
		super(world, user);
	}
}
