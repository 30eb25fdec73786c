/*
 * Registers a learner whose progression lists five snake jutsu items in order, with numbers rising
 * from 15 to 60. It then sets the item's max damage to that count, 5.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

public class SkillLearnerSnakes extends BaseSkillLearner {

	static {
		register(SkillLearnerSnakes.class);
	}

	public SkillLearnerSnakes() {
		progression = new ArrayList<>();
		progression.add(new Jutsu(AddedItems.HiddenShadowSnakeHands, 15, "Hidden Shadow Snake Hands"));
		progression.add(new Jutsu(AddedItems.BindingSnakeGlare, 25, "Binding Snake Glare"));
		progression.add(new Jutsu(AddedItems.WrigglingSnakes, 35, "Wriggling Snakes"));
		progression.add(new Jutsu(AddedItems.TwinSnakesMutualDeathTechnique, 45, "Twin Snakes Mutual Death Technique"));
		progression.add(new Jutsu(AddedItems.BodyReplacementTechnique, 60, "Body Replacement Technique"));
		
		this.func_77656_e(progression.size());
	}

}
