package pelvaro.Mathioks.SmoshXDDDModels;

import net.minecraft.world.World;

/**
 * Saiken summon, F model: the size, stats and owner-copied gear of the Shukaku summon.
 */
public class SaikenFEntity extends ShukakuSEntity {

	/**
	 * Adds nothing to ShukakuSEntity; everything comes from the superclass.
	 */
	public SaikenFEntity(World par1World) {
		super(par1World);
	}
}
