/*
 * Drives the database commands through run against a live test server and checks both their
 * replies and the player_data rows behind them. Each test logs in fresh named players, changes
 * their ExtendedPlayer values, then compares exact reply lines, columns read through db, and
 * online values. Logging a player out before a command leaves only the stored row to work from.
 * The helpers backups, num and clanCount turn files, numbers and reply lines into values the
 * assertions can compare.
 */
package pelvaro.Mathioks.Commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import org.junit.Test;
import pelvaro.Mathioks.Config.ResetConfig;
import pelvaro.Mathioks.ExtendedPlayer;

/** The commands that read or rewrite the player_data table: /destdb, /resetplayer, /rank, /narutostatistics, /narutoinspect. */
public class DatabaseCommandsTest extends CommandTest {

    @Test
    public void destinationDatabaseReadsAndRewritesRowsAndRefreshesOnlinePlayers() throws Exception {
        EntityPlayerMP p = op("CmdTabled");
        props(p).setJutsuPoints(40);
        props(p).setLevel(2);
        // saveAll writes the in-memory values to the row, so /destdb get reads level 2 and 40
        // points from it.
        ExtendedPlayer.saveAll();
        assertEquals(Arrays.asList("Player CmdTabled (" + p.func_110124_au() + ")", "  level = 2", "  jutsuPoints = 40"),
                run("/destdb get CmdTabled level jutsuPoints"));
        // /ndb reaches the same command, and the reply echoes the filter with spaces around the
        // operators.
        assertEquals(Arrays.asList("1 player(s) match WHERE player_name = CmdTabled and level >= 2"), run("/ndb count where player_name=CmdTabled and level>=2"));

        // Going by the 35 asserted below, jutsuPoints=-5 lowers the stored 40 by 5 rather than
        // storing -5.
        List<String> set = run("/destdb set jutsuPoints=-5 where player_name = CmdTabled");
        assertEquals(Arrays.asList("Applied: set jutsuPoints = -5 WHERE player_name = CmdTabled", "Rows affected: 1"), set.subList(0, 2));
        assertTrue(set.get(set.size() - 1).startsWith("Refreshed "));
        // Any destdb backup file in the directory passes, not only one made by this write.
        assertTrue(backups() > 0);
        // The online player's live value already shows the change, so the refresh reached them.
        assertEquals(35, props(p).getJutsuPoints());
        assertTrue(chatSince(p, 0).contains("[Naruto Destination] An admin updated player data (jutsuPoints)."));
        // add takes level from 2 to 6; the clamp to 0..3 then cuts the row to 3.
        run("/destdb add level 4 where player_name = CmdTabled");
        assertEquals(6, props(p).getLevel());
        run("/destdb clamp level 0 3 where player_name = CmdTabled");
        assertEquals(3, dbInt("level", "CmdTabled"));
        assertEquals(Arrays.asList("Top 25 by level (DESC) WHERE player_name = CmdTabled", "  1. CmdTabled = 3"), run("/destdb query level where player_name = CmdTabled"));
        assertEquals(Arrays.asList("stats(jutsuPoints) WHERE player_name = CmdTabled", "  count: 1", "  min:   35", "  max:   35", "  avg:   35.0", "  sum:   35"),
                run("/destdb stats jutsuPoints where player_name = CmdTabled"));

        // Each malformed command must only report an error; the last check shows level is still 3.
        assertEquals(Arrays.asList("Unknown column: power"), run("/destdb set power=1"));
        assertEquals(Arrays.asList("Unexpected trailing text: level > 1 (did you forget 'where'?)"), run("/destdb count level > 1"));
        assertEquals(Arrays.asList("min (5) is greater than max (1)"), run("/destdb clamp level 5 1"));
        assertEquals(Arrays.asList("Unknown subcommand: drop. Try /destdb help"), run("/destdb drop"));
        assertEquals(3, dbInt("level", "CmdTabled"));
    }

    private static int backups() {
        // File.list returns null when the directory does not exist, which counts as zero backups.
        String[] names = new File("naruto-destination").list((dir, name) -> name.startsWith("naruto-playerdata_destdb_"));
        return names == null ? 0 : names.length;
    }

