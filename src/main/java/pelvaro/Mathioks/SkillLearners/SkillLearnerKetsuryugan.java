/*
 * Defines a Ketsuryugan skill learner with four Jutsu entries, costing 20, 25, 30 and 40 in list
 * order.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

public class SkillLearnerKetsuryugan extends BaseSkillLearner {
    static {
        register(SkillLearnerKetsuryugan.class);
    }
    public SkillLearnerKetsuryugan() {
        progression = new ArrayList<>();
        // Each display label is passed explicitly, so it does not follow the item field's name;
        // KetsuryuganGenjutsu2 is shown as plain "Genjutsu".
        progression.add(new Jutsu(AddedItems.KetsuryuganGenjutsu2, 20, "Ketsuryugan: Genjutsu"));
        progression.add(new Jutsu(AddedItems.KetsuryuganGenjutsu, 25, "Ketsuryugan: Genjutsu Mind Destruction"));
        progression.add(new Jutsu(AddedItems.KetsuryuganExplodingBloodTouch, 30, "Ketsuryugan: Exploding Blood Touch"));
        progression.add(new Jutsu(AddedItems.KetsuryuganExplodingHumanTechnique, 40, "Ketsuryugan: Genjutsu Exploding Human Technique"));
        // The list size, 4, is passed to func_77656_e.
        func_77656_e(progression.size());
    }

}
