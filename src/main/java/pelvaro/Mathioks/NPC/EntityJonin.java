package pelvaro.Mathioks.NPC;

import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleJonin;

import net.minecraft.world.World;

/**
 * Jonin of the first NPC set; stats, weapons and drops are those of the configurable jonin.
 */
public class EntityJonin extends EntitySimpleJonin {

	/**
	 * Passes the world on unchanged; everything else comes from EntitySimpleJonin.
	 */
	public EntityJonin(World world) {
		super(world);
	}
}
