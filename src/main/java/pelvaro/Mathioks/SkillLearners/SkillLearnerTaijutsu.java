/*
 * Registers a learner of eleven Taijutsu jutsu items, all tied to the same requirement predicate.
 * Their numbers rise from 5 to 100, and two entries share the value 30.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;
import java.util.function.Predicate;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;

public class SkillLearnerTaijutsu extends BaseSkillLearner {

    static {
        register(SkillLearnerTaijutsu.class);
    }

    public SkillLearnerTaijutsu() {
        progression = new ArrayList<>();

        // The test passes for any stored Taijutsu value of zero or more, so only a negative value
        // blocks these entries. One instance is built and reused by every entry, so changing it
        // here changes all eleven.
        Predicate<EntityPlayer> taijutsuRequirement = (player) -> {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            return props.getTaijutsu() >= 0; 
        };

        progression.add(new Jutsu(AddedItems.OneThousandMetrePunch, 5, "Taijutsu: One Thousand Meter Punch", taijutsuRequirement));
        progression.add(new Jutsu(AddedItems.LeafWhirlwind, 7, "Taijutsu: Leaf Whirlwind", taijutsuRequirement));
        progression.add(new Jutsu(AddedItems.DynamicEntry, 15, "Taijutsu: Dynamic Entry", taijutsuRequirement));
        progression.add(new Jutsu(AddedItems.LeafHurricane, 20, "Taijutsu: Leaf Hurricane", taijutsuRequirement));
        progression.add(new Jutsu(AddedItems.FrontLotus, 25, "Taijutsu: Front Lotus", taijutsuRequirement));
        progression.add(new Jutsu(AddedItems.NightPhoenix, 30, "Taijutsu: Night Phoenix", taijutsuRequirement));
        progression.add(new Jutsu(AddedItems.ReverseLotus, 30, "Taijutsu: Reverse Lotus", taijutsuRequirement));
        progression.add(new Jutsu(AddedItems.EveningElephant, 35, "Taijutsu: Evening Elephant", taijutsuRequirement));
        progression.add(new Jutsu(AddedItems.DaytimeTiger, 40, "Taijutsu: Daytime Tiger", taijutsuRequirement));
        progression.add(new Jutsu(AddedItems.LeafDragonGodItem, 50, "Taijutsu: Leaf Dragon God", taijutsuRequirement));
        progression.add(new Jutsu(AddedItems.NightGuy, 100, "Taijutsu: Night Guy", taijutsuRequirement));

        // Max damage becomes 11, the entry count.
        this.func_77656_e(progression.size());
    }
}
