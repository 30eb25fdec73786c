/*
 * Checks that each mode the Ninja Info screen changes on the client copy reaches the server
 * through its own Sync message. One pass sets all nine fields to "on" values and sends all nine
 * messages. A second pass sets them back to "off" values. After each pass both copies must hold
 * exactly the values that were set. The second test ties the sync to play: the server's mode
 * multiplier must rise and fall with sageActive.
 */
package pelvaro.Mathioks;

import static org.junit.Assert.assertEquals;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import net.minecraft.entity.player.EntityPlayer;
import org.junit.Test;
import pelvaro.Mathioks.Config.ModeConfigHandler;
import pelvaro.Mathioks.ExtraFunctions.SyncBijuuScaleMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncEightGatesStageMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncOtsutsukiActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncOtsutsukiStageMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSageActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSusanoAMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSusanoMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncTruthseekingOrbsModeMessage;
import pelvaro.Mathioks.ExtraFunctions.SynctrackAllMessage;

/**
 * The Ninja Info screen switches a mode on its client copy, then sends the Sync message to the
 * server: the server's copy follows, switching on and back off, and the client keeps its value.
 */
public class NinjaInfoModeTest extends ModTest {

    /**
     * The player behind the connection's client side; its ExtendedPlayer is the copy the screen
     * edits.
     */
    private static EntityPlayer mine() {
        return player.field_71135_a.clientSide().field_147369_b;
    }

    @Test
    public void theScreensModeSwitchesReachTheServer() throws Exception {
        EntityPlayer mine = mine();
        // fields and each row of values run in parallel by index, e.g. susanoActive gets 3 and
        // then 0, bijuuScale 3 and then 1. The boxed Integer and Boolean values unbox into the int
        // and boolean fields through Field.set.
        String[] fields = {"susanoActive", "susanoA", "sageActive", "otsutsukiActive", "otsutsukiStage",
            "eightGatesStage", "trackAll", "bijuuScale", "truthseekingOrbsMode"};
        for (Object[] values : new Object[][] {{3, true, true, true, 2, 4, true, 3, true},
                {0, false, false, false, 0, 0, false, 1, false}}) {
            // Field.set writes straight into the client copy without any setter, so only the nine
            // messages can move the server's values.
            for (int i = 0; i < fields.length; i++) ExtendedPlayer.class.getField(fields[i]).set(ExtendedPlayer.get(mine), values[i]);
            for (IMessage m : new IMessage[] {new SyncSusanoMessage(mine), new SyncSusanoAMessage(mine),
                    new SyncSageActiveMessage(mine), new SyncOtsutsukiActiveMessage(mine), new SyncOtsutsukiStageMessage(mine),
                    new SyncEightGatesStageMessage(mine), new SynctrackAllMessage(mine), new SyncBijuuScaleMessage(mine),
                    new SyncTruthseekingOrbsModeMessage(mine)}) {
                PacketDispatcher.sendToServer(m);
            }
            for (int i = 0; i < fields.length; i++) {
                // The client copy is checked as well, to show that the server does not send back a
                // different value.
                assertEquals(fields[i], values[i], ExtendedPlayer.class.getField(fields[i]).get(props()));
                assertEquals(fields[i], values[i], ExtendedPlayer.class.getField(fields[i]).get(ExtendedPlayer.get(mine)));
            }
        }
    }

    @Test
    public void sageModeSwitchedOnFromTheScreenRaisesTheServersMultiplier() {
        EntityPlayer mine = mine();
        // Snake is chosen as the sage kind first, so switching sage on must add exactly
        // ModeConfigHandler.snakeMultiplier - 1 to the multiplier.
        run("/sagemode snake");
        // The multiplier with sage off is the baseline; with a snake multiplier of 1.5, switching
        // on would give off + 0.5 and switching off gives off again. The 1e-9 tolerance covers
        // double rounding.
        double off = ModeMultiplierHandler.getModeMultiplier(props());
        for (boolean on : new boolean[] {true, false}) {
            ExtendedPlayer.get(mine).setSageActive(on);
            PacketDispatcher.sendToServer(new SyncSageActiveMessage(mine));
            assertEquals(off + (on ? ModeConfigHandler.snakeMultiplier - 1 : 0), ModeMultiplierHandler.getModeMultiplier(props()), 1e-9);
        }
    }
}
