/*
 * Drives the mod's admin and utility commands and checks the exact reply lines and the player,
 * inventory, file and wiki state each command leaves behind. Each test uses its own named player,
 * usually an operator, so inventories, points and quest mode are not shared between tests.
 * Entities spawned for a test are removed in a finally block because they would otherwise stay in
 * the shared world for later tests. Some tests read or write files under config/PelvaRo, and the
 * two wiki tests rely on /regeneratewiki rewriting the Wiki folder.
 */
package pelvaro.Mathioks.Commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import org.junit.Test;
import pelvaro.Mathioks.Config.EnemyConfig;
import pelvaro.Mathioks.ExtraFunctions.WikiPageData;
import pelvaro.Mathioks.Final.CT.ItemChakraFruit;
import pelvaro.Mathioks.Final.UtilityItems.ConfigurableRandomJutsuItem;
import pelvaro.Mathioks.Gui.RankUpContainer;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleGenin;

/** Admin and utility commands: looking around, items, tokens, quest mode, rank-up, wiki, debug output. */
public class ToolCommandsTest extends CommandTest {

    /**
     * Three mobs get coordinates that differ from the player's by 2, 13 and 40 along one axis. The
     * reply must list the 13-block mob as 10-15B before the 2-block mob as 2B, and must leave the
     * 40-block mob out. So the listing runs from far to near and stops somewhere between 13 and 40
     * blocks.
     */
    @Test
    public void aroundListsTheNearbyEntitiesByDistanceBand() {
        EntityPlayerMP p = op("CmdLooker");
        // Each positional test in this class uses its own spot (5000, 5400, 7000), hundreds of
        // blocks apart and well beyond the 40 blocks at which /around already stops listing.
        p.func_70012_b(5000.5D, p.field_70163_u, 5000.5D, 0.0F, 0.0F);
        EntitySimpleGenin near = new EntitySimpleGenin(p.field_70170_p), far = new EntitySimpleGenin(p.field_70170_p), away = new EntitySimpleGenin(p.field_70170_p);
        near.func_70012_b(5002.5D, p.field_70163_u, 5000.5D, 0.0F, 0.0F);
        far.func_70012_b(5000.5D, p.field_70163_u, 5013.5D, 0.0F, 0.0F);
        away.func_70012_b(5040.5D, p.field_70163_u, 5000.5D, 0.0F, 0.0F);
        for (Entity e : new Entity[] {near, far, away}) p.field_70170_p.func_72838_d(e);
        try {
            // The expected list is exact, so any extra nearby entity or a changed band label fails
            // the test; the player itself is not in the list.
            assertEquals(Arrays.asList("10-15B " + far, "2B " + near), run(p, "/around"));
        } finally {
            // Removing the mobs in finally keeps them out of later tests even when the assertion
            // fails.
            for (Entity e : new Entity[] {near, far, away}) e.func_70106_y();
        }
    }

    /**
     * A mob 7 blocks off is reported as 5-10B. Together with the 2B and 10-15B cases above, this
     * pins both an exact-distance label and two band labels.
     */
    @Test
    public void aroundShowsSixToNineBlocksAsTheFiveToTenBand() {
        EntityPlayerMP p = op("CmdBander");
        p.func_70012_b(5400.5D, p.field_70163_u, 5400.5D, 0.0F, 0.0F);
        EntitySimpleGenin mid = new EntitySimpleGenin(p.field_70170_p);
        mid.func_70012_b(5407.5D, p.field_70163_u, 5400.5D, 0.0F, 0.0F);
        p.field_70170_p.func_72838_d(mid);
        try {
            assertEquals(Arrays.asList("5-10B " + mid), run(p, "/around"));
        } finally {
            mid.func_70106_y();
        }
    }

