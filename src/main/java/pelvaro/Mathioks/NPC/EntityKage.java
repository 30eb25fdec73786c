/*
 * EntityNinja subtype that holds a Village in villageObj and returns it through getVillage.
 */
package pelvaro.Mathioks.NPC;

import net.minecraft.village.Village;
import net.minecraft.world.World;

public class EntityKage extends EntityNinja {
	
	Village villageObj;

	public EntityKage(World world) {
		super(world);
	}
	
	public Village getVillage()
    {
        return this.villageObj;
    }

}
