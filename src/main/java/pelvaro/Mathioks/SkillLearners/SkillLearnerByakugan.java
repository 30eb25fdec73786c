/*
 * Builds the Byakugan progression: a Mode that grants the Byakugan, six Jutsu entries, then a Mode
 * that grants Tenseigan. Both Mode actions read and write the player's ExtendedPlayer state. They
 * use the Byakugan size as a stage marker (0 none, 1 Byakugan, 2 Tenseigan). Each then pushes the
 * new values to that player's client through syncModeChanges.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncByakuganSizeMessage;
import pelvaro.Mathioks.ExtraFunctions.SynctenseiganMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

public class SkillLearnerByakugan extends BaseSkillLearner {
    static {
        register(SkillLearnerByakugan.class);
    }

    public SkillLearnerByakugan() {
        progression = new ArrayList<>();

        progression.add(new Mode(player -> {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            // This acts only at size 0, so applying the entry again after Byakugan or Tenseigan is
            // set changes nothing and sends no packets.
            if (props.getByakuganSize() == 0) {
                props.setbyakugan(1);
                props.setByakuganSize(1);
                syncModeChanges(player);
            }
        }, 10, "Byakugan"));

        progression.add(new Jutsu(AddedItems.ByakuganGentleFist, 10, "Byakugan: Gentle Fist"));
        progression.add(new Jutsu(AddedItems.ByakuganEightTrigramsVacuumPalm, 15, "Byakugan: Eight Trigrams Vacuum Palm"));
        progression.add(new Jutsu(AddedItems.Byakugan64Palms, 25, "Byakugan: Eight Trigrams 64 Palms"));
        progression.add(new Jutsu(AddedItems.ByakuganPalmRotation, 30, "Byakugan: Palms Rotation"));
        progression.add(new Jutsu(AddedItems.ByakuganTwinLionFists, 40, "Byakugan: Twin Lion Fists"));
        progression.add(new Jutsu(AddedItems.Byakugan128Palms, 50, "Byakugan: Eight Trigrams 128 Palms"));

        progression.add(new Mode(player -> {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            // Any size below 2 qualifies, so a player at 0 or 1 goes straight to 2. At 2 or above
            // nothing is written or sent.
            if (props.getByakuganSize() < 2) {
                props.settenseigan(1);
                props.setByakuganSize(2);
                syncModeChanges(player);
            }
        }, 250, "Tenseigan"));

        // There are seven entries, so 7 is passed.
        this.func_77656_e(progression.size());
    }

    /**
     * Sends the size and the Tenseigan value to this player's client. The casts require a
     * server-side EntityPlayerMP; any other player type throws ClassCastException.
     */
    protected void syncModeChanges(EntityPlayer player) {
        PacketDispatcher.sendTo(new SyncByakuganSizeMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SynctenseiganMessage(player), (EntityPlayerMP) player);
    }
}
