package pelvaro.Mathioks.NPC;

import net.minecraft.world.World;

/**
 * Quest giver of the villages; it moves and behaves as the plain NPC.
 */
public class EntityQuestGiver extends EntityNPC {

	/**
	 * Passes the world on unchanged; all behaviour comes from EntityNPC.
	 */
	public EntityQuestGiver(World world) {
		super(world);
	}
}
