/*
 * Picks a trader kind, either from the world's random or from the caller, and keeps it as the
 * profession. Both the spawn check and the offer list switch on that profession. The spawn check
 * turns a trader away when the global trader switch or its kind's switch is off, and otherwise
 * defers to the villager check. Offers are filled once through the base class and saved with the
 * trader, so the randomizer rolls happen once per trader and not once per visit.
 */
package pelvaro.Mathioks.NPC;

import java.util.Random;

import pelvaro.Mathioks.AddedArmors;
import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.FreebuildConfig;
import pelvaro.Mathioks.NPC.Traders.VillagerTraderBase;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.world.World;

/**
 * Travelling trader. The trader kind is stored as the villager profession: 0 jutsu, 1 medical,
 * 2 armor, 3 tools, 4 food, 5 randomizer. Prices are in Ryo.
 */
public class NinjaTrader extends VillagerTraderBase {

    /**
     * Natural spawns pick one of the six kinds at random.
     */
    public NinjaTrader(World world) {
        // nextInt(6) yields 0 to 5, one value for each kind, with even odds.
        this(world, world.field_73012_v.nextInt(6));
    }

    /**
     * A type outside 0 to 5 passes the kind checks and gets no offers at all.
     */
    public NinjaTrader(World world, int type) {
        super(world, type);
    }

    /**
     * Spawns only while traders, and traders of its kind, are switched on in FreebuildConfig.
     */
    public boolean func_70601_bi() {
        if (!FreebuildConfig.doTradersSpawn) {
            return false;
        }
        // Only the kind's own switch is consulted here; for example, a type-3 trader needs both
        // doTradersSpawn and doNinjaToolTradersSpawn to be on.
        switch (this.func_70946_n()) {
            case 0: if (!FreebuildConfig.doJutsuTradersSpawn) return false; break;
            case 1: if (!FreebuildConfig.doMedicalTradersSpawn) return false; break;
            case 2: if (!FreebuildConfig.doArmorTradersSpawn) return false; break;
            case 3: if (!FreebuildConfig.doNinjaToolTradersSpawn) return false; break;
            case 4: if (!FreebuildConfig.doFoodTradersSpawn) return false; break;
            case 5: if (!FreebuildConfig.doRandomizerTradersSpawn) return false; break;
        }
        return super.func_70601_bi();
    }

    /**
     * The offers of this trader, from its kind.
     */
    @Override
    protected void addTrades(Random rand) {
        // Each offer reads price item, price count, item sold, count sold; for example, the first
        // case-0 line asks 8 gold Ryo for one Fire Release skill learner.
        switch (this.func_70946_n()) {
            case 0:
                this.offer(AddedItems.RyoGold, 8, AddedItems.SkillLearnerFireRelease, 1);
                this.offer(AddedItems.RyoGold, 8, AddedItems.SkillLearnerWaterRelease, 1);
                this.offer(AddedItems.RyoGold, 8, AddedItems.SkillLearnerEarthRelease, 1);
                this.offer(AddedItems.RyoGold, 8, AddedItems.SkillLearnerWindRelease, 1);
                this.offer(AddedItems.RyoGold, 8, AddedItems.SkillLearnerLightningRelease, 1);
                break;
            case 1:
                this.offer(AddedItems.RyoSilver, 5, AddedItems.MilitaryPillBlue, 1);
                this.offer(AddedItems.RyoGold, 1, Items.field_151153_ao, 1);
                break;
            case 2:
                this.offer(AddedItems.RyoGold, 10, AddedArmors.chestplateGenin, 1);
                this.offer(AddedItems.RyoGold, 20, AddedArmors.chestplateChuunin, 1);
                this.offer(AddedItems.RyoGold, 30, AddedArmors.chestplateLeafJounin, 1);
                break;
            case 3:
                // Tools sell in bundles: 5 silver Ryo buys 10 kunai, while smoke and paper bombs
                // come 4 for 10 silver.
                this.offer(AddedItems.RyoSilver, 5, AddedItems.kunai, 10);
                this.offer(AddedItems.RyoSilver, 5, AddedItems.ShurikenSmallItem, 10);
                this.offer(AddedItems.RyoSilver, 5, AddedItems.ShurikenItem, 10);
                this.offer(AddedItems.RyoSilver, 5, AddedItems.SenbonItem, 10);
                this.offer(AddedItems.RyoSilver, 10, AddedItems.SmokeBomb, 4);
                this.offer(AddedItems.RyoSilver, 10, AddedItems.PaperBombItem, 4);
                break;
            case 4:
                // Food is the only kind priced in bronze Ryo.
                this.offer(AddedItems.RyoBronze, 5, Items.field_151034_e, 4);
                this.offer(AddedItems.RyoBronze, 5, Items.field_151174_bG, 4);
                this.offer(AddedItems.RyoSilver, 2, AddedItems.itemSake, 1);
                break;
            case 5:
                // Each randomizer is offered with its configured chance, at its configured gold price.
                this.offerRandomizer(rand, FreebuildConfig.natureRandomizerChance, FreebuildConfig.natureRandomizerPrice, AddedItems.NatureRandomizer);
                this.offerRandomizer(rand, FreebuildConfig.mangekyouRandomizerChance, FreebuildConfig.mangekyouRandomizerPrice, AddedItems.MangekyouRandomizer);
                this.offerRandomizer(rand, FreebuildConfig.landRandomizerChance, FreebuildConfig.landRandomizerPrice, AddedItems.LandRandomizer);
                this.offerRandomizer(rand, FreebuildConfig.kgRandomizerChance, FreebuildConfig.kgRandomizerPrice, AddedItems.KGRandomizer);
                this.offerRandomizer(rand, FreebuildConfig.clanRandomizerChance, FreebuildConfig.clanRandomizerPrice, AddedItems.ClanRandomizer);
                this.offerRandomizer(rand, FreebuildConfig.curseMarkRandomizerChance, FreebuildConfig.curseMarkRandomizerPrice, AddedItems.CurseMarkRandomizer);
                this.offerRandomizer(rand, FreebuildConfig.sageRandomizerChance, FreebuildConfig.sageRandomizerPrice, AddedItems.SageRandomizer);
                this.offerRandomizer(rand, FreebuildConfig.dojutsuRandomizerChance, FreebuildConfig.dojutsuRandomizerPrice, AddedItems.DojutsuRandomizer);
                this.offerRandomizer(rand, FreebuildConfig.tbRandomizerChance, FreebuildConfig.tbRandomizerPrice, AddedItems.TBRandomizer);
                break;
        }
    }

    /**
     * nextDouble() lies in [0, 1), so a chance of 0 or below never adds the offer and a chance of
     * 1 or above always does; at 0.25 about one trader in four carries it. Each randomizer rolls
     * on its own, so a randomizer trader can end up with no offers.
     */
    private void offerRandomizer(Random rand, double chance, int price, Item randomizer) {
        if (rand.nextDouble() < chance) {
            this.offer(AddedItems.RyoGold, price, randomizer, 1);
        }
    }
}
