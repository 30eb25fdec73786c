/*
 * Builds a two-stage Curse Mark progression of Mode entries. Each stage updates the player's
 * ExtendedPlayer curse fields and then resends them to that player's client. Stage 1 grants and
 * activates the seal, and stage 2 sets the curse size to 2.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncCurseSealActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncCurseSealMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncCurseSizeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncJutsuPointsMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

public class SkillLearnerCurseMark extends BaseSkillLearner {
    static {
        register(SkillLearnerCurseMark.class);
    }

    public SkillLearnerCurseMark() {
        progression = new ArrayList<>();

        progression.add(new Mode(player -> {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            // Stage 1 applies only at size 0. A seal value other than 0 that is already set is
            // kept as it is.
            if (props.getCurseSize() == 0) {
                if (props.getCurseSeal() == 0) {
                    props.setCurseSeal(1);
                }
                props.setCurseSealActive(true);
                props.setCurseSize(1);
            }
            // This call sits outside the guard, so the four packets are sent even when nothing
            // changed.
            syncCurseChanges(player);
        }, 20, "Curse Mark Stage 1"));

        progression.add(new Mode(player -> {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            // Unlike stage 1, this is unconditional: the size becomes 2 from any prior value, and
            // the seal and the active flag are left alone.
            props.setCurseSize(2);
            syncCurseChanges(player);
        }, 40, "Curse Mark Stage 2"));

        this.func_77656_e(progression.size());
    }

    /**
     * Sends four messages, including jutsu points. The casts throw ClassCastException unless
     * player is an EntityPlayerMP.
     */
    protected void syncCurseChanges(EntityPlayer player) {
        PacketDispatcher.sendTo(new SyncCurseSizeMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncJutsuPointsMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncCurseSealMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncCurseSealActiveMessage(player), (EntityPlayerMP) player);
    }
}