    @Test
    public void resetPlayerHardDeletesTheRowAndCompensatedKeepsAShare() throws Exception {
        EntityPlayerMP p = op("CmdResettee");
        props(p).setJutsuPoints(500);
        props(p).setClan(5);
        // A hard reset clears the online player's live values and removes the row, so db returns
        // null.
        assertEquals(Arrays.asList("Successfully hard reset CmdResettee"), run("/resetplayer CmdResettee"));
        assertTrue(chatSince(p, 0).contains("You have been reset!"));
        assertEquals(0, props(p).getJutsuPoints());
        assertEquals(0, props(p).getClan());
        assertNull(db("jutsuPoints", "CmdResettee"));

        EntityPlayerMP v = login("CmdVeteran");
        props(v).setLevel(200);
        props(v).setJutsuPoints(10000);
        props(v).setSkillPoints(5000);
        props(v).setClan(4);
        // Logged out, so the compensated reset works from the stored row.
        server.func_71203_ab().logout(v);
        List<String> reply = run("/resetplayer CmdVeteran compensated");
        assertEquals("Ranking players by: " + ResetConfig.getRankingDisplayName(), reply.get(0));
        // The rank is cut out of the reply, so the expected values follow whatever rank the server
        // assigns.
        int rank = Integer.parseInt(reply.get(1).replaceAll("Compensated reset completed for CmdVeteran \\(Rank (\\d+)\\)", "$1"));
        // Example: a level retention of 0.5 keeps floor(200 × 0.5) = 100 levels; the rewards for
        // that level add SP, JP and RP in array order 0, 1, 2.
        int level = (int) Math.floor(200 * ResetConfig.getLevelRetention(rank));
        int[] rewards = CommandResetPlayer.calculateLevelRewards(level);
        int sp = (int) Math.floor(5000 * ResetConfig.getSPRetention(rank)) + rewards[0];
        int jp = (int) Math.floor(10000 * ResetConfig.getJPRetention(rank)) + rewards[1];
        assertEquals("Retained: Level=" + level + ", SP=" + sp + " (+" + rewards[0] + " from levels), JP=" + jp + " (+" + rewards[1]
                + " from levels), RP=" + (2 + rewards[2]) + " (+" + rewards[2] + " from levels)", reply.get(2));
        assertEquals(level, dbInt("level", "CmdVeteran"));
        assertEquals(sp, dbInt("skillPoints", "CmdVeteran"));
        assertEquals(jp, dbInt("jutsuPoints", "CmdVeteran"));
        // The clan survives only when ResetConfig.keepClan is set.
        assertEquals(ResetConfig.keepClan ? 4 : 0, dbInt("clan", "CmdVeteran"));
        assertEquals(0, dbInt("hasJoinedBefore", "CmdVeteran"));

        assertEquals(Arrays.asList("Player not found"), run("/resetplayer Ghost hard"));
        assertEquals(Arrays.asList("Invalid mode! Use 'compensated' or 'hard'"), run("/resetplayer CmdVeteran soft"));
        assertEquals(Arrays.asList("Usage: /resetplayer <name/uuid/all> <compensated/hard>"), run("/resetplayer"));
    }

    @Test
    public void rankListsTheTopOfAFilterAndPlacesTheHighlightedPlayer() {
        EntityPlayerMP low = op("CmdRankLow");
        props(low).setAffiliation(24);
        props(low).setNinjutsu(500000);
        // CmdRankLow is logged out, so it is absent from the online list but present in all-time
        // results.
        server.func_71203_ab().logout(low);
        EntityPlayerMP top = login("CmdRankTop");
        props(top).setAffiliation(24);
        props(top).setNinjutsu(1000000);

        // The filter and stat words come in either order and case: "shikotsu nin" and "nin
        // Shikotsu" both filter by Shikotsu.
        List<String> online = run(top, "/rank shikotsu nin");
        assertEquals("───── Online Top 10 – Ninjutsu [Shikotsu] ─────", online.get(0));
        assertEquals("#1 CmdRankTop ▸ " + num(1000000), online.get(1));
        assertFalse(online.toString().contains("CmdRankLow"));
        // A trailing player name adds that player's placing as the last line, even for an offline
        // player.
        List<String> placed = run(top, "/rank nin Shikotsu CmdRankLow");
        assertEquals("#2 CmdRankLow ▸ " + num(500000), placed.get(placed.size() - 1));
        List<String> allTime = run(top, "/rank alltime nin shikotsu");
        assertEquals("#2 CmdRankLow ▸ " + num(500000), allTime.get(2));
        // With the jonin filter added, only the header and the could-not-determine line for
        // CmdRankTop are expected.
        assertEquals(Arrays.asList("───── All-Time Top 10 – Level [Shikotsu] [Jonin] ─────", "Could not determine the rank for CmdRankTop"),
                run(top, "/rank alltime level shikotsu jonin"));
        assertEquals(Arrays.asList("/rank [online|alltime] [affiliation|rank] [stat] [player]"), run(top, "/rank someone nin"));
    }

