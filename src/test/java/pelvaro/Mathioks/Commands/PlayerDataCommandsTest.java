/*
 * Covers commands that change one player's ninja data and checks both the reply and the stored
 * value, including values derived from it. Stats raise max chakra, health, stamina and sen chakra
 * by config factors, level-ups pay SP and JP per level, and releases and dojutsu hand out their
 * learner items. One test changes StatsConfig through /narutoconfig and puts it back in a finally
 * block. The last test logs a player out and checks that changes go to the database, read back
 * with db and dbInt, and are applied at the next login.
 */
package pelvaro.Mathioks.Commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import org.junit.Test;
import pelvaro.Mathioks.Config.ChakraConfig;
import pelvaro.Mathioks.Config.NarutoEXPConfig;
import pelvaro.Mathioks.Config.StatsConfig;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.item.tool.ToolType;

/** The commands that change one online player's ninja data: chakra, points, levels, stats, releases, dojutsu and the rest. */
public class PlayerDataCommandsTest extends CommandTest {

    @Test
    public void chakraRefillsGivesTakesAndSets() {
        EntityPlayerMP p = op("CmdChakrer");
        props(p).setMaxChakra(200);
        // /chakra set sends nothing back to its sender.
        assertEquals(Arrays.asList(), run(p, "/chakra set 50"));
        run(p, "/chakra take 20");
        // 50 minus 20 leaves 30.
        assertEquals(30, props(p).getCurrentChakra());
        run("/chakra give 500 CmdChakrer");
        // Giving 500 to 30 stops at the maximum of 200.
        assertEquals(200, props(p).getCurrentChakra());
        run(p, "/chakra set 5");
        // A bare /chakra refills the 5 back to 200.
        run(p, "/chakra");
        assertEquals(200, props(p).getCurrentChakra());
        assertEquals(Arrays.asList("Amount must be a number."), run(p, "/chakra set lots"));
    }

    @Test
    public void jutsuPointsAndLevelUpRewardTheNamedPlayer() {
        EntityPlayerMP p = op("CmdLeveler");
        // /jp works as /jutsupoints, and taking 10 from 7 stops at 0.
        assertEquals(Arrays.asList("Updated CmdLeveler's Jutsu Points: 0 -> 7"), run("/jp give 7 CmdLeveler"));
        assertEquals(Arrays.asList("Updated CmdLeveler's Jutsu Points: 7 -> 0"), run("/jutsupoints take 10 CmdLeveler"));
        assertEquals(Arrays.asList("Amount must be positive. Use take instead."), run("/jp give -1 CmdLeveler"));
        // The player argument is required even when a player runs /jp for himself.
        assertEquals(Arrays.asList("Too many or not enough arguments. Usage: /jp <give/set/take> <AMOUNT> <PLAYER>"), run(p, "/jp give 5"));

        assertEquals(Arrays.asList("Leveled up CmdLeveler by 2 levels."), run("/levelup 2 CmdLeveler"));
        // Each level pays the configured SP and JP, so going from level 0 to 2 pays twice each
        // amount.
        int sp = 2 * NarutoEXPConfig.spPerLevelUp, jp = 2 * NarutoEXPConfig.jpPerLevelUp;
        assertTrue(chatSince(p, 0).contains("Level Up! 0 -> 2. Rewards: " + sp + " SP and " + jp + " JP."));
        assertEquals(2, props(p).getLevel());
        assertEquals(sp, props(p).getSkillPoints());
        assertEquals(jp, props(p).getJutsuPoints());
        assertEquals(Arrays.asList("AMOUNT must be a number. Usage: /levelup <AMOUNT> [PLAYER]"), run(p, "/levelup many"));
    }

