/*
 * Registers the class once when it is initialized, and each constructor call fills a new list with
 * Yin Release jutsu, Flash of Darkness first.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

/**
 * Four Yin Release jutsu with costs from 10 to 50.
 */
public class SkillLearnerYinRelease extends BaseSkillLearner {

	static {
		register(SkillLearnerYinRelease.class);
	}

	public SkillLearnerYinRelease() {
		progression = new ArrayList<>();
		progression.add(new Jutsu(AddedItems.YinReleaseFlashOfDarkness, 10, "Yin Release: Flash of Darkness"));
		progression.add(new Jutsu(AddedItems.YinReleaseSwordsOfDarkness, 20, "Yin Release: Swords of Darkness"));
		progression.add(new Jutsu(AddedItems.YinReleaseMultipleSwordsOfDarkness, 30, "Yin Release: Multiple Swords of Darkness"));
		progression.add(new Jutsu(AddedItems.YinReleaseDomeOfDarkness, 50, "Yin Release: Dome of Darkness"));
		// Placed after the adds, so it receives the full count, 4.
		this.func_77656_e(progression.size());
	}

}
