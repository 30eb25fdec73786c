/*
 * Defines a Kurama-style skill learner with four Jutsu entries: three illusion techniques at cost
 * 15 each, then Mind-Reality at 30.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

public class SkillLearnerKurama extends BaseSkillLearner {
    static {
        register(SkillLearnerKurama.class);
    }
    public SkillLearnerKurama() {
        progression = new ArrayList<>();
        progression.add(new Jutsu(AddedItems.KuramaClanCave, 15, "Kurama-Style: Cave of a Million Bats"));
        progression.add(new Jutsu(AddedItems.KuramaClanEclipse, 15, "Kurama-Style: Illusion of Eclipse"));
        progression.add(new Jutsu(AddedItems.KuramaClanHerd, 15, "Kurama-Style: Illusion Wolves-Herd"));
        progression.add(new Jutsu(AddedItems.KuramaMind, 30, "Kurama-Style: Genjutsu Mind-Reality"));
        // The list size, 4, is passed to func_77656_e, so it tracks the entry count.
        func_77656_e(progression.size());
    }

}
