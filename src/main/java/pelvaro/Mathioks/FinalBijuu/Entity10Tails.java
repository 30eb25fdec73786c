package pelvaro.Mathioks.FinalBijuu;

import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemyJuubi;

import net.minecraft.world.World;

/**
 * Ten-Tails as a hostile tailed beast; stats, jutsu and drops come from BijuuEnemyConfig through the
 * configurable enemy beast.
 */
public class Entity10Tails extends EntityEnemyJuubi {

    /**
     * Shares EntityEnemyJuubi with EntityJuubi, so both get the same Juubi setup.
     */
    public Entity10Tails(World world) {
        super(world);
    }
}
