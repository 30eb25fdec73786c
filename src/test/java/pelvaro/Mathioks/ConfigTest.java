/*
 * Checks that the .cfg files under config/PelvaRo feed back into the running mod. Each test edits
 * a file on disk or changes a setting through /narutoconfig, reloads through a command or the
 * server-starting handler, and checks the effect on caps, level-ups, starter items, kill rewards
 * or max chakra. Every test restores the file or setting in a finally block, and most then assert
 * the restored value, because the config classes keep their settings in static fields that all
 * tests in the JVM share.
 */
package pelvaro.Mathioks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import cpw.mods.fml.common.event.FMLServerStartingEvent;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;
import org.junit.Test;
import pelvaro.Mathioks.Config.ChakraConfig;
import pelvaro.Mathioks.Config.NarutoEXPConfig;
import pelvaro.Mathioks.Config.StatsConfig;
import pelvaro.Mathioks.ExtraFunctions.IncreaseNinjutsuMessage;

/** The .cfg files under config/PelvaRo: written at start, read back, and edited files change the mod after its reload paths. */
public class ConfigTest extends ModTest {

    /**
     * Resolves a config name against the config/PelvaRo folder relative to the working directory.
     */
    private static File cfg(String name) {
        return new File("config/PelvaRo/" + name);
    }

    /**
     * Reading and writing both use UTF-8, so edit and write put back exactly the text that was
     * read.
     */
    private static String read(String name) throws Exception {
        return new String(Files.readAllBytes(cfg(name).toPath()), StandardCharsets.UTF_8);
    }

    /** Replaces one line of the file; returns the text before. */
    private static String edit(String name, String line, String replacement) throws Exception {
        String before = read(name);
        // A missing line fails here instead of silently writing an unchanged file. String.replace
        // swaps every occurrence, not only the first.
        assertTrue(name + " has " + line, before.contains(line));
        Files.write(cfg(name).toPath(), before.replace(line, replacement).getBytes(StandardCharsets.UTF_8));
        return before;
    }

