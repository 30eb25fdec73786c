/*
 * Registers a learner with four Scorch Release jutsu items in a fixed order, each with a number
 * from 40 to 80 and a display name. It then sets the max damage to the list size, 4.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

public class SkillLearnerScorchRelease extends BaseSkillLearner {
	
	static
	{
		register(SkillLearnerScorchRelease.class);
	}
	
	public SkillLearnerScorchRelease() {
		
		progression = new ArrayList<>();
		
		
		progression.add(new Jutsu(AddedItems.ScorchReleaseExtremelySteamingMurder, 40, "Scorch Release: Extremely Steaming Murder"));
		progression.add(new Jutsu(AddedItems.ScorchReleaseHeath, 50, "Scorch Release: Suns Heath Vortex Meadow"));
		progression.add(new Jutsu(AddedItems.ScorchReleaseRingOfSuns, 60, "Scorch Release: Ring of Suns"));
		progression.add(new Jutsu(AddedItems.ScorchReleaseGreatSteamingExplosiveBlast, 80, "Scorch Release: Great Steaming Explosive Blast"));
		
		this.func_77656_e(progression.size());
	}

}
