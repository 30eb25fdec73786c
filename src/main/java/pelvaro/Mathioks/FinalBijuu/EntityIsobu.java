package pelvaro.Mathioks.FinalBijuu;

import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemyIsobu;

import net.minecraft.world.World;

/**
 * Isobu as a hostile tailed beast; stats, jutsu and drops come from BijuuEnemyConfig through the
 * configurable enemy beast.
 */
public class EntityIsobu extends EntityEnemyIsobu {

    /**
     * Constructor that takes only the world, as loading from saves requires.
     */
    public EntityIsobu(World world) {
        super(world);
    }
}
