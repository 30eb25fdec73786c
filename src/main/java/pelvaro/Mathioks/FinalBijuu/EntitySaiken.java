package pelvaro.Mathioks.FinalBijuu;

import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemySaiken;

import net.minecraft.world.World;

/**
 * Saiken as a hostile tailed beast; stats, jutsu and drops come from BijuuEnemyConfig through the
 * configurable enemy beast.
 */
public class EntitySaiken extends EntityEnemySaiken {

    /**
     * Constructor that takes only the world, as loading from saves requires.
     */
    public EntitySaiken(World world) {
        super(world);
    }
}
