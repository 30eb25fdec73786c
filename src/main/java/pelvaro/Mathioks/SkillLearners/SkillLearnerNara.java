/*
 * Defines a Nara clan skill learner with three shadow technique Jutsu entries, costing 10, 15 and
 * 25.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

public class SkillLearnerNara extends BaseSkillLearner {
    static {
        register(SkillLearnerNara.class);
    }
    public SkillLearnerNara() {
        progression = new ArrayList<>();
        progression.add(new Jutsu(AddedItems.NaraClanShadowImitationTechnique, 10, "Nara: Shadow Imitation Technique"));
        progression.add(new Jutsu(AddedItems.NaraNeckBind, 15, "Nara: Shadow Neck Binding Technique"));
        progression.add(new Jutsu(AddedItems.NaraClanBlackSpiderLily, 25, "Nara: Black Spider Lily"));
        // The list size, 3 here, is passed to func_77656_e, so adding a technique changes it.
        func_77656_e(progression.size());
    }

}