    @Test
    public void pointsChangeAStatAndWhatDependsOnIt() {
        EntityPlayerMP p = op("CmdMedic");
        int health = props(p).getHealth();
        assertEquals(Arrays.asList("Gave 5 Medical to CmdMedic"), run("/points medical give 5 CmdMedic"));
        // chatSince with 0 returns everything CmdMedic was sent since login.
        assertTrue(chatSince(p, 0).toString(), chatSince(p, 0).contains("You have received +5 Medical (0 → 5)"));
        assertEquals(5, props(p).getMedical());
        // Each Medical point adds one health, clamped to the health cap.
        assertEquals(Math.min(props(p).getHealthCap(), health + 5), props(p).getHealth());
        // Max chakra is recomputed from the stat as 5 points times ChakraConfig.medicalChakra.
        assertEquals(5 * ChakraConfig.medicalChakra, props(p).getMaxChakra());

        assertEquals(Arrays.asList("Your Sage Soup Counter have been set to 2 (was 0)"), run(p, "/points sagesoup set 2"));
        // Two soups give 2 × senjutsuPerSoup senjutsu, and max sen chakra multiplies that again by
        // senjutsuSenChakra.
        assertEquals(2 * StatsConfig.senjutsuPerSoup, props(p).getSenjutsu());
        assertEquals(2 * StatsConfig.senjutsuPerSoup * ChakraConfig.senjutsuSenChakra, props(p).getMaxSenChakra());
        // Reset points start at 2, so taking 9 stops at 0 and reports a loss of only 2.
        assertEquals(Arrays.asList("You have lost -2 Reset Points (2 → 0)"), run(p, "/points reset take 9"));
        assertTrue(run(p, "/points chakra give 5").get(0).startsWith("Invalid type 'chakra'. Valid types: skill, jutsu, reset"));
    }

    @Test
    public void maxStaminaFollowsTheStats() {
        EntityPlayerMP p = op("CmdRunner");
        run("/points taijutsu give 20 CmdRunner");
        // Max stamina comes from the stat, 20 × staminaTaijutsu, and a bare /stamina refills to
        // it.
        int max = 20 * StatsConfig.staminaTaijutsu;
        assertEquals(Arrays.asList("CmdRunner's stamina: " + max + "/" + max), run(p, "/stamina"));
    }

    @Test
    public void nbtPrintsTheSavedFields() {
        EntityPlayerMP p = op("CmdPrinted");
        props(p).setLevel(7);
        // /nbt writes to standard output, not chat; the commas around "level=7" keep a value such
        // as 70 from matching.
        String log = stdout(p, "/nbt");
        assertTrue(log, log.contains(", level=7, ") && log.contains(", rank=Villager, "));
    }

    @Test
    public void statCapsTrimPointsAndInvestments() {
        EntityPlayerMP p = op("CmdCapped");
        // The cap is lowered to 20 before the try, and the finally block restores -1 even if an
        // assertion fails.
        run("/narutoconfig change statsconfig maxtaijutsu 20");
        try {
            // Naming a key without a value only reports its current value.
            assertEquals(Arrays.asList("Current value of maxtaijutsu: 20"), run("/ndconfig change statsconfig maxtaijutsu"));
            run("/points taijutsu give 15 CmdCapped");
            // With 15 already given, only 5 more fit under the cap of 20.
            assertEquals(Arrays.asList("Gave 5 Taijutsu to CmdCapped"), run("/points taijutsu give 15 CmdCapped"));
            assertEquals(Arrays.asList("Taijutsu is already at maximum (20)."), run("/points taijutsu give 1 CmdCapped"));
            assertEquals(20, props(p).getTaijutsu());

            EntityPlayerMP q = op("CmdInvestor");
            props(q).setSkillPoints(30);
            // 25 points asked, only 20 fit, so 30 SP drop to 10.
            assertEquals(Arrays.asList("Taijutsu capped at max. Only investing 20 points.", "Invested 20 SP into taijutsu for CmdInvestor"),
                    run("/investsp taijutsu 25 CmdInvestor"));
            assertEquals(20, props(q).getTaijutsu());
            assertEquals(10, props(q).getSkillPoints());
        } finally {
            run("/narutoconfig change statsconfig maxtaijutsu -1");
        }
        assertEquals(-1, StatsConfig.maxTaijutsu);
    }

