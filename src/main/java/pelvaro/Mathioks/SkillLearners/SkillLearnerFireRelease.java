/*
 * Registers the Fire Release skill learner and lists eight Jutsu entries in the order they are
 * added. Their numbers rise from 5 to 50.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

public class SkillLearnerFireRelease extends BaseSkillLearner {
    static {
        register(SkillLearnerFireRelease.class);
    }

    public SkillLearnerFireRelease() {
        progression = new ArrayList<>();

        // The first entry has the lowest number, 5. Each later entry's number is higher than the
        // one before it.
        progression.add(new Jutsu(AddedItems.FireReleaseRunningFireJutsu, 5, "Fire Release: Running Fire Jutsu"));

        progression.add(new Jutsu(AddedItems.FireReleaseFireWall, 6, "Fire Release: Fire Wall"));

        progression.add(new Jutsu(AddedItems.FireReleaseFireBallJutsu, 10, "Fire Release: Fireball Jutsu"));
        progression.add(new Jutsu(AddedItems.FireReleasePhoenixFlowerJutsu, 12, "Fire Release: Phoenix Flower Jutsu"));
        progression.add(new Jutsu(AddedItems.GreatFireBallItem, 15, "Fire Release: Great Fireball Jutsu"));
        progression.add(new Jutsu(AddedItems.FireReleaseFireBulletJutsu, 20, "Fire Release: Flame Bullet Jutsu"));
        progression.add(new Jutsu(AddedItems.FlameDragonItem, 30, "Fire Release: Dragon Flame Jutsu"));

        progression.add(new Jutsu(AddedItems.FireReleaseGreatFireAnnihilation, 50, "Fire Release: Great Fire Annihilation"));

        // Passes the list length, 8. Adding or removing an entry above changes this value with no
        // other edit.
        this.func_77656_e(progression.size());
    }
}
