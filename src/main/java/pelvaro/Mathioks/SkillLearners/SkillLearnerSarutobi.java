/*
 * Registers a learner that grants three jutsu items in order, then sets the item's max damage to
 * that count, 3.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

public class SkillLearnerSarutobi extends BaseSkillLearner {
	
	static
	{
		register(SkillLearnerSarutobi.class);
	}

	public SkillLearnerSarutobi() {
		
		progression = new ArrayList<>();
		progression.add(new Jutsu(AddedItems.RooftileNoJutsu, 10, "Rooftile no Jutsu"));
		progression.add(new Jutsu(AddedItems.SarutobiAsh, 25, "Sarutobi: Ash Pile Burning"));
		progression.add(new Jutsu(AddedItems.SummonEnma, 100, "Summoning: Enma"));
		
		this.func_77656_e(progression.size());
	}

}
