package pelvaro.Mathioks.NPC;

import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleChunin;

import net.minecraft.world.World;

/**
 * Chunin of the first NPC set; stats, weapons and drops are those of the configurable chunin.
 */
public class EntityChunin extends EntitySimpleChunin {

	/**
	 * Passes the world on unchanged; everything else comes from EntitySimpleChunin.
	 */
	public EntityChunin(World world) {
		super(world);
	}
}
