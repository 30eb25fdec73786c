/*
 * Reads one on/off flag per crafting recipe from a Forge configuration file into public static
 * booleans, which recipe-registration code can check. `init` creates the `Configuration` once and
 * loads the file. It then runs `loadConfiguration`, which calls one loader per category; each
 * loader writes a category comment and reads its keys with a default of true. Loading errors are
 * logged rather than thrown, and the file is saved afterwards only if the `Configuration` reports
 * a change. `reload` drops the held `Configuration` so the next `init` builds a fresh one. Until
 * `init` has run, every flag holds Java's default of false, so reading flags before `init`
 * disables every recipe.
 */
package pelvaro.Mathioks.Config;

import java.io.File;

import pelvaro.Mathioks.PelvaRo;

import net.minecraftforge.common.config.Configuration;

/**
 * Toggle individual crafting recipes on or off.
 *
 * Each flag controls whether that single crafting / shapeless recipe is
 * registered with the game.
 *
 * Naming convention:
 *   &lt;category&gt;&lt;Detail&gt;  → registry comment shows the recipe pattern + result item id
 *   e.g. {@code jpToken5Reverse} reverses {@code jpToken5}.
 *
 * If a flag is missing from the config file, it defaults to {@code true}.
 */
public class CraftingConfig {

    /**
     * The single `Configuration` shared by every loader method. It is null until `init` assigns
     * it, so the private loaders must only be reached through `init`, or they would throw a
     * `NullPointerException`.
     */
    public static Configuration configuration;

    /* ── DNA ─────────────────────────────────────────────────────── */
    public static boolean dnaCombination;

    /* ── JP Token denomination recipes ───────────────────────────── */
    public static boolean jpToken5;            // 5x T1   → 1x JpToken5
    public static boolean jpToken10;           // 2x T5   → 1x JpToken10
    public static boolean jpToken50;           // 5x T10  → 1x JpToken50
    public static boolean jpToken5Reverse;     // 1x T5   → 5x T1
    public static boolean jpToken10Reverse;    // 1x T10  → 2x T5
    public static boolean jpToken50Reverse;    // 1x T50  → 5x T10

    /* ── XP Token denomination recipes ───────────────────────────── */
    public static boolean xpToken5;
    /**
     * XP token flags follow the same six-key layout as the JP tokens above. They are read from the
     * `xp_tokens` category under keys "A XpToken5" through "F XpToken50Reverse".
     */
    public static boolean xpToken10;
    public static boolean xpToken50;
    public static boolean xpToken5Reverse;
    public static boolean xpToken10Reverse;
    public static boolean xpToken50Reverse;

    /* ── SP Token denomination recipes ───────────────────────────── */
    public static boolean spToken5;
    /**
     * SP token flags mirror the JP and XP layouts, read from the `sp_tokens` category with keys
     * lettered A to F.
     */
    public static boolean spToken10;
    public static boolean spToken50;
    public static boolean spToken5Reverse;
    public static boolean spToken10Reverse;
    public static boolean spToken50Reverse;

    /* ── Ryo currency recipes ────────────────────────────────────── */
    public static boolean ryoSilver;           // 9x Bronze → 1x Silver
    public static boolean ryoGold;             // 9x Silver → 1x Gold
    public static boolean ryoDiamond;          // 9x Gold   → 1x Diamond
    public static boolean ryoEmerald;          // 9x Diamond→ 1x Emerald
    public static boolean ryoSilverReverse;    // 1x Silver → 9x Bronze
    public static boolean ryoGoldReverse;      // 1x Gold   → 9x Silver
    public static boolean ryoDiamondReverse;   // 1x Diamond→ 9x Gold
    public static boolean ryoEmeraldReverse;   // 1x Emerald→ 9x Diamond

    /* ── Brewery recipes ─────────────────────────────────────────── */
    public static boolean brewerySummonJutsu;
    /**
     * Both yeast flags are separate keys, so either mushroom variant can be disabled without the
     * other.
     */
    public static boolean yeastFromRedMushroom;
    public static boolean yeastFromBrownMushroom;
    public static boolean unfermentedBrew;

