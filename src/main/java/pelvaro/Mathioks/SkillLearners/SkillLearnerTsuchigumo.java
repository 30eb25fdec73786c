/*
 * Each instance gets its own list of three Tsuchigumo jutsu, and the static block registers the
 * class once when it is initialized.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

/**
 * Three Tsuchigumo clan jutsu with costs from 15 to 60.
 */
public class SkillLearnerTsuchigumo extends BaseSkillLearner {

	static {
		register(SkillLearnerTsuchigumo.class);
	}

	public SkillLearnerTsuchigumo() {
		progression = new ArrayList<>();
		progression.add(new Jutsu(AddedItems.TsuchigumoCharacterBind, 15, "Tsuchigumo: Character Binding"));
		progression.add(new Jutsu(AddedItems.TsuchigumoFury, 30, "Tsuchigumo: Fury"));
		progression.add(new Jutsu(AddedItems.TsuchigumoForbiddenLife, 60, "Tsuchigumo: Forbidden Life"));
		// Passes 3, the list length after the adds.
		this.func_77656_e(progression.size());
	}

}
