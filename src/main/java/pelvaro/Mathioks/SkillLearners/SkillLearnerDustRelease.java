/*
 * Registers the Dust Release skill learner and lists its two Jutsu entries in order, with the
 * numbers 100 and 150. The count passed at the end is 2.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

public class SkillLearnerDustRelease extends BaseSkillLearner {
    static {
        register(SkillLearnerDustRelease.class);
    }

    public SkillLearnerDustRelease() {
        progression = new ArrayList<>();

        progression.add(new Jutsu(AddedItems.DustAtomicDismantlingCube, 100, "Dust Release: Detachment of the Primitive World Form: Cube!"));
        progression.add(new Jutsu(AddedItems.DustReleaseLightWeightRockTechnique, 150, "Dust Release: Light-Weight Rock Technique"));

        this.func_77656_e(progression.size());
    }
}
