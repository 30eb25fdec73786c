package pelvaro.Mathioks.SmoshXDDDModels;

import net.minecraft.world.World;

/**
 * Chomei summon, S model: the size, stats and owner-copied gear of the Shukaku summon.
 */
public class ChomeiSEntity extends ShukakuSEntity {

	public ChomeiSEntity(World par1World) {
		// All setup comes from ShukakuSEntity; this class adds none of its own.
		super(par1World);
	}
}
