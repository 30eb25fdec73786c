package pelvaro.Mathioks.SmoshXDDDModels;

import net.minecraft.world.World;

/**
 * Saiken summon, S model: the size, stats and owner-copied gear of the Shukaku summon.
 */
public class SaikenSEntity extends ShukakuSEntity {

	/**
	 * Adds nothing to ShukakuSEntity; everything comes from the superclass.
	 */
	public SaikenSEntity(World par1World) {
		super(par1World);
	}
}
