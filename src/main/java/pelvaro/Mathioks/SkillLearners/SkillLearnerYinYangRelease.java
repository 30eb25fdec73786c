/*
 * Registers itself once on initialization; each instance gets a new list of Yin-Yang Release jutsu
 * from the binding clone to the super explosion.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;

/**
 * Four Yin-Yang Release jutsu with costs from 20 to 80.
 */
public class SkillLearnerYinYangRelease extends BaseSkillLearner {

	static {
		register(SkillLearnerYinYangRelease.class);
	}

	public SkillLearnerYinYangRelease() {
		progression = new ArrayList<>();
		progression.add(new Jutsu(AddedItems.GenjutsuBindClone, 20, "Yin-Yang Release: Binding Clone"));
		progression.add(new Jutsu(AddedItems.MistServantTechnique, 30, "Yin-Yang Release: Mist Servant Technique"));
		progression.add(new Jutsu(AddedItems.SuperCloneExplosion, 50, "Yin-Yang Release: Super Clone Explosion"));
		progression.add(new Jutsu(AddedItems.SuperExplosionItem, 80, "Yin-Yang Release: Super Explosion"));
		// Comes after every add, so the count passed is 4; an entry appended later would be left
		// out.
		this.func_77656_e(progression.size());
	}

}
