package pelvaro.Mathioks.Entity;

import pelvaro.Mathioks.PerfectSusanoo.EntityPerfectSusanoo;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * Madara's Susanoo skeleton: rides along with its user as the other Susanoo do, and is gone once it has no user.
 */
public class EntityMadaraSusanoo extends EntityPerfectSusanoo {

	/**
	 * Adds nothing: both constructors pass straight to the base Susanoo.
	 */
	public EntityMadaraSusanoo(World world) {
		super(world);
	}

	public EntityMadaraSusanoo(World world, EntityLivingBase user) {
		super(world, user);
	}
}
