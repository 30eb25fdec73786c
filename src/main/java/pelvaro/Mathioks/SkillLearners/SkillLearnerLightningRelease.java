/*
 * Defines a Lightning Release skill learner holding seven Jutsu entries, ordered by rising cost
 * from 5 to 70.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

public class SkillLearnerLightningRelease extends BaseSkillLearner {
    static {
        register(SkillLearnerLightningRelease.class);
    }
    public SkillLearnerLightningRelease() {
        progression = new ArrayList<>();
        progression.add(new Jutsu(AddedItems.LightningReleaseStaticForce, 5, "Lightning Release: Static Force"));
        progression.add(new Jutsu(AddedItems.LightningReleaseLightningMode, 7, "Lightning Release: Chakra Mode"));
        progression.add(new Jutsu(AddedItems.LightningReleaseLariat, 15, "Lightning Release: Lariat"));
        progression.add(new Jutsu(AddedItems.LightningReleaseChidoriSenbon, 20, "Lightning Release: Lightning Senbon"));
        // The item field here is LightningBallItem, not a LightningRelease-prefixed name like its
        // neighbours.
        progression.add(new Jutsu(AddedItems.LightningBallItem, 30, "Lightning Release: Lightning Ball"));
        progression.add(new Jutsu(AddedItems.LightningReleaseChidoriNagashi, 50, "Lightning Release: Chidori Nagashi"));
        progression.add(new Jutsu(AddedItems.LightningReleaseChidoriSharpSpear, 70, "Lightning Release: Chidori Sharp Spear"));
        // The list size, 7, is passed to func_77656_e, so inserting or removing a technique
        // changes that value too.
        func_77656_e(progression.size());
    }

}
