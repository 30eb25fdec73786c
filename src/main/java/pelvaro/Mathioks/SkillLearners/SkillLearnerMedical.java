/*
 * Builds a medical skill learner with eight healing Jutsu entries followed by three Byakugou
 * Modes. The Modes raise the player's stored Byakugou unlock level to 1, 2 or 3 and sync it to the
 * client. Only the first Mode also switches Byakugou itself on. Unlock levels never go down: a
 * Mode whose level is at or below the stored one skips that update.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncByakugouMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncByakugouUnlockedMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayerMP;

public class SkillLearnerMedical extends BaseSkillLearner {
    static {
        register(SkillLearnerMedical.class);
    }
    public SkillLearnerMedical() {
        progression = new ArrayList<>();
        progression.add(new Jutsu(AddedItems.MedicalDelicateIllnessExtractionTechnique, 5, "Medical Jutsu: Delicate Illness Extraction Technique"));
        progression.add(new Jutsu(AddedItems.NourishmentJutsu, 7, "Medical Jutsu: Nourishment Jutsu"));
        progression.add(new Jutsu(AddedItems.MedicalHealingJutsu, 10, "Medical Jutsu: Healing Touch Technique"));
        progression.add(new Jutsu(AddedItems.MedicalChakraScalpel, 15, "Medical Jutsu: Chakra Scalpel"));
        progression.add(new Jutsu(AddedItems.MedicalRegenerationJutsu, 18, "Medical Jutsu: Mystical Renewing"));
        progression.add(new Jutsu(AddedItems.MedicalBodyPathwayDerangement, 20, "Medical Jutsu: Body Pathway Derangement"));
        progression.add(new Jutsu(AddedItems.MedicalYinHealingWoundDestruction, 25, "Medical Jutsu: Yin Healing Wound Destruction"));
        // This label says "Medical Ninjutsu" where the others say "Medical Jutsu".
        progression.add(new Jutsu(AddedItems.MedicalHealingFountain, 35, "Medical Ninjutsu: Healing Fountain"));
        // At unlock level 0 this stores 1 and sends the unlock message; at level 2 or 3 it leaves
        // the level alone.
        progression.add(new Mode((player) -> {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            if (props.getByakugouUnlocked() < 1) {
                props.setByakugouUnlocked(1);
                PacketDispatcher.sendTo(new SyncByakugouUnlockedMessage(player), (EntityPlayerMP) player);
            }

            // This line and its sync run on every purchase, even when the unlock level was already
            // 1 or higher, so Byakugou is set to 1 each time.
            props.setByakugou(1);
            PacketDispatcher.sendTo(new SyncByakugouMessage(player), (EntityPlayerMP) player);
        }, 100, "Byakugou"));
        // This Mode and the next only touch the unlock level. Buying level 3 at level 0 jumps
        // straight to 3 without setting Byakugou.
        progression.add(new Mode((player) -> {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            if (props.getByakugouUnlocked() < 2) {
                props.setByakugouUnlocked(2);
                PacketDispatcher.sendTo(new SyncByakugouUnlockedMessage(player), (EntityPlayerMP) player);
            }
        }, 200, "Creation Rebirth"));
        progression.add(new Mode((player) -> {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            if (props.getByakugouUnlocked() < 3) {
                props.setByakugouUnlocked(3);
                PacketDispatcher.sendTo(new SyncByakugouUnlockedMessage(player), (EntityPlayerMP) player);
            }
        }, 200, "Creation Rebirth: Strength of a Hundred Technique"));
        // The list size, 11, goes to func_77656_e.
        func_77656_e(progression.size());
    }

}
