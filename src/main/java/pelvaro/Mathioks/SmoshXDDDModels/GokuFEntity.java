package pelvaro.Mathioks.SmoshXDDDModels;

import net.minecraft.world.World;

/**
 * Goku summon, F model: the size, stats and owner-copied gear of the Shukaku summon.
 */
public class GokuFEntity extends ShukakuSEntity {

	public GokuFEntity(World par1World) {
		// All setup comes from ShukakuSEntity; this class adds none of its own.
		super(par1World);
	}
}
