/*
 * Tests ExtendedPlayer's storage in the player_data table, read and written directly through its
 * shared JDBC connection. The tests cover a round trip of every saved field through saveAll,
 * clearAll and loadFromDatabase, and the 'default' row that seeds new players. They also cover the
 * columns the ranking, statistics and reset commands read, and the sync from server setters to the
 * client copy. savedFields() picks the fields by reflection and changed() makes a new value for
 * each, so a newly added public field is tested without editing this file. Each test logs in its
 * own named player, and logout saves that player's row, as the first test checks.
 */
package pelvaro.Mathioks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.relauncher.Side;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import org.junit.Test;
import pelvaro.Mathioks.Config.StatsConfig;
import pelvaro.Mathioks.Config.TokenConfig;

/** ExtendedPlayer: the player_data row, the 'default' row, the columns the SQL commands read, and the setters' sync. */
public class PlayerDataTest extends ModTest {

    /** The fields stored as columns: public, not static, not transient, primitive or String. */
    private static List<Field> savedFields() {
        // The type filter leaves out lists and other objects, which are not stored in columns of
        // their own.
        List<Field> fields = new ArrayList<Field>();
        for (Field f : ExtendedPlayer.class.getDeclaredFields()) {
            int m = f.getModifiers();
            if (Modifier.isPublic(m) && !Modifier.isStatic(m) && !Modifier.isTransient(m)
                    && (f.getType().isPrimitive() || f.getType() == String.class)) fields.add(f);
        }
        return fields;
    }

    /** A value different from the current one, of the field's type. */
    private static Object changed(Field f, ExtendedPlayer props, int n) throws Exception {
        Class<?> t = f.getType();
        // Adding 1 + n makes each int differ from its current value and from the other ints: two
        // fields both at 0 become 1 and 2, so two swapped columns would show. Doubles get 0.5 + n
        // in the same way, booleans flip, and Strings carry the field's name.
        if (t == int.class) return f.getInt(props) + 1 + n;
        if (t == boolean.class) return !f.getBoolean(props);
        if (t == double.class) return f.getDouble(props) + 0.5 + n;
        return "it's " + f.getName();
    }

    @Test
    public void valuesComeBackAfterClearAllAndAFreshLoad() throws Exception {
        EntityPlayerMP keeper = login("Keeper");
        ExtendedPlayer props = ExtendedPlayer.get(keeper);
        List<Object> stored = new ArrayList<Object>();
        int n = 0;
        for (Field f : savedFields()) {
            // n counts every saved field, not only ints, so the offsets follow each field's place
            // in the list.
            Object v = changed(f, props, n++);
            f.set(props, v);
            stored.add(v);
        }
        // saveAll writes the rows and clearAll drops the cached objects. The reload then rebuilds
        // every online player from the row under their UUID string, not only the keeper.
        ExtendedPlayer.saveAll();
        ExtendedPlayer.clearAll();
        for (Object o : server.func_71203_ab().field_72404_b) {
            EntityPlayerMP p = (EntityPlayerMP) o;
            ExtendedPlayer.get(p).loadFromDatabase(p.func_110124_au().toString());
        }
        ExtendedPlayer loaded = ExtendedPlayer.get(keeper);
        // A different object proves the values below came back from the database, not from the
        // cache.
        assertTrue(loaded != props);
        int i = 0;
        for (Field f : savedFields()) assertEquals(f.getName(), stored.get(i++), f.get(loaded));

        // A save keeps the columns ExtendedPlayer does not own (the skill learners queued by name).
        String uuid = keeper.func_110124_au().toString();
        // The column is written behind ExtendedPlayer's back. An update count of 1 also proves the
        // keeper's row exists.
        try (PreparedStatement ps = ExtendedPlayer.getConnection().prepareStatement("UPDATE player_data SET pendingSkillLearners = ? WHERE player_uuid = ?")) {
            ps.setString(1, "SkillLearnerFireRelease");
            ps.setString(2, uuid);
            assertEquals(1, ps.executeUpdate());
        }
        // These changes come after the load, so only the logout save can bring ninjutsu 3 into the
        // row.
        loaded.setNinjutsu(3);
        loaded.setSkillPoints(4);
        server.func_71203_ab().logout(keeper);
        try (PreparedStatement ps = ExtendedPlayer.getConnection().prepareStatement("SELECT pendingSkillLearners, ninjutsu, total_stats FROM player_data WHERE player_uuid = ?")) {
            ps.setString(1, uuid);
            ResultSet row = ps.executeQuery();
            assertTrue(row.next());
            // The directly written value survives the logout save, so that save leaves this column
            // as it was.
            assertEquals("SkillLearnerFireRelease", row.getString(1));
            assertEquals(3, row.getInt(2));
            // total_stats: free skill points plus every invested point, less the sage soup senjutsu
            assertEquals(loaded.getSkillPoints() + loaded.getAllAssignedSkillPoints()
                    - loaded.getSageSoupCounter() * StatsConfig.senjutsuPerSoup, row.getInt(3));
        }
    }

    @Test
    public void aPlayerWithNoRowStartsFromTheDefaultRow() throws Exception {
        try {
            // The default row gets 9 before a player with no row logs in; finally writes 2 back
            // even when an assertion fails, so later logins do not see the 9.
            setDefaultResetPoints(9);
            EntityPlayerMP newcomer = login("Newcomer");
            // The newcomer's reset points can only be 9 if the new player's values were copied
            // from the default row.
            assertEquals(9, ExtendedPlayer.get(newcomer).getResetPoints());
            assertTrue(ExtendedPlayer.get(newcomer).getHasJoinedBefore());
            server.func_71203_ab().logout(newcomer);
        } finally {
            setDefaultResetPoints(2);
        }
    }

