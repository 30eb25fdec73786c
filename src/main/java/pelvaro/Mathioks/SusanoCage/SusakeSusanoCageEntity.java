package pelvaro.Mathioks.SusanoCage;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * Sasuke's Susanoo cage: held on its caster for 600 ticks, burning, poisoning and hurting whoever
 * stands inside it, as the inferno cage does.
 */
public class SusakeSusanoCageEntity extends InfernoCageEntity {

	/**
	 * World-only constructor for entities built without a caster; the other one sets caster and
	 * damage.
	 */
	public SusakeSusanoCageEntity(World world) {
		super(world);
	}

	public SusakeSusanoCageEntity(World world, EntityLivingBase thrower, double damage) {
		super(world, thrower, damage);
	}
}
