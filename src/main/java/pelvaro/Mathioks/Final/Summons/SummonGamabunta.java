/*
 * Supplies AbstractBigSummonJutsu with what is specific to Gamabunta: its display name, a required
 * summoning level of 70, and the entity class it creates, built with a given damage value.
 */
package pelvaro.Mathioks.Final.Summons;

import pelvaro.Mathioks.Final.Summons.Entity.AbstractBigSummonEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonGamabuntaEntity;

import net.minecraft.world.World;

public class SummonGamabunta extends AbstractBigSummonJutsu {

    @Override
    protected String getSummonName() {
        return "Gamabunta";
    }

    @Override
    protected int getRequiredSummoningLevel() {
        return 70;
    }

    @Override
    protected AbstractBigSummonEntity createSummonEntity(World world, double damage) {
        return new SummonGamabuntaEntity(world, damage);
    }

    @Override
    protected Class<? extends AbstractBigSummonEntity> getSummonEntityClass() {
        return SummonGamabuntaEntity.class;
    }
}
