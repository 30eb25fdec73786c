/*
 * Registers the Jashin skill learner and builds six Jutsu entries, starting with the scythe item
 * at 15 and ending with Ritual Circle at 100.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

public class SkillLearnerJashin extends BaseSkillLearner {
    static {
        register(SkillLearnerJashin.class);
    }

    public SkillLearnerJashin() {
        progression = new ArrayList<>();

        progression.add(new Jutsu(AddedItems.ScytheHidanItem, 15, "Hidan's Scythe"));
        progression.add(new Jutsu(AddedItems.BloodSacrifice, 25, "Jashin: Blood Sacrifice"));
        progression.add(new Jutsu(AddedItems.ChainsOfTheFaithful, 35, "Jashin: Chains of the Faithful"));
        progression.add(new Jutsu(AddedItems.SoulInversion, 50, "Jashin: Soul Inversion"));
        progression.add(new Jutsu(AddedItems.DeathsMarch, 70, "Jashin: Deaths March"));
        progression.add(new Jutsu(AddedItems.RitualCircle, 100, "Jashin: Ritual Circle"));

        // Passes the entry count, 6, which is computed from the list rather than written out.
        this.func_77656_e(progression.size());
    }
}
