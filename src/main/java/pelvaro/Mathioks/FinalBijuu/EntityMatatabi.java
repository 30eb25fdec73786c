package pelvaro.Mathioks.FinalBijuu;

import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemyMatatabi;

import net.minecraft.world.World;

/**
 * Matatabi as a hostile tailed beast; stats, jutsu and drops come from BijuuEnemyConfig through the
 * configurable enemy beast.
 */
public class EntityMatatabi extends EntityEnemyMatatabi {

    /**
     * Constructor that takes only the world, as loading from saves requires.
     */
    public EntityMatatabi(World world) {
        super(world);
    }
}
