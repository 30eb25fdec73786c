package pelvaro.Mathioks.SmoshXDDDModels;

import net.minecraft.world.World;

/**
 * Isobu summon, S model: the size, stats and owner-copied gear of the Shukaku summon.
 */
public class IsobuSEntity extends ShukakuSEntity {

	public IsobuSEntity(World par1World) {
		// All setup comes from ShukakuSEntity; this class adds none of its own.
		super(par1World);
	}
}
