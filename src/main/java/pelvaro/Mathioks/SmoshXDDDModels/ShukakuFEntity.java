package pelvaro.Mathioks.SmoshXDDDModels;

import net.minecraft.world.World;

/**
 * Shukaku summon, F model: the size, stats and owner-copied gear of the Shukaku summon.
 */
public class ShukakuFEntity extends ShukakuSEntity {

	/**
	 * Adds nothing to ShukakuSEntity; everything comes from the superclass.
	 */
	public ShukakuFEntity(World par1World) {
		super(par1World);
	}
}
