/*
 * Sets up a one-entry jutsu list per instance and registers the class with the base skill learner
 * when the class is initialized.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

/**
 * The tailed beast jutsu of a jinchuriki.
 */
public class SkillLearnerTailedBeasts extends BaseSkillLearner {

	static {
		register(SkillLearnerTailedBeasts.class);
	}

	public SkillLearnerTailedBeasts() {
		progression = new ArrayList<>();
		progression.add(new Jutsu(AddedItems.TailedBeastContinuousJutsuItem, 50, "Tailed Beast: Continuous Tailed Beast Bomb"));
		// Passes the entry count, here 1.
		this.func_77656_e(progression.size());
	}

}