    /* ── Easter (uncracking easter eggs / kurousagi summon) ──────── */
    public static boolean easterSummon;
    /**
     * Each egg colour has its own key (B to G in the `easter` category), independent of the summon
     * flag `easterSummon` read as key A.
     */
    public static boolean easterEggBlue;
    public static boolean easterEggGreen;
    public static boolean easterEggOrange;
    public static boolean easterEggPurple;
    public static boolean easterEggRed;
    public static boolean easterEggYellow;

    /* ── Misc items ──────────────────────────────────────────────── */
    public static boolean halfLiterOfBeer;
    public static boolean chakraRestoreItem;

    /* ── Weapons (kunai / shuriken / senbon) ─────────────────────── */
    public static boolean kunai;
    public static boolean shurikenFuma;
    public static boolean shurikenSmall;
    public static boolean senbon;

    /* ── Bombs ───────────────────────────────────────────────────── */
    public static boolean paperBomb;
    public static boolean kunaiBomb;
    public static boolean smokeBomb;
    public static boolean poisonBomb;

    /* ── Scrolls (typed + universal) ─────────────────────────────── */
    public static boolean scrollKunai;
    public static boolean scrollShurikenSmall;
    public static boolean scrollSenbon;
    public static boolean scrollUniversal;

    /* ── Swords (basic + custom) ─────────────────────────────────── */
    public static boolean trainingKatana;
    public static boolean woodKatana;
    public static boolean ironKatana;
    public static boolean goldKatana;
    public static boolean diamondKatana;
    public static boolean emeraldKatana;
    public static boolean weakKatana;
    public static boolean stoneTanto;
    public static boolean tanto;
    public static boolean defaultKatana;
    public static boolean nihonto;
    public static boolean blackKatana;
    public static boolean whiteKatana;
    public static boolean uchigatana;
    public static boolean sawbladeKatana;
    public static boolean cleaver;
    /**
     * Read under key "Z SuppressVanillaSwordRecipes" and, unlike the other flags, it names no
     * recipe of its own. Per the comment written to the file, it controls whether enabling the
     * Iron, Gold, Diamond or Wood katana also removes the matching vanilla sword recipe.
     */
    public static boolean suppressVanillaSwordRecipes;

    /**
     * Builds the `Configuration` only when none is held yet. On a second call, the `configFile`
     * argument is ignored and the existing object reloads the file it was first created with;
     * `reload` exists to swap the file or object.
     */
    public static void init(File configFile) {
        if (configuration == null) {
            configuration = new Configuration(configFile);
        }

        // `load()` must come before `loadConfiguration` so that `get` sees values already in the
        // file. If it were skipped, every key would be treated as missing and reset to its default
        // of true.
        try {
            configuration.load();
            loadConfiguration();
        } catch (Exception e) {
            // The exception is swallowed, so the caller carries on with partial results. Flags
            // read before the failure hold new values, while later ones keep what they had, which
            // is false on a first run.
            PelvaRo.logger.error("Error loading CraftingConfig", e);
        } finally {
            // Runs even after an error. `hasChanged` becomes true when a `get` call adds a missing
            // key, so a first run against an empty file writes out every category comment and key
            // with the value true. A file that already has every key is left untouched.
            if (configuration.hasChanged()) {
                configuration.save();
            }
        }
    }

    /**
     * Clearing the held object first matters because `init` reuses any non-null `Configuration`.
     * Without this assignment, a changed `configFile` would never be used.
     */
    public static void reload(File configFile) {
        configuration = new Configuration(configFile);
        init(configFile);
    }

    /**
     * Each loader reads only its own category's keys, so the call order has no effect on the flag
     * values. If one loader throws, the loaders after it are skipped and their flags are not
     * updated.
     */
    private static void loadConfiguration() {
        loadDNA();
        loadJpTokens();
        loadXpTokens();
        loadSpTokens();
        loadRyo();
        loadBrewery();
        loadEaster();
        loadWeapons();
        loadBombs();
        loadMisc();
        loadSwords();
        loadScrolls();
    }

