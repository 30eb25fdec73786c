/*
 * On class initialization the class registers itself; each constructor builds a new list of Wood
 * Release jutsu, second arguments rising with each entry.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

/**
 * Seven Wood Release jutsu with costs from 20 to 80.
 */
public class SkillLearnerWoodRelease extends BaseSkillLearner {

	static {
		// Runs once, however many instances are made.
		register(SkillLearnerWoodRelease.class);
	}

	public SkillLearnerWoodRelease() {
		progression = new ArrayList<>();
		progression.add(new Jutsu(AddedItems.WoodReleaseWoodWall, 20, "Wood Release: Wood Wall"));
		progression.add(new Jutsu(AddedItems.WoodReleaseCutting, 25, "Wood Release: Cutting Technique"));
		progression.add(new Jutsu(AddedItems.WoodClone, 30, "Wood Release: Wood Clone"));
		progression.add(new Jutsu(AddedItems.WoodReleasePillarPrison, 40, "Wood Release: Four Pillar Prison"));
		progression.add(new Jutsu(AddedItems.WoodReleaseNativity, 50, "Wood Release: Nativity of a World of Trees"));
		progression.add(new Jutsu(AddedItems.WoodDragonItem, 60, "Wood Release: Wood Dragon"));
		progression.add(new Jutsu(AddedItems.WoodReleaseWoodGolem, 80, "Wood Release: Wood Golem"));
		// Passes the final size, 7, since every add comes first; an entry added below this line
		// would not be counted.
		this.func_77656_e(progression.size());
	}

}
