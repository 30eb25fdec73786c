/*
 * Runs the player-data commands as an operator and checks both the chat reply and the value stored
 * in ExtendedPlayer. Values can be given by name or by numeric id. Amounts go through give, set or
 * take and never fall below zero, while pools are held to their maximum. Give and take toggles
 * report when nothing changes, and malformed arguments end in each command's usage line. A
 * trailing player name makes that player the one changed.
 */
package pelvaro.Mathioks.Commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import org.junit.Test;
import pelvaro.Mathioks.ExtendedPlayer;

/** The 21 commands missing from the first commit, run as a player. */
public class MissingCommandsTest extends CommandTest {

    @Test
    public void identityCommandsSetTheValueTheirNameSays() {
        EntityPlayerMP p = op("CmdKin");
        // The "(was ...)" parts show a new player starts with no clan, land, beast or sage mode
        // and with rank Villager.
        assertEquals(Arrays.asList("Set CmdKin's clan to Uzumaki (was None)."), run(p, "/clan uzumaki"));
        assertEquals(Arrays.asList("Set CmdKin's land to Wind (was None)."), run(p, "/land 9"));
        // Only the prefix is checked because this test does not fix the starting affiliation.
        assertTrue(run(p, "/affiliation Suna").get(0).startsWith("Set CmdKin's affiliation to Suna (was "));
        assertEquals(Arrays.asList("Set CmdKin's tailed beast to Gyuki (was None)."), run(p, "/tailedbeast gyuki"));
        assertEquals(Arrays.asList("Set CmdKin's tailed beast chakra mode to Shukaku (was None)."), run(p, "/tbcm 1"));
        assertEquals(Arrays.asList("Set CmdKin's sage mode to NarutoToad (was None)."), run(p, "/sagemode narutotoad"));
        assertEquals(Arrays.asList("Set CmdKin's rank to Chunin (was Villager)."), run(p, "/setrank chunin"));
        ExtendedPlayer kin = props(p);
        // Names are stored as ids: uzumaki as 2, Wind as the 9 given, Suna as 16, gyuki as 8 and
        // narutotoad as 4, while rank is stored as its text.
        assertEquals(2, kin.getClan());
        assertEquals(9, kin.getLand());
        assertEquals(16, kin.getAffiliation());
        assertEquals(8, kin.getBijuuKind());
        assertEquals(1, kin.getTbChakraMode());
        assertEquals(4, kin.getSageVersion());
        assertEquals("Chunin", kin.getRank());

        // another player named as the last argument is the one changed
        int own = props().getClan();
        // Run from the default sender, whose own clan is compared afterwards to show that only
        // CmdKin's clan moved.
        assertEquals(Arrays.asList("Set CmdKin's clan to Aburame (was Uzumaki)."), run("/clan 3 CmdKin"));
        assertEquals(3, props(p).getClan());
        assertEquals(own, props().getClan());
    }

    @Test
    public void stageCommandsSetTheirStage() {
        EntityPlayerMP p = op("CmdStager");
        // The stage can be named or numbered; each reply reports the previous stage, so the 16
        // left by sakonukon shows up as the "was" of the second call.
        assertEquals(Arrays.asList("Set CmdStager's curse seal to 16 (SakonUkon, was 0)."), run(p, "/cursemark sakonukon"));
        assertEquals(Arrays.asList("Set CmdStager's curse seal to 5 (Kimimaro, was 16)."), run(p, "/cursemark 5"));
        assertEquals(Arrays.asList("Set CmdStager's Susano'o stage to 5 (was 0)."), run(p, "/susanoo 5"));
        assertEquals(Arrays.asList("Set CmdStager's Sharingan size to 7 (was 0)."), run(p, "/sharingansize 7"));
        assertEquals(Arrays.asList("Set CmdStager's unlocked gates to 3 (was 0)."), run(p, "/eightgates 3"));
        ExtendedPlayer props = props(p);
        assertEquals(5, props.getCurseSeal());
        assertEquals(5, props.getSusanoSize());
        assertEquals(7, props.getSharinganSize());
        assertEquals(3, props.getEightGatesUnlocked());
    }