    /**
     * The category comment says this recipe also depends on a flag in `DNAConfig`. This method
     * reads only its own key, so disabling it here is enough to turn the recipe off, but enabling
     * it here is not enough to turn it on.
     */
    private static void loadDNA() {
        final String cat = "dna";
        configuration.addCustomCategoryComment(cat,
            "DNA-related recipes.\n" +
            "NOTE: the DNA Combination Recipe is also gated by DNAConfig.enableDNACombinationRecipe.\n" +
            "BOTH flags must be true for it to register.");
        // `get` returns the stored property, or creates it with the value true and the given
        // comment if the key is absent. `getBoolean(true)` then falls back to true when the stored
        // text is not a boolean. For example, a hand-edited value of "yes" yields true. The letter
        // prefix "A " is part of the key itself, so renaming it orphans the old entry and the new
        // key starts at true.
        dnaCombination = configuration.get(cat, "A DNACombinationRecipe", true,
            "Shapeless recipe that fuses DNA Items into a combined DNA result.")
            .getBoolean(true);
    }

    /**
     * Six keys: A to C are the forward combines and D to F are their reverses. Each flag is
     * independent, so a pack can allow combining while blocking splitting, or the other way round.
     */
    private static void loadJpTokens() {
        final String cat = "jp_tokens";
        configuration.addCustomCategoryComment(cat,
            "JP token denomination conversion recipes (forward = combine, reverse = split).");
        // The bracketed text at the end of each description, such as `[item.jpToken_5.name]`, is
        // the result item's translation key. It appears only in the file comment and is not parsed
        // by this code.
        jpToken5           = configuration.get(cat, "A JpToken5",            true, "5x JP Token (1)  ->  1x \"JP Token (5)\"  [item.jpToken_5.name]").getBoolean(true);
        jpToken10          = configuration.get(cat, "B JpToken10",           true, "2x JP Token (5)  ->  1x \"JP Token (10)\"  [item.jpToken_10.name]").getBoolean(true);
        jpToken50          = configuration.get(cat, "C JpToken50",           true, "5x JP Token (10)  ->  1x \"JP Token (50)\"  [item.jpToken_50.name]").getBoolean(true);
        jpToken5Reverse    = configuration.get(cat, "D JpToken5Reverse",     true, "1x JP Token (5)  ->  5x \"JP Token (1)\"  [item.jpToken_1.name]").getBoolean(true);
        jpToken10Reverse   = configuration.get(cat, "E JpToken10Reverse",    true, "1x JP Token (10)  ->  2x \"JP Token (5)\"  [item.jpToken_5.name]").getBoolean(true);
        jpToken50Reverse   = configuration.get(cat, "F JpToken50Reverse",    true, "1x JP Token (50)  ->  5x \"JP Token (10)\"  [item.jpToken_10.name]").getBoolean(true);
    }

    /**
     * The same pattern as `loadJpTokens`, applied to the `xp_tokens` category. Changing the
     * category string moves all six keys, so any existing settings would be ignored and revert to
     * true.
     */
    private static void loadXpTokens() {
        final String cat = "xp_tokens";
        configuration.addCustomCategoryComment(cat,
            "XP token denomination conversion recipes (forward = combine, reverse = split).");
        xpToken5           = configuration.get(cat, "A XpToken5",            true, "5x XP Token (1)  ->  1x \"XP Token (5)\"  [item.xpToken_5.name]").getBoolean(true);
        xpToken10          = configuration.get(cat, "B XpToken10",           true, "2x XP Token (5)  ->  1x \"XP Token (10)\"  [item.xpToken_10.name]").getBoolean(true);
        xpToken50          = configuration.get(cat, "C XpToken50",           true, "5x XP Token (10)  ->  1x \"XP Token (50)\"  [item.xpToken_50.name]").getBoolean(true);
        xpToken5Reverse    = configuration.get(cat, "D XpToken5Reverse",     true, "1x XP Token (5)  ->  5x \"XP Token (1)\"  [item.xpToken_1.name]").getBoolean(true);
        xpToken10Reverse   = configuration.get(cat, "E XpToken10Reverse",    true, "1x XP Token (10)  ->  2x \"XP Token (5)\"  [item.xpToken_5.name]").getBoolean(true);
        xpToken50Reverse   = configuration.get(cat, "F XpToken50Reverse",    true, "1x XP Token (50)  ->  5x \"XP Token (10)\"  [item.xpToken_10.name]").getBoolean(true);
    }

