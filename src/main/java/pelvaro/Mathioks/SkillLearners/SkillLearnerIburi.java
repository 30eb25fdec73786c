/*
 * Registers the Iburi skill learner and lists four smoke-technique Jutsu entries in order, with
 * numbers from 15 to 25.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

public class SkillLearnerIburi extends BaseSkillLearner {
    static {
        register(SkillLearnerIburi.class);
    }

    public SkillLearnerIburi() {
        progression = new ArrayList<>();

        progression.add(new Jutsu(AddedItems.IburiClanSmokeForm, 15, "Iburi: Smoke Form"));
        // Shares the number 15 with the entry before it, so list position alone orders these two.
        progression.add(new Jutsu(AddedItems.ItemSmokeFist, 15, "Iburi: Smoke Fist"));
        progression.add(new Jutsu(AddedItems.IburiClanSmokeForm2, 20, "Iburi: Instant Smoke Form"));
        progression.add(new Jutsu(AddedItems.IburiClanSmokeGun, 25, "Iburi: Smoke Gun"));

        // Passes 4, the entry count.
        this.func_77656_e(progression.size());
    }
}
