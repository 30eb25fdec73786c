/*
 * Defines a Jougan skill learner whose progression holds three Jutsu entries: Time Stop, Chakra
 * Pull and Chakra Push, at costs 15, 25 and 35.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

public class SkillLearnerJougan extends BaseSkillLearner {
    static {
        register(SkillLearnerJougan.class);
    }
    public SkillLearnerJougan() {
        progression = new ArrayList<>();
        progression.add(new Jutsu(AddedItems.JouganTimeStop, 15, "Jougan: Time Stop"));
        progression.add(new Jutsu(AddedItems.JouganChakraPull, 25, "Jougan: Chakra Pull"));
        progression.add(new Jutsu(AddedItems.JouganChakraPush, 35, "Jougan: Chakra Push"));
        // The list size, 3 here, goes to func_77656_e, so adding an entry changes that value.
        func_77656_e(progression.size());
    }

}
