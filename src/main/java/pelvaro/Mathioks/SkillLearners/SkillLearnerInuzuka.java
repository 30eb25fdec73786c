/*
 * Registers the Inuzuka skill learner with three Jutsu entries: a dog companion item at 5, then
 * two techniques at 15 and 20.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

public class SkillLearnerInuzuka extends BaseSkillLearner {
    static {
        register(SkillLearnerInuzuka.class);
    }

    public SkillLearnerInuzuka() {
        progression = new ArrayList<>();

        progression.add(new Jutsu(AddedItems.InuzukaSpawnAkamaru, 5, "Acquire your own Dog Companion"));
        progression.add(new Jutsu(AddedItems.InuzukaBeastHumanClone, 15, "Inuzuka: Beast Human Clone"));
        progression.add(new Jutsu(AddedItems.InuzukaPassingFangOverFang, 20, "Inuzuka: Fang Passing Fang"));
        
        // Passes 3, the entry count.
        this.func_77656_e(progression.size());
    }
}
