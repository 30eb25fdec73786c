/*
 * Registers the Explosion Release skill learner and builds five Jutsu entries. Each entry ties an
 * AddedItems item to a number and the name shown for it.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

public class SkillLearnerExplosionRelease extends BaseSkillLearner {
    static {
        register(SkillLearnerExplosionRelease.class);
    }

    public SkillLearnerExplosionRelease() {
        progression = new ArrayList<>();

        progression.add(new Jutsu(AddedItems.ExplosiveClayBirds, 20, "Explosion Release: C1-Clay Birds"));
        progression.add(new Jutsu(AddedItems.ExplosiveClaySpiders, 30, "Explosion Release: C1-Clay Spiders"));
        progression.add(new Jutsu(AddedItems.ExplosionReleaseExplodingPalm, 40, "Explosion Release: Exploding Palm"));
        // This entry and the next both use 50, so only their list positions set their order.
        progression.add(new Jutsu(AddedItems.ExplosionReleaseLandmineFist, 50, "Explosion Release: Landmine Fist"));
        progression.add(new Jutsu(AddedItems.ExplosionReleaseC3, 50, "Explosion Release: C3"));

        // Passes 5, the entry count.
        this.func_77656_e(progression.size());
    }
}
