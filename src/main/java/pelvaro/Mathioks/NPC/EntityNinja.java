package pelvaro.Mathioks.NPC;

import net.minecraft.entity.monster.EntityMob;
import net.minecraft.world.World;

/**
 * Common base of the mod's ninja mobs. Each subclass sets its own tasks, attributes and drops.
 */
public class EntityNinja extends EntityMob {

	public EntityNinja(World world) {
		super(world);
		// 0.6 wide and 1.8 tall; subclasses keep this size unless they call it again.
		this.func_70105_a(0.6F, 1.8F);
	}
}
