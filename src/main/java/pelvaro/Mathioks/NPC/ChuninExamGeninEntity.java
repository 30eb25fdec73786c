package pelvaro.Mathioks.NPC;

import net.minecraft.world.World;

/**
 * Genin met in the Chunin Exams; stats, weapons and drops are those of the simple genin.
 */
public class ChuninExamGeninEntity extends EntitySimpleGenin {

	public ChuninExamGeninEntity(World world) {
		super(world);
	}
}
