/*
 * Registers the Hozuki skill learner and builds six Jutsu entries: water techniques followed by a
 * summoning. It also defines a syncModeChanges with an empty body.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

import net.minecraft.entity.player.EntityPlayer;

public class SkillLearnerHozuki extends BaseSkillLearner {
    static {
        register(SkillLearnerHozuki.class);
    }
    
    public SkillLearnerHozuki() {
        progression = new ArrayList<>();

        progression.add(new Jutsu(AddedItems.WaterGunshotItem, 10, "Water Release: Water Gunshot"));
        progression.add(new Jutsu(AddedItems.WaterReleaseGreatWaterArm, 15, "Water Release: Great Water Arm"));
        progression.add(new Jutsu(AddedItems.DrowningWaterBlobTechnique, 25, "Water Release: Drowning Water Blob Technique"));
        progression.add(new Jutsu(AddedItems.SteamingDangerTyranny, 30, "Steaming Danger Tyranny"));
        // Its number, 20, is lower than the 30 before it, so the numbers do not ascend across this
        // list.
        progression.add(new Jutsu(AddedItems.HydrificationTechnique, 20, "Water Release: Hydrification Technique"));
        progression.add(new Jutsu(AddedItems.SummonSteamIllusionClam, 100, "Summoning: Steam Illusion Clam"));

        // Passes 6, the entry count.
        this.func_77656_e(progression.size());
    }

    /**
     * The body is empty, so a call sends nothing and changes nothing.
     */
    protected void syncModeChanges(EntityPlayer player) {}
}
