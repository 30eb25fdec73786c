package pelvaro.Mathioks.Companions;

import pelvaro.Mathioks.Summon.BipedalSummonBase;

import net.minecraft.world.World;

/**
 * Shisui Uchiha as a companion: a bipedal summon that follows and defends its owner.
 */
public class ShisuiEntity extends BipedalSummonBase {

    public ShisuiEntity(World world) {
        super(world);
    }

    /**
     * Base values given to BipedalSummonBase: 1000 health, 10 damage and 0.35 speed.
     */
    @Override
    protected double getBaseHealthValue() {
        return 1000.0D;
    }

    @Override
    protected double getBaseDamageValue() {
        return 10.0D;
    }

    @Override
    protected double getBaseSpeedValue() {
        return 0.35D;
    }
}
