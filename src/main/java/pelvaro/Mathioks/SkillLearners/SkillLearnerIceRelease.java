/*
 * Registers the Ice Release skill learner and builds three Jutsu entries numbered 20, 40 and 50.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

public class SkillLearnerIceRelease extends BaseSkillLearner {
    static {
        register(SkillLearnerIceRelease.class);
    }

    public SkillLearnerIceRelease() {
        progression = new ArrayList<>();

        progression.add(new Jutsu(AddedItems.IceReleaseIceNeedles, 20, "Ice Release: Ice Needles"));
        progression.add(new Jutsu(AddedItems.IceReleaseIceDragon, 40, "Ice Release: Twin Dragon Blizzard"));
        progression.add(new Jutsu(AddedItems.IceReleaseIcePrisonTechnique, 50, "Ice Release: Ice Prison Technique"));

        // Passes the list length, 3, so it stays in step with the entries above.
        this.func_77656_e(progression.size());
    }
}
