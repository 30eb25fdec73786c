/*
 * Defines a Matatabi fire skill learner holding five Jutsu entries, with costs 5, 5, 7, 10 and 15
 * in list order.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

public class SkillLearnerMatatabiFireRelease extends BaseSkillLearner {
    static {
        register(SkillLearnerMatatabiFireRelease.class);
    }
    public SkillLearnerMatatabiFireRelease() {
        progression = new ArrayList<>();
        progression.add(new Jutsu(AddedItems.MatatabiReleaseRunningFireJutsu, 5, "Matatabi Fire Release: Running Fire Jutsu"));
        progression.add(new Jutsu(AddedItems.MatatabiPhoenixFlowerJutsu, 5, "Matatabi Fire Release: Phoenix Flower Jutsu"));
        // The item field is MatatabiGreatFireballFastItem, while the label calls it Great Fireball
        // Jutsu.
        progression.add(new Jutsu(AddedItems.MatatabiGreatFireballFastItem, 7, "Matatabi Fire Release: Great Fireball Jutsu"));
        progression.add(new Jutsu(AddedItems.MatatabiReleaseFireBulletJutsu, 10, "Matatabi Fire Release: Flame Bullet Jutsu"));
        progression.add(new Jutsu(AddedItems.MatatabiFlameDragonItem, 15, "Matatabi Fire Release: Dragon Flame Jutsu"));
        // The list size, 5, is passed to func_77656_e, so that value must follow any change to the
        // entries.
        func_77656_e(progression.size());
    }

}
