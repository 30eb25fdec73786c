package pelvaro.Mathioks.SmoshXDDDModels;

import net.minecraft.world.World;

/**
 * Goku summon, S model: the size, stats and owner-copied gear of the Shukaku summon.
 */
public class GokuSEntity extends ShukakuSEntity {

	public GokuSEntity(World par1World) {
		// All setup comes from ShukakuSEntity; this class adds none of its own.
		super(par1World);
	}
}
