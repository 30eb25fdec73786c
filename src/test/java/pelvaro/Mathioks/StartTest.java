/*
 * Checks the start-up that ModTest performs: the five config files written under config/PelvaRo,
 * the command and item registrations, the first-login welcome, one command's answer and the row
 * written at logout. Guest is a new name, so its row comes from this logout.
 */
package pelvaro.Mathioks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashSet;

import net.minecraft.command.CommandHandler;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import org.junit.Test;

/** The mod as the console starts it: configs, registrations, a first login, /destination and the save at logout. */
public class StartTest extends ModTest {

    @Test
    public void startsLoadsAndSavesAPlayer() throws Exception {
        for (String cfg : new String[] {"GeneralConfig.cfg", "ChakraConfig.cfg", "StatsConfig.cfg", "CraftingConfig.cfg", "JutsuConfig.cfg"}) {
            assertTrue(cfg, new File("config/PelvaRo/" + cfg).isFile());
        }
        // A command registered under several aliases appears once per name in the map, so a
        // HashSet counts distinct command objects.
        assertEquals(57, new HashSet<Object>(((CommandHandler) server.func_71187_D()).commands.values()).size());
        assertTrue(Item.field_150901_e.func_82594_a("PelvaRo:firereleasefireballjutsu") instanceof Item);

        EntityPlayerMP guest = login("Guest");
        String welcome = chatSince(guest, 0).toString();
        // The welcome relies on the spawn chance of 0.0 that ModTest writes before the mod loads.
        assertTrue(welcome, welcome.contains("You have been born as a human."));
        assertTrue(run("/destination").get(0).startsWith("Available subcommands: "));

        ExtendedPlayer.get(guest).setJutsuPoints(321);
        server.func_71203_ab().logout(guest);
        // The row is keyed by the UUID string; the logout must have saved both the 321 jutsu
        // points and the name.
        try (PreparedStatement ps = ExtendedPlayer.getConnection().prepareStatement("SELECT jutsuPoints, player_name FROM player_data WHERE player_uuid = ?")) {
            ps.setString(1, guest.func_110124_au().toString());
            ResultSet row = ps.executeQuery();
            assertTrue(row.next());
            assertEquals(321, row.getInt(1));
            assertEquals("Guest", row.getString(2));
        }
    }
}
