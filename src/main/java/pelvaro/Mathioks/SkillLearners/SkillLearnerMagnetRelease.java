/*
 * Defines a Magnet Release skill learner with five Jutsu entries, costing 20 to 60 in steps of 10.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

public class SkillLearnerMagnetRelease extends BaseSkillLearner {
    static {
        register(SkillLearnerMagnetRelease.class);
    }
    public SkillLearnerMagnetRelease() {
        progression = new ArrayList<>();
        progression.add(new Jutsu(AddedItems.MagnetReleaseGoldPush, 20, "Magnet Release: Gold Push"));
        progression.add(new Jutsu(AddedItems.MagnetReleaseDesertSuspension, 30, "Magnet Release: Desert Suspension"));
        // The label is given explicitly and differs from the item field name
        // MagnetReleaseGoldDust.
        progression.add(new Jutsu(AddedItems.MagnetReleaseGoldDust, 40, "Magnet Release: Iron Sand Gathering Assault"));
        progression.add(new Jutsu(AddedItems.MagnetReleaseIronDrizzle, 50, "Magnet Release: Iron Sand Drizzle"));
        progression.add(new Jutsu(AddedItems.MagnetReleaseGoldDust2, 60, "Magnet Release: Gold Dust Imperial Funeral"));
        // The list size, 5, goes to func_77656_e.
        func_77656_e(progression.size());
    }

}