    @Test
    public void pointCommandsGiveSetAndTakeNeverBelowZero() {
        EntityPlayerMP p = op("CmdPointer");
        assertEquals(Arrays.asList("Updated CmdPointer's EXP: 0 -> 30"), run(p, "/exp give 30"));
        // Taking 50 from 30 stops at 0 instead of reaching -20.
        assertEquals(Arrays.asList("Updated CmdPointer's EXP: 30 -> 0"), run(p, "/exp take 50"));
        assertEquals(Arrays.asList("Updated CmdPointer's Skill Points: 0 -> 12"), run(p, "/skillpoints set 12"));
        // The action word is case-insensitive, and a new player's reset points start at 2, as "2
        // -> 5" shows.
        assertEquals(Arrays.asList("Updated CmdPointer's Reset Points: 2 -> 5"), run(p, "/resetpoints GIVE 3"));
        assertEquals(0, props(p).getChakraExperience());
        assertEquals(12, props(p).getSkillPoints());
        assertEquals(5, props(p).getResetPoints());
        // A negative amount is rejected even for set, and the reply ends with the usage line.
        assertEquals(Arrays.asList("Amount must not be negative. Usage: /exp <give/set/take> <AMOUNT> [PLAYER]"), run(p, "/exp set -1"));
    }

    @Test
    public void poolCommandsRefillAndStayWithinTheirMaximum() {
        EntityPlayerMP p = op("CmdPooler");
        // The maximums are fixed first so that the expected "/100" and "/60" hold.
        props(p).setMaxStamina(100);
        props(p).setMaxSenChakra(60);
        assertEquals(Arrays.asList("CmdPooler's stamina: 40/100"), run(p, "/stamina set 40"));
        assertEquals(Arrays.asList("CmdPooler's stamina: 25/100"), run(p, "/stamina take 15"));
        // A bare /stamina refills the pool to its maximum of 100.
        assertEquals(Arrays.asList("CmdPooler's stamina: 100/100"), run(p, "/stamina"));
        // Taking 5 from 0 stays at 0, and giving 500 stops at the maximum of 60.
        assertEquals(Arrays.asList("CmdPooler's sen chakra: 0/60"), run(p, "/senchakra take 5"));
        assertEquals(Arrays.asList("CmdPooler's sen chakra: 60/60"), run(p, "/senchakra give 500"));
        run(p, "/senchakra set 1");
        // A bare /senchakra restores the 1 just set back to 60.
        assertEquals(Arrays.asList("CmdPooler's sen chakra: 60/60"), run(p, "/senchakra"));
        // The guard maximum is not set here, so an oversized set is clamped and the maximum is
        // read back from the text after the '/'.
        List<String> full = run(p, "/guard set 100000");
        String max = full.get(0).substring(full.get(0).indexOf('/') + 1);
        assertEquals("CmdPooler's guard: " + max + "/" + max, full.get(0));
        assertEquals(Arrays.asList("CmdPooler's guard: 0/" + max), run(p, "/guard take 100000"));
        assertEquals(0, props(p).getSwordGuard());
        // A bare /guard restores the full value and repeats the earlier reply word for word.
        assertEquals(full, run(p, "/guard"));
        assertEquals(Integer.parseInt(max), props(p).getSwordGuard());
        // An unknown action word gets this generic message instead of the usage line.
        assertEquals(Arrays.asList("Unknown command. Use give, take, or set."), run(p, "/stamina fill 5"));
    }

    @Test
    public void giveAndTakeCommandsToggleAndSayWhenNothingChanges() {
        EntityPlayerMP p = op("CmdToggler");
        assertEquals(Arrays.asList("Gave the Truthseeking Orbs to CmdToggler."), run(p, "/truthseekingorbs give"));
        // A second give changes nothing and says so.
        assertEquals(Arrays.asList("CmdToggler already has the Truthseeking Orbs."), run(p, "/truthseekingorbs give"));
        assertTrue(props(p).getTruthseekingOrbs());
        assertEquals(Arrays.asList("CmdToggler doesn't have the Sage Of Six Paths Mode."), run(p, "/sixpathssagemode take"));
        assertEquals(Arrays.asList("Gave the Sage Of Six Paths Mode to CmdToggler."), run(p, "/sixpathssagemode give"));
        assertTrue(props(p).getSixPathsSage());
        // "kawaki" is stored as seal type 2 with size 2, and the seal becomes active.
        assertEquals(Arrays.asList("Gave CmdToggler Kawaki's Karma Seal at size 2."), run(p, "/karmaseal kawaki 2"));
        assertEquals(2, props(p).getKarmaSealType());
        assertEquals(2, props(p).getKarmaSealSize());
        assertTrue(props(p).getKarmaSealActive());
        // Size 0 removes the seal whatever type is named, clearing both the type and the active
        // flag.
        assertEquals(Arrays.asList("Removed the Karma Seal from CmdToggler."), run(p, "/karmaseal jigen 0"));
        assertEquals(0, props(p).getKarmaSealType());
        assertFalse(props(p).getKarmaSealActive());
    }

