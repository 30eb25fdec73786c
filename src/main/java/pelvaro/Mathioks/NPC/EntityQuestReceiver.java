package pelvaro.Mathioks.NPC;

import net.minecraft.world.World;

/**
 * Quest receiver of the villages; it moves and behaves as the plain NPC.
 */
public class EntityQuestReceiver extends EntityNPC {

	/**
	 * Passes the world on unchanged; all behaviour comes from EntityNPC.
	 */
	public EntityQuestReceiver(World world) {
		super(world);
	}
}