    @Test
    public void investSpSpendsSkillPointsOnStats() {
        EntityPlayerMP p = op("CmdSpender");
        props(p).setSkillPoints(10);
        // An even split of 10 SP puts 5 into each stat.
        assertEquals(Arrays.asList("Distributed 10 SP according to percentages."), run(p, "/investsp 50%ninjutsu,50%speed 10"));
        assertEquals(5, props(p).getNinjutsu());
        assertEquals(5, props(p).getSpeedPoints());
        assertEquals(0, props(p).getSkillPoints());
        assertEquals(5 * ChakraConfig.ninjutsuChakra, props(p).getMaxChakra());
        // "all" with no SP left is refused.
        assertEquals(Arrays.asList("You have no Skill Points to invest."), run(p, "/investsp ninjutsu all"));
        props(p).setSkillPoints(4);
        // /invest works as /investsp; 3 of the 4 SP are spent.
        assertEquals(Arrays.asList("Invested 3 SP into genjutsu"), run(p, "/invest genjutsu 3"));
        assertEquals(3, props(p).getGenjutsu());
        // 60 + 30 = 90, so the split is rejected.
        assertEquals(Arrays.asList("Percentages must add up to 100% (current: 90%)"), run(p, "/investsp 60%ninjutsu,30%speed all"));
        assertEquals(Arrays.asList("commands.generic.player.notFound"), run(p, "/investsp ninjutsu 1 Nobody"));
    }

    @Test
    public void releaseAndDojutsuAreGivenOnceWithTheirLearnerAndTaken() {
        EntityPlayerMP p = op("CmdNatured");
        assertEquals(Arrays.asList("Gave fire to CmdNatured"), run("/release give nature fire CmdNatured"));
        // The nature and kkg forms reach the same release, the name is case-insensitive, and a
        // second give hands out no second learner.
        assertEquals(Arrays.asList("CmdNatured already has fire"), run("/release give kkg FIRE CmdNatured"));
        assertEquals(1, props(p).getFireRelease());
        assertEquals(1, count(p, "skilllearnerfirerelease"));
        assertEquals(Arrays.asList("Removed fire from CmdNatured"), run("/release take nature fire CmdNatured"));
        assertEquals(0, props(p).getFireRelease());
        run("/release give kkg drunkenfist CmdNatured");
        assertTrue(props(p).getDrunkenFist());
        assertEquals(Arrays.asList("Unknown input: chakra"), run("/release give nature chakra CmdNatured"));

        // Tenseigan also grants the byakugan at size 2 together with its learner.
        assertEquals(Arrays.asList("Gave tenseigan to CmdNatured"), run("/dojutsu give tenseigan CmdNatured"));
        assertEquals(1, props(p).getbyakugan());
        assertEquals(1, props(p).gettenseigan());
        assertEquals(2, props(p).getByakuganSize());
        assertEquals(1, count(p, "skilllearnerbyakugan"));
        run("/dojutsu give rinnegan CmdNatured");
        assertEquals(Arrays.asList("Removed rinnegan from CmdNatured"), run("/dojutsu take rinnegan CmdNatured"));
        // After rinnegan is given and taken back, the Sharingan size reads 5.
        assertEquals(5, props(p).getSharinganSize());
        assertEquals(Arrays.asList("CmdNatured doesn't have jouganred"), run("/dojutsu take jouganred CmdNatured"));
    }

