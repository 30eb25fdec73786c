package pelvaro.Mathioks.SmoshXDDDModels;

import net.minecraft.world.World;

/**
 * Kurama summon, F model: the size, stats and owner-copied gear of the Shukaku summon.
 */
public class KuramaFEntity extends ShukakuSEntity {

	/**
	 * Adds nothing to ShukakuSEntity; everything comes from the superclass.
	 */
	public KuramaFEntity(World par1World) {
		super(par1World);
	}
}