    /**
     * /addsword needs a held stack and registers it in OtherSwords.cfg under a block named
     * PelvaRo_ plus the lowercase item name. A second registration of the same item is refused.
     * The /addeditems checks then name items by their AddedItems names.
     */
    @Test
    public void addSwordAndAddedItemsNameTheHeldItem() throws Exception {
        EntityPlayerMP p = op("CmdSmith");
        // An empty hand is refused before anything is written to the sword config.
        hold(p, null);
        assertEquals(Arrays.asList("You must be holding an item!"), run(p, "/addsword"));
        hold(p, new ItemStack(item("ryogold")));
        assertEquals(Arrays.asList("Successfully added item.RyoGold.name to the sword scaling system!", "Check OtherSwords.cfg to configure its stats."), run(p, "/addsword"));
        // The file is read from disk after the command, so this checks the write itself and not
        // only the reply.
        assertTrue(new String(Files.readAllBytes(new File("config/PelvaRo/OtherSwords.cfg").toPath())).contains("PelvaRo_ryogold {"));
        assertEquals(Arrays.asList("This item is already registered in the sword scaling system!"), run(p, "/addsword"));

        // The ryogold stack is still held from above, so held reports its AddedItems name,
        // RyoGold.
        assertEquals(Arrays.asList("Held item AddedItems name: RyoGold", "Use this name in config fields like TextureItem or PossibleJutsu."), run(p, "/addeditems held"));
        // The filter RYO matches regardless of case: the header echoes it lowercased, and the five
        // ryo entries come back sorted by name on a single page, as (1/1) states.
        assertEquals(Arrays.asList("AddedItems entries for 'ryo' (1/1)", "RyoBronze -> item.RyoBronze.name", "RyoDiamond -> item.RyoDiamond.name",
                "RyoEmerald -> item.RyoEmerald.name", "RyoGold -> item.RyoGold.name", "RyoSilver -> item.RyoSilver.name"), run(p, "/addeditems RYO"));
        // A filter that matches nothing gets its own message, not an empty page.
        assertEquals(Arrays.asList("No AddedItems entries found for filter: zzzz"), run(p, "/addeditems zzzz"));
    }

    /**
     * /convert merges stacks into fewer, higher-value ones. Token value follows the item damage:
     * the 12 SP tokens of damage 1 come back as one 10 and two 1s (10 + 1 + 1 = 12), three items
     * in all. The 20 bronze ryo come back as 2 silver and 2 bronze.
     */
    @Test
    public void convertConsolidatesRyoAndTokens() {
        EntityPlayerMP p = op("CmdChanger");
        // An inventory without ryo gets a plain message rather than a zero conversion.
        assertEquals(Arrays.asList("No ryo found in inventory."), run(p, "/convert ryo"));
        p.field_71071_by.func_70441_a(new ItemStack(item("ryobronze"), 20));
        p.field_71071_by.func_70441_a(new ItemStack(item("sptoken"), 12, 1));
        // A bare /convert handles both ryo and tokens and reports each on its own line.
        assertEquals(Arrays.asList("Ryo converted (20 items -> 4): 2x Silver 2x Bronze", "SP tokens converted (12 -> 3): 1x10 2x1"), run(p, "/convert"));
        assertEquals(2, count(p, "ryosilver"));
        assertEquals(2, count(p, "ryobronze"));
        assertEquals(3, count(p, "sptoken"));
        // An unknown token type lists the valid types, while an unknown subcommand prints the full
        // usage instead.
        assertEquals(Arrays.asList("Invalid token type. Use sp, xp, jp, or rp."), run(p, "/convert tokens gold"));
        assertEquals(Arrays.asList("/convert [ryo|tokens [sp|xp|jp|rp|all]|all|help]"), run(p, "/convert gold"));
    }

    /**
     * /consumetoken adds each token's damage value times its count to the matching points and
     * removes the tokens. This player is not made an operator.
     */
    @Test
    public void consumeTokenTurnsTokensIntoPoints() {
        EntityPlayerMP p = login("CmdConsumer");
        // The starting point values are read first because the fresh player may already hold some
        // points.
        int sp = props(p).getSkillPoints(), jp = props(p).getJutsuPoints(), rp = props(p).getResetPoints();
        p.field_71071_by.func_70441_a(new ItemStack(item("sptoken"), 2, 5));
        p.field_71071_by.func_70441_a(new ItemStack(item("jptoken"), 1, 10));
        p.field_71071_by.func_70441_a(new ItemStack(item("rptoken"), 1, 2));
        // No XP tokens were given, so the xp filter finds nothing and the other tokens stay
        // untouched.
        assertEquals(Arrays.asList("No matching tokens found in your inventory."), run(p, "/consumetoken xp"));
        // Two SP tokens of damage 5 give 2 × 5 = 10 SP.
        assertEquals(Arrays.asList("Consumed 2 tokens: 2×SP", "→ gained: +10 SP"), run(p, "/consumetoken sp"));
        // Without an argument, every remaining kind is consumed: one JP token of 10 and one RP
        // token of 2.
        assertEquals(Arrays.asList("Consumed 2 tokens: 1×JP 1×RP", "→ gained: +10 JP +2 RP"), run(p, "/consumetoken"));
        assertEquals(sp + 10, props(p).getSkillPoints());
        assertEquals(jp + 10, props(p).getJutsuPoints());
        assertEquals(rp + 2, props(p).getResetPoints());
        // Every token stack is gone afterwards.
        assertEquals(0, count(p, "sptoken") + count(p, "jptoken") + count(p, "rptoken"));
        // An unknown kind prints the usage rather than consuming anything.
        assertEquals(Arrays.asList("Usage: /consumetoken <sp|jp|xp|rp|all>"), run(p, "/consumetoken gold"));
    }