    @Test
    public void otsutsukiByakugouKenjutsuAndMangekyouSetTheirValues() {
        EntityPlayerMP p = op("CmdClansman");
        props(p).setOtsutsukiDNA(0); // a new player may be born an Otsutsuki
        int health = props(p).getHealth(), cap = props(p).getHealthCap();
        assertEquals(Arrays.asList("Turned CmdClansman into an Otsutsuki."), run("/otsutsuki give CmdClansman"));
        assertEquals(1, props(p).getOtsutsukiDNA());
        assertEquals(1, count(p, "skilllearnerotsutsuki"));
        // The boost raises the Otsutsuki cap, the health cap and current health by 5 each, and
        // taking the DNA undoes all three.
        assertEquals(Arrays.asList("Boosted CmdClansman's health cap by +5 HP"), run("/otsutsuki healthboost CmdClansman 5"));
        assertEquals(5, props(p).getHealthOtsuCap());
        assertEquals(cap + 5, props(p).getHealthCap());
        assertEquals(health + 5, props(p).getHealth());
        assertEquals(Arrays.asList("Removed Otsutsuki DNA from CmdClansman (-5 HP boost)"), run("/otsutsuki take CmdClansman"));
        assertEquals(0, props(p).getOtsutsukiDNA());
        assertEquals(cap, props(p).getHealthCap());
        assertEquals(health, props(p).getHealth());

        // Stage 2 is stored as unlocked while the active Byakugou stays 0; /setbyakugou accepts
        // only stages 0 to 3.
        assertEquals(Arrays.asList("Set Byakugou stage to 2 (Creation Rebirth) for CmdClansman."), run("/byakugou CmdClansman 2"));
        assertEquals(2, props(p).getByakugouUnlocked());
        assertEquals(0, props(p).getByakugou());
        assertEquals(Arrays.asList("Stage must be between 0 and 3. Usage: /setbyakugou <PLAYER> <STAGE>"), run("/setbyakugou CmdClansman 4"));

        // "+9" is relative: 0 + 9 is clamped to 6, and the expected line is one among the reply
        // lines.
        assertTrue(run("/kenjutsu unlocked +9 CmdClansman").contains("Set Kenjutsu skills unlocked level to 6 (was 0) for CmdClansman."));
        assertEquals(Arrays.asList("Kenjutsu skills unlocked level for CmdClansman is already 6."), run("/kenjutsuskills unlocked +1 CmdClansman"));
        assertEquals(6, props(p).getKenjutsuSkills());

        // The lowercase name is stored capitalized, and /setms rejects unknown types.
        assertEquals(Arrays.asList("Set CmdClansman's Mangekyou Sharingan to Itachi"), run("/ms itachi CmdClansman"));
        assertEquals("Itachi", props(p).getmangekyouSharingan());
        assertEquals(Arrays.asList("Invalid Mangekyou Sharingan type. Use /mangekyoupattern <MS> <PLAYER>."), run("/setms Nobody CmdClansman"));
    }

    @Test
    public void masterySetXpOnALevelBoundaryLeavesNoOldXp() {
        EntityPlayerMP p = op("CmdSetter");
        ItemStack jutsu = new ItemStack(item("firereleasefireballjutsu"));
        hold(p, jutsu);
        // addxp creates the jutsu tag on the held stack, and the same ItemStack is read back
        // below.
        run(p, "/mastery addxp 50");
        // Setting 100 XP at level 1 crosses exactly into level 2, leaving 0 XP and nothing of the
        // earlier 50.
        run("/mastery setxp 100 CmdSetter fireball");
        assertEquals(2, jutsu.field_77990_d.func_74762_e("JutsuLevel"));
        assertEquals(0, jutsu.field_77990_d.func_74762_e("JutsuXP"));
    }

