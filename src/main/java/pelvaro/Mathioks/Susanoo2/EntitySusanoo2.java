package pelvaro.Mathioks.Susanoo2;

import pelvaro.Mathioks.PerfectSusanoo.EntityPerfectSusanoo;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * Second-stage Susanoo: rides along with its user as the other Susanoo do, and is gone once it has no user.
 */
public class EntitySusanoo2 extends EntityPerfectSusanoo {

	/**
	 * World-only constructor for entities built without a user; the other one binds the user.
	 */
	public EntitySusanoo2(World world) {
		super(world);
	}

	public EntitySusanoo2(World world, EntityLivingBase user) {
		super(world, user);
	}
}