    @Test
    public void aNewPlayersFirstTailedBeastTokenGivesTheFirstTimeReward() {
        EntityPlayerMP host = login("Host");
        int sp = ExtendedPlayer.get(host).getSkillPoints();
        // Host is a new name on the shared server, so this is its first tailed beast token and the
        // reward is added to the points read just before.
        use(host, new ItemStack(AddedItems.TBRandomizer, 1, 10));
        assertEquals(sp + TokenConfig.SPForTBToken, ExtendedPlayer.get(host).getSkillPoints());
        server.func_71203_ab().logout(host);
    }

    private static void setDefaultResetPoints(int value) throws Exception {
        // The 'default' row is found by the literal UUID 'default'. An update count of 1 proves
        // that row exists.
        try (PreparedStatement ps = ExtendedPlayer.getConnection().prepareStatement("UPDATE player_data SET resetPoints = ? WHERE player_uuid = 'default'")) {
            ps.setInt(1, value);
            assertEquals(1, ps.executeUpdate());
        }
    }

    @Test
    public void theSqlCommandsFindTheColumnsTheyRead() {
        EntityPlayerMP ranked = login("Ranked");
        ExtendedPlayer props = ExtendedPlayer.get(ranked);
        // Ninjutsu 40 gives a value the database command must print back as "  ninjutsu = 40".
        props.setNinjutsu(40);
        props.setLevel(6);
        List<String> out = new ArrayList<String>();
        for (String stat : new String[] {"sp", "nin", "tai", "gen", "ken", "shuriken", "summoning", "kin", "sen", "med", "level"}) {
            // Every stat keyword is ranked and the output is collected. A query on a missing
            // column shows up as a chat line, so the loop at the end scans the lines for error
            // text.
            out.addAll(run("/rank alltime " + stat + " Ranked"));
        }
        // Without a name the ranking lists players, and Ranked must be among them.
        assertTrue(out.toString(), String.join("\n", run("/rank alltime nin")).contains("Ranked"));
        for (String part : new String[] {"clan", "release", "stats"}) out.addAll(run("/narutostatistics " + part));
        out.addAll(run("/destdb get Ranked ninjutsu level"));
        assertTrue(out.toString(), out.contains("  ninjutsu = 40"));
        server.func_71203_ab().logout(ranked);
        // The reset runs after logout, on a player who is no longer online, and must report
        // completion by name.
        List<String> reset = run("/resetplayer Ranked compensated");
        assertTrue(reset.toString(), String.join("\n", reset).contains("Compensated reset completed for Ranked"));
        out.addAll(reset);
        for (String line : out) {
            assertFalse(line, line.toLowerCase().contains("error") || line.contains("no such column"));
        }
    }

    @Test
    public void aServerSetterReachesTheClientsCopy() throws Exception {
        EntityPlayerMP p = login("Synced");
        ExtendedPlayer onServer = ExtendedPlayer.get(p);
        // The client copy is a separate object, so a match below can only come from a sync.
        ExtendedPlayer client = ExtendedPlayer.get(p.field_71135_a.clientSide().field_147369_b);
        assertTrue(client != onServer);
        onServer.setMaxChakra(100); // room for currentChakra, which is capped at the max
        List<String> wrong = new ArrayList<String>();
        for (Field f : savedFields()) {
            Method setter = null;
            // A setter matches by name, ignoring case, and by its first parameter's type. Among
            // overloads the one with fewer parameters wins, so setX(value) is chosen over a longer
            // form.
            for (Method m : ExtendedPlayer.class.getMethods()) {
                Class<?>[] ps = m.getParameterTypes();
                if (m.getName().equalsIgnoreCase("set" + f.getName()) && ps.length > 0 && ps[0] == f.getType()
                        && (setter == null || ps.length < setter.getParameterTypes().length)) setter = m;
            }
            // Session flags such as hasJoinedBefore go out with the full sync; their setters only store.
            if (setter == null || f.getName().matches("hasJoinedBefore|questMode|reserveHand")) continue;
            Object v = changed(f, onServer, 0);
            if (setter.getParameterTypes().length == 1) setter.invoke(onServer, v); else setter.invoke(onServer, v, Side.SERVER);
            // The value is read right after the setter returns, so the sync must already have
            // reached the client copy.
            Object seen = f.get(client);
            // Known clans and tailed beasts travel as a list of names: known is any value above 0.
            boolean known = f.getName().matches(".*Clan|.*Tails?") && (Integer) seen > 0;
            // Comparing the text forms lets boxed numbers and booleans match, and collecting the
            // names makes one failure report every field that did not sync.
            if (!known && !String.valueOf(v).equals(String.valueOf(seen))) wrong.add(f.getName() + " " + v + " -> " + seen);
        }
        assertTrue(wrong.toString(), wrong.isEmpty());
        // An empty list of known clans must clear uchihaClan to 0 on the client as well.
        onServer.setKnownClans(new ArrayList<String>(), Side.SERVER);
        assertEquals(0, client.uchihaClan);
        server.func_71203_ab().logout(p);
    }
}
