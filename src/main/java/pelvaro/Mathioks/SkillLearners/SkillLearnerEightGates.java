/*
 * Builds the Eight Gates progression as eight Mode entries, one per gate. Each entry raises the
 * player's ExtendedPlayer gates-unlocked count to its own stage number, from 1 to 8. These actions
 * only ever raise the count: an entry writes its number only when the current count is lower. Only
 * then does it send one SyncEightGatesUnlockedMessage to that player's client.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.ArrayList;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncEightGatesUnlockedMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

public class SkillLearnerEightGates extends BaseSkillLearner {
    static {
        register(SkillLearnerEightGates.class);
    }

    public SkillLearnerEightGates() {
        progression = new ArrayList<>();
        progression.add(new Mode(player -> {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            // All eight entries use this raise-only guard. For example, with 5 gates unlocked,
            // applying this stage tests 5 < 1, which is false, so the count and the client stay as
            // they are.
            if (props.getEightGatesUnlocked() < 1) {
                props.setEightGatesUnlocked(1);
                syncModeChanges(player);
            }
        }, 50, "Gate of Opening"));
        progression.add(new Mode(player -> {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            if (props.getEightGatesUnlocked() < 2) {
                props.setEightGatesUnlocked(2);
                syncModeChanges(player);
            }
        }, 75, "Gate of Healing"));
        progression.add(new Mode(player -> {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            if (props.getEightGatesUnlocked() < 3) {
                props.setEightGatesUnlocked(3);
                syncModeChanges(player);
            }
        }, 100, "Gate of Life"));
        progression.add(new Mode(player -> {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            // The guard checks the count against this gate's own number, not the previous one, so
            // it does not require gate 3 to be unlocked first.
            if (props.getEightGatesUnlocked() < 4) {
                props.setEightGatesUnlocked(4);
                syncModeChanges(player);
            }
        }, 125, "Gate of Pain"));
        progression.add(new Mode(player -> {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            if (props.getEightGatesUnlocked() < 5) {
                props.setEightGatesUnlocked(5);
                syncModeChanges(player);
            }
        }, 150, "Gate of Limit"));
        progression.add(new Mode(player -> {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            if (props.getEightGatesUnlocked() < 6) {
                props.setEightGatesUnlocked(6);
                syncModeChanges(player);
            }
        }, 175, "Gate of View"));
        progression.add(new Mode(player -> {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            if (props.getEightGatesUnlocked() < 7) {
                props.setEightGatesUnlocked(7);
                syncModeChanges(player);
            }
        }, 200, "Gate of Wonder"));
        progression.add(new Mode(player -> {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            // For the final stage, any count below 8 jumps straight to 8. For example, 3 becomes 8
            // without passing through 4 to 7.
            if (props.getEightGatesUnlocked() < 8) {
                props.setEightGatesUnlocked(8);
                syncModeChanges(player);
            }
        }, 250, "Gate of Death"));

        // There are eight entries, so 8 is passed.
        this.func_77656_e(progression.size());
    }

    /**
     * The cast requires a server-side EntityPlayerMP and throws ClassCastException for any other
     * player type.
     */
    protected void syncModeChanges(EntityPlayer player) {
        PacketDispatcher.sendTo(new SyncEightGatesUnlockedMessage(player), (EntityPlayerMP) player);
    }
}
