package pelvaro.Mathioks.FinalBijuu;

import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemySonGoku;

import net.minecraft.world.World;

/**
 * Son Goku as a hostile tailed beast; stats, jutsu and drops come from BijuuEnemyConfig through the
 * configurable enemy beast.
 */
public class EntitySonGoku extends EntityEnemySonGoku {

    /**
     * Constructor that takes only the world, as loading from saves requires.
     */
    public EntitySonGoku(World world) {
        super(world);
    }
}
