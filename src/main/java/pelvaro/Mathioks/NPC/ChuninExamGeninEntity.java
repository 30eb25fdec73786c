package pelvaro.Mathioks.NPC;

import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleGenin;

import net.minecraft.world.World;

/**
 * Genin met in the Chunin Exams; stats, weapons and drops are those of the simple genin.
 */
public class ChuninExamGeninEntity extends EntitySimpleGenin {

	/**
	 * Passes the world on unchanged; everything else comes from EntitySimpleGenin.
	 */
	public ChuninExamGeninEntity(World world) {
		super(world);
	}
}
