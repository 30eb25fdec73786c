package pelvaro.Mathioks.FinalBijuu;

import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemyJuubi;

import net.minecraft.world.World;

/**
 * Juubi as a hostile tailed beast; stats, jutsu and drops come from BijuuEnemyConfig through the
 * configurable enemy beast.
 */
public class EntityJuubi extends EntityEnemyJuubi {

    /**
     * Shares EntityEnemyJuubi with Entity10Tails, so both get the same Juubi setup.
     */
    public EntityJuubi(World world) {
        super(world);
    }
}
