/*
 * Defines a Lava Release skill learner with four Jutsu entries, costing 30, 50, 50 and 60 in list
 * order.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

public class SkillLearnerLavaRelease extends BaseSkillLearner {
    static {
        register(SkillLearnerLavaRelease.class);
    }
    public SkillLearnerLavaRelease() {
        progression = new ArrayList<>();
        progression.add(new Jutsu(AddedItems.LavaReleaseAshStone, 30, "Lava Release: Ash Stone Seal Technique"));
        // Two consecutive entries share cost 50, so costs are not strictly increasing.
        progression.add(new Jutsu(AddedItems.LavaReleaseExpandingFlameRings, 50, "Lava Release: Expanding Flame Rings"));
        progression.add(new Jutsu(AddedItems.LavaReleaseStreamRockTechnique, 50, "Lava Release: Scorching Stream Rock Technique"));
        progression.add(new Jutsu(AddedItems.LavaReleaseCongealing, 60, "Lava Release: Conjealing Slime Technique"));
        // The list size, 4, goes to func_77656_e and must change with the list.
        func_77656_e(progression.size());
    }

}
