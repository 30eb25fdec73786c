package pelvaro.Mathioks.Ranks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Canonical Naruto-style rank IDs for job/rank tracking.
 * <p>Each constant has a canonical {@code id} (string key), a human-readable
 * {@code displayName}, a legacy {@code int} value (-1 when there is none), and a
 * {@code tier} (used by {@link #isAtLeast(NarutoRank)}).</p>
 * <p>The declarations are ordered by tier progression, while each constant keeps
 * its own legacy int.</p>
 */
public enum NarutoRank {

    /**
     * Declaration order drives values(), so it sets the order of getAllIds() and getRanksAtTier();
     * tiers never decrease down the list, but legacy ints are not in order.
     */
    VILLAGER             ("Villager",            "Villager",             0,  0),
    ACADEMY_STUDENT      ("AcademyStudent",      "Academy Student",      21, 1),
    GENIN                ("Genin",               "Genin",                1,  2),
    D_RANK               ("D-Rank",              "D-Rank",               26, 2),
    CHUNIN               ("Chunin",              "Chunin",               2,  3),
    C_RANK               ("C-Rank",              "C-Rank",               27, 3),
    JONIN                ("Jonin",               "Jonin",                4,  4),
    B_RANK               ("B-Rank",              "B-Rank",               28, 4),
    TOKUBETSU_JONIN      ("TokubetsuJonin",      "Tokubetsu Jonin",      3,  5),
    MISSING_NIN          ("Missing-Nin",         "Missing-Nin",          5,  5),
    EXPLOSION_CORPS      ("ExplosionCorps",      "Explosion Corps",      6,  5),
    TAKA                 ("Taka",                "Taka",                 7,  5),
    HEBI                 ("Hebi",                "Hebi",                 8,  5),
    OF_THE_BLOODY_MIST   ("oftheBloodyMist",     "of the Bloody Mist",   9,  5),
    SAMURAI              ("Samurai",             "Samurai",              10, 5),
    A_RANK               ("A-Rank",              "A-Rank",               29, 5),
    /**
     * A legacy int of -1 keeps this rank out of the legacy lookup, so fromLegacyInt can never
     * return it.
     */
    ROGUE                ("Rogue",               "Rogue",                -1, 5),
    ANBU                 ("Anbu",                "Anbu",                 11, 6),
    MEDICAL_TEAM         ("MedicalTeam",         "Medical Team",         12, 6),
    INTEL_TEAM           ("IntelTeam",           "Intel Team",           13, 6),
    S_RANK               ("S-Rank",              "S-Rank",               30, 6),
    OF_THE_SHARINGAN     ("oftheSharingan",      "of the Sharingan",     35, 6),
    ANBU_CAPTAIN         ("AnbuCaptain",         "Anbu Captain",         14, 7),
    MEDICAL_CAPTAIN      ("MedicalCaptain",      "Medical Captain",      15, 7),
    INTEL_CAPTAIN        ("IntelCaptain",        "Intel Captain",        16, 7),
    AKATSUKI             ("Akatsuki",            "Akatsuki",             17, 7),
    KINKAKU_FORCE        ("KinkakuForce",        "Kinkaku Force",        18, 7),
    /**
     * Ids may start with a digit or hold a hyphen; lookups treat them as plain strings, so these
     * ids work as keys.
     */
    TWELVE_GUARDIAN_NINJA("12GuardianNinja",     "12 Guardian Ninja",    19, 7),
    PUPPET_BRIGADE       ("PuppetBrigade",       "Puppet Brigade",       20, 7),
    SEVEN_NINJA_SWORDSMEN("7NinjaSwordsmen",     "7 Ninja Swordsmen o/t Mist", 22, 7),
    KAGE                 ("Kage",                "Kage",                 23, 8),
    SANNIN               ("Sannin",              "Sannin",               25, 8),
    TAILED_BEAST         ("TailedBeast",         "Tailed Beast",         31, 8),
    ADVISOR              ("Advisor",             "Advisor",              32, 8),
    SHADOW_KAGE          ("ShadowKage",          "Shadow Kage",          33, 8),
    WHITE_FANG           ("WhiteFang",           "White Fang",           34, 8),
    YELLOW_FLASH         ("YellowFlash",         "Yellow Flash",         36, 8),
    GREEN_BEAST          ("GreenBeast",          "Green Beast",          37, 8),
    SENIOR_AKATSUKI      ("SeniorAkatsuki",      "Senior Akatsuki",      -1, 8),
    AKATSUKI_LEADER      ("AkatsukiLeader",      "Akatsuki Leader",      24, 9),
    HOKAGE               ("Hokage",              "Hokage",               -1, 9),
    KAZEKAGE             ("Kazekage",            "Kazekage",             -1, 9),
    MIZUKAGE             ("Mizukage",            "Mizukage",             -1, 9),
    TSUCHIKAGE           ("Tsuchikage",          "Tsuchikage",           -1, 9),
    RAIKAGE              ("Raikage",             "Raikage",              -1, 9);

    private final String id;
    private final String displayName;
    private final int legacyInt;
    private final int tier;

    /**
     * All three maps are filled once in the static block and never changed afterwards; keys in the
     * two string maps are lowercased.
     */
    private static final Map<String, NarutoRank> BY_ID = new HashMap<>();
    private static final Map<String, NarutoRank> BY_DISPLAY_NAME = new HashMap<>();
    private static final Map<Integer, NarutoRank> BY_LEGACY_INT = new HashMap<>();
    private static final List<String> ALL_IDS = new ArrayList<>();

    static {
        // Enum constants are built before this block runs, so every field is set here; a repeated
        // key would let the later constant overwrite the earlier one in its map.
        for (NarutoRank rank : values()) {
            BY_ID.put(rank.id.toLowerCase(), rank);
            BY_DISPLAY_NAME.put(rank.displayName.toLowerCase(), rank);
            // Negative legacy values are skipped, so any -1 rank cannot be found by legacy int.
            if (rank.legacyInt >= 0) {
                BY_LEGACY_INT.put(rank.legacyInt, rank);
            }
            // Ids are stored with their original case, unlike the lowercased map keys.
            ALL_IDS.add(rank.id);
        }
    }

    NarutoRank(String id, String displayName, int legacyInt, int tier) {
        this.id = id;
        this.displayName = displayName;
        this.legacyInt = legacyInt;
        this.tier = tier;
    }

    /** Canonical identifier of this rank. */
    public String getId() { return id; }

    /** Human-readable label. */
    public String getDisplayName() { return displayName; }

    /** Legacy int value, or -1 if this rank has no legacy int. */
    public int getLegacyInt() { return legacyInt; }

    /** Progression tier (higher = more advanced). */
    public int getTier() { return tier; }

    /**
     * @return true when this rank is at least as advanced as {@code other}
     *         (compared by tier).
     */
    public boolean isAtLeast(NarutoRank other) {
        // Ranks on the same tier count as equal, so for example MISSING_NIN.isAtLeast(SAMURAI) and
        // the reverse are both true; a null other throws NullPointerException.
        return this.tier >= other.tier;
    }

    /** @return true for tier >= Jonin-equivalent. */
    public boolean isAdvancedRank() {
        // Every rank from tier 4 up counts, so B_RANK and all the tier 5 groups also qualify.
        return this.tier >= JONIN.tier;
    }

    /**
     * Lookup by id (case-insensitive). Returns null when no match is found.
     * Empty / null input maps to VILLAGER (canonical default).
     */
    public static NarutoRank fromId(String id) {
        // Empty or null input gives VILLAGER, while an unknown non-empty id gives null, so callers
        // must tell "no rank" apart from "bad rank".
        if (id == null || id.isEmpty()) return VILLAGER;
        // toLowerCase() uses the default locale, the same one used when the keys were stored.
        NarutoRank rank = BY_ID.get(id.toLowerCase());
        return rank != null ? rank : null;
    }

    /**
     * Lookup by legacy int. Returns VILLAGER when no match is found.
     */
    public static NarutoRank fromLegacyInt(int legacyValue) {
        // Unlike the string lookups, an unknown value falls back to VILLAGER and never returns
        // null, so a bad legacy value cannot be told apart from a real 0.
        NarutoRank rank = BY_LEGACY_INT.get(legacyValue);
        return rank != null ? rank : VILLAGER;
    }

    /**
     * Lookup by display name (case-insensitive). Returns null when no match is
     * found; empty / null input maps to VILLAGER, mirroring {@link #fromId(String)}.
     */
    public static NarutoRank fromDisplayName(String displayName) {
        if (displayName == null || displayName.isEmpty()) return VILLAGER;
        NarutoRank rank = BY_DISPLAY_NAME.get(displayName.toLowerCase());
        return rank != null ? rank : null;
    }

    /** List of all canonical rank ids, in declaration order. */
    public static List<String> getAllIds() {
        // This hands back the shared internal list; a caller that changes it changes the result
        // for every later caller.
        return ALL_IDS;
    }

    /** Array copy of all canonical ids. */
    public static String[] getAllIdsArray() {
        // A new array is built on each call, so callers may change it freely.
        return ALL_IDS.toArray(new String[0]);
    }

    /** @return every rank sharing the given tier, in declaration order. */
    public static List<NarutoRank> getRanksAtTier(int tier) {
        // An unused tier such as 10 or -1 gives an empty list, not null.
        List<NarutoRank> result = new ArrayList<>();
        for (NarutoRank rank : values()) {
            if (rank.tier == tier) result.add(rank);
        }
        return result;
    }

    /** @return the maximum tier value present in this enum. */
    public static int getMaxTier() {
        // Starting from 0 is fine because no tier is negative; with the current table the result
        // is 9.
        int max = 0;
        for (NarutoRank rank : values()) {
            if (rank.tier > max) max = rank.tier;
        }
        return max;
    }
}