    /**
     * The random jutsu and chakra fruit commands run without a player sender and name the
     * receiving player as an argument.
     */
    @Test
    public void itemGivingCommandsPutTheirItemInTheInventory() {
        EntityPlayerMP p = op("CmdGifted");
        assertEquals(Arrays.asList("Gave 3x default random jutsu item(s) to CmdGifted"), run("/randomjutsu default 3 CmdGifted"));
        assertEquals(3, count(p, "configurablerandomjutsuitem"));
        for (ItemStack stack : p.field_71071_by.field_70462_a) {
            if (stack != null && stack.func_77973_b() == item("configurablerandomjutsuitem")) {
                // Each given item stores the preset id in its NBT under the item class's tag key.
                assertEquals("default", stack.field_77990_d.func_74779_i(ConfigurableRandomJutsuItem.TAG_PRESET_ID));
            }
        }
        // The randomjutsuitem name also takes a preset and answers an unknown one with the list of
        // available presets.
        assertEquals(Arrays.asList("Unknown preset: nope", "Available presets: default"), run("/randomjutsuitem nope"));

        List<String> fruit = run("/fruit 100 CmdGifted Tester");
        // The siphoned amount is not fixed, so it is cut out of the reply with a regex. It is then
        // compared with the value stored on the fruit stack.
        String siphoned = fruit.get(0).replaceAll(".*chakra, (\\d+) siphoned.*", "$1");
        assertEquals(Arrays.asList("Spawned a Chakra Fruit (+100 chakra, " + siphoned + " siphoned, owner Tester) for CmdGifted."), fruit);
        assertTrue(chatSince(p, 0).contains("You received a Chakra Fruit."));
        for (ItemStack stack : p.field_71071_by.field_70462_a) {
            if (stack != null && stack.func_77973_b() == item("chakrafruit")) assertEquals(Long.parseLong(siphoned), ItemChakraFruit.readSiphoned(stack));
        }
        assertEquals(1, count(p, "chakrafruit"));
        // The chakrafruit name refuses a zero amount, and an owner name it cannot resolve makes it
        // reply with an error.
        assertEquals(Arrays.asList("Chakra must be greater than 0."), run("/chakrafruit 0 CmdGifted"));
        assertTrue(run("/chakrafruit 5 CmdGifted Ghost").get(0).startsWith("Could not resolve owner 'Ghost'."));
    }

    /**
     * The names qmode and questmode both reach the same setting, and ON is accepted in capitals.
     * With no argument the command reports the current state followed by the usage; an unknown
     * argument prints only the usage.
     */
    @Test
    public void questModeTogglesAndReportsItsState() {
        EntityPlayerMP p = op("CmdQuester");
        assertEquals(Arrays.asList("Quest Mode enabled. Jutsu items will not initialize ownership while in your inventory."), run(p, "/qmode ON"));
        assertTrue(props(p).isQuestMode());
        assertEquals(Arrays.asList("Quest Mode is currently ON", "Usage: /questmode <on|off>"), run(p, "/questmode"));
        assertEquals(Arrays.asList("Usage: /questmode <on|off>"), run(p, "/questmode maybe"));
        assertEquals(Arrays.asList("Quest Mode disabled."), run(p, "/questmode off"));
        assertFalse(props(p).isQuestMode());
    }

    /**
     * With no argument the command opens the rank-up container and replies nothing. With a rank
     * name it ranks up directly; this succeeds here after level and points are set high, and the
     * stored rank is the name without spaces.
     */
    @Test
    public void rankUpOpensItsWindowOrRanksUpDirectly() {
        EntityPlayerMP p = login("CmdClimber");
        assertEquals(Arrays.asList(), run(p, "/narutorankup"));
        assertTrue(p.field_71070_bA instanceof RankUpContainer);
        assertEquals(Arrays.asList("Unknown rank: Hokage9"), run(p, "/ndrankup Hokage9"));
        props(p).setLevel(1000);
        props(p).setSkillPoints(100000);
        props(p).setJutsuPoints(100000);
        assertEquals(Arrays.asList("Rank Up! You are now: Academy Student (Tier 1)"), run(p, "/narutorankup AcademyStudent"));
        assertEquals("AcademyStudent", props(p).getRank());
    }

