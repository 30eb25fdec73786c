package pelvaro.Mathioks.FinalBijuu;

import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemyKurama;

import net.minecraft.world.World;

/**
 * Kurama as a hostile tailed beast; stats, jutsu and drops come from BijuuEnemyConfig through the
 * configurable enemy beast.
 */
public class EntityKyuubi extends EntityEnemyKurama {

    /**
     * Constructor that takes only the world, as loading from saves requires.
     */
    public EntityKyuubi(World world) {
        super(world);
    }
}
