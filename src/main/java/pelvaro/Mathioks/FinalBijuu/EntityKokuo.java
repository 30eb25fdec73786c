package pelvaro.Mathioks.FinalBijuu;

import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemyKokuo;

import net.minecraft.world.World;

/**
 * Kokuo as a hostile tailed beast; stats, jutsu and drops come from BijuuEnemyConfig through the
 * configurable enemy beast.
 */
public class EntityKokuo extends EntityEnemyKokuo {

    /**
     * Constructor that takes only the world, as loading from saves requires.
     */
    public EntityKokuo(World world) {
        super(world);
    }
}
