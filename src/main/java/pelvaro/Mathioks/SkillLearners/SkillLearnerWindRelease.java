/*
 * Registers the class once at initialization and, per instance, builds a new list of Wind Release
 * jutsu in ascending order of their second argument.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

/**
 * Six Wind Release jutsu with costs from 5 to 50.
 */
public class SkillLearnerWindRelease extends BaseSkillLearner {

	static {
		// Static, so this runs only once.
		register(SkillLearnerWindRelease.class);
	}

	public SkillLearnerWindRelease() {
		progression = new ArrayList<>();
		progression.add(new Jutsu(AddedItems.WindReleaseAirBullets, 5, "Wind Release: Air Bullets"));
		progression.add(new Jutsu(AddedItems.WindReleaseVacuumSphere, 10, "Wind Release: Vacuum Sphere"));
		progression.add(new Jutsu(AddedItems.WindReleaseBeastTearingPalm, 15, "Wind Release: Beast Tearing Palm"));
		progression.add(new Jutsu(AddedItems.WindReleaseBlade, 20, "Wind Release: Wind Blade"));
		progression.add(new Jutsu(AddedItems.WindReleaseVacuumSerialWaves, 30, "Wind Release: Vacuum Serial Waves"));
		progression.add(new Jutsu(AddedItems.WindReleaseWindMode, 50, "Wind Release: Chakra Mode"));
		// Counted after the sixth add, so 6 is passed; a new entry must go above this line to be
		// counted.
		this.func_77656_e(progression.size());
	}

}