    /**
     * The same pattern again for `sp_tokens`. Only the category name, key names and descriptions
     * differ from the JP and XP loaders.
     */
    private static void loadSpTokens() {
        final String cat = "sp_tokens";
        configuration.addCustomCategoryComment(cat,
            "SP token denomination conversion recipes (forward = combine, reverse = split).");
        spToken5           = configuration.get(cat, "A SpToken5",            true, "5x SP Token (1)  ->  1x \"SP Token (5)\"  [item.spToken_5.name]").getBoolean(true);
        spToken10          = configuration.get(cat, "B SpToken10",           true, "2x SP Token (5)  ->  1x \"SP Token (10)\"  [item.spToken_10.name]").getBoolean(true);
        spToken50          = configuration.get(cat, "C SpToken50",           true, "5x SP Token (10)  ->  1x \"SP Token (50)\"  [item.spToken_50.name]").getBoolean(true);
        spToken5Reverse    = configuration.get(cat, "D SpToken5Reverse",     true, "1x SP Token (5)  ->  5x \"SP Token (1)\"  [item.spToken_1.name]").getBoolean(true);
        spToken10Reverse   = configuration.get(cat, "E SpToken10Reverse",    true, "1x SP Token (10)  ->  2x \"SP Token (5)\"  [item.spToken_5.name]").getBoolean(true);
        spToken50Reverse   = configuration.get(cat, "F SpToken50Reverse",    true, "1x SP Token (50)  ->  5x \"SP Token (10)\"  [item.spToken_10.name]").getBoolean(true);
    }

    /**
     * Eight keys: A to D combine nine of one coin into the next tier up, and E to H split in the
     * reverse direction. The key letters follow the forward-then-reverse order rather than pairing
     * each recipe with its reverse.
     */
    private static void loadRyo() {
        final String cat = "ryo";
        configuration.addCustomCategoryComment(cat,
            "Ryo currency denomination conversion recipes (forward = combine 9->1, reverse = split 1->9).");
        ryoSilver        = configuration.get(cat, "A RyoSilver",          true, "9x Bronze Ryo  ->  1x \"Silver Ryo\"  [item.RyoSilver.name]").getBoolean(true);
        ryoGold          = configuration.get(cat, "B RyoGold",            true, "9x Silver Ryo  ->  1x \"Gold Ryo\"  [item.RyoGold.name]").getBoolean(true);
        ryoDiamond       = configuration.get(cat, "C RyoDiamond",         true, "9x Gold Ryo  ->  1x \"Diamond Ryo\"  [item.RyoDiamond.name]").getBoolean(true);
        ryoEmerald       = configuration.get(cat, "D RyoEmerald",         true, "9x Diamond Ryo  ->  1x \"Emerald Ryo\"  [item.RyoEmerald.name]").getBoolean(true);
        ryoSilverReverse = configuration.get(cat, "E RyoSilverReverse",   true, "1x Silver Ryo  ->  9x \"Bronze Ryo\"  [item.RyoBronze.name]").getBoolean(true);
        ryoGoldReverse   = configuration.get(cat, "F RyoGoldReverse",     true, "1x Gold Ryo  ->  9x \"Silver Ryo\"  [item.RyoSilver.name]").getBoolean(true);
        // The missing space before `=` is only spacing; the assignment works like the lines above
        // it.
        ryoDiamondReverse= configuration.get(cat, "G RyoDiamondReverse",  true, "1x Diamond Ryo  ->  9x \"Gold Ryo\"  [item.RyoGold.name]").getBoolean(true);
        ryoEmeraldReverse= configuration.get(cat, "H RyoEmeraldReverse",  true, "1x Emerald Ryo  ->  9x \"Diamond Ryo\"  [item.RyoDiamond.name]").getBoolean(true);
    }

