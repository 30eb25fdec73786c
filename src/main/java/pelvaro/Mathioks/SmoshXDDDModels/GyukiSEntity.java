package pelvaro.Mathioks.SmoshXDDDModels;

import net.minecraft.world.World;

/**
 * Gyuki summon, S model: the size, stats and owner-copied gear of the Shukaku summon.
 */
public class GyukiSEntity extends ShukakuSEntity {

	public GyukiSEntity(World par1World) {
		// All setup comes from ShukakuSEntity; this class adds none of its own.
		super(par1World);
	}
}
