/*
 * Entity selector that accepts an entity only when it is an EntityMob or a subclass.
 */
package pelvaro.Mathioks.NPC;

import net.minecraft.command.IEntitySelector;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityMob;

public final class EntityBunshinAttackFilter implements IEntitySelector {
	   
	public boolean func_82704_a(Entity entity)
    {
    	return entity instanceof EntityMob;
    }
}
