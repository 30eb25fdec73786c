/*
 * Registers a learner with a single Puppet Control jutsu entry, so the max damage set at the end
 * is 1.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

public class SkillLearnerShirogane extends BaseSkillLearner {

	static {
		register(SkillLearnerShirogane.class);
	}

	public SkillLearnerShirogane() {
		progression = new ArrayList<>();
		progression.add(new Jutsu(AddedItems.PuppetControl1, 30, "Puppet Control"));
		
		this.func_77656_e(progression.size());
	}

}
