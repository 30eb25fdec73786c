/*
 * Registers the Hatake skill learner with five Jutsu entries, from the tanto at 5 to the sabre at
 * 55. It also defines a syncModeChanges with an empty body.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

import net.minecraft.entity.player.EntityPlayer;

public class SkillLearnerHatake extends BaseSkillLearner {
    static {
        register(SkillLearnerHatake.class);
    }

    public SkillLearnerHatake() {
        progression = new ArrayList<>();

        progression.add(new Jutsu(AddedItems.TantoItem, 5, "Tanto"));
        progression.add(new Jutsu(AddedItems.ItemKakashisChidori, 10, "Kakashi's Chidori"));
        progression.add(new Jutsu(AddedItems.SummonArmoredNinken, 15, "Summoning: Armored Ninken"));
        progression.add(new Jutsu(AddedItems.SummonNinken, 35, "Summoning: 8 Ninken"));
        progression.add(new Jutsu(AddedItems.SilverBladeItem, 55, "White Light Chakra Sabre"));

        // Passes 5, the entry count.
        this.func_77656_e(progression.size());
    }

    /**
     * The list holds only Jutsu entries and this body is empty, so a call sends no packets and
     * changes no player state.
     */
    protected void syncModeChanges(EntityPlayer player) {}
}
