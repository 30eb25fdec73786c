/*
 * Registers the Fuma skill learner and builds six Jutsu entries. The first grants the Fuma
 * shuriken item and the rest grant techniques, with numbers rising from 5 to 45.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

public class SkillLearnerFuma extends BaseSkillLearner {
    static {
        register(SkillLearnerFuma.class);
    }

    public SkillLearnerFuma() {
        progression = new ArrayList<>();

        progression.add(new Jutsu(AddedItems.ShurikenItem, 5, "Create your own Fuma Shuriken!"));
        progression.add(new Jutsu(AddedItems.CurseMandala, 15, "Learn Kinjutsu: Curse Mandala"));
        progression.add(new Jutsu(AddedItems.ChakraThreads, 20, "Learn Fuma: Chakra Threads"));
        progression.add(new Jutsu(AddedItems.ChakraPursuitShuriken, 30, "Learn Fuma: Chakra Pursuit Shuriken"));
        progression.add(new Jutsu(AddedItems.ShurikenTransformationJutsu, 35, "Learn Fuma: Shuriken Transformation Jutsu"));
        progression.add(new Jutsu(AddedItems.HiddenWeaponBarrage, 45, "Learn Fuma: Hidden Weapon Barrage"));

        // Passes 6, the entry count.
        this.func_77656_e(progression.size());
    }

}
