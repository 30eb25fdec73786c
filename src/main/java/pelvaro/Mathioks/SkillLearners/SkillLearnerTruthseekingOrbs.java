/*
 * Builds a fresh three-entry jutsu list per instance; the class registers itself once, on
 * initialization.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

/**
 * Three Truth-Seeking Orb jutsu with costs from 100 to 300.
 */
public class SkillLearnerTruthseekingOrbs extends BaseSkillLearner {

	static {
		register(SkillLearnerTruthseekingOrbs.class);
	}

	public SkillLearnerTruthseekingOrbs() {
		progression = new ArrayList<>();
		progression.add(new Jutsu(AddedItems.SixPathsTruthSeekingOrbs, 100, "Six Paths: Truth-Seeking Orbs"));
		progression.add(new Jutsu(AddedItems.SixPathsTruthSeekingShield, 200, "Six Paths: Truth-Seeking Shield"));
		progression.add(new Jutsu(AddedItems.SixPathsTruthSeekingWeapons, 300, "Six Paths: Truth-Seeking Weapons"));
		// Called after the last add, so the value is the full count, 3; moving it up would pass a
		// smaller number.
		this.func_77656_e(progression.size());
	}

}