    @Test
    public void masteryLevelsTheHeldJutsuAndToolMastery() {
        EntityPlayerMP p = op("CmdMaster");
        ItemStack jutsu = new ItemStack(item("firereleasefireballjutsu"));
        hold(p, jutsu);
        // 250 XP from level 1 ends exactly at level 3 with 0 XP left over.
        assertEquals(Arrays.asList("Added 250 XP to FireReleaseFireBallJutsu."), run(p, "/mastery addxp 250"));
        assertEquals(3, jutsu.field_77990_d.func_74762_e("JutsuLevel"));
        assertEquals(0, jutsu.field_77990_d.func_74762_e("JutsuXP"));
        // 120 XP at level 3 does not reach the next level, so it is kept as XP.
        run("/mastery setxp 120 CmdMaster fireball");
        assertEquals(3, jutsu.field_77990_d.func_74762_e("JutsuLevel"));
        assertEquals(120, jutsu.field_77990_d.func_74762_e("JutsuXP"));
        assertEquals(Arrays.asList("Level must be between 1 and 100."), run("/mastery setlevel 101 CmdMaster fireball"));
        // levelup adds whole levels and clears the XP.
        assertEquals(Arrays.asList("FireReleaseFireBallJutsu leveled up by 2 level(s) to 5."), run(p, "/mastery levelup 2"));
        assertEquals(0, jutsu.field_77990_d.func_74762_e("JutsuXP"));
        hold(p, new ItemStack(item("ryobronze")));
        assertEquals(Arrays.asList("The specified item is not a jutsu or sword."), run(p, "/mastery levelup 1"));

        // The toolmastery target writes the player's tool level instead of an item tag.
        assertEquals(Arrays.asList("Set KUNAI mastery level to 5 (XP reset)."), run(p, "/mastery setlevel 5 toolmastery kunai"));
        assertEquals(5, props(p).getToolLevel(ToolType.KUNAI));
    }

    @Test
    public void randomizeAndLearnerHandOutReleasesAndLearners() throws Exception {
        EntityPlayerMP p = op("CmdLucky");
        List<String> reply = run("/randomize nature CmdLucky");
        // The regular expression keeps only the text inside the parentheses.
        String nature = reply.get(0).replaceAll(".*\\((.*)\\).*", "$1");
        assertEquals("Gave random nature release (" + nature + ") to CmdLucky", reply.get(0));
        // Yin and yang fields end in lowercase "release", the rest in "Release", matching the list
        // below.
        String field = nature.startsWith("y") ? nature + "release" : nature + "Release";
        assertEquals(1, ExtendedPlayer.class.getField(field).getInt(props(p)));
        assertTrue(chatSince(p, 0).contains("You have received the " + nature.toUpperCase() + " nature release!"));

        // The trailing 100 is the chance in percent.
        reply = run("/randomize release CmdLucky 100");
        String kkg = reply.get(0).replaceAll(".*\\((.*)\\).*", "$1");
        assertEquals("Gave RARE Kekkei Genkai (" + kkg + ") to CmdLucky [100% chance]", reply.get(0));
        assertEquals(1, ExtendedPlayer.class.getField(kkg + "Release").getInt(props(p)));
        // With all seven fields set to 1, no nature release is left to hand out.
        for (String n : new String[] {"windRelease", "waterRelease", "earthRelease", "fireRelease", "lightningRelease", "yinrelease", "yangrelease"}) {
            ExtendedPlayer.class.getField(n).setInt(props(p), 1);
        }
        assertEquals(Arrays.asList("CmdLucky already has all nature releases!"), run("/randomize nature CmdLucky unknown"));
        assertEquals(Arrays.asList("Unknown category: luck"), run("/randomize luck CmdLucky"));

        EntityPlayerMP k = op("CmdKnower");
        // Counts are taken first because the player may already carry learners.
        int fire = count(k, "skilllearnerfirerelease"), sharingan = count(k, "skilllearnersharingan");
        // /learner gives the item without replying.
        assertEquals(Arrays.asList(), run("/learner fire CmdKnower"));
        assertEquals(fire + 1, count(k, "skilllearnerfirerelease"));
        props(k).setFireRelease(1);
        props(k).setUchihaClan(1);
        // "known" adds one learner per release and clan the player holds: fire gives a fire
        // learner and the Uchiha clan a sharingan learner.
        run("/learner known CmdKnower");
        assertEquals(fire + 2, count(k, "skilllearnerfirerelease"));
        assertEquals(sharingan + 1, count(k, "skilllearnersharingan"));
        assertEquals(Arrays.asList("Release or clan 'chakra' not found."), run("/learner chakra CmdKnower"));
    }

