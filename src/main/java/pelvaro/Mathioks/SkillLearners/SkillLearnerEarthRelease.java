/*
 * Registers the Earth Release skill learner and builds a progression of seven Jutsu entries.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

public class SkillLearnerEarthRelease extends BaseSkillLearner {
    static {
        register(SkillLearnerEarthRelease.class);
    }

    public SkillLearnerEarthRelease() {
        progression = new ArrayList<>();

        // Entries keep insertion order. The numbers here are not ascending: they run 20, 30, 30,
        // 20, 25, 30, 50.
        progression.add(new Jutsu(AddedItems.EarthReleaseRockThrow, 20, "Earth Release: Rock Throw"));
        progression.add(new Jutsu(AddedItems.EarthReleaseEarthWall, 30, "Earth Release: Earth-Style Wall"));
        progression.add(new Jutsu(AddedItems.EarthReleaseEarthSpear, 30, "Earth Release: Earth Flow Spears"));
        progression.add(new Jutsu(AddedItems.EarthReleaseShieldOfSand, 20, "Earth Release: Shield of Sand"));
        progression.add(new Jutsu(AddedItems.EarthReleaseSandTsunami, 25, "Earth Release: Sand Tsunami"));
        progression.add(new Jutsu(AddedItems.EarthReleaseEarthGolemItem, 30, "Earth Release: Rock Golem"));
        progression.add(new Jutsu(AddedItems.EarthReleaseSandBurial, 50, "Earth Release: Sand Burial"));

        // Passes 7, the list length.
        this.func_77656_e(progression.size());
    }
}
