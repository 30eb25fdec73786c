/*
 * Registers itself once when the class initializes, and each instance builds a fresh list of four
 * Yamanaka jutsu.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

/**
 * Four Yamanaka clan jutsu with costs from 10 to 40.
 */
public class SkillLearnerYamanaka extends BaseSkillLearner {

	static {
		register(SkillLearnerYamanaka.class);
	}

	public SkillLearnerYamanaka() {
		// A new list each time, so instances do not share entries.
		progression = new ArrayList<>();
		progression.add(new Jutsu(AddedItems.YamanakaMindBody, 10, "Yamanaka: Mind Body Switch"));
		progression.add(new Jutsu(AddedItems.YamanakaMovementInversion, 20, "Yamanaka: Mind Body Disturbance"));
		progression.add(new Jutsu(AddedItems.ThoughtBurn, 30, "Yamanaka: Thought Burn"));
		progression.add(new Jutsu(AddedItems.YamanakaCurse, 40, "Yamanaka: Mind Curse"));
		// After the four adds, so 4 is passed.
		this.func_77656_e(progression.size());
	}

}