    private static void write(String name, String text) throws Exception {
        Files.write(cfg(name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void anEditedCapIsEnforcedAfterTheReloadCommand() throws Exception {
        // The default cap of -1 becomes 5; -1 is also the value restored and checked at the end.
        String before = edit("StatsConfig.cfg", "I:MaxNinjutsu=-1", "I:MaxNinjutsu=5");
        try {
            props().setNinjutsu(8);
            props().setSkillPoints(0);
            // Ninjutsu 8 against a cap of 5 is 3 over. The reload should return those as skill
            // points, 0 + 3 = 3.
            List<String> out = run("/narutoconfig reload statsconfig");
            assertEquals(out.toString(), "StatsConfig reloaded, synced, and caps enforced.", out.get(0));
            assertEquals(5, StatsConfig.maxNinjutsu);
            // The points above the cap come back as skill points, on the server and the client.
            assertEquals(5, props().getNinjutsu());
            assertEquals(3, props().getSkillPoints());
            // The client-side ExtendedPlayer is checked too, which shows the reload also synced
            // the capped values.
            ExtendedPlayer seen = ExtendedPlayer.get(player.field_71135_a.clientSide().field_147369_b);
            assertEquals(5, seen.getNinjutsu());
            assertEquals(3, seen.getSkillPoints());
            // At the cap a point can't be invested.
            PacketDispatcher.sendToServer(new IncreaseNinjutsuMessage(1));
            // Neither value moves: ninjutsu stays at 5 and the 3 skill points stay unspent.
            assertEquals(5, props().getNinjutsu());
            assertEquals(3, props().getSkillPoints());
        } finally {
            // The saved text goes back before the second reload, so the cap returns to -1 even
            // when an assertion above failed.
            write("StatsConfig.cfg", before);
            run("/narutoconfig reload statsconfig");
        }
        assertEquals(-1, StatsConfig.maxNinjutsu);
    }

    @Test
    public void theChangeCommandWritesTheFileAndTheLevelUpUsesIt() throws Exception {
        // The current value is saved so finally can set it back through the same command.
        int sp = NarutoEXPConfig.spPerLevelUp;
        try {
            List<String> out = run("/narutoconfig change expconfig spperlevelup 7");
            assertTrue(out.toString(), out.get(0).startsWith("Set spperlevelup to 7."));
            // The change command also rewrites the file, where the key is quoted because its name
            // contains spaces.
            assertTrue(read("NarutoEXPConfig.cfg").contains("I:\"SP per Level Up\"=7"));
            props().setLevel(0);
            props().setSkillPoints(0);
            // Experience equal to the first level's requirement gives one level-up on the next
            // tick, paying the new 7 skill points.
            props().setChakraExperience(NarutoEXPConfig.xpForFirstLevel);
            tick(1);
            assertEquals(1, props().getLevel());
            assertEquals(7, props().getSkillPoints());

            // A bad value, an unknown setting and an unknown config each get their own message and
            // leave the value at 7.
            assertEquals("Invalid value: abc. Expected int.", run("/narutoconfig change expconfig spperlevelup abc").get(0));
            assertEquals("Unknown setting: nosuch", run("/narutoconfig change statsconfig nosuch 1").get(0));
            assertEquals("Unknown config: nosuchconfig", run("/narutoconfig reload nosuchconfig").get(0));
            assertEquals(7, NarutoEXPConfig.spPerLevelUp);
        } finally {
            run("/narutoconfig change expconfig spperlevelup " + sp);
        }
        assertEquals(sp, NarutoEXPConfig.spPerLevelUp);
    }

    /**
     * With the clan randomizer turned off, a fresh login gets no clan randomizer but still gets
     * the nature one.
     */
    @Test
    public void aGeneralConfigChangeDecidesTheStarterItems() throws Exception {
        try {
            run("/narutoconfig change generalconfig starterclanrandomizer false");
            assertTrue(read("GeneralConfig.cfg").contains("B:StarterClanRandomizer=false"));
            EntityPlayerMP starter = login("Starter");
            assertFalse(starter.field_71071_by.func_146028_b(AddedItems.ClanRandomizer));
            assertTrue(starter.field_71071_by.func_146028_b(AddedItems.NatureRandomizer));
            // The new player is logged out so it does not stay on the server for other tests.
            server.func_71203_ab().logout(starter);
        } finally {
            run("/narutoconfig change generalconfig starterclanrandomizer true");
        }
        assertTrue(read("GeneralConfig.cfg").contains("B:StarterClanRandomizer=true"));
    }

    @Test
    public void reloadingAllRereadsTheKillReward() throws Exception {
        // The 1-4 range is replaced by a fixed 7 so the reward is exact, and the reply to reload
        // all must include FreebuildConfig's line.
        String before = edit("FreebuildConfig.cfg", "S:HostileKillChakraXP=1-4", "S:HostileKillChakraXP=7");
        try {
            List<String> out = run("/narutoconfig reload all");
            assertTrue(out.toString(), out.contains("FreebuildConfig reloaded."));
            EntityZombie zombie = new EntityZombie(player.field_70170_p);
            zombie.func_70012_b(player.field_70165_t + 1, player.field_70163_u, player.field_70161_v, 0, 0);
            player.field_70170_p.func_72838_d(zombie);
            props().setChakraExperience(0);
            // A 1000-damage hit from the player kills the zombie, and the kill raises chakra
            // experience from 0 to exactly 7.
            assertTrue(zombie.func_70097_a(DamageSource.func_76365_a(player), 1000.0F));
            assertEquals(7, props().getChakraExperience());
        } finally {
            write("FreebuildConfig.cfg", before);
            run("/narutoconfig reload freebuildconfig");
        }
    }

    /**
     * The server-starting handler rereads the files, so a NinjutsuChakra raised by 10 takes effect
     * without a reload command. With 1 skill point, investing one ninjutsu point then raises max
     * chakra by perPoint + 10.
     */
    @Test
    public void theServerStartRereadsTheFiles() throws Exception {
        int perPoint = ChakraConfig.ninjutsuChakra;
        String before = edit("ChakraConfig.cfg", "I:NinjutsuChakra=" + perPoint, "I:NinjutsuChakra=" + (perPoint + 10));
        try {
            ((PelvaRo) loader.mod).onServerStarting(new FMLServerStartingEvent(server));
            assertEquals(perPoint + 10, ChakraConfig.ninjutsuChakra);
            props().setNinjutsu(0);
            props().setSkillPoints(1);
            // Max chakra is recalculated before the point is spent, so the baseline already uses
            // the new config and the difference is only the one point.
            props().recalculateMaxChakra();
            int max = props().getMaxChakra();
            PacketDispatcher.sendToServer(new IncreaseNinjutsuMessage(1));
            assertEquals(max + perPoint + 10, props().getMaxChakra());
        } finally {
            write("ChakraConfig.cfg", before);
            ((PelvaRo) loader.mod).onServerStarting(new FMLServerStartingEvent(server));
        }
        // After the file is restored and the handler runs again, the original value is back.
        assertEquals(perPoint, ChakraConfig.ninjutsuChakra);
    }
}
