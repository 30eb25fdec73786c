package pelvaro.Mathioks.SmoshXDDDModels;

import net.minecraft.world.World;

/**
 * Kokuo summon, S model: the size, stats and owner-copied gear of the Shukaku summon.
 */
public class KokuoSEntity extends ShukakuSEntity {

	/**
	 * Adds nothing to ShukakuSEntity; everything comes from the superclass.
	 */
	public KokuoSEntity(World par1World) {
		super(par1World);
	}
}
