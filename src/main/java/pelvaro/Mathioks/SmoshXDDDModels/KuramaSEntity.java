package pelvaro.Mathioks.SmoshXDDDModels;

import net.minecraft.world.World;

/**
 * Kurama summon, S model: the size, stats and owner-copied gear of the Shukaku summon.
 */
public class KuramaSEntity extends ShukakuSEntity {

	/**
	 * Adds nothing to ShukakuSEntity; everything comes from the superclass.
	 */
	public KuramaSEntity(World par1World) {
		super(par1World);
	}
}
