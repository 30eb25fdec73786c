/*
 * Registers itself once on class initialization; each constructor call builds a new list of Water
 * Release jutsu in a fixed order.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

/**
 * Eight Water Release jutsu with costs from 5 to 50.
 */
public class SkillLearnerWaterRelease extends BaseSkillLearner {

	static {
		// Runs once per class load, not per instance, so registration happens only once.
		register(SkillLearnerWaterRelease.class);
	}

	public SkillLearnerWaterRelease() {
		progression = new ArrayList<>();
		// List order matches the order of these calls, lowest second argument first.
		progression.add(new Jutsu(AddedItems.WaterBulletItem, 5, "Water Release: Water Bullet"));
		progression.add(new Jutsu(AddedItems.BubblesItem, 6, "Water Release: Bubbles"));
		progression.add(new Jutsu(AddedItems.WaterReleaseHiddenMist, 10, "Water Release: Hidden Mist"));
		progression.add(new Jutsu(AddedItems.WaterReleaseWaterPrisonJutsu, 12, "Water Release: Water Prison Jutsu"));
		progression.add(new Jutsu(AddedItems.WaterReleaseWaterSharkJutsu, 15, "Water Release: Water Shark Jutsu"));
		progression.add(new Jutsu(AddedItems.WaterReleaseStormyBlockade, 20, "Water Release: Stormy Blockade"));
		progression.add(new Jutsu(AddedItems.WaterReleaseExplodingWaterCollidingWave, 30, "Water Release: Exploding Water Colliding Wave"));
		progression.add(new Jutsu(AddedItems.WaterDragonItem, 50, "Water Release: Water Dragon Jutsu"));
		// Must come after the adds: it passes the final size, 8.
		this.func_77656_e(progression.size());
	}

}