    /**
     * Four independent keys in the `brewery` category, lettered A to D, each defaulting to true.
     */
    private static void loadBrewery() {
        final String cat = "brewery";
        configuration.addCustomCategoryComment(cat,
            "Brewery-related crafting recipes (summon scroll, yeast, unfermented base).");
        brewerySummonJutsu     = configuration.get(cat, "A BrewerySummonJutsu",     true, "1x Potion of Poison  ->  1x \"Brewery Summon Jutsu\"  [item.BrewerySummonJutsu.name]").getBoolean(true);
        yeastFromRedMushroom   = configuration.get(cat, "B YeastFromRedMushroom",   true, "Sugar + Red Mushroom  ->  2x \"Yeast\"  [item.yeast.name]").getBoolean(true);
        yeastFromBrownMushroom = configuration.get(cat, "C YeastFromBrownMushroom", true, "Sugar + Brown Mushroom  ->  2x \"Yeast\"  [item.yeast.name]").getBoolean(true);
        unfermentedBrew        = configuration.get(cat, "D UnfermentedBrew",        true, "Water Bottle + Wheat  ->  1x \"Unfermented Brew\"  [item.unfermented_brew.name]").getBoolean(true);
    }

    /**
     * Seven keys: A is the summon, and B to G are one per cracked-egg colour, each read into its
     * own field.
     */
    private static void loadEaster() {
        final String cat = "easter";
        configuration.addCustomCategoryComment(cat,
            "Easter event recipes — uncracking cracked easter eggs, plus the Kurousagi summon scroll.");
        easterSummon      = configuration.get(cat, "A EasterSummon",      true, "9x Easter Token (3x3)  ->  1x \"Summon: Kurousagi\"  [item.EasterSummon.name]").getBoolean(true);
        easterEggBlue     = configuration.get(cat, "B EasterEggBlue",     true, "9x Blue Cracked Easter Egg  ->  1x \"Blue Easter Egg\"  [item.EasterEggBlue.name]").getBoolean(true);
        easterEggGreen    = configuration.get(cat, "C EasterEggGreen",    true, "9x Green Cracked Easter Egg  ->  1x \"Green Easter Egg\"  [item.EasterEggGreen.name]").getBoolean(true);
        easterEggOrange   = configuration.get(cat, "D EasterEggOrange",   true, "9x Orange Cracked Easter Egg  ->  1x \"Orange Easter Egg\"  [item.EasterEggOrange.name]").getBoolean(true);
        easterEggPurple   = configuration.get(cat, "E EasterEggPurple",   true, "9x Purple Cracked Easter Egg  ->  1x \"Purple Easter Egg\"  [item.EasterEggPurple.name]").getBoolean(true);
        easterEggRed      = configuration.get(cat, "F EasterEggRed",      true, "9x Red Cracked Easter Egg  ->  1x \"Red Easter Egg\"  [item.EasterEggRed.name]").getBoolean(true);
        easterEggYellow   = configuration.get(cat, "G EasterEggYellow",   true, "9x Yellow Cracked Easter Egg  ->  1x \"Yellow Easter Egg\"  [item.EasterEggYellow.name]").getBoolean(true);
    }

    /**
     * Two unrelated recipes share this category, read as keys A and B.
     */
    private static void loadMisc() {
        final String cat = "misc";
        configuration.addCustomCategoryComment(cat,
            "Miscellaneous shaped recipes that do not fit elsewhere.");
        halfLiterOfBeer   = configuration.get(cat, "A HalfLiterOfBeer",   true, "2x Beer (horizontal pair)  ->  1x \"Half A Liter Of Beer\"  [item.ItemHalfAliterOfBeer.name]").getBoolean(true);
        chakraRestoreItem = configuration.get(cat, "B ChakraRestoreItem", true, "Redstone/Iron/Paper pattern  ->  4x \"Chakra Scroll Weak\"  [item.ChakraRestoreItem.name]").getBoolean(true);
    }

