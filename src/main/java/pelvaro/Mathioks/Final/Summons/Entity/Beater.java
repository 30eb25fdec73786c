package pelvaro.Mathioks.Final.Summons.Entity;

import net.minecraft.world.World;

/**
 * A ninken of the pack; fights like the first ninken.
 */
public class Beater extends Ninken1Entity {

	/**
	 * Only the world constructor exists, so damage is never passed in.
	 */
	public Beater(World world) {
		super(world);
	}
}
