/*
 * Sends the mod's client-to-server messages through PacketDispatcher and checks two copies of the
 * player data: the server's ExtendedPlayer and the client copy that the server's answers update.
 * Every test works on the shared "Tester" player from ModTest, so a value set here carries into
 * later tests unless the test puts it back, as the Byakugan and gate tests do. Stat messages must
 * spend skill points one for one, and prestige requests must spend prestige points one for one.
 * Refused requests must leave every point untouched.
 */
package pelvaro.Mathioks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import org.junit.Test;
import pelvaro.Mathioks.Config.ChakraConfig;
import pelvaro.Mathioks.ExtraFunctions.IncreaseGateMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseGenjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseKenjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseKinjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseNinjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseSenjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseShurikenJutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseSpeedMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseSummoningMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseTaijutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.Prestige.IncreasePrestigeSPBoostMessage;
import pelvaro.Mathioks.ExtraFunctions.RequestSkillLearnerMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncByakuganActiveMessage;
import pelvaro.Mathioks.Genjutsu.GenjutsuManager;
import pelvaro.Mathioks.Genjutsu.GenjutsuType;
import pelvaro.Mathioks.Genjutsu.client.GenjutsuClientState;
import pelvaro.Mathioks.Genjutsu.packets.GenjutsuKaiMessage;
import pelvaro.Mathioks.TransformationsRealPackage.IncreaseMedicalMessage;

/**
 * Messages through PacketDispatcher on the stand-in network: sendToServer comes from the first player
 * ("Tester"), a message to a player is handled with that player's client copy.
 */
public class NetworkTest extends ModTest {

    /**
     * Messages sent to a player are handled on the player held by the connection's client side, so
     * this ExtendedPlayer is what a client would see; comparing it with props() shows whether the
     * server synced.
     */
    private static ExtendedPlayer client(EntityPlayerMP p) {
        return ExtendedPlayer.get(p.field_71135_a.clientSide().field_147369_b);
    }

    @Test
    public void aSkillPointIsInvestedThroughTheServerMessage() {
        ExtendedPlayer props = props();
        // Zeroing ninjutsu and recalculating fixes the baseline, so the new maximum can be checked
        // as exactly three steps of ChakraConfig.ninjutsuChakra.
        props.setNinjutsu(0);
        props.setSkillPoints(10);
        props.recalculateMaxChakra();
        int maxBefore = props.getMaxChakra();

        // The message is handled during the send, so the assertions below already see its effect:
        // 3 of the 10 points invested leaves 7.
        PacketDispatcher.sendToServer(new IncreaseNinjutsuMessage(3));
        assertEquals(3, props.getNinjutsu());
        assertEquals(7, props.getSkillPoints());
        assertEquals(maxBefore + 3 * ChakraConfig.ninjutsuChakra, props.getMaxChakra());
        // Ninjutsu, points and both chakra values must all have reached the client copy, not only
        // the stat that was raised.
        ExtendedPlayer seen = client(player);
        assertEquals(3, seen.getNinjutsu());
        assertEquals(7, seen.getSkillPoints());
        assertEquals(props.getMaxChakra(), seen.getMaxChakra());
        assertEquals(props.getCurrentChakra(), seen.getCurrentChakra());

        // More than the free points, nothing, or a negative amount: nothing is spent or gained.
        for (int asked : new int[] {8, 0, -5}) {
            // Each refusal is checked against the state the accepted request left: 8 is one more
            // than the 7 free points, so ninjutsu must stay at 3 and points at 7.
            PacketDispatcher.sendToServer(new IncreaseNinjutsuMessage(asked));
            assertEquals("asked " + asked, 3, props.getNinjutsu());
            assertEquals("asked " + asked, 7, props.getSkillPoints());
        }
    }

    @Test
    public void eachStatMessageRaisesItsOwnStat() throws Exception {
        // Each row pairs a message with the public ExtendedPlayer field it should raise. The field
        // is found by name through reflection, so a renamed field fails with NoSuchFieldException
        // instead of passing unchecked.
        Object[][] messages = {
            {new IncreaseTaijutsuMessage(2), "taijutsu"}, {new IncreaseGenjutsuMessage(2), "genjutsu"},
            {new IncreaseKenjutsuMessage(2), "kenjutsu"}, {new IncreaseKinjutsuMessage(2), "kinjutsu"},
            {new IncreaseMedicalMessage(2), "medical"}, {new IncreaseSenjutsuMessage(2), "senjutsu"},
            {new IncreaseShurikenJutsuMessage(2), "shurikenJutsu"}, {new IncreaseSpeedMessage(2), "speed"},
            {new IncreaseSummoningMessage(2), "summoning"}};
        ExtendedPlayer props = props();
        for (Object[] m : messages) {
            String name = (String) m[1];
            Field stat = ExtendedPlayer.class.getField(name);
            // Resetting the stat to 0 and the points to 5 before every row keeps the rows
            // independent: 2 invested always leaves 3.
            stat.setInt(props, 0);
            props.setSkillPoints(5);
            PacketDispatcher.sendToServer((IMessage) m[0]);
            assertEquals(name, 2, stat.getInt(props));
            assertEquals(name, 3, props.getSkillPoints());
            // Both the stat and the remaining points are read from the client copy too, so each
            // message's sync back to the client is covered.
            assertEquals(name, 2, stat.getInt(client(player)));
            assertEquals(name, 3, client(player).getSkillPoints());
        }
    }

