/*
 * Registers a learner with five Storm Release jutsu items, with numbers rising from 20 to 80. The
 * first and last entries are two distinct items. The max damage is then set to the count, 5.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

public class SkillLearnerStormRelease extends BaseSkillLearner {

	static {
		register(SkillLearnerStormRelease.class);
	}

	public SkillLearnerStormRelease() {
		
		progression = new ArrayList<>();
		progression.add(new Jutsu(AddedItems.StormReleaseDemon, 20, "Storm Release: Demon Storm"));
		progression.add(new Jutsu(AddedItems.StormReleaseLaserCircus, 30, "Storm Release: Laser Circus"));
		progression.add(new Jutsu(AddedItems.StormReleaseBlackHunting, 40, "Storm Release: Black Hunting"));
		progression.add(new Jutsu(AddedItems.StormReleaseInnerWave, 50, "Storm Release: Thunder Cloud Inner Wave"));
		progression.add(new Jutsu(AddedItems.StormReleaseDemonStorm, 80, "Storm Release: Demon Dragon Storm"));
		this.func_77656_e(progression.size());
	}

}
