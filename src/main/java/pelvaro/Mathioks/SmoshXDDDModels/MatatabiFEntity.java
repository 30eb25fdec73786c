package pelvaro.Mathioks.SmoshXDDDModels;

import net.minecraft.world.World;

/**
 * Matatabi summon, F model: the size, stats and owner-copied gear of the Shukaku summon.
 */
public class MatatabiFEntity extends ShukakuSEntity {

	/**
	 * Adds nothing to ShukakuSEntity; everything comes from the superclass.
	 */
	public MatatabiFEntity(World par1World) {
		super(par1World);
	}
}