    /**
     * Called before `loadBombs`, `loadMisc`, `loadSwords` and `loadScrolls` in
     * `loadConfiguration`, an order that differs from the field declarations. Since each loader is
     * independent, the order only matters when an earlier loader throws.
     */
    private static void loadWeapons() {
        final String cat = "weapons";
        configuration.addCustomCategoryComment(cat, "Thrown / melee weapon recipes (kunai, shuriken, senbon).");
        // The output counts in these descriptions (10, 10, 50 and 20) appear only in the file
        // comments. The booleans read here carry no counts.
        kunai          = configuration.get(cat, "A Kunai",         true, "Iron + Leather + String pattern  ->  10x \"Kunai\"  [item.kunai.name]").getBoolean(true);
        shurikenFuma   = configuration.get(cat, "B ShurikenFuma",  true, "5x Iron ('+' pattern)  ->  10x \"Fuma Shuriken\"  [item.ShurikenItem.name]").getBoolean(true);
        shurikenSmall  = configuration.get(cat, "C ShurikenSmall", true, "4x Iron (hollow '+' pattern)  ->  50x \"Shuriken\"  [item.ShurikenSmallItem.name]").getBoolean(true);
        senbon         = configuration.get(cat, "D Senbon",        true, "2x Iron (diagonal)  ->  20x \"Senbon\"  [item.SenbonItem.name]").getBoolean(true);
    }

    /**
     * The category comment spans four lines joined with `\n`, and it is written to the file above
     * the four scroll keys. Unlike most other descriptions here, the scroll entries carry no
     * bracketed translation key.
     */
    private static void loadScrolls() {
        final String cat = "scrolls";
        configuration.addCustomCategoryComment(cat,
            "Ninja-tool scroll recipes (shapeless, multi-count ingredients).\n" +
            "Each typed scroll consumes a stack of the matching tool plus a stick + paper.\n" +
            "The Universal Ninja Tool Scroll requires one of every typed scroll.\n" +
            "Counts in the comment are the totals required across all matrix slots.");
        scrollKunai           = configuration.get(cat, "A ScrollKunai",          true, "64x Kunai + 1x Stick + 1x Paper  ->  1x \"Kunai Scroll\"").getBoolean(true);
        scrollShurikenSmall   = configuration.get(cat, "B ScrollShurikenSmall", true, "64x Shuriken + 1x Stick + 1x Paper  ->  1x \"Shuriken Scroll\"").getBoolean(true);
        scrollSenbon          = configuration.get(cat, "C ScrollSenbon",         true, "64x Senbon + 1x Stick + 1x Paper  ->  1x \"Senbon Scroll\"").getBoolean(true);
        // Per its description this recipe consumes one of each typed scroll. Its flag is still
        // read separately, so it can stay on while the typed scroll recipes are off.
        scrollUniversal       = configuration.get(cat, "D ScrollUniversal",      true, "1x of every typed scroll (Kunai + Small + Senbon)  ->  1x \"Universal Ninja Tool Scroll\"").getBoolean(true);
    }

    /**
     * Four throwable recipes. The paper bomb's bracketed key uses a `tile.` prefix, while the
     * other three use `item.`.
     */
    private static void loadBombs() {
        final String cat = "bombs";
        configuration.addCustomCategoryComment(cat, "Explosive / utility throwable recipes.");
        paperBomb   = configuration.get(cat, "A PaperBomb",  true, "Paper + Gunpowder + Gold + String  ->  10x \"Paper Bomb\"  [tile.PaperBomb.name]").getBoolean(true);
        // This flag is independent of `paperBomb` and `kunai`, even though its description lists
        // both of those items as ingredients.
        kunaiBomb   = configuration.get(cat, "B KunaiBomb",  true, "Paper Bomb + Kunai  ->  1x \"Paper Bomb Kunai\"  [item.kunaiBomb.name]").getBoolean(true);
        smokeBomb   = configuration.get(cat, "C SmokeBomb",  true, "Paper + Gunpowder + String  ->  1x \"Smoke Bomb\"  [item.SmokeBomb.name]").getBoolean(true);
        poisonBomb  = configuration.get(cat, "D PoisonBomb", true, "Paper + Spider Eye + String  ->  1x \"Poison Bomb\"  [item.PoisonBomb.name]").getBoolean(true);
    }

