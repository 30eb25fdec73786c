package pelvaro.Mathioks.NPC.Traders;

import java.util.Random;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.FreebuildConfig;

import net.minecraft.item.Item;
import net.minecraft.world.World;

/**
 * Teacher who sells the skill learner of its art for gold Ryo. The art is stored as the villager
 * profession: 0 medical, 1 taijutsu, 2 kenjutsu.
 */
public class Sensei extends VillagerTraderBase {

    /**
     * Natural spawns pick one of the three arts at random.
     */
    public Sensei(World world) {
        // nextInt(3) yields 0 to 2, one value per art; a new art needs this bound and both
        // switches extended.
        this(world, world.field_73012_v.nextInt(3));
    }

    public Sensei(World world, int type) {
        super(world, type);
    }

    /**
     * Spawns only while senseis, and senseis of its art, are switched on in FreebuildConfig.
     */
    public boolean func_70601_bi() {
        if (!FreebuildConfig.doSenseiSpawn) {
            return false;
        }
        // An art outside 0 to 2 passes with only senseis switched on.
        switch (this.func_70946_n()) {
            case 0: if (!FreebuildConfig.doMedicalSenseiSpawn) return false; break;
            case 1: if (!FreebuildConfig.doTaijutsuSenseiSpawn) return false; break;
            case 2: if (!FreebuildConfig.doKenjutsuSenseiSpawn) return false; break;
        }
        return super.func_70601_bi();
    }

    /**
     * The offer of this sensei, from its art.
     */
    @Override
    protected void addTrades(Random rand) {
        // Stays null for an art outside 0 to 2, which leaves that sensei with no offer.
        Item learner = null;
        switch (this.func_70946_n()) {
            case 0: learner = AddedItems.SkillLearnerMedical; break;
            case 1: learner = AddedItems.SkillLearnerTaijutsu; break;
            case 2: learner = AddedItems.SkillLearnerKenjutsu; break;
        }
        if (learner != null) {
            // Every art costs the same: 16 gold Ryo for one learner.
            this.offer(AddedItems.RyoGold, 16, learner, 1);
        }
    }
}