    @Test
    public void rankUpWindowKeepsTheStackHeldOnTheCursor() {
        // The five gold ryo set on the player before the window opens must not be lost.
        EntityPlayerMP p = login("CmdCarrier");
        p.func_70012_b(7000.5D, p.field_70163_u, 7000.5D, 0.0F, 0.0F);
        p.field_71071_by.func_70437_b(new ItemStack(item("ryogold"), 5));
        run(p, "/narutorankup");
        assertTrue(p.field_71070_bA instanceof RankUpContainer);
        int kept = 0;
        // Ryo item entities within 3 blocks of the player's box are counted as well, since the
        // stack may end up dropped rather than back in the inventory.
        for (Object o : p.field_70170_p.func_72872_a(EntityItem.class, p.field_70121_D.func_72314_b(3.0D, 3.0D, 3.0D))) {
            ItemStack dropped = ((EntityItem) o).func_92059_d();
            if (dropped.func_77973_b() == item("ryogold")) kept += dropped.field_77994_a;
        }
        assertEquals(5, kept + count(p, "ryogold"));
    }

    /**
     * A page with an invalid identifier must be logged by /reloadwiki with its absolute path.
     * /regeneratewiki must act only after confirm, moving the old files into a backup folder.
     */
    @Test
    public void wikiCommandsReadAndRegenerateTheWikiFiles() throws Exception {
        File wiki = new File("config/PelvaRo/Wiki");
        wiki.mkdirs();
        File page = new File(wiki, "cmdtest_broken.cfg");
        // The page is written with the identifier "not valid", which the reload is expected to
        // report.
        Files.write(page.toPath(), "general {\n    S:Identifier=not valid\n}\n".getBytes());
        String log = stdout(player, "/reloadwiki");
        assertTrue(log, log.contains("[WIKI] Wiki config: " + page.getAbsolutePath() + " is not valid"));

        // Without confirm, the third reply line asks for confirmation and the page is left in
        // place.
        assertEquals("[Wiki] Run /regeneratewiki confirm to proceed.", run("/regeneratewiki").get(2));
        assertTrue(page.isFile());
        List<String> reply = run("/regenwiki confirm");
        assertFalse(page.exists());
        // The backup folder path is whatever remains of the first reply line after the backed-up
        // count.
        String backup = reply.get(0).replaceAll("\\[Wiki\\] Backed up \\d+ file\\(s\\) to ", "");
        assertTrue(new File(backup, "cmdtest_broken.cfg").isFile());
        assertEquals("[Wiki] Wiki regenerated successfully. All players will receive the updated pages.", reply.get(reply.size() - 1));
    }

    /**
     * After regeneration the main page has exactly two buttons, and each button's target names a
     * page that exists. The target is used as the assertion message so a failure shows which one
     * is missing.
     */
    @Test
    public void regeneratedWikiHoldsTheMainPageAndThePagesItsButtonsOpen() {
        run("/regeneratewiki confirm");
        // The regenerated files are loaded explicitly before the pages are looked up.
        WikiPageData.loadPagesFromConfigs();
        List<WikiPageData.ButtonData> buttons = WikiPageData.getWikiPageWithName("main").getButtonDataList();
        assertEquals(2, buttons.size());
        for (WikiPageData.ButtonData button : buttons) {
            assertNotNull(button.target, WikiPageData.getWikiPageWithName(button.target));
        }
    }

    /**
     * /ndspawn prints a report whose first three lines are fixed. The swordsmen line depends on
     * two config toggles, so the expected text is built from them. /nbt writes to standard output,
     * and /dev refuses both an operator and a plain player.
     */
    @Test
    public void debugCommandsReportToTheirReader() {
        EntityPlayerMP p = op("CmdDebugger");
        // Math.max keeps the kenjutsu at 0 if the configured minimum is negative.
        props(p).setKenjutsu(Math.max(0, EnemyConfig.sevenSwordsmenMinKenjutsu));
        props(p).setLevel(12);
        List<String> debug = run(p, "/ndspawn");
        assertEquals("========== Spawn Debug ==========", debug.get(0));
        assertEquals("Your Kenjutsu: " + props(p).getKenjutsu(), debug.get(1));
        assertEquals("Your Naruto Level: 12", debug.get(2));
        boolean swordsmen = EnemyConfig.masterSpawnToggle && EnemyConfig.sevenSwordsmenSpawn;
        assertTrue(debug.contains("  => Swordsmen CAN" + (swordsmen ? "" : "NOT") + " spawn near you"));

        props(p).setCurrentChakra(0);
        String log = stdout(p, "/nbt");
        assertTrue(log, log.contains("Is invisible: false") && log.contains("Chakra: 0"));
        // Two arguments are one too many; /nbt takes at most a player name.
        assertEquals(Arrays.asList("Too many arguments. /nbt [PLAYER]"), run(p, "/nbt a b"));

        assertEquals(Arrays.asList("You are not authorized to use this command!"), run(p, "/dev test"));
        assertEquals(Arrays.asList("You are not authorized to use this command!"), run(login("CmdOutsider"), "/dev rinneshar"));
    }
}
