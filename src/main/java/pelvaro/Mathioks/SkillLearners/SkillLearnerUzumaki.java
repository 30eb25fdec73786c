/*
 * Registers the class once at initialization and gives every instance a new list of four entries,
 * one of which is the Chakra Seal jutsu.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

/**
 * Four Uzumaki clan jutsu with costs from 10 to 80.
 */
public class SkillLearnerUzumaki extends BaseSkillLearner {

	static {
		register(SkillLearnerUzumaki.class);
	}

	public SkillLearnerUzumaki() {
		progression = new ArrayList<>();
		progression.add(new Jutsu(AddedItems.UzumakiHealBite, 10, "Uzumaki: Healing Bite"));
		progression.add(new Jutsu(AddedItems.ChakraSeal, 20, "Sealing Jutsu: Chakra Seal"));
		progression.add(new Jutsu(AddedItems.UzumakiAdamantineChains, 40, "Uzumaki: Adamantine Sealing Chains"));
		progression.add(new Jutsu(AddedItems.UzumakiReaperDeathSeal, 80, "Uzumaki: Reaper Death Seal"));
		// Follows the adds, so 4 is passed; any added entry raises it.
		this.func_77656_e(progression.size());
	}

}