    @Test
    public void offlinePlayersAreChangedInTheDatabaseAndGetItOnTheirNextLogin() throws Exception {
        EntityPlayerMP sleeper = login("CmdSleeper");
        props(sleeper).setOtsutsukiDNA(0); // a new player may be born an Otsutsuki
        // Logging out sends the commands below down their offline path, which the "offline player"
        // replies confirm.
        server.func_71203_ab().logout(sleeper);
        String name = "CmdSleeper";
        assertEquals(Arrays.asList("Updated offline player CmdSleeper's Jutsu Points: 0 -> 5"), run("/jp give 5 CmdSleeper"));
        // Going from level 0 to 3 pays three times each per-level reward.
        int sp = 3 * NarutoEXPConfig.spPerLevelUp, jp = 3 * NarutoEXPConfig.jpPerLevelUp;
        assertEquals(Arrays.asList("Leveled up offline player CmdSleeper: 0 -> 3. Rewards: " + sp + " SP and " + jp + " JP."), run("/levelup 3 CmdSleeper"));
        assertEquals(Arrays.asList("Gave water to offline player CmdSleeper"), run("/release give nature water CmdSleeper"));
        assertEquals(Arrays.asList("Gave 4 Ninjutsu to CmdSleeper (offline)"), run("/points ninjutsu give 4 CmdSleeper"));
        assertEquals("Gave byakugan to offline player CmdSleeper", run("/dojutsu give byakugan CmdSleeper").get(0));
        assertEquals("Turned offline player CmdSleeper into an Otsutsuki.", run("/otsutsuki give CmdSleeper").get(0));
        run("/setbyakugou CmdSleeper 3");
        run("/kenjutsuskills unlocked 4 CmdSleeper");
        assertEquals(Arrays.asList("Set offline player CmdSleeper's Mangekyou Sharingan to Obito"), run("/ms obito CmdSleeper"));

        // The stored jutsu points are the 5 given plus the JP from three levels.
        assertEquals(5 + jp, dbInt("jutsuPoints", name));
        assertEquals(3, dbInt("level", name));
        assertEquals(1, dbInt("waterRelease", name));
        // The learner waits in pendingSkillLearners until the next login.
        assertEquals("water", db("pendingSkillLearners", name));
        assertEquals(4, dbInt("ninjutsu", name));
        assertEquals(4 * ChakraConfig.ninjutsuChakra, dbInt("maxChakra", name));
        // total_stats counts the level-up SP plus the 4 Ninjutsu points.
        assertEquals(sp + 4, dbInt("total_stats", name));
        // Offline, byakugan is stored at size 1.
        assertEquals(1, dbInt("byakuganSize", name));
        assertEquals(1, dbInt("otsutsukiDNA", name));
        assertEquals(3, dbInt("byakugouUnlocked", name));
        assertEquals(4, dbInt("kenjutsuSkills", name));

        EntityPlayerMP back = login(name);
        ExtendedPlayer props = props(back);
        assertEquals(3, props.getLevel());
        assertEquals(4, props.getNinjutsu());
        assertEquals(1, props.getWaterRelease());
        assertEquals("Obito", props.getmangekyouSharingan());
        assertEquals(1, count(back, "skilllearnerwaterrelease"));
        // Login hands over the pending learner and empties the column.
        assertEquals("", db("pendingSkillLearners", name));

        for (String line : new String[] {"/jp give 5 Ghost", "/levelup 1 Ghost", "/release give nature fire Ghost", "/points skill give 1 Ghost",
                "/dojutsu give byakugan Ghost", "/otsutsuki give Ghost", "/setbyakugou Ghost 1", "/ms obito Ghost"}) {
            // Every command that can change an offline player reports an unknown name the same
            // way.
            assertEquals(line, Arrays.asList("Could not find player 'Ghost' in the database."), run(line));
        }
        assertEquals(Arrays.asList("Could not find player 'Ghost' in the database."), run("/kenjutsu unlocked 1 Ghost"));
    }
}
