package pelvaro.Mathioks.newSusanoo;

import pelvaro.Mathioks.PerfectSusanoo.EntityPerfectSusanoo;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * Susanoo: rides along with its user as the other Susanoo do, and is gone once it has no user.
 */
public class NewEntitySusanoo extends EntityPerfectSusanoo {

	/**
	 * Creates the entity from a World alone, with no user passed.
	 */
	public NewEntitySusanoo(World world) {
		super(world);
	}

	/**
	 * Overrides nothing, so all behaviour comes from EntityPerfectSusanoo.
	 */
	public NewEntitySusanoo(World world, EntityLivingBase user) {
		super(world, user);
	}
}