    @Test
    public void statisticsCountClansReleasesAndStatsOverAllRows() throws Exception {
        EntityPlayerMP p = op("CmdCounted");
        // Counted before the change, so the test relies only on the difference and not on rows
        // that earlier tests left.
        int before = clanCount(run("/narutostatistics clan"));
        props(p).setClan(22);
        props(p).setpaperRelease(1);
        props(p).setIntelligence(987654);
        // No saveAll is called before this, yet the Shirogane count must rise by one.
        List<String> clans = run(p, "/ndstats clan");
        assertEquals("───── Clan Distribution ─────", clans.get(0));
        int after = clanCount(clans);
        assertEquals(before + 1, after);
        int total;
        // The percentage is taken over every row: 3 of 40 rows, for example, prints 7.5%.
        try (ResultSet rs = ExtendedPlayer.getConnection().createStatement().executeQuery("SELECT COUNT(*) FROM player_data")) {
            total = rs.getInt(1);
        }
        assertTrue(clans.contains("Shirogane ▸ " + after + " (" + new DecimalFormat("0.0").format(after * 100.0 / total) + "%)"));

        List<String> releases = run(p, "/ndstatistics release");
        assertEquals("───── Nature Release Distribution ─────", releases.get(0));
        // The header plus 20 further lines.
        assertEquals(21, releases.size());
        assertTrue(releases.stream().anyMatch(l -> l.startsWith("Paper ▸ ") && !l.startsWith("Paper ▸ 0 ")));
        List<String> stats = run(p, "/narutostatistics STATS");
        // Twelve lines; the last is Intelligence, whose max must show the 987654 set above.
        assertEquals(12, stats.size());
        assertTrue(stats.get(11), stats.get(11).startsWith("Intelligence ▸ Avg: ") && stats.get(11).endsWith("(Max: " + num(987654) + ")"));
        assertEquals(Arrays.asList("/narutostatistics <clan|release|stats>"), run(p, "/narutostatistics clans"));
    }

    /** Numbers as the mod prints them: grouped in the server's locale. */
    private static String num(long n) {
        // DecimalFormat groups in the default locale, so 1000000 prints as 1,000,000 in an English
        // locale.
        return new DecimalFormat("#,###").format(n);
    }

    private static int clanCount(List<String> lines) {
        for (String line : lines) {
            // In "Shirogane ▸ 5 (12.5%)" the third space-separated token is "5", and stripping
            // non-digits keeps 5; with no Shirogane line the count is 0.
            if (line.startsWith("Shirogane ▸ ")) return Integer.parseInt(line.split(" ")[2].replaceAll("\\D", ""));
        }
        return 0;
    }

    @Test
    public void inspectShowsTheStatCardOnlineAndFromTheDatabase() {
        EntityPlayerMP p = login("CmdInspectee");
        props(p).setClan(4);
        props(p).setLevel(7);
        props(p).setNinjutsu(1234);
        EntityPlayerMP viewer = login("CmdViewer");
        List<String> card = run(viewer, "/narutoinspect CmdInspectee");
        assertEquals("─────  Stats for CmdInspectee  ─────", card.get(0));
        // Clan 4 prints as Hatake.
        assertTrue(card.contains("• Clan ………… Hatake"));
        assertTrue(card.contains("• Level ………… 7"));
        assertTrue(card.contains("• Ninjutsu ………… " + num(1234)));
        assertFalse(card.contains("(offline data)"));

        server.func_71203_ab().logout(p);
        List<String> stored = run(viewer, "/ndinspect CmdInspectee");
        // The stored card must repeat the online card line for line and end with "(offline data)".
        assertEquals(card.subList(0, card.size()), stored.subList(0, card.size()));
        assertEquals("(offline data)", stored.get(stored.size() - 1));
        // A lookup by UUID must give the same lines as a lookup by name.
        assertEquals(stored, run(viewer, "/narutoinspect " + p.func_110124_au()));
        assertEquals(Arrays.asList("Could not find saved data for player 'Ghost'."), run(viewer, "/narutoinspect Ghost"));
        assertEquals(Arrays.asList("Usage: /narutoinspect <playerName|uuid>"), run(viewer, "/narutoinspect"));
    }
}