    @Test
    public void eachPaidPrestigeRequestCountsOneSpBoostPoint() {
        ExtendedPlayer props = props();
        // The boost count is read first, because earlier tests on the shared player may already
        // have raised it.
        int boost = props.getPrestigeSPBoostPoints();
        props.setCurrentPrestigePoints(3);
        // Three prestige points and three requests: each request costs one point and adds one
        // boost point, ending at 0 and boost + 3.
        for (int i = 0; i < 3; i++) PacketDispatcher.sendToServer(new IncreasePrestigeSPBoostMessage(0.1));
        assertEquals(0, props.getCurrentPrestigePoints());
        assertEquals(boost + 3, props.getPrestigeSPBoostPoints());
        assertEquals(boost + 3, client(player).getPrestigeSPBoostPoints());
    }

    @Test
    public void aClientToggleReachesTheServer() {
        // Here the value starts on the client copy and the message carries it to the server, the
        // reverse direction of the stat messages.
        EntityPlayer mine = player.field_71135_a.clientSide().field_147369_b;
        props().setByakuganActive(false);
        ExtendedPlayer.get(mine).setByakuganActive(true);
        // Before the send the two copies differ, so a true value afterwards can only have come
        // from the message.
        assertFalse(props().getByakuganActive());
        PacketDispatcher.sendToServer(new SyncByakuganActiveMessage(mine));
        assertTrue(props().getByakuganActive());
        // Switching the server value off must reach the client copy through the setter's sync; it
        // also leaves the shared player with Byakugan off.
        props().setByakuganActive(false);
        assertFalse(ExtendedPlayer.get(mine).getByakuganActive());
    }

    @Test
    public void theFullSyncAtLoginGivesTheClientEveryValue() throws Exception {
        // A name not seen before gets a new ExtendedPlayer whose first login has already been
        // handled, so hasJoinedBefore is true.
        EntityPlayerMP fresh = login("FullSync");
        ExtendedPlayer onServer = ExtendedPlayer.get(fresh);
        assertTrue(onServer.getHasJoinedBefore());
        // Every public, non-static, non-transient field is compared with equals on the two copies,
        // so a field left out of the full sync fails under its own name.
        for (Field f : ExtendedPlayer.class.getDeclaredFields()) {
            int m = f.getModifiers();
            if (!Modifier.isPublic(m) || Modifier.isStatic(m) || Modifier.isTransient(m)) continue;
            assertEquals(f.getName(), f.get(onServer), f.get(client(fresh)));
        }
        // Logging out keeps the list of online players to those from earlier tests, where the
        // first entry is the sender of client messages.
        server.func_71203_ab().logout(fresh);
    }

    @Test
    public void aGenjutsuStartsOnTheClientAndKaiBreaksIt() {
        props().setGenjutsu(100);
        // A returned id above 0 means the genjutsu took hold; the client state holding that same
        // id shows that the start reached the client.
        int id = GenjutsuManager.inflict(null, player, GenjutsuType.values()[0], 200, 0, 0x80, null);
        assertTrue(id > 0);
        assertTrue(GenjutsuClientState.instance().has(id));
        // Kai is sent as the client would send it, and it must clear the effect on the server and
        // in the client state.
        PacketDispatcher.sendToServer(new GenjutsuKaiMessage());
        assertFalse(GenjutsuManager.hasAny(player));
        assertFalse(GenjutsuClientState.instance().has(id));
    }

    @Test
    public void aLearnerThatIsNotUnlockedCostsNoPoints() {
        ExtendedPlayer props = props();
        props.setWindRelease(0);
        props.setJutsuPoints(50);
        // With windRelease at 0 the requested learner stays locked, so the 50 jutsu points must be
        // unchanged.
        PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(200));
        assertEquals(50, props.getJutsuPoints());
    }

    @Test
    public void noGateOpensBeyondTheEighth() {
        ExtendedPlayer props = props();
        // Unlocked and stage are both at the top, 8, so a request for 9 has no gate to open and
        // the stage stays at 8.
        props.setEightGatesUnlocked(8);
        props.setEightGatesStage(8);
        PacketDispatcher.sendToServer(new IncreaseGateMessage(9));
        assertEquals(8, props.getEightGatesStage());
        // The stage goes back to 0 so later tests on the shared player do not start with gates
        // open.
        props.setEightGatesStage(0);
    }
}
