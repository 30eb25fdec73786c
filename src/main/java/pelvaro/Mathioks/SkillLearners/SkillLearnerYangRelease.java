/*
 * Registers itself once on class initialization; every instance builds its own list of Yang
 * Release jutsu from Flash of Light up to Dome of Light.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

/**
 * Four Yang Release jutsu with costs from 10 to 50.
 */
public class SkillLearnerYangRelease extends BaseSkillLearner {

	static {
		register(SkillLearnerYangRelease.class);
	}

	public SkillLearnerYangRelease() {
		progression = new ArrayList<>();
		progression.add(new Jutsu(AddedItems.YangReleaseFlashOfLight, 10, "Yang Release: Flash of Light"));
		progression.add(new Jutsu(AddedItems.YangReleaseSwordsOfLight, 20, "Yang Release: Swords of Light"));
		progression.add(new Jutsu(AddedItems.YangReleaseMultipleSwordsOfLight, 30, "Yang Release: Multiple Swords of Light"));
		progression.add(new Jutsu(AddedItems.YangReleaseDomeOfLight, 50, "Yang Release: Dome of Light"));
		// Runs after all four adds, so the count passed is 4.
		this.func_77656_e(progression.size());
	}

}
