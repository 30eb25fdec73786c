/*
 * Supplies Gamakichi's name, required summoning level 70, entity factory and entity class to
 * AbstractBigSummonJutsu, which holds all other summoning behaviour for this item.
 */
package pelvaro.Mathioks.Final.Summons;

import pelvaro.Mathioks.Final.Summons.Entity.AbstractBigSummonEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonGamakichiEntity;

import net.minecraft.world.World;

public class SummonGamakichi extends AbstractBigSummonJutsu {

    @Override
    protected String getSummonName() {
        return "Gamakichi";
    }

    @Override
    protected int getRequiredSummoningLevel() {
        return 70;
    }

    @Override
    protected AbstractBigSummonEntity createSummonEntity(World world, double damage) {
        return new SummonGamakichiEntity(world, damage);
    }

    @Override
    protected Class<? extends AbstractBigSummonEntity> getSummonEntityClass() {
        return SummonGamakichiEntity.class;
    }
}
