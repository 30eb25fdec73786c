package pelvaro.Mathioks.SmoshXDDDModels;

import net.minecraft.world.World;

/**
 * Matatabi summon, S model: the size, stats and owner-copied gear of the Shukaku summon.
 */
public class MatatabiSEntity extends ShukakuSEntity {

	/**
	 * Adds nothing to ShukakuSEntity; everything comes from the superclass.
	 */
	public MatatabiSEntity(World par1World) {
		super(par1World);
	}
}
