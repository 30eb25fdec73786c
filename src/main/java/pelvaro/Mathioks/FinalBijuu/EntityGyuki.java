package pelvaro.Mathioks.FinalBijuu;

import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemyGyuki;

import net.minecraft.world.World;

/**
 * Gyuki as a hostile tailed beast; stats, jutsu and drops come from BijuuEnemyConfig through the
 * configurable enemy beast.
 */
public class EntityGyuki extends EntityEnemyGyuki {

    /**
     * Constructor that takes only the world, as loading from saves requires.
     */
    public EntityGyuki(World world) {
        super(world);
    }
}
