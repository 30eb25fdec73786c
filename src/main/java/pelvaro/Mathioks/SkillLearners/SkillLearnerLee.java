/*
 * Defines a skill learner whose six Jutsu entries grant other skill learners, a summon and two
 * consumables.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

public class SkillLearnerLee extends BaseSkillLearner {
    static {
        register(SkillLearnerLee.class);
    }
    public SkillLearnerLee() {
        progression = new ArrayList<>();
        progression.add(new Jutsu(AddedItems.SkillLearnerTaijutsu, 5, "Skill Learner: Taijutsu"));
        progression.add(new Jutsu(AddedItems.SummonNingame, 35, "Summon: Ningame"));
        progression.add(new Jutsu(AddedItems.SkillLearnerEightGates, 100, "Skill Learner: Eight Gates"));
        // This entry and the unfermented brew entry use the four-argument Jutsu form, passing 64
        // as an extra trailing argument that the other entries omit.
        progression.add(new Jutsu(AddedItems.itemSake, 20, "Alcohol: Sake", 64));
        progression.add(new Jutsu(AddedItems.brewerySummonJutsu, 150, "Summon: Brewery"));
        progression.add(new Jutsu(AddedItems.unfermented_brew, 5, "Unfermented Brew", 64));
        // The list size, 6, goes to func_77656_e.
        func_77656_e(progression.size());
    }

}
