/*
 * A skill learner whose progression holds three Aburame jutsu with numbers 15, 25 and 30,
 * registered with BaseSkillLearner in a static block. Its max damage is set to the progression
 * size, here 3.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

public class SkillLearnerAburame extends BaseSkillLearner {
    static {
        register(SkillLearnerAburame.class);
    }
    public SkillLearnerAburame() {
        super();
        progression = new ArrayList<>();
        progression.add(new Jutsu(AddedItems.AburameKikaichuSummon, 15, "Aburame: Kikaichu Summon"));
        progression.add(new Jutsu(AddedItems.AburameInsectClone, 25, "Aburame: Insect Clone"));
        progression.add(new Jutsu(AddedItems.AburameInsectBog, 30, "Aburame: Insect Bog"));
        this.func_77656_e(progression.size());
    }
}
