package pelvaro.Mathioks.FinalBijuu;

import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemyShukaku;

import net.minecraft.world.World;

/**
 * Shukaku as a hostile tailed beast; stats, jutsu and drops come from BijuuEnemyConfig through the
 * configurable enemy beast.
 */
public class EntityShukaku extends EntityEnemyShukaku {

    /**
     * Constructor that takes only the world, as loading from saves requires.
     */
    public EntityShukaku(World world) {
        super(world);
    }
}
