package pelvaro.Mathioks.Rinnegan;

import pelvaro.Mathioks.PerfectSusanoo.EntityPerfectSusanoo;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * Susanoo of the Rinnegan user: rides along with its user as the other Susanoo do, and is gone once it has no user.
 */
public class EntitySusanoo3 extends EntityPerfectSusanoo {

	public EntitySusanoo3(World world) {
		super(world);
	}

	/**
	 * Casting form: the user is handed on to the parent, which keeps the Susanoo with him.
	 */
	public EntitySusanoo3(World world, EntityLivingBase user) {
		super(world, user);
	}
}
