package pelvaro.Mathioks.Final.CT;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * Great fireball: the fireball's flight, burning area and fire on impact, with a larger body.
 */
public class GreatFireBallEntity extends FireBallEntity {

	public GreatFireBallEntity(World world) {
		super(world);
		// setSize runs after super, so the 1x1 body replaces any size the fireball constructor
		// set.
		func_70105_a(1.0F, 1.0F);
	}

	public GreatFireBallEntity(World world, EntityLivingBase shooter) {
		super(world, shooter);
		// The same resize is repeated in every constructor so each spawn path gets the larger
		// body.
		func_70105_a(1.0F, 1.0F);
	}

	public GreatFireBallEntity(World world, EntityLivingBase shooter, double damage) {
		super(world, shooter, damage);
		func_70105_a(1.0F, 1.0F);
	}
}
