/*
 * Registers the Crystal Release skill learner and lists three Jutsu entries with the numbers 20,
 * 30 and 50. The count passed at the end is 3.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

public class SkillLearnerCrystalRelease extends BaseSkillLearner {
    static {
        register(SkillLearnerCrystalRelease.class);
    }

    public SkillLearnerCrystalRelease() {
        progression = new ArrayList<>();

        progression.add(new Jutsu(AddedItems.CrystalReleaseCrystalArmor, 20, "Crystal Release: Crystal Armour"));
        progression.add(new Jutsu(AddedItems.CrystalReleaseCrimsonFruit, 30, "Crystal Release: Crimson Fruit"));
        progression.add(new Jutsu(AddedItems.CrystalDragonItem, 50, "Crystal Release: Tearing Crystal Falling Dragon"));

        this.func_77656_e(progression.size());
    }
}
