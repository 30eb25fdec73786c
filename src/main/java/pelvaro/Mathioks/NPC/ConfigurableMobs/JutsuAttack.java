/*
 * A weighted jutsu that ConfigurableNinjaMob draws by getWeight and then blocks for getCooldown
 * counts.
 */
package pelvaro.Mathioks.NPC.ConfigurableMobs;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public interface JutsuAttack {
    void execute(World world, EntityLivingBase attacker, Entity target);
    int getWeight();
    int getCooldown();
}