    @Test
    public void fixJutsusRewritesTheTagsOfCarriedJutsus() {
        EntityPlayerMP p = op("CmdFixer");
        // Only this stack has a tag, carrying an out-of-place ninScaling; the untagged copy in
        // slot 4 does not count, hence "Fixed 1".
        ItemStack tagged = new ItemStack(item("firereleasefireballjutsu"));
        tagged.field_77990_d = new NBTTagCompound();
        tagged.field_77990_d.func_74780_a("ninScaling", 999.0D);
        p.field_71071_by.func_70299_a(3, tagged);
        p.field_71071_by.func_70299_a(4, new ItemStack(item("firereleasefireballjutsu")));
        assertEquals(Arrays.asList("Fixed 1 jutsu(s) of CmdFixer."), run("/fixjutsus CmdFixer"));
        // The same NBTTagCompound object is read again, so the command rewrote the tag in place,
        // changing ninScaling and adding taiScaling.
        assertNotEquals(999.0D, tagged.field_77990_d.func_74769_h("ninScaling"), 0.0D);
        assertTrue(tagged.field_77990_d.func_74764_b("taiScaling"));
    }

    @Test
    public void wrongOrMissingArgumentsGiveTheUsageLine() {
        // Each pair is an input and the text its single reply line must end with; endsWith leaves
        // room for a leading reason such as "Amount must not be negative. Usage: ". Several inputs
        // sit one step past a range, such as land 10 or eightgates 9.
        String[][] cases = {
            {"/tbcm", "/tbcm <BEAST|0-10> [PLAYER]"}, {"/susanoo six", "/susanoo <0-5> [PLAYER]"},
            {"/clan Nobodies", "/clan <CLAN|0-22> [PLAYER]"}, {"/setrank", "/setrank <RankId> [PLAYER]"},
            {"/land 10", "/land <LAND|0-9> [PLAYER]"}, {"/affiliation 25", "/affiliation <AFFILIATION|0-24> [PLAYER]"},
            {"/cursemark 19", "/cursemark <none/sasuke/kimimaro/tayuya/kidomaru/jirobo/sakonukon|0-18> [PLAYER]"},
            {"/exp add 5", "/exp <give/set/take> <AMOUNT> [PLAYER]"}, {"/skillpoints give", "/skillpoints <give/set/take> <AMOUNT> [PLAYER]"},
            {"/resetpoints set x", "/resetpoints <give/set/take> <AMOUNT> [PLAYER]"}, {"/tailedbeast Juubi2", "/tailedbeast <BEAST|0-10> [PLAYER]"},
            {"/sagemode 7", "/sagemode <SAGEMODE|0-6> [PLAYER]"}, {"/karmaseal boruto 3", "/karmaseal <none/boruto/kawaki/jigen> <0-2> [PLAYER]"},
            {"/sharingansize 8", "/sharingansize <0-7> [PLAYER]"}, {"/truthseekingorbs keep", "/truthseekingorbs <give/take> [PLAYER]"},
            {"/sixpathssagemode", "/sixpathssagemode <give/take> [PLAYER]"}, {"/stamina give", "/stamina <give/take/set> <AMOUNT> [PLAYER] or /stamina to fully recharge your stamina"},
            {"/guard a b c d", "/guard <give/take/set> <AMOUNT> [PLAYER] or /guard to fully restore your guard"},
            {"/senchakra set", "/senchakra <give/take/set> <AMOUNT> [PLAYER] or /senchakra to fully recharge your sen chakra"},
            {"/eightgates 9", "/eightgates <0-8> [PLAYER]"}, {"/fixjutsus a b", "/fixjutsus [PLAYER]"},
        };
        for (String[] c : cases) {
            List<String> reply = run(c[0]);
            // Exactly one reply line is expected for each bad input.
            assertEquals(c[0], 1, reply.size());
            assertTrue(c[0] + " -> " + reply, reply.get(0).endsWith(c[1]));
        }
        // An unknown player name yields the untranslated vanilla key.
        assertEquals(Arrays.asList("commands.generic.player.notFound"), run("/susanoo 1 Nobody"));
        // A player logged in without operator rights is refused.
        assertEquals(Arrays.asList("You do not have permission to use this command."), run(login("CmdPlain"), "/clan 1"));
    }
}