    /**
     * Sixteen sword keys lettered A to P, plus the Z key read last. The Z letter keeps the
     * suppression setting apart from the recipe letters, which run only through P.
     */
    private static void loadSwords() {
        final String cat = "swords";
        configuration.addCustomCategoryComment(cat, "Sword crafting recipes.");
        // Each description names the ingredients, their layout and the result's translation key.
        // For example, `trainingKatana` describes three sticks in a vertical line producing
        // `item.Katana5Item.name`.
        trainingKatana   = configuration.get(cat, "A TrainingKatana",   true, "3x Stick (vertical)  ->  1x \"Training Katana\"  [item.Katana5Item.name]").getBoolean(true);
        woodKatana       = configuration.get(cat, "B WoodKatana",       true, "2x Wood Plank + 1x Stick (vertical)  ->  1x \"Wood Katana\"  [item.WoodKatanaItem.name]").getBoolean(true);
        ironKatana       = configuration.get(cat, "C IronKatana",       true, "2x Iron Ingot + 1x Stick (vertical)  ->  1x \"Iron Katana\"  [item.KatanaSilverItem.name]").getBoolean(true);
        goldKatana       = configuration.get(cat, "D GoldKatana",       true, "2x Gold Ingot + 1x Stick (vertical)  ->  1x \"Gold Katana\"  [item.KatanaGoldItem.name]").getBoolean(true);
        diamondKatana    = configuration.get(cat, "E DiamondKatana",    true, "2x Diamond + 1x Stick (vertical)  ->  1x \"Diamond Katana\"  [item.KatanaDiamondItem.name]").getBoolean(true);
        emeraldKatana    = configuration.get(cat, "F EmeraldKatana",    true, "2x Emerald + 1x Stick (vertical)  ->  1x \"Emerald Katana\"  [item.KatanaEmeraldItem.name]").getBoolean(true);
        weakKatana       = configuration.get(cat, "G WeakKatana",       true, "Iron + Cobblestone + Stick (vertical)  ->  1x \"Weak Katana\"  [item.Katana2Item.name]").getBoolean(true);
        stoneTanto       = configuration.get(cat, "H StoneTanto",       true, "Cobblestone + Stick (vertical, 2 cells)  ->  1x \"Stone Tanto\"  [item.TantoStoneItem.name]").getBoolean(true);
        tanto            = configuration.get(cat, "I Tanto",            true, "Iron Ingot + Stick (vertical, 2 cells)  ->  1x \"Tanto\"  [item.TantoItem.name]").getBoolean(true);
        defaultKatana    = configuration.get(cat, "J DefaultKatana",    true, "2x Iron + 1x Stick + 1x String (bottom-left)  ->  1x \"Katana\"  [item.DefaultKatana.name]").getBoolean(true);
        nihonto          = configuration.get(cat, "K Nihonto",          true, "3x Iron + 1x Stick (extra iron bottom-left)  ->  1x \"Nihonto\"  [item.Katana4Item.name]").getBoolean(true);
        blackKatana      = configuration.get(cat, "L BlackKatana",      true, "2x Iron + 1x Stick + 1x Coal (bottom-left)  ->  1x \"Black Katana\"  [item.KatanaItem.name]").getBoolean(true);
        whiteKatana      = configuration.get(cat, "M WhiteKatana",      true, "2x Iron + 1x Stick + 1x Nether Quartz (bottom-left)  ->  1x \"White Katana\"  [item.SNDKatanaItem.name]").getBoolean(true);
        uchigatana       = configuration.get(cat, "N Uchigatana",       true, "2x Iron + 1x Stick + 2x String (bottom corners)  ->  1x \"Uchigatana\"  [item.SNDKatana2Item.name]").getBoolean(true);
        sawbladeKatana   = configuration.get(cat, "O SawbladeKatana",   true, "2x Iron + 2x Redstone (left of blade) + 1x Stick  ->  1x \"Sawblade Katana\"  [item.Katana7Item.name]").getBoolean(true);
        cleaver          = configuration.get(cat, "P Cleaver",          true, "4x Iron (2x2 block) + 1x Stick  ->  1x \"Cleaver Sword\"  [item.CleaverItem.name]").getBoolean(true);

        // Defaults to true like the recipe flags, so a fresh file keeps the removal described in
        // its comment switched on. A user must set it to false to keep vanilla swords alongside
        // the katanas.
        suppressVanillaSwordRecipes = configuration.get(cat, "Z SuppressVanillaSwordRecipes", true,
            "When true, enabling a material katana (Iron / Gold / Diamond / Wood) also REMOVES\n" +
            "the matching vanilla sword recipe from the crafting registry.\n" +
            "Set to false to keep vanilla sword recipes available alongside the katanas.")
            .getBoolean(true);
    }
}
