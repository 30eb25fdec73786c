package pelvaro.Mathioks.NPC;

import pelvaro.Mathioks.NPC.ConfigurableMobs.Bosses.EntitySimpleOrochimaru;

import net.minecraft.world.World;

/**
 * Orochimaru of the first NPC set; stats, jutsu and drops are those of the configurable Orochimaru.
 */
public class EntityOrochimaru extends EntitySimpleOrochimaru {

	/**
	 * Passes the world on unchanged; everything else comes from EntitySimpleOrochimaru.
	 */
	public EntityOrochimaru(World world) {
		super(world);
	}
}
