/*
 * Registers a skill learner whose progression grants six Paper Release jutsu items in list order,
 * each paired with a number rising from 10 to 120 and a display name. The final call sets the
 * item's max damage to that count, 6.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

public class SkillLearnerPaperRelease extends BaseSkillLearner {
	
	static
	{
		register(SkillLearnerPaperRelease.class);
	}

	public SkillLearnerPaperRelease() {
		progression = new ArrayList<>();
		progression.add(new Jutsu(AddedItems.PaperShuriken, 10, "Paper Shuriken"));
		progression.add(new Jutsu(AddedItems.PaperBunshin, 30, "Paper Bunshin"));
		progression.add(new Jutsu(AddedItems.PaperSuffocation, 45, "Paper Suffocation"));
		progression.add(new Jutsu(AddedItems.DanceOfTheShikigami, 60, "Dance of the Shikigami"));
		progression.add(new Jutsu(AddedItems.PaperWings, 80, "Paper Wings"));
		progression.add(new Jutsu(AddedItems.PaperPersonOfGodTechnique, 120, "Paper Person of God Technique"));
		
		this.func_77656_e(progression.size());
	}
	
}
