/*
 * Registers a learner that grants three Shikotsumyaku jutsu items, with the numbers 5, 10 and 20.
 * It then sets the max damage to the entry count, 3.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

public class SkillLearnerShikotsumyaku extends BaseSkillLearner {
	
	static
	{
		register(SkillLearnerShikotsumyaku.class);
	}

	public SkillLearnerShikotsumyaku() {
		progression = new ArrayList<>();
		progression.add(new Jutsu(AddedItems.KaguyaClanBoneWall, 5, "Shikotsumyaku: Bone Wall"));
		progression.add(new Jutsu(AddedItems.KaguyaClanCamellia, 10, "Shikotsumyaku: Dance of the Camellia"));
		progression.add(new Jutsu(AddedItems.KaguyaClanFern, 20, "Shikotsumyaku: Dance of the Fern"));
		this.func_77656_e(progression.size());
	}

}
