package pelvaro.Mathioks.FinalBijuu;

import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemyChomei;

import net.minecraft.world.World;

/**
 * Chomei as a hostile tailed beast; stats, jutsu and drops come from BijuuEnemyConfig through the
 * configurable enemy beast.
 */
public class EntityChomei extends EntityEnemyChomei {

    /**
     * Constructor that takes only the world, as loading from saves requires.
     */
    public EntityChomei(World world) {
        super(world);
    }
}
