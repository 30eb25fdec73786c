/*
 * Defines a Namikaze skill learner with two technique entries followed by three identical Thunder
 * God kunai entries.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

public class SkillLearnerNamikaze extends BaseSkillLearner {
    static {
        register(SkillLearnerNamikaze.class);
    }
    public SkillLearnerNamikaze() {
        progression = new ArrayList<>();
        progression.add(new Jutsu(AddedItems.FlyingThunderJutsu, 15, "Flying Thunder God Jutsu"));
        progression.add(new Jutsu(AddedItems.ItemRasengan, 25, "Rasengan"));
        // The fourth argument, 5, matches the "5x" in the label. The three kunai entries are exact
        // repeats at cost 10, giving the list five entries in all.
        progression.add(new Jutsu(AddedItems.FlyingThunderKunaiItem, 10, "5x Thunder God Kunai", 5));
        progression.add(new Jutsu(AddedItems.FlyingThunderKunaiItem, 10, "5x Thunder God Kunai", 5));
        progression.add(new Jutsu(AddedItems.FlyingThunderKunaiItem, 10, "5x Thunder God Kunai", 5));
        // The list size, 5, goes to func_77656_e.
        func_77656_e(progression.size());
    }

}
