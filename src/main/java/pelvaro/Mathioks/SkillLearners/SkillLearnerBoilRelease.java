/*
 * Registers the Boil Release skill learner and builds its progression of four Jutsu entries in
 * order. Each entry pairs an AddedItems item with a number and the name shown for it.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

public class SkillLearnerBoilRelease extends BaseSkillLearner {
    static {
        // Runs once, when the JVM initializes this class, not once per instance.
        register(SkillLearnerBoilRelease.class);
    }

    public SkillLearnerBoilRelease() {
        // Each instance builds its own list and assigns it to the inherited progression field.
        progression = new ArrayList<>();

        progression.add(new Jutsu(AddedItems.BoilReleasePropulsionFist, 30, "Boil Release: Propulsion Fist"));
        progression.add(new Jutsu(AddedItems.BoilReleaseMeltdown, 40, "Boil Release: Meltdown"));
        progression.add(new Jutsu(AddedItems.BoilReleaseFlowerRepentanceTechnique, 50, "Boil Release: Flower Repentance Technique"));
        progression.add(new Jutsu(AddedItems.BoilReleaseSkilledMistTechnique, 60, "Boil Release: Skilled Mist Technique"));

        // Passes the progression length, 4 here, so the value follows the list when entries are
        // added or removed.
        this.func_77656_e(progression.size());
    }
}
