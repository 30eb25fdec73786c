/*
 * Registers a learner with four Steel Release jutsu items in order, with numbers rising from 20 to
 * 50. It then sets the item's max damage to the list size, 4.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

public class SkillLearnerSteelRelease extends BaseSkillLearner {
	
	static
	{
		register(SkillLearnerSteelRelease.class);
	}

	public SkillLearnerSteelRelease() {
		progression = new ArrayList<>();
		progression.add(new Jutsu(AddedItems.SteelReleaseBlackPunch, 20, "Steel Release: Black-Steel Punch"));
		progression.add(new Jutsu(AddedItems.SteelReleaseSteelProjectile, 30, "Steel Release: Steel Projectile"));
		progression.add(new Jutsu(AddedItems.SteelReleaseSteelShield, 40, "Steel Release: Impervious Armor"));
		progression.add(new Jutsu(AddedItems.SteelReleaseAssimilationShrapnel, 50, "Steel Release: Assimilation Shrapnel"));
		this.func_77656_e(progression.size());
	}

}
