/*
 * Holds every tunable number for the mod's transformation modes as public static fields and fills
 * them from one Forge configuration file. init builds a Configuration on the given file, loads it,
 * and reads each key through get with a built-in default, so a key absent from the file yields
 * that default; the file is written back afterwards only when hasChanged reports a change. Until
 * init has run, every field holds Java's zero value (0, 0.0, false, or zero-filled arrays), so
 * init must run before any field is read. The fields cover mode multipliers, chakra drain
 * percent/minimum pairs, damage resistances with cap-bypass flags, effect-duration resistances,
 * regeneration and flight settings, and Bijuu technique values. calculateChakraDrain is the only
 * computation here: it turns one percent/minimum pair and a maximum pool into a drain amount.
 */
package pelvaro.Mathioks.Config;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

/**
 * All state and behaviour here is static, so the values are shared by every reader in the process.
 * Each call to init overwrites them in place. Nothing in this class combines or applies the values
 * beyond calculateChakraDrain; it only stores what the file holds.
 */
public class ModeConfigHandler {

    /**
     * The Configuration built by the last init call, kept public and static so the same object
     * stays reachable after loading. init replaces it with a fresh instance on every call, so any
     * earlier reference held elsewhere points at the old object and misses later reloads.
     */
    public static Configuration config;

    /**
     * Start of the "Modes" category doubles. Each one gets a single value from init through
     * getDouble, with defaults from 1.1 to 1.87 in this first block. These six sage-animal fields
     * are read after the two Tenseigan fields in init; the read order has no effect on the values,
     * because each get looks up its own key.
     */
    public static double toadMultiplier;
    public static double narutoToadMultiplier;
    public static double slugMultiplier;
    public static double snakeMultiplier;
    public static double dragonMultiplier;
    public static double perryMultiplier;
    /**
     * In the file, the SakunUkon fields map to keys spelled "CurseMark1SakonUkonMultiplier" and
     * "CurseMark2SakonUkonMultiplier". The field name and the key differ, so a text search for one
     * spelling won't find the other.
     */
    public static double cm1JiroboMultiplier;
    public static double cm1KidomaruMultiplier;
    public static double cm1KimimaroMultiplier;
    public static double cm1SakunUkonMultiplier;
    public static double cm1SasukeMultiplier;
    public static double cm1TayuyaMultiplier;
    /**
     * The second curse-mark tier's defaults climb from 1.3 to 1.8 in declaration order. For each
     * character they are higher than the matching first-tier default, for example Jirobo 1.2 in
     * the first tier against 1.3 in the second.
     */
    public static double cm2JiroboMultiplier;
    public static double cm2KidomaruMultiplier;
    public static double cm2KimimaroMultiplier;
    public static double cm2SakunUkonMultiplier;
    public static double cm2SasukeMultiplier;
    public static double cm2TayuyaMultiplier;
    /**
     * Defaults are 1.3, 1.7 and 2.0 in that order. They are loaded from keys prefixed "Karma" in
     * the "Modes" category.
     */
    public static double karmaBorutoMultiplier;
    public static double karmaKawakiMultiplier;
    public static double karmaJigenMultiplier;
    /**
     * Defaults are 2.0 and 2.5. These are separate from the three Otsutsuki stage drain pairs and
     * resistances further down, which are indexed 1 to 3 rather than 1 to 2.
     */
    public static double otsutsuki1Multiplier;
    public static double otsutsuki2Multiplier;
    public static double jouganRedMultiplier;
    public static double jouganBlueMultiplier;
    /**
     * The eye multipliers default to 1.3 (Ketsuryugan), 1.4 (Byakugan), 1.6, 1.7 and 1.9 (the
     * three Sharingan tiers), then 2.1 and 2.6. The ms and ems fields read the keys
     * "MangekyouSharinganMultiplier" and "EternalMangekyouSharinganMultiplier".
     */
    public static double ketsuryuganMultiplier;
    public static double byakuganMultiplier;
    public static double sharinganMultiplier;
    public static double msMultiplier;
    public static double emsMultiplier;
    public static double rinneganMultiplier;
    public static double rinneSharinganMultiplier;
    /**
     * These are eight separate fields, so gate n's multiplier can't be picked by index. The gate
     * resistance, cap-bypass and effect-resistance values, by contrast, live in arrays indexed 1
     * to 8. Defaults rise by 0.1 per gate from 1.2, except the last, which jumps to 2.0.
     */
    public static double eg1Multiplier;
    public static double eg2Multiplier;
    public static double eg3Multiplier;
    public static double eg4Multiplier;
    public static double eg5Multiplier;
    public static double eg6Multiplier;
    public static double eg7Multiplier;
    public static double eg8Multiplier;
    /**
     * Both Tenseigan fields are the first values read in init, with defaults 1.5 and 1.7. The
     * chakra-mode one gets the higher default.
     */
    public static double tenseiganMultiplier;
    public static double tenseiganChakraModeMultiplier;
    /**
     * Stored in the "Susanoo" category under the bare keys "Stage1Multiplier" to
     * "Stage5Multiplier". Defaults climb by 0.2 per stage, from 1.3 to 2.1.
     */
    public static double susanooStage1Multiplier;
    public static double susanooStage2Multiplier;
    public static double susanooStage3Multiplier;
    public static double susanooStage4Multiplier;
    public static double susanooStage5Multiplier;
    /**
     * The Byakugou category has keys for stages 2 and 3 only, and no stage 1 field exists. Its key
     * "Stage2Multiplier" shares a name with the Susanoo one but lives in a different category, so
     * the two are separate entries in the file.
     */
    public static double byakugouStage2Multiplier;
    public static double byakugouStage3Multiplier;
    /**
     * Five fields per tail count across ten tail counts, fifty in all. Each form gets the same
     * default at every tail count: Cloak 1.5, form 1.6, form skeleton 1.7, transformation 1.8,
     * chakra mode 2.0. A tail count can only be changed through its own key, such as
     * "3TailsFormMultiplier".
     */
    public static double tb1CloakMultiplier;
    public static double tb1formMultiplier;
    public static double tb1formskeletonMultiplier;
    public static double tb1transformationMultiplier;
    public static double tb1chakramodeMultiplier;
    public static double tb2CloakMultiplier;
    public static double tb2formMultiplier;
    public static double tb2formskeletonMultiplier;
    public static double tb2transformationMultiplier;
    public static double tb2chakramodeMultiplier;
    public static double tb3CloakMultiplier;
    public static double tb3formMultiplier;
    public static double tb3formskeletonMultiplier;
    public static double tb3transformationMultiplier;
    public static double tb3chakramodeMultiplier;
    public static double tb4CloakMultiplier;
    public static double tb4formMultiplier;
    public static double tb4formskeletonMultiplier;
    public static double tb4transformationMultiplier;
    public static double tb4chakramodeMultiplier;
    public static double tb5CloakMultiplier;
    public static double tb5formMultiplier;
    public static double tb5formskeletonMultiplier;
    public static double tb5transformationMultiplier;
    public static double tb5chakramodeMultiplier;
    public static double tb6CloakMultiplier;
    public static double tb6formMultiplier;
    public static double tb6formskeletonMultiplier;
    public static double tb6transformationMultiplier;
    public static double tb6chakramodeMultiplier;
    public static double tb7CloakMultiplier;
    public static double tb7formMultiplier;
    public static double tb7formskeletonMultiplier;
    public static double tb7transformationMultiplier;
    public static double tb7chakramodeMultiplier;
    public static double tb8CloakMultiplier;
    public static double tb8formMultiplier;
    public static double tb8formskeletonMultiplier;
    public static double tb8transformationMultiplier;
    public static double tb8chakramodeMultiplier;
    public static double tb9CloakMultiplier;
    public static double tb9formMultiplier;
    public static double tb9formskeletonMultiplier;
    public static double tb9transformationMultiplier;
    public static double tb9chakramodeMultiplier;
    public static double tb10CloakMultiplier;
    public static double tb10formMultiplier;
    public static double tb10formskeletonMultiplier;
    public static double tb10transformationMultiplier;
    public static double tb10chakramodeMultiplier;
    /**
     * Loaded with a description string, so unlike most "Modes" entries its key carries a comment
     * in the file. Default 2.0.
     */
    public static double truthseekingOrbsMultiplier;

    // Potion effect multipliers — per amplifier level (1.0 = no effect)
    public static double potionSpeedMultiplier;
    /**
     * These fields, together with potionSpeedMultiplier just above, make twenty potion multipliers
     * in the "Potions" category. Only Strength (1.3) and Weakness (0.7) have defaults other than
     * 1.0. This class stores the values and does not apply them per level.
     */
    public static double potionSlownessMultiplier;
    public static double potionHasteMultiplier;
    public static double potionMiningFatigueMultiplier;
    public static double potionStrengthMultiplier;
    public static double potionInstantHealthMultiplier;
    public static double potionInstantDamageMultiplier;
    public static double potionJumpBoostMultiplier;
    public static double potionNauseaMultiplier;
    public static double potionRegenerationMultiplier;
    public static double potionResistanceMultiplier;
    public static double potionFireResistanceMultiplier;
    public static double potionWaterBreathingMultiplier;
    public static double potionInvisibilityMultiplier;
    public static double potionBlindnessMultiplier;
    public static double potionNightVisionMultiplier;
    public static double potionHungerMultiplier;
    public static double potionWeaknessMultiplier;
    public static double potionPoisonMultiplier;
    public static double potionWitherMultiplier;
    /**
     * Each Percent is a fraction of the maximum pool and each Min an integer floor; the pair
     * matches the percent and minValue parameters of calculateChakraDrain. Uchiha and non-Uchiha
     * get separate pairs. The non-Uchiha percent defaults are double the Uchiha ones for
     * Mangekyou, Rinnegan and Rinne-Sharingan, and 0.0033 against 0.0017 for the basic tier.
     */
    public static double sharinganBasicUchihaPercent;
    public static int sharinganBasicUchihaMin;
    public static double sharinganBasicNonUchihaPercent;
    public static int sharinganBasicNonUchihaMin;
    public static double sharinganMSUchihaPercent;
    public static int sharinganMSUchihaMin;
    public static double sharinganMSNonUchihaPercent;
    public static int sharinganMSNonUchihaMin;
    /**
     * Both EMS pairs default to percent 0 and minimum 0. Traced through calculateChakraDrain:
     * ceil(maxChakra × 0) is 0 and max(0, 0) is 0, so the drain is zero for any non-negative
     * maximum.
     */
    public static double sharinganEMSUchihaPercent;
    public static int sharinganEMSUchihaMin;
    public static double sharinganEMSNonUchihaPercent;
    public static int sharinganEMSNonUchihaMin;
    public static double sharinganRinneganUchihaPercent;
    public static int sharinganRinneganUchihaMin;
    public static double sharinganRinneganNonUchihaPercent;
    public static int sharinganRinneganNonUchihaMin;
    /**
     * The Rinne-Sharingan pairs are the only Sharingan pairs with minimums above 1 by default: 2
     * for Uchiha and 4 for non-Uchiha. For a small pool of 100, the non-Uchiha drain is ceil(1.12)
     * = 2, then max(2, 4) = 4.
     */
    public static double sharinganRinneSharinganUchihaPercent;
    public static int sharinganRinneSharinganUchihaMin;
    public static double sharinganRinneSharinganNonUchihaPercent;
    public static int sharinganRinneSharinganNonUchihaMin;
    /**
     * A Chinoike/non-Chinoike pair like the Sharingan ones, with defaults 0.0008 and 0.0017. It is
     * followed by a separate clan multiplier that calculateChakraDrain does not take.
     */
    public static double ketsuryuganChinoikePercent;
    public static int ketsuryuganChinoikeMin;
    public static double ketsuryuganNonChinoikePercent;
    public static int ketsuryuganNonChinoikeMin;
    /**
     * A plain double with default 0.5, not passed to calculateChakraDrain. Any scaling it gives
     * has to be applied separately to the drain that method returns.
     */
    public static double ketsuryuganChinoikeClanMultiplier;
    /**
     * Three stage pairs with percent defaults 0.0017, 0.0033 and 0.0056, each with a minimum of 1.
     * The description strings in init attach stages 2 and 3 to Tenseigan, so these drains and the
     * Tenseigan multipliers above are loaded under different names.
     */
    public static double byakuganStage1Percent;
    public static int byakuganStage1Min;
    public static double byakuganStage2Percent;
    public static int byakuganStage2Min;
    public static double byakuganStage3Percent;
    public static int byakuganStage3Min;
    /**
     * Defaults to 0.005 and, like the Ketsuryugan clan multiplier, is kept apart from the
     * percent/minimum pairs. Applying it after calculateChakraDrain can bring a drain below the
     * pair's minimum, for example 2 × 0.005 = 0.01 before any rounding.
     */
    public static double byakuganHyugaClanMultiplier;
    /**
     * Three stage pairs whose percent defaults rise by 0.004 per stage (0.0120, 0.0160, 0.0200),
     * all with a minimum of 1. They are the steepest default drains in this class apart from
     * Susanoo stages 4 and 5.
     */
    public static double otsutsukiStage1Percent;
    public static int otsutsukiStage1Min;
    public static double otsutsukiStage2Percent;
    public static int otsutsukiStage2Min;
    public static double otsutsukiStage3Percent;
    public static int otsutsukiStage3Min;
    /**
     * Two stage pairs with defaults 0.0088 and 0.0100 and a minimum of 1.
     */
    public static double karmaSealStage1Percent;
    public static int karmaSealStage1Min;
    public static double karmaSealStage2Percent;
    public static int karmaSealStage2Min;
    /**
     * The description strings call this a senjutsu drain. calculateChakraDrain only needs an int
     * maximum, so the same pair works with any pool passed in. Default 0.0010 with minimum 1: a
     * pool of 400 gives ceil(0.4) = 1.
     */
    public static double sageModePercent;
    public static int sageModeMin;
    /**
     * The Susanoo minimums are much higher than the other pairs' (5, 10, 15, 20, 25), so they
     * decide the drain for small pools. Stage 1 with a pool of 500: ceil(500 × 0.003) = ceil(1.5)
     * = 2, and max(2, 5) returns 5. With 6500: ceil(19.5) = 20, and the percent wins.
     */
    public static double susanooStage1Percent;
    public static int susanooStage1Min;
    public static double susanooStage2Percent;
    public static int susanooStage2Min;
    public static double susanooStage3Percent;
    public static int susanooStage3Min;
    public static double susanooStage4Percent;
    public static int susanooStage4Min;
    public static double susanooStage5Percent;
    public static int susanooStage5Min;
    /**
     * Four stage pairs. init's descriptions tie them to scales 2, 3, 4 and 5 or more. The minimums
     * default to 2, 5, 10 and 15, against percents of 0.0020 to 0.0100.
     */
    public static double bijuuStage1Percent;
    public static int bijuuStage1Min;
    public static double bijuuStage2Percent;
    public static int bijuuStage2Min;
    public static double bijuuStage3Percent;
    public static int bijuuStage3Min;
    public static double bijuuStage4Percent;
    public static int bijuuStage4Min;
    /**
     * Both values default to zero, so, as with EMS, calculateChakraDrain returns 0 for this pair
     * unless the file raises either value.
     */
    public static double sixPathsPercent;
    public static int sixPathsMin;
    /**
     * A single pair with no stages. Default 0.0020 with minimum 1.
     */
    public static double jouganPercent;
    public static int jouganMin;
    /**
     * These are flat per-step integers rather than percent/minimum pairs, so they don't go through
     * calculateChakraDrain. Defaults are 1 and 2.
     */
    public static int curseSealStage1Drain;
    public static int curseSealStage2Drain;
    /**
     * Default 0.0 removes the drain entirely when applied as a factor; 0.5 would halve it. As a
     * double applied to an int drain, any result must be rounded by whoever uses it.
     */
    public static double curseSealJugoClanMultiplier;

    /**
     * The two overall caps, read as doubles and narrowed to float: 0.90 for PvE and 0.75 for PvP.
     * Each resistance below has a matching IgnoresMax flag naming whether it bypasses these caps;
     * this class only stores the flag and the cap.
     */
    public static float maxModeResistancePvE;
    public static float maxModeResistancePvP;
    /**
     * Per-mode resistance fractions narrowed from double. Sharingan defaults climb 0.05, 0.10,
     * 0.15, 0.20 and 0.30 across the five tiers.
     */
    public static float sharinganBasicResistance;
    public static float sharinganMSResistance;
    public static float sharinganEMSResistance;
    public static float sharinganRinneganResistance;
    public static float sharinganRinneSharinganResistance;
    /**
     * The three Byakugan stage resistances default to 0.03, 0.06 and 0.10.
     */
    public static float byakuganStage1Resistance;
    public static float byakuganStage2Resistance;
    public static float byakuganStage3Resistance;
    /**
     * Susanoo resistances default to 0.10 per stage (0.10 to 0.50). Stage 5 at 0.50 is the largest
     * single default resistance here.
     */
    public static float susanooStage1Resistance;
    public static float susanooStage2Resistance;
    public static float susanooStage3Resistance;
    public static float susanooStage4Resistance;
    public static float susanooStage5Resistance;
    /**
     * Sized 9 so gates index 1 to 8 directly. init never writes index 0, so it stays 0.0f; reading
     * index 0 gives no resistance rather than an error, and index 9 or above throws
     * ArrayIndexOutOfBoundsException.
     */
    public static float[] eightGatesResistance = new float[9];
    /**
     * The four Bijuu stage resistances default to 0.05, 0.10, 0.18 and 0.28.
     */
    public static float bijuuStage1Resistance;
    public static float bijuuStage2Resistance;
    public static float bijuuStage3Resistance;
    public static float bijuuStage4Resistance;
    /**
     * The Otsutsuki stage resistances default to 0.10, 0.15 and 0.20.
     */
    public static float otsutsukiStage1Resistance;
    public static float otsutsukiStage2Resistance;
    public static float otsutsukiStage3Resistance;
    /**
     * Defaults are 0.25 for stage 1 and 0.15 for stage 2. Stage 2 therefore defaults lower than
     * stage 1.
     */
    public static float karmaSealStage1Resistance;
    public static float karmaSealStage2Resistance;
    /**
     * Sized 7 so the six Sage Mode versions index 1 to 6. Index 0 is never loaded and stays 0.0f;
     * index 7 or above is out of bounds.
     */
    public static float[] sageModeResistance = new float[7];
    /**
     * Defaults to 0.25, and its IgnoresMax flag defaults to true.
     */
    public static float sixPathsResistance;
    public static float curseSealStage1Resistance;
    public static float curseSealStage2Resistance;
    /**
     * The remaining single resistances default to Curse Seal 0.05 and 0.10, Ketsuryugan 0.03,
     * Jougan 0.05, and Byakugou 0.08 and 0.15.
     */
    public static float ketsuryuganResistance;
    public static float jouganResistance;
    public static float byakugouStage2Resistance;
    public static float byakugouStage3Resistance;
    /**
     * Default 0.15. Its cap-bypass flag on the next line is read in the same block of init but
     * stored under the "ResistanceIgnoresMax" category with the other flags, not under
     * "Resistance".
     */
    public static float truthseekingOrbsResistance;
    public static boolean truthseekingOrbsIgnoresMax;

    // Potion damage resistance per level (0.0 = no effect)
    public static float potionSpeedResistance;
    /**
     * These fields, together with potionSpeedResistance above, make twenty per-level potion
     * resistances in the "Potions" category. Only the Resistance potion has a nonzero default
     * (0.05); with every other default at 0.0, potions add no resistance unless the file sets
     * them.
     */
    public static float potionSlownessResistance;
    public static float potionHasteResistance;
    public static float potionMiningFatigueResistance;
    public static float potionStrengthResistance;
    public static float potionInstantHealthResistance;
    public static float potionInstantDamageResistance;
    public static float potionJumpBoostResistance;
    public static float potionNauseaResistance;
    public static float potionRegenerationResistance;
    public static float potionResistanceResistance;
    public static float potionFireResistanceResistance;
    public static float potionWaterBreathingResistance;
    public static float potionInvisibilityResistance;
    public static float potionBlindnessResistance;
    public static float potionNightVisionResistance;
    public static float potionHungerResistance;
    public static float potionWeaknessResistance;
    public static float potionPoisonResistance;
    public static float potionWitherResistance;

    /**
     * With defaults, exactly five flags are true: Rinne-Sharingan, Susanoo stage 5, Bijuu stage 4,
     * Otsutsuki stage 3 and Six Paths. Every other flag, including the Truthseeking Orbs one,
     * defaults to false.
     */
    public static boolean sharinganBasicIgnoresMax;
    public static boolean sharinganMSIgnoresMax;
    public static boolean sharinganEMSIgnoresMax;
    public static boolean sharinganRinneganIgnoresMax;
    public static boolean sharinganRinneSharinganIgnoresMax;
    public static boolean byakuganStage1IgnoresMax;
    public static boolean byakuganStage2IgnoresMax;
    public static boolean byakuganStage3IgnoresMax;
    public static boolean susanooStage1IgnoresMax;
    public static boolean susanooStage2IgnoresMax;
    public static boolean susanooStage3IgnoresMax;
    public static boolean susanooStage4IgnoresMax;
    public static boolean susanooStage5IgnoresMax;
    /**
     * Sized 9 like eightGatesResistance; init loads indices 1 to 8 and leaves index 0 false.
     */
    public static boolean[] eightGatesIgnoresMax = new boolean[9];
    public static boolean bijuuStage1IgnoresMax;
    public static boolean bijuuStage2IgnoresMax;
    public static boolean bijuuStage3IgnoresMax;
    public static boolean bijuuStage4IgnoresMax;
    public static boolean otsutsukiStage1IgnoresMax;
    public static boolean otsutsukiStage2IgnoresMax;
    public static boolean otsutsukiStage3IgnoresMax;
    public static boolean karmaSealStage1IgnoresMax;
    public static boolean karmaSealStage2IgnoresMax;
    /**
     * Sized 7; init loads indices 1 to 6 and leaves index 0 false.
     */
    public static boolean[] sageModeIgnoresMax = new boolean[7];
    public static boolean sixPathsIgnoresMax;
    public static boolean curseSealStage1IgnoresMax;
    public static boolean curseSealStage2IgnoresMax;
    public static boolean ketsuryuganIgnoresMax;
    public static boolean jouganIgnoresMax;
    public static boolean byakugouStage2IgnoresMax;
    public static boolean byakugouStage3IgnoresMax;

    // Per-mode effect duration resistance overrides
    public static float effectResistanceHardCap;
    /**
     * Indices 1 to 6 are loaded, each defaulting to 0.0; index 0 stays 0.0f.
     */
    public static float[] sageModeEffectResistance = new float[7];
    /**
     * Curse-mark effect resistances are read without description strings and all default to 0.0.
     * The SakunUkon fields read keys spelled "SakonUkon", as the matching multipliers do.
     */
    public static float cm1JiroboEffectResistance;
    public static float cm1KidomaruEffectResistance;
    public static float cm1KimimaroEffectResistance;
    public static float cm1SakunUkonEffectResistance;
    public static float cm1SasukeEffectResistance;
    public static float cm1TayuyaEffectResistance;
    public static float cm2JiroboEffectResistance;
    public static float cm2KidomaruEffectResistance;
    public static float cm2KimimaroEffectResistance;
    public static float cm2SakunUkonEffectResistance;
    public static float cm2SasukeEffectResistance;
    public static float cm2TayuyaEffectResistance;
    /**
     * The Karma, Otsutsuki, Jougan, Ketsuryugan, Byakugan and Tenseigan effect resistances all
     * default to 0.0 and have no description strings.
     */
    public static float karmaBorutoEffectResistance;
    public static float karmaKawakiEffectResistance;
    public static float karmaJigenEffectResistance;
    public static float otsutsuki1EffectResistance;
    public static float otsutsuki2EffectResistance;
    public static float jouganRedEffectResistance;
    public static float jouganBlueEffectResistance;
    public static float ketsuryuganEffectResistance;
    public static float byakuganEffectResistance;
    public static float tenseiganEffectResistance;
    public static float tenseiganChakraModeEffectResistance;
    /**
     * Among the eye fields, only the Mangekyou, Eternal Mangekyou, Rinnegan and Rinne-Sharingan
     * fields have nonzero defaults: 0.02, 0.04, 0.06 and 0.10. The basic Sharingan field stays at
     * 0.0.
     */
    public static float sharinganEffectResistance;
    public static float msEffectResistance;
    public static float emsEffectResistance;
    public static float rinneganEffectResistance;
    public static float rinneSharinganEffectResistance;
    /**
     * Indices 1 to 8 are loaded with default 0.0 and a per-gate description. Index 0 stays 0.0f.
     */
    public static float[] eightGatesEffectResistance = new float[9];
    /**
     * Fifty fields, five per tail count. Cloak, form, form skeleton and transformation take the
     * shared defaults 0.02, 0.03, 0.04 and 0.06. Chakra mode is read with a literal 0.0 at every
     * tail count.
     */
    public static float tb1CloakEffectResistance;
    public static float tb1formEffectResistance;
    public static float tb1formskeletonEffectResistance;
    public static float tb1transformationEffectResistance;
    public static float tb1chakramodeEffectResistance;
    public static float tb2CloakEffectResistance;
    public static float tb2formEffectResistance;
    public static float tb2formskeletonEffectResistance;
    public static float tb2transformationEffectResistance;
    public static float tb2chakramodeEffectResistance;
    public static float tb3CloakEffectResistance;
    public static float tb3formEffectResistance;
    public static float tb3formskeletonEffectResistance;
    public static float tb3transformationEffectResistance;
    public static float tb3chakramodeEffectResistance;
    public static float tb4CloakEffectResistance;
    public static float tb4formEffectResistance;
    public static float tb4formskeletonEffectResistance;
    public static float tb4transformationEffectResistance;
    public static float tb4chakramodeEffectResistance;
    public static float tb5CloakEffectResistance;
    public static float tb5formEffectResistance;
    public static float tb5formskeletonEffectResistance;
    public static float tb5transformationEffectResistance;
    public static float tb5chakramodeEffectResistance;
    public static float tb6CloakEffectResistance;
    public static float tb6formEffectResistance;
    public static float tb6formskeletonEffectResistance;
    public static float tb6transformationEffectResistance;
    public static float tb6chakramodeEffectResistance;
    public static float tb7CloakEffectResistance;
    public static float tb7formEffectResistance;
    public static float tb7formskeletonEffectResistance;
    public static float tb7transformationEffectResistance;
    public static float tb7chakramodeEffectResistance;
    public static float tb8CloakEffectResistance;
    public static float tb8formEffectResistance;
    public static float tb8formskeletonEffectResistance;
    public static float tb8transformationEffectResistance;
    public static float tb8chakramodeEffectResistance;
    public static float tb9CloakEffectResistance;
    public static float tb9formEffectResistance;
    public static float tb9formskeletonEffectResistance;
    public static float tb9transformationEffectResistance;
    public static float tb9chakramodeEffectResistance;
    public static float tb10CloakEffectResistance;
    public static float tb10formEffectResistance;
    public static float tb10formskeletonEffectResistance;
    public static float tb10transformationEffectResistance;
    public static float tb10chakramodeEffectResistance;
    /**
     * Truthseeking Orbs, Susanoo, Byakugou, Curse Seal and Six Paths effect resistances all
     * default to 0.0.
     */
    public static float truthseekingOrbsEffectResistance;
    public static float susanooStage1EffectResistance;
    public static float susanooStage2EffectResistance;
    public static float susanooStage3EffectResistance;
    public static float susanooStage4EffectResistance;
    public static float susanooStage5EffectResistance;
    public static float byakugouStage2EffectResistance;
    public static float byakugouStage3EffectResistance;
    public static float curseSealStage1EffectResistance;
    public static float curseSealStage2EffectResistance;
    public static float sixPathsEffectResistance;
    /**
     * Twenty potion effect resistances, all defaulting to 0.0. They are keyed with a "Potion"
     * prefix in the "EffectResistance" category, so they don't clash with the "Potions" category
     * keys such as "SpeedResistance".
     */
    public static float potionSpeedEffectResistance;
    public static float potionSlownessEffectResistance;
    public static float potionHasteEffectResistance;
    public static float potionMiningFatigueEffectResistance;
    public static float potionStrengthEffectResistance;
    public static float potionInstantHealthEffectResistance;
    public static float potionInstantDamageEffectResistance;
    public static float potionJumpBoostEffectResistance;
    public static float potionNauseaEffectResistance;
    public static float potionRegenerationEffectResistance;
    public static float potionResistanceEffectResistance;
    public static float potionFireResistanceEffectResistance;
    public static float potionWaterBreathingEffectResistance;
    public static float potionInvisibilityEffectResistance;
    public static float potionBlindnessEffectResistance;
    public static float potionNightVisionEffectResistance;
    public static float potionHungerEffectResistance;
    public static float potionWeaknessEffectResistance;
    public static float potionPoisonEffectResistance;
    public static float potionWitherEffectResistance;

    /**
     * Amplifier and duration pairs for five regeneration sources. init caps each amplifier at 6
     * through Math.min but sets no lower bound, so a negative value in the file passes through.
     * Durations have no bound at all.
     */
    public static int bijuuRegenAmplifier;
    public static int bijuuRegenDuration;
    public static int sageMode3RegenAmplifier;
    public static int sageMode3RegenDuration;
    public static int sageMode6RegenAmplifier;
    public static int sageMode6RegenDuration;
    public static int sixPathsSageRegenAmplifier;
    public static int sixPathsSageRegenDuration;
    public static int otsutsukiRegenAmplifier;
    public static int otsutsukiRegenDuration;
    /**
     * Curse Seal flight defaults to true and Otsutsuki flight to false. Both sit in the "Flight"
     * category.
     */
    public static boolean curseSealFlightEnabled;
    public static boolean otsutsukiFlightEnabled;

    /**
     * Base damages are floats (200.0 for Bomb, 100.0 for Slash). Base chakra costs are ints (300
     * and 150). The scale values (damage 0.05 for both, cost 0.1 and 0.07) are floats narrowed
     * from doubles, so combining them with an int cost needs rounding at the point of use.
     */
    public static float bijuuBombBaseDamage;
    public static float bijuuBombScaleDamage;
    public static int bijuuBombBaseChakraCost;
    public static float bijuuBombScaleChakraCost;
    public static float bijuuSlashBaseDamage;
    public static float bijuuSlashScaleDamage;
    public static int bijuuSlashBaseChakraCost;
    public static float bijuuSlashScaleChakraCost;

    /**
     * Returns the larger of a percentage drain and a floor. percent is used as a plain fraction,
     * so 0.0017 means 0.17 percent of maxChakra. Example: maxChakra 1000, percent 0.0017, minValue
     * 1 gives ceil(1.7) = 2, then max(2, 1) = 2. With maxChakra 0 the percent part is 0, so
     * minValue is returned.
     */
    public static int calculateChakraDrain(int maxChakra, double percent, int minValue) {
        // Math.ceil rounds any fraction up, so any positive product yields a drain of at least 1.
        // Example: 100 × 0.0017 = 0.17 becomes 1. The cast to int clamps products beyond the int
        // range to Integer.MAX_VALUE, as Java's double-to-int narrowing does.
        int percentDrain = (int) Math.ceil(maxChakra * percent);
        // The floor only changes the result when minValue exceeds the rounded percentage, as with
        // the Susanoo minimums. A minValue of 0 lets a zero percentage produce a zero drain.
        return Math.max(percentDrain, minValue);
    }

    /**
     * Must run before any field is read. A second call rebuilds the Configuration and reloads
     * every field from the same or another file.
     */
    public static void init(File configFile) {
        // A new instance on each call, so nothing from an earlier load carries over through the
        // config object itself.
        config = new Configuration(configFile);

        // All reads share one try block, so an exception stops init partway. Fields assigned
        // before the failing line keep their new values, and the rest keep whatever they held
        // before: Java defaults on the first call, or values from an earlier load.
        try {
            // Reads the file's current contents into the Configuration, so the get calls that
            // follow see stored values rather than only defaults.
            config.load();

            // get(category, key, default) returns the stored property and creates it with the
            // given default when the key is absent; getDouble then reads it as a double. The same
            // pattern serves every field below.
            tenseiganChakraModeMultiplier = config.get("Modes", "TenseiganChakraModeMultiplier", 1.7).getDouble();
            tenseiganMultiplier = config.get("Modes", "TenseiganMultiplier", 1.5).getDouble();

            // The six sage-animal multipliers. Their keys append "ModeMultiplier" to the animal
            // name, so the keys are not the field names.
            toadMultiplier = config.get("Modes", "ToadModeMultiplier", 1.2).getDouble();
            narutoToadMultiplier = config.get("Modes", "NarutoToadModeMultiplier", 1.3).getDouble();
            slugMultiplier = config.get("Modes", "SlugModeMultiplier", 1.1).getDouble();
            snakeMultiplier = config.get("Modes", "SnakeModeMultiplier", 1.4).getDouble();
            dragonMultiplier = config.get("Modes", "DragonModeMultiplier", 1.5).getDouble();
            perryMultiplier = config.get("Modes", "PerryModeMultiplier", 1.87).getDouble();

            // Six first-tier curse-mark multipliers read without description strings, so their
            // entries carry no comment in the file.
            cm1JiroboMultiplier = config.get("Modes", "CurseMark1JiroboMultiplier", 1.2).getDouble();
            cm1KidomaruMultiplier = config.get("Modes", "CurseMark1KidomaruMultiplier", 1.3).getDouble();
            cm1KimimaroMultiplier = config.get("Modes", "CurseMark1KimimaroMultiplier", 1.4).getDouble();
            cm1SakunUkonMultiplier = config.get("Modes", "CurseMark1SakonUkonMultiplier", 1.3).getDouble();
            cm1SasukeMultiplier = config.get("Modes", "CurseMark1SasukeMultiplier", 1.5).getDouble();
            cm1TayuyaMultiplier = config.get("Modes", "CurseMark1TayuyaMultiplier", 1.2).getDouble();

            // Second-tier keys mirror the first tier with "CurseMark2". Editing one tier's key
            // leaves the other tier's entry untouched.
            cm2JiroboMultiplier = config.get("Modes", "CurseMark2JiroboMultiplier", 1.3).getDouble();
            cm2KidomaruMultiplier = config.get("Modes", "CurseMark2KidomaruMultiplier", 1.4).getDouble();
            cm2KimimaroMultiplier = config.get("Modes", "CurseMark2KimimaroMultiplier", 1.5).getDouble();
            cm2SakunUkonMultiplier = config.get("Modes", "CurseMark2SakonUkonMultiplier", 1.6).getDouble();
            cm2SasukeMultiplier = config.get("Modes", "CurseMark2SasukeMultiplier", 1.7).getDouble();
            cm2TayuyaMultiplier = config.get("Modes", "CurseMark2TayuyaMultiplier", 1.8).getDouble();

            // Three Karma multipliers with no description strings.
            karmaBorutoMultiplier = config.get("Modes", "KarmaBorutoMultiplier", 1.3).getDouble();
            karmaKawakiMultiplier = config.get("Modes", "KarmaKawakiMultiplier", 1.7).getDouble();
            karmaJigenMultiplier = config.get("Modes", "KarmaJigenMultiplier", 2.0).getDouble();

            // The two Otsutsuki multipliers.
            otsutsuki1Multiplier = config.get("Modes", "Otsutsuki1Multiplier", 2.0).getDouble();
            otsutsuki2Multiplier = config.get("Modes", "Otsutsuki2Multiplier", 2.5).getDouble();

            // The two Jougan multipliers.
            jouganRedMultiplier = config.get("Modes", "JouganRedMultiplier", 1.4).getDouble();
            jouganBlueMultiplier = config.get("Modes", "JouganBlueMultiplier", 1.5).getDouble();

            // Eye multipliers. The Mangekyou fields use the full words in their keys rather than
            // the short field names.
            ketsuryuganMultiplier = config.get("Modes", "KetsuryuganMultiplier", 1.3).getDouble();
            byakuganMultiplier = config.get("Modes", "ByakuganMultiplier", 1.4).getDouble();
            sharinganMultiplier = config.get("Modes", "SharinganMultiplier", 1.6).getDouble();
            msMultiplier = config.get("Modes", "MangekyouSharinganMultiplier", 1.7).getDouble();
            emsMultiplier = config.get("Modes", "EternalMangekyouSharinganMultiplier", 1.9).getDouble();

            // The Rinnegan and Rinne-Sharingan multipliers, the two highest eye defaults at 2.1
            // and 2.6.
            rinneganMultiplier = config.get("Modes", "RinneganMultiplier", 2.1).getDouble();
            rinneSharinganMultiplier = config.get("Modes", "RinneSharinganMultiplier", 2.6).getDouble();

            // The four-argument get also attaches the description string to the entry in the file.
            truthseekingOrbsMultiplier = config.get("Modes", "TruthseekingOrbsMultiplier", 2.0, "Damage multiplier for having the Truthseeking Orbs active").getDouble();

            // Potion effect multipliers
            potionSpeedMultiplier = config.get("Potions", "SpeedMultiplier", 1.0, "Damage multiplier per level of Speed potion (1.0 = no effect)").getDouble();
            // Each "Potions" key names the potion and ends in "Multiplier". The same category
            // later receives keys ending in "Resistance", which are separate entries.
            potionSlownessMultiplier = config.get("Potions", "SlownessMultiplier", 1.0, "Damage multiplier per level of Slowness potion (1.0 = no effect)").getDouble();
            potionHasteMultiplier = config.get("Potions", "HasteMultiplier", 1.0, "Damage multiplier per level of Haste potion (1.0 = no effect)").getDouble();
            potionMiningFatigueMultiplier = config.get("Potions", "MiningFatigueMultiplier", 1.0, "Damage multiplier per level of Mining Fatigue potion (1.0 = no effect)").getDouble();
            // Strength is the only potion multiplier defaulting above 1.0.
            potionStrengthMultiplier = config.get("Potions", "StrengthMultiplier", 1.3, "Damage multiplier per level of Strength potion (1.3 = +30% per level)").getDouble();
            potionInstantHealthMultiplier = config.get("Potions", "InstantHealthMultiplier", 1.0, "Damage multiplier per level of Instant Health potion (1.0 = no effect)").getDouble();
            potionInstantDamageMultiplier = config.get("Potions", "InstantDamageMultiplier", 1.0, "Damage multiplier per level of Instant Damage potion (1.0 = no effect)").getDouble();
            potionJumpBoostMultiplier = config.get("Potions", "JumpBoostMultiplier", 1.0, "Damage multiplier per level of Jump Boost potion (1.0 = no effect)").getDouble();
            potionNauseaMultiplier = config.get("Potions", "NauseaMultiplier", 1.0, "Damage multiplier per level of Nausea potion (1.0 = no effect)").getDouble();
            potionRegenerationMultiplier = config.get("Potions", "RegenerationMultiplier", 1.0, "Damage multiplier per level of Regeneration potion (1.0 = no effect)").getDouble();
            potionResistanceMultiplier = config.get("Potions", "ResistanceMultiplier", 1.0, "Damage multiplier per level of Resistance potion (1.0 = no effect)").getDouble();
            potionFireResistanceMultiplier = config.get("Potions", "FireResistanceMultiplier", 1.0, "Damage multiplier per level of Fire Resistance potion (1.0 = no effect)").getDouble();
            potionWaterBreathingMultiplier = config.get("Potions", "WaterBreathingMultiplier", 1.0, "Damage multiplier per level of Water Breathing potion (1.0 = no effect)").getDouble();
            potionInvisibilityMultiplier = config.get("Potions", "InvisibilityMultiplier", 1.0, "Damage multiplier per level of Invisibility potion (1.0 = no effect)").getDouble();
            potionBlindnessMultiplier = config.get("Potions", "BlindnessMultiplier", 1.0, "Damage multiplier per level of Blindness potion (1.0 = no effect)").getDouble();
            potionNightVisionMultiplier = config.get("Potions", "NightVisionMultiplier", 1.0, "Damage multiplier per level of Night Vision potion (1.0 = no effect)").getDouble();
            potionHungerMultiplier = config.get("Potions", "HungerMultiplier", 1.0, "Damage multiplier per level of Hunger potion (1.0 = no effect)").getDouble();
            // Weakness is the only potion multiplier defaulting below 1.0.
            potionWeaknessMultiplier = config.get("Potions", "WeaknessMultiplier", 0.7, "Damage multiplier per level of Weakness potion (0.7 = -30% per level)").getDouble();
            potionPoisonMultiplier = config.get("Potions", "PoisonMultiplier", 1.0, "Damage multiplier per level of Poison potion (1.0 = no effect)").getDouble();
            potionWitherMultiplier = config.get("Potions", "WitherMultiplier", 1.0, "Damage multiplier per level of Wither potion (1.0 = no effect)").getDouble();

            // Susanoo
            susanooStage1Multiplier = config.get("Susanoo", "Stage1Multiplier", 1.3, "Damage multiplier for Susanoo Stage 1 (Ribcage)").getDouble();
            // Keys in the "Susanoo" category carry no mode prefix, so the category name is what
            // tells them apart from other stage keys.
            susanooStage2Multiplier = config.get("Susanoo", "Stage2Multiplier", 1.5, "Damage multiplier for Susanoo Stage 2 (Skeleton)").getDouble();
            susanooStage3Multiplier = config.get("Susanoo", "Stage3Multiplier", 1.7, "Damage multiplier for Susanoo Stage 3 (Humanoid)").getDouble();
            susanooStage4Multiplier = config.get("Susanoo", "Stage4Multiplier", 1.9, "Damage multiplier for Susanoo Stage 4 (Armored)").getDouble();
            susanooStage5Multiplier = config.get("Susanoo", "Stage5Multiplier", 2.1, "Damage multiplier for Susanoo Stage 5 (Perfect)").getDouble();

            // Byakugou
            byakugouStage2Multiplier = config.get("Byakugou", "Stage2Multiplier", 1.2, "Damage multiplier for Byakugou Stage 2 (Strength of a Hundred)").getDouble();
            // Reads the Byakugou category's stage 3 key. Like stage 2, it has a same-named key in
            // the Susanoo category that stays a separate entry.
            byakugouStage3Multiplier = config.get("Byakugou", "Stage3Multiplier", 1.4, "Damage multiplier for Byakugou Stage 3 (Strength of a Hundred Technique)").getDouble();

            // These keys begin with a digit and a space, such as "1 FirstGateMultiplier". Changing
            // the key string here would make init stop finding values already stored under the old
            // key, and the default would be used instead.
            eg1Multiplier = config.get("EightGates", "1 FirstGateMultiplier", 1.2).getDouble();
            eg2Multiplier = config.get("EightGates", "2 SecondGateMultiplier", 1.3).getDouble();
            eg3Multiplier = config.get("EightGates", "3 ThirdGateMultiplier", 1.4).getDouble();
            eg4Multiplier = config.get("EightGates", "4 FourthGateMultiplier", 1.5).getDouble();
            eg5Multiplier = config.get("EightGates", "5 FifthGateMultiplier", 1.6).getDouble();
            eg6Multiplier = config.get("EightGates", "6 SixthGateMultiplier", 1.7).getDouble();
            eg7Multiplier = config.get("EightGates", "7 SeventhGateMultiplier", 1.8).getDouble();
            eg8Multiplier = config.get("EightGates", "8 EighthGateMultiplier", 2.0).getDouble();

            // Keys follow "<n>Tails<Form>Multiplier". The same five defaults repeat for every tail
            // count, so a changed default must be edited in ten places.
            tb1CloakMultiplier = config.get("TailedBeasts", "1TailsCloakMultiplier", 1.5).getDouble();
            tb1formMultiplier = config.get("TailedBeasts", "1TailsFormMultiplier", 1.6).getDouble();
            tb1formskeletonMultiplier = config.get("TailedBeasts", "1TailsFormSkeletonMultiplier", 1.7).getDouble();
            tb1transformationMultiplier = config.get("TailedBeasts", "1TailsTransformationMultiplier", 1.8).getDouble();
            tb1chakramodeMultiplier = config.get("TailedBeasts", "1TailsChakraModeMultiplier", 2.0).getDouble();

            tb2CloakMultiplier = config.get("TailedBeasts", "2TailsCloakMultiplier", 1.5).getDouble();
            tb2formMultiplier = config.get("TailedBeasts", "2TailsFormMultiplier", 1.6).getDouble();
            tb2formskeletonMultiplier = config.get("TailedBeasts", "2TailsFormSkeletonMultiplier", 1.7).getDouble();
            tb2transformationMultiplier = config.get("TailedBeasts", "2TailsTransformationMultiplier", 1.8).getDouble();
            tb2chakramodeMultiplier = config.get("TailedBeasts", "2TailsChakraModeMultiplier", 2.0).getDouble();

            tb3CloakMultiplier = config.get("TailedBeasts", "3TailsCloakMultiplier", 1.5).getDouble();
            tb3formMultiplier = config.get("TailedBeasts", "3TailsFormMultiplier", 1.6).getDouble();
            tb3formskeletonMultiplier = config.get("TailedBeasts", "3TailsFormSkeletonMultiplier", 1.7).getDouble();
            tb3transformationMultiplier = config.get("TailedBeasts", "3TailsTransformationMultiplier", 1.8).getDouble();
            tb3chakramodeMultiplier = config.get("TailedBeasts", "3TailsChakraModeMultiplier", 2.0).getDouble();

            tb4CloakMultiplier = config.get("TailedBeasts", "4TailsCloakMultiplier", 1.5).getDouble();
            tb4formMultiplier = config.get("TailedBeasts", "4TailsFormMultiplier", 1.6).getDouble();
            tb4formskeletonMultiplier = config.get("TailedBeasts", "4TailsFormSkeletonMultiplier", 1.7).getDouble();
            tb4transformationMultiplier = config.get("TailedBeasts", "4TailsTransformationMultiplier", 1.8).getDouble();
            tb4chakramodeMultiplier = config.get("TailedBeasts", "4TailsChakraModeMultiplier", 2.0).getDouble();

            tb5CloakMultiplier = config.get("TailedBeasts", "5TailsCloakMultiplier", 1.5).getDouble();
            tb5formMultiplier = config.get("TailedBeasts", "5TailsFormMultiplier", 1.6).getDouble();
            tb5formskeletonMultiplier = config.get("TailedBeasts", "5TailsFormSkeletonMultiplier", 1.7).getDouble();
            tb5transformationMultiplier = config.get("TailedBeasts", "5TailsTransformationMultiplier", 1.8).getDouble();
            tb5chakramodeMultiplier = config.get("TailedBeasts", "5TailsChakraModeMultiplier", 2.0).getDouble();

            tb6CloakMultiplier = config.get("TailedBeasts", "6TailsCloakMultiplier", 1.5).getDouble();
            tb6formMultiplier = config.get("TailedBeasts", "6TailsFormMultiplier", 1.6).getDouble();
            tb6formskeletonMultiplier = config.get("TailedBeasts", "6TailsFormSkeletonMultiplier", 1.7).getDouble();
            tb6transformationMultiplier = config.get("TailedBeasts", "6TailsTransformationMultiplier", 1.8).getDouble();
            tb6chakramodeMultiplier = config.get("TailedBeasts", "6TailsChakraModeMultiplier", 2.0).getDouble();

            tb7CloakMultiplier = config.get("TailedBeasts", "7TailsCloakMultiplier", 1.5).getDouble();
            tb7formMultiplier = config.get("TailedBeasts", "7TailsFormMultiplier", 1.6).getDouble();
            tb7formskeletonMultiplier = config.get("TailedBeasts", "7TailsFormSkeletonMultiplier", 1.7).getDouble();
            tb7transformationMultiplier = config.get("TailedBeasts", "7TailsTransformationMultiplier", 1.8).getDouble();
            tb7chakramodeMultiplier = config.get("TailedBeasts", "7TailsChakraModeMultiplier", 2.0).getDouble();

            tb8CloakMultiplier = config.get("TailedBeasts", "8TailsCloakMultiplier", 1.5).getDouble();
            tb8formMultiplier = config.get("TailedBeasts", "8TailsFormMultiplier", 1.6).getDouble();
            tb8formskeletonMultiplier = config.get("TailedBeasts", "8TailsFormSkeletonMultiplier", 1.7).getDouble();
            tb8transformationMultiplier = config.get("TailedBeasts", "8TailsTransformationMultiplier", 1.8).getDouble();
            tb8chakramodeMultiplier = config.get("TailedBeasts", "8TailsChakraModeMultiplier", 2.0).getDouble();

            tb9CloakMultiplier = config.get("TailedBeasts", "9TailsCloakMultiplier", 1.5).getDouble();
            tb9formMultiplier = config.get("TailedBeasts", "9TailsFormMultiplier", 1.6).getDouble();
            tb9formskeletonMultiplier = config.get("TailedBeasts", "9TailsFormSkeletonMultiplier", 1.7).getDouble();
            tb9transformationMultiplier = config.get("TailedBeasts", "9TailsTransformationMultiplier", 1.8).getDouble();
            tb9chakramodeMultiplier = config.get("TailedBeasts", "9TailsChakraModeMultiplier", 2.0).getDouble();

            // The ten-tails keys begin with two digits ("10Tails"), so they don't share a prefix
            // pattern with the single-digit counts.
            tb10CloakMultiplier = config.get("TailedBeasts", "10TailsCloakMultiplier", 1.5).getDouble();
            tb10formMultiplier = config.get("TailedBeasts", "10TailsFormMultiplier", 1.6).getDouble();
            tb10formskeletonMultiplier = config.get("TailedBeasts", "10TailsFormSkeletonMultiplier", 1.7).getDouble();
            tb10transformationMultiplier = config.get("TailedBeasts", "10TailsTransformationMultiplier", 1.8).getDouble();
            tb10chakramodeMultiplier = config.get("TailedBeasts", "10TailsChakraModeMultiplier", 2.0).getDouble();

            // Sharingan Basic (1-3 tomoe)
            sharinganBasicUchihaPercent = config.get("ChakraDrains", "SharinganBasicUchihaPercent", 0.0017, "Chakra drain per second for Uchiha basic Sharingan (1-3 tomoe) as % of max chakra").getDouble();
            // Minimums are read with getInt while the percents use getDouble. This keeps each pair
            // typed to match calculateChakraDrain's (int maxChakra, double percent, int minValue)
            // signature.
            sharinganBasicUchihaMin = config.get("ChakraDrains", "SharinganBasicUchihaMin", 1, "Minimum chakra drain per second for Uchiha basic Sharingan").getInt();
            sharinganBasicNonUchihaPercent = config.get("ChakraDrains", "SharinganBasicNonUchihaPercent", 0.0033, "Chakra drain per second for non-Uchiha basic Sharingan (1-3 tomoe) as % of max chakra").getDouble();
            sharinganBasicNonUchihaMin = config.get("ChakraDrains", "SharinganBasicNonUchihaMin", 1, "Minimum chakra drain per second for non-Uchiha basic Sharingan").getInt();

            // Mangekyou Sharingan
            sharinganMSUchihaPercent = config.get("ChakraDrains", "SharinganMSUchihaPercent", 0.0028, "Chakra drain per second for Uchiha Mangekyou Sharingan as % of max chakra").getDouble();
            // Both Mangekyou pairs keep a minimum of 1. So even though the Uchiha percent is half
            // the non-Uchiha one, both drain at least 1 for any non-negative pool.
            sharinganMSUchihaMin = config.get("ChakraDrains", "SharinganMSUchihaMin", 1, "Minimum chakra drain per second for Uchiha Mangekyou Sharingan").getInt();
            sharinganMSNonUchihaPercent = config.get("ChakraDrains", "SharinganMSNonUchihaPercent", 0.0056, "Chakra drain per second for non-Uchiha Mangekyou Sharingan as % of max chakra").getDouble();
            sharinganMSNonUchihaMin = config.get("ChakraDrains", "SharinganMSNonUchihaMin", 1, "Minimum chakra drain per second for non-Uchiha Mangekyou Sharingan").getInt();

            // Eternal Mangekyou Sharingan (free by default)
            sharinganEMSUchihaPercent = config.get("ChakraDrains", "SharinganEMSUchihaPercent", 0.0000, "Chakra drain per second for Uchiha Eternal Mangekyou Sharingan as % of max chakra").getDouble();
            // With both values at 0, the integer minimum is 0 as well, which lets
            // calculateChakraDrain return zero.
            sharinganEMSUchihaMin = config.get("ChakraDrains", "SharinganEMSUchihaMin", 0, "Minimum chakra drain per second for Uchiha Eternal Mangekyou Sharingan").getInt();
            sharinganEMSNonUchihaPercent = config.get("ChakraDrains", "SharinganEMSNonUchihaPercent", 0.0000, "Chakra drain per second for non-Uchiha Eternal Mangekyou Sharingan as % of max chakra").getDouble();
            sharinganEMSNonUchihaMin = config.get("ChakraDrains", "SharinganEMSNonUchihaMin", 0, "Minimum chakra drain per second for non-Uchiha Eternal Mangekyou Sharingan").getInt();

            // Rinnegan
            sharinganRinneganUchihaPercent = config.get("ChakraDrains", "SharinganRinneganUchihaPercent", 0.0028, "Chakra drain per second for Uchiha Rinnegan as % of max chakra").getDouble();
            // Rinnegan uses the same default numbers as Mangekyou (0.0028 and 0.0056, minimum 1)
            // but reads its own keys, so the two can diverge in the file.
            sharinganRinneganUchihaMin = config.get("ChakraDrains", "SharinganRinneganUchihaMin", 1, "Minimum chakra drain per second for Uchiha Rinnegan").getInt();
            sharinganRinneganNonUchihaPercent = config.get("ChakraDrains", "SharinganRinneganNonUchihaPercent", 0.0056, "Chakra drain per second for non-Uchiha Rinnegan as % of max chakra").getDouble();
            sharinganRinneganNonUchihaMin = config.get("ChakraDrains", "SharinganRinneganNonUchihaMin", 1, "Minimum chakra drain per second for non-Uchiha Rinnegan").getInt();

            // Rinne-Sharingan
            sharinganRinneSharinganUchihaPercent = config.get("ChakraDrains", "SharinganRinneSharinganUchihaPercent", 0.0056, "Chakra drain per second for Uchiha Rinne-Sharingan as % of max chakra").getDouble();
            // Minimums of 2 and 4 here are the only Sharingan floors above 1 by default.
            sharinganRinneSharinganUchihaMin = config.get("ChakraDrains", "SharinganRinneSharinganUchihaMin", 2, "Minimum chakra drain per second for Uchiha Rinne-Sharingan").getInt();
            sharinganRinneSharinganNonUchihaPercent = config.get("ChakraDrains", "SharinganRinneSharinganNonUchihaPercent", 0.0112, "Chakra drain per second for non-Uchiha Rinne-Sharingan as % of max chakra").getDouble();
            sharinganRinneSharinganNonUchihaMin = config.get("ChakraDrains", "SharinganRinneSharinganNonUchihaMin", 4, "Minimum chakra drain per second for non-Uchiha Rinne-Sharingan").getInt();

            // Ketsuryugan
            ketsuryuganChinoikePercent = config.get("ChakraDrains", "KetsuryuganChinoikePercent", 0.0008, "Chakra drain per second for Chinoike clan Ketsuryugan as % of max chakra").getDouble();
            // A Chinoike pool of 500 gives ceil(0.4) = 1 against minimum 1, so the default drain
            // is 1.
            ketsuryuganChinoikeMin = config.get("ChakraDrains", "KetsuryuganChinoikeMin", 1, "Minimum chakra drain per second for Chinoike clan Ketsuryugan").getInt();
            ketsuryuganNonChinoikePercent = config.get("ChakraDrains", "KetsuryuganNonChinoikePercent", 0.0017, "Chakra drain per second for non-Chinoike clan Ketsuryugan as % of max chakra").getDouble();
            ketsuryuganNonChinoikeMin = config.get("ChakraDrains", "KetsuryuganNonChinoikeMin", 1, "Minimum chakra drain per second for non-Chinoike clan Ketsuryugan").getInt();
            // Stored in "ChakraDrains" next to the percent pairs even though it is a factor rather
            // than a percent.
            ketsuryuganChinoikeClanMultiplier = config.get("ChakraDrains", "KetsuryuganChinoikeClanMultiplier", 0.5, "Additional multiplier applied to Chinoike clan Ketsuryugan drain (0.5 = half the already reduced drain)").getDouble();

            // Byakugan
            byakuganStage1Percent = config.get("ChakraDrains", "ByakuganStage1Percent", 0.0017, "Chakra drain per second for Byakugan Stage 1 as % of max chakra").getDouble();
            // Each Byakugan stage's pair is read with keys "ByakuganStage<n>Percent" and
            // "ByakuganStage<n>Min".
            byakuganStage1Min = config.get("ChakraDrains", "ByakuganStage1Min", 1, "Minimum chakra drain per second for Byakugan Stage 1").getInt();
            byakuganStage2Percent = config.get("ChakraDrains", "ByakuganStage2Percent", 0.0033, "Chakra drain per second for Tenseigan (Byakugan Stage 2) as % of max chakra").getDouble();
            byakuganStage2Min = config.get("ChakraDrains", "ByakuganStage2Min", 1, "Minimum chakra drain per second for Tenseigan (Byakugan Stage 2)").getInt();
            byakuganStage3Percent = config.get("ChakraDrains", "ByakuganStage3Percent", 0.0056, "Chakra drain per second for Tenseigan Chakra Cloak (Byakugan Stage 3) as % of max chakra").getDouble();
            byakuganStage3Min = config.get("ChakraDrains", "ByakuganStage3Min", 1, "Minimum chakra drain per second for Tenseigan Chakra Cloak (Byakugan Stage 3)").getInt();
            // The Hyuga factor is read last in the Byakugan block and is separate from all three
            // stage pairs.
            byakuganHyugaClanMultiplier = config.get("ChakraDrains", "ByakuganHyugaClanMultiplier", 0.005, "Multiplier for Hyuga clan Byakugan chakra drain (0.005 = 1/200th drain)").getDouble();

            // Otsutsuki
            otsutsukiStage1Percent = config.get("ChakraDrains", "OtsutsukiStage1Percent", 0.0120, "Chakra drain per second for Otsutsuki Stage 1 as % of max chakra").getDouble();
            // Otsutsuki stage 1: a pool of 200 gives ceil(2.4) = 3, above the minimum of 1.
            otsutsukiStage1Min = config.get("ChakraDrains", "OtsutsukiStage1Min", 1, "Minimum chakra drain per second for Otsutsuki Stage 1").getInt();
            otsutsukiStage2Percent = config.get("ChakraDrains", "OtsutsukiStage2Percent", 0.0160, "Chakra drain per second for Otsutsuki Stage 2 as % of max chakra").getDouble();
            otsutsukiStage2Min = config.get("ChakraDrains", "OtsutsukiStage2Min", 1, "Minimum chakra drain per second for Otsutsuki Stage 2").getInt();
            otsutsukiStage3Percent = config.get("ChakraDrains", "OtsutsukiStage3Percent", 0.0200, "Chakra drain per second for Otsutsuki Stage 3 as % of max chakra").getDouble();
            otsutsukiStage3Min = config.get("ChakraDrains", "OtsutsukiStage3Min", 1, "Minimum chakra drain per second for Otsutsuki Stage 3").getInt();

            // Karma Seal
            karmaSealStage1Percent = config.get("ChakraDrains", "KarmaSealStage1Percent", 0.0088, "Chakra drain per second for Karma Seal Stage 1 as % of max chakra").getDouble();
            // Karma Seal stage 1: a pool of 100 gives ceil(0.88) = 1, equal to the minimum.
            karmaSealStage1Min = config.get("ChakraDrains", "KarmaSealStage1Min", 1, "Minimum chakra drain per second for Karma Seal Stage 1").getInt();
            karmaSealStage2Percent = config.get("ChakraDrains", "KarmaSealStage2Percent", 0.0100, "Chakra drain per second for Karma Seal Stage 2 as % of max chakra").getDouble();
            karmaSealStage2Min = config.get("ChakraDrains", "KarmaSealStage2Min", 1, "Minimum chakra drain per second for Karma Seal Stage 2").getInt();

            // Sage Mode
            sageModePercent = config.get("ChakraDrains", "SageModePercent", 0.0010, "Senjutsu drain per second for Sage Mode as % of max senjutsu").getDouble();
            // The sole Sage Mode drain pair. Sage Mode's resistances and flags, by contrast, are
            // arrays indexed by version.
            sageModeMin = config.get("ChakraDrains", "SageModeMin", 1, "Minimum senjutsu drain per second for Sage Mode").getInt();

            // Susanoo
            susanooStage1Percent = config.get("ChakraDrains", "SusanooStage1Percent", 0.0030, "Chakra drain per second for Susanoo Stage 1 as % of max chakra").getDouble();
            // Susanoo stage 1 with a pool of 500 yields 5 through the minimum, as traced at the
            // field declarations. From stage 2 on, each minimum grows by 5.
            susanooStage1Min = config.get("ChakraDrains", "SusanooStage1Min", 5, "Minimum chakra drain per second for Susanoo Stage 1").getInt();
            susanooStage2Percent = config.get("ChakraDrains", "SusanooStage2Percent", 0.0050, "Chakra drain per second for Susanoo Stage 2 as % of max chakra").getDouble();
            susanooStage2Min = config.get("ChakraDrains", "SusanooStage2Min", 10, "Minimum chakra drain per second for Susanoo Stage 2").getInt();
            susanooStage3Percent = config.get("ChakraDrains", "SusanooStage3Percent", 0.0080, "Chakra drain per second for Susanoo Stage 3 as % of max chakra").getDouble();
            susanooStage3Min = config.get("ChakraDrains", "SusanooStage3Min", 15, "Minimum chakra drain per second for Susanoo Stage 3").getInt();
            susanooStage4Percent = config.get("ChakraDrains", "SusanooStage4Percent", 0.0120, "Chakra drain per second for Susanoo Stage 4 as % of max chakra").getDouble();
            susanooStage4Min = config.get("ChakraDrains", "SusanooStage4Min", 20, "Minimum chakra drain per second for Susanoo Stage 4").getInt();
            susanooStage5Percent = config.get("ChakraDrains", "SusanooStage5Percent", 0.0150, "Chakra drain per second for Susanoo Stage 5 as % of max chakra").getDouble();
            susanooStage5Min = config.get("ChakraDrains", "SusanooStage5Min", 25, "Minimum chakra drain per second for Susanoo Stage 5").getInt();

            // Bijuu Mode
            bijuuStage1Percent = config.get("ChakraDrains", "BijuuStage1Percent", 0.0020, "Chakra drain per second for Bijuu Stage 1 (scale 2) as % of max chakra").getDouble();
            // Bijuu stage 1 with a pool of 250: ceil(0.5) = 1, then max(1, 2) = 2.
            bijuuStage1Min = config.get("ChakraDrains", "BijuuStage1Min", 2, "Minimum chakra drain per second for Bijuu Stage 1 (scale 2)").getInt();
            bijuuStage2Percent = config.get("ChakraDrains", "BijuuStage2Percent", 0.0040, "Chakra drain per second for Bijuu Stage 2 (scale 3) as % of max chakra").getDouble();
            bijuuStage2Min = config.get("ChakraDrains", "BijuuStage2Min", 5, "Minimum chakra drain per second for Bijuu Stage 2 (scale 3)").getInt();
            bijuuStage3Percent = config.get("ChakraDrains", "BijuuStage3Percent", 0.0060, "Chakra drain per second for Bijuu Stage 3 (scale 4) as % of max chakra").getDouble();
            bijuuStage3Min = config.get("ChakraDrains", "BijuuStage3Min", 10, "Minimum chakra drain per second for Bijuu Stage 3 (scale 4)").getInt();
            bijuuStage4Percent = config.get("ChakraDrains", "BijuuStage4Percent", 0.0100, "Chakra drain per second for Bijuu Stage 4 (scale 5+) as % of max chakra").getDouble();
            bijuuStage4Min = config.get("ChakraDrains", "BijuuStage4Min", 15, "Minimum chakra drain per second for Bijuu Stage 4 (scale 5+)").getInt();

            // Six Paths Sage Mode (free)
            sixPathsPercent = config.get("ChakraDrains", "SixPathsPercent", 0.0, "Senjutsu drain per second for Six Paths Sage Mode as % of max senjutsu").getDouble();
            // A zero minimum read with getInt. If the file changes it to a positive number, Six
            // Paths will drain at least that much.
            sixPathsMin = config.get("ChakraDrains", "SixPathsMin", 0, "Minimum senjutsu drain per second for Six Paths Sage Mode").getInt();

            // Jougan — modest chakra drain
            jouganPercent = config.get("ChakraDrains", "JouganPercent", 0.0020, "Chakra drain per second for Jougan as % of max chakra").getDouble();
            // Jougan: a pool of 1200 gives ceil(2.4) = 3.
            jouganMin = config.get("ChakraDrains", "JouganMin", 1, "Minimum chakra drain per second for Jougan").getInt();

            // Curse Seals — flat senjutsu drain (not percentage-based)
            curseSealStage1Drain = config.get("ChakraDrains", "CurseSealStage1Drain", 1, "Senjutsu drain per second for Curse Seal Stage 1").getInt();
            // Flat integer drains read with getInt. Unlike the pairs above, they don't depend on
            // the pool size.
            curseSealStage2Drain = config.get("ChakraDrains", "CurseSealStage2Drain", 2, "Senjutsu drain per second for Curse Seal Stage 2").getInt();
            // A zero default read with getDouble. Because it multiplies rather than replaces, 0.0
            // cancels the flat drain entirely.
            curseSealJugoClanMultiplier = config.get("ChakraDrains", "CurseSealJugoClanMultiplier", 0.0, "Multiplier for Jugo clan Curse Seal senjutsu drain (0.0 = no drain, 0.5 = half drain)").getDouble();

            // Damage Resistance Settings
            maxModeResistancePvE = (float) config.get("Resistance", "MaxModeResistancePvE", 0.90, "Maximum damage resistance from all sources combined in PvE (0.90 = 90% max resistance)").getDouble();
            // Each resistance is read with getDouble and narrowed with a float cast, so a value
            // such as 0.1 is stored with float rather than double precision.
            maxModeResistancePvP = (float) config.get("Resistance", "MaxModeResistancePvP", 0.75, "Maximum damage resistance from all sources combined in PvP (0.75 = 75% max resistance)").getDouble();
            sharinganBasicResistance = (float) config.get("Resistance", "SharinganBasicResistance", 0.05, "Damage resistance for basic Sharingan (0.05 = 5% reduction)").getDouble();
            sharinganMSResistance = (float) config.get("Resistance", "SharinganMSResistance", 0.10, "Damage resistance for Mangekyou Sharingan").getDouble();
            sharinganEMSResistance = (float) config.get("Resistance", "SharinganEMSResistance", 0.15, "Damage resistance for Eternal Mangekyou Sharingan").getDouble();
            sharinganRinneganResistance = (float) config.get("Resistance", "SharinganRinneganResistance", 0.20, "Damage resistance for Rinnegan").getDouble();
            sharinganRinneSharinganResistance = (float) config.get("Resistance", "SharinganRinneSharinganResistance", 0.30, "Damage resistance for Rinne-Sharingan").getDouble();
            byakuganStage1Resistance = (float) config.get("Resistance", "ByakuganStage1Resistance", 0.03, "Damage resistance for Byakugan Stage 1").getDouble();
            byakuganStage2Resistance = (float) config.get("Resistance", "ByakuganStage2Resistance", 0.06, "Damage resistance for Tenseigan").getDouble();
            byakuganStage3Resistance = (float) config.get("Resistance", "ByakuganStage3Resistance", 0.10, "Damage resistance for Tenseigan Chakra Cloak").getDouble();
            susanooStage1Resistance = (float) config.get("Resistance", "SusanooStage1Resistance", 0.10, "Damage resistance for Susanoo Stage 1").getDouble();
            susanooStage2Resistance = (float) config.get("Resistance", "SusanooStage2Resistance", 0.20, "Damage resistance for Susanoo Stage 2").getDouble();
            susanooStage3Resistance = (float) config.get("Resistance", "SusanooStage3Resistance", 0.30, "Damage resistance for Susanoo Stage 3").getDouble();
            susanooStage4Resistance = (float) config.get("Resistance", "SusanooStage4Resistance", 0.40, "Damage resistance for Susanoo Stage 4").getDouble();
            susanooStage5Resistance = (float) config.get("Resistance", "SusanooStage5Resistance", 0.50, "Damage resistance for Susanoo Stage 5").getDouble();

            // Eight Gates
            for (int i = 1; i <= 8; i++) {
                // The key and description are built from the loop index, so gate 3 reads
                // "EightGate3Resistance" with default 0.01 × 3, about 0.03 after narrowing to
                // float. The loop bounds 1 to 8 match the array size of 9.
                eightGatesResistance[i] = (float) config.get("Resistance", "EightGate" + i + "Resistance", 0.01 * i, "Damage resistance for Eight Gates stage " + i).getDouble();
            }

            // Bijuu stages are stored as four separate fields, not an array.
            bijuuStage1Resistance = (float) config.get("Resistance", "BijuuStage1Resistance", 0.05, "Damage resistance for Bijuu Stage 1 (scale 2)").getDouble();
            bijuuStage2Resistance = (float) config.get("Resistance", "BijuuStage2Resistance", 0.10, "Damage resistance for Bijuu Stage 2 (scale 3)").getDouble();
            bijuuStage3Resistance = (float) config.get("Resistance", "BijuuStage3Resistance", 0.18, "Damage resistance for Bijuu Stage 3 (scale 4)").getDouble();
            bijuuStage4Resistance = (float) config.get("Resistance", "BijuuStage4Resistance", 0.28, "Damage resistance for Bijuu Stage 4 (scale 5+)").getDouble();

            // The three Otsutsuki stage resistances.
            otsutsukiStage1Resistance = (float) config.get("Resistance", "OtsutsukiStage1Resistance", 0.10, "Damage resistance for Otsutsuki Stage 1").getDouble();
            otsutsukiStage2Resistance = (float) config.get("Resistance", "OtsutsukiStage2Resistance", 0.15, "Damage resistance for Otsutsuki Stage 2").getDouble();
            otsutsukiStage3Resistance = (float) config.get("Resistance", "OtsutsukiStage3Resistance", 0.20, "Damage resistance for Otsutsuki Stage 3").getDouble();

            karmaSealStage1Resistance = (float) config.get("Resistance", "KarmaSealStage1Resistance", 0.25, "Damage resistance for Karma Seal Stage 1").getDouble();
            // Stage 2 is read with a default below stage 1's (0.15 against 0.25).
            karmaSealStage2Resistance = (float) config.get("Resistance", "KarmaSealStage2Resistance", 0.15, "Damage resistance for Karma Seal Stage 2").getDouble();

            // Sage Mode versions (indexed 1-6)
            sageModeResistance[1] = (float) config.get("Resistance", "SageMode1Resistance", 0.15, "Damage resistance for Sage Mode version 1").getDouble();
            // Version-indexed keys are written out one by one here rather than in a loop; the
            // IgnoresMax and effect resistance reads use loops over 1 to 6 instead.
            sageModeResistance[2] = (float) config.get("Resistance", "SageMode2Resistance", 0.08, "Damage resistance for Sage Mode version 2").getDouble();
            sageModeResistance[3] = (float) config.get("Resistance", "SageMode3Resistance", 0.04, "Damage resistance for Sage Mode version 3").getDouble();
            sageModeResistance[4] = (float) config.get("Resistance", "SageMode4Resistance", 0.08, "Damage resistance for Sage Mode version 4").getDouble();
            sageModeResistance[5] = (float) config.get("Resistance", "SageMode5Resistance", 0.15, "Damage resistance for Sage Mode version 5").getDouble();
            sageModeResistance[6] = (float) config.get("Resistance", "SageMode6Resistance", 0.18, "Damage resistance for Sage Mode version 6").getDouble();
            // Read into a scalar field next to the Sage Mode array.
            sixPathsResistance = (float) config.get("Resistance", "SixPathsResistance", 0.25, "Damage resistance for Six Paths Sage Mode").getDouble();

            // Curse Seals
            curseSealStage1Resistance = (float) config.get("Resistance", "CurseSealStage1Resistance", 0.05, "Damage resistance for Curse Seal Stage 1").getDouble();
            // The Curse Seal resistances are fractions, unlike the integer Curse Seal drains.
            curseSealStage2Resistance = (float) config.get("Resistance", "CurseSealStage2Resistance", 0.10, "Damage resistance for Curse Seal Stage 2").getDouble();

            // Ketsuryugan, Jougan and Byakugou
            ketsuryuganResistance = (float) config.get("Resistance", "KetsuryuganResistance", 0.03, "Damage resistance for Ketsuryugan").getDouble();
            // Ketsuryugan and Jougan have no stages, so each has a single resistance.
            jouganResistance = (float) config.get("Resistance", "JouganResistance", 0.05, "Damage resistance for Jougan").getDouble();
            byakugouStage2Resistance = (float) config.get("Resistance", "ByakugouStage2Resistance", 0.08, "Damage resistance for Byakugou Stage 2 (Strength of a Hundred)").getDouble();
            byakugouStage3Resistance = (float) config.get("Resistance", "ByakugouStage3Resistance", 0.15, "Damage resistance for Byakugou Stage 3 (Strength of a Hundred Technique)").getDouble();

            // Truthseeking Orbs
            truthseekingOrbsResistance = (float) config.get("Resistance", "TruthseekingOrbsResistance", 0.15, "Damage resistance for having the Truthseeking Orbs active").getDouble();
            // Read here next to its resistance even though its category is "ResistanceIgnoresMax".
            // Entries are grouped in the file by category, not by the order of these calls.
            truthseekingOrbsIgnoresMax = config.get("ResistanceIgnoresMax", "TruthseekingOrbsIgnoresMax", false, "If true, Truthseeking Orbs resistance bypasses the max resistance cap").getBoolean();

            // Potion effect resistance
            potionSpeedResistance = (float) config.get("Potions", "SpeedResistance", 0.0, "Damage resistance per level of Speed potion (0.0 = no effect)").getDouble();
            // Per-level resistances for the remaining potions, each default 0.0.
            potionSlownessResistance = (float) config.get("Potions", "SlownessResistance", 0.0, "Damage resistance per level of Slowness potion").getDouble();
            potionHasteResistance = (float) config.get("Potions", "HasteResistance", 0.0, "Damage resistance per level of Haste potion").getDouble();
            potionMiningFatigueResistance = (float) config.get("Potions", "MiningFatigueResistance", 0.0, "Damage resistance per level of Mining Fatigue potion").getDouble();
            potionStrengthResistance = (float) config.get("Potions", "StrengthResistance", 0.0, "Damage resistance per level of Strength potion").getDouble();
            potionInstantHealthResistance = (float) config.get("Potions", "InstantHealthResistance", 0.0, "Damage resistance per level of Instant Health potion").getDouble();
            potionInstantDamageResistance = (float) config.get("Potions", "InstantDamageResistance", 0.0, "Damage resistance per level of Instant Damage potion").getDouble();
            potionJumpBoostResistance = (float) config.get("Potions", "JumpBoostResistance", 0.0, "Damage resistance per level of Jump Boost potion").getDouble();
            potionNauseaResistance = (float) config.get("Potions", "NauseaResistance", 0.0, "Damage resistance per level of Nausea potion").getDouble();
            potionRegenerationResistance = (float) config.get("Potions", "RegenerationResistance", 0.0, "Damage resistance per level of Regeneration potion").getDouble();
            // The single nonzero potion resistance default, 0.05 per level.
            potionResistanceResistance = (float) config.get("Potions", "ResistanceResistance", 0.05, "Damage resistance per level of Resistance potion (0.05 = 5% per level)").getDouble();
            potionFireResistanceResistance = (float) config.get("Potions", "FireResistanceResistance", 0.0, "Damage resistance per level of Fire Resistance potion").getDouble();
            potionWaterBreathingResistance = (float) config.get("Potions", "WaterBreathingResistance", 0.0, "Damage resistance per level of Water Breathing potion").getDouble();
            potionInvisibilityResistance = (float) config.get("Potions", "InvisibilityResistance", 0.0, "Damage resistance per level of Invisibility potion").getDouble();
            potionBlindnessResistance = (float) config.get("Potions", "BlindnessResistance", 0.0, "Damage resistance per level of Blindness potion").getDouble();
            potionNightVisionResistance = (float) config.get("Potions", "NightVisionResistance", 0.0, "Damage resistance per level of Night Vision potion").getDouble();
            potionHungerResistance = (float) config.get("Potions", "HungerResistance", 0.0, "Damage resistance per level of Hunger potion").getDouble();
            potionWeaknessResistance = (float) config.get("Potions", "WeaknessResistance", 0.0, "Damage resistance per level of Weakness potion").getDouble();
            potionPoisonResistance = (float) config.get("Potions", "PoisonResistance", 0.0, "Damage resistance per level of Poison potion").getDouble();
            potionWitherResistance = (float) config.get("Potions", "WitherResistance", 0.0, "Damage resistance per level of Wither potion").getDouble();

            // Resistance Pierce Settings
            sharinganBasicIgnoresMax = config.get("ResistanceIgnoresMax", "SharinganBasicIgnoresMax", false, "If true, Sharingan Basic resistance bypasses the max resistance cap").getBoolean();
            // Boolean flags read with getBoolean, all in the "ResistanceIgnoresMax" category.
            sharinganMSIgnoresMax = config.get("ResistanceIgnoresMax", "SharinganMSIgnoresMax", false, "If true, Mangekyou Sharingan resistance bypasses the max resistance cap").getBoolean();
            sharinganEMSIgnoresMax = config.get("ResistanceIgnoresMax", "SharinganEMSIgnoresMax", false, "If true, Eternal Mangekyou Sharingan resistance bypasses the max resistance cap").getBoolean();
            sharinganRinneganIgnoresMax = config.get("ResistanceIgnoresMax", "SharinganRinneganIgnoresMax", false, "If true, Rinnegan resistance bypasses the max resistance cap").getBoolean();
            // Defaults to true, unlike the four lower Sharingan tiers.
            sharinganRinneSharinganIgnoresMax = config.get("ResistanceIgnoresMax", "SharinganRinneSharinganIgnoresMax", true, "If true, Rinne-Sharingan resistance bypasses the max resistance cap").getBoolean();
            byakuganStage1IgnoresMax = config.get("ResistanceIgnoresMax", "ByakuganStage1IgnoresMax", false, "If true, Byakugan Stage 1 resistance bypasses the max resistance cap").getBoolean();
            byakuganStage2IgnoresMax = config.get("ResistanceIgnoresMax", "ByakuganStage2IgnoresMax", false, "If true, Tenseigan resistance bypasses the max resistance cap").getBoolean();
            byakuganStage3IgnoresMax = config.get("ResistanceIgnoresMax", "ByakuganStage3IgnoresMax", false, "If true, Tenseigan Chakra Cloak resistance bypasses the max resistance cap").getBoolean();
            susanooStage1IgnoresMax = config.get("ResistanceIgnoresMax", "SusanooStage1IgnoresMax", false, "If true, Susanoo Stage 1 resistance bypasses the max resistance cap").getBoolean();
            susanooStage2IgnoresMax = config.get("ResistanceIgnoresMax", "SusanooStage2IgnoresMax", false, "If true, Susanoo Stage 2 resistance bypasses the max resistance cap").getBoolean();
            susanooStage3IgnoresMax = config.get("ResistanceIgnoresMax", "SusanooStage3IgnoresMax", false, "If true, Susanoo Stage 3 resistance bypasses the max resistance cap").getBoolean();
            susanooStage4IgnoresMax = config.get("ResistanceIgnoresMax", "SusanooStage4IgnoresMax", false, "If true, Susanoo Stage 4 resistance bypasses the max resistance cap").getBoolean();
            // Only the fifth Susanoo stage defaults to bypassing the cap.
            susanooStage5IgnoresMax = config.get("ResistanceIgnoresMax", "SusanooStage5IgnoresMax", true, "If true, Susanoo Stage 5 (Perfect) resistance bypasses the max resistance cap").getBoolean();
            // Loads indices 1 to 8 with keys "EightGate<n>IgnoresMax", each defaulting to false.
            for (int i = 1; i <= 8; i++) {
                eightGatesIgnoresMax[i] = config.get("ResistanceIgnoresMax", "EightGate" + i + "IgnoresMax", false, "If true, Eight Gates stage " + i + " resistance bypasses the max resistance cap").getBoolean();
            }
            bijuuStage1IgnoresMax = config.get("ResistanceIgnoresMax", "BijuuStage1IgnoresMax", false, "If true, Bijuu Stage 1 (scale 2) resistance bypasses the max resistance cap").getBoolean();
            bijuuStage2IgnoresMax = config.get("ResistanceIgnoresMax", "BijuuStage2IgnoresMax", false, "If true, Bijuu Stage 2 (scale 3) resistance bypasses the max resistance cap").getBoolean();
            bijuuStage3IgnoresMax = config.get("ResistanceIgnoresMax", "BijuuStage3IgnoresMax", false, "If true, Bijuu Stage 3 (scale 4) resistance bypasses the max resistance cap").getBoolean();
            // Only the fourth Bijuu stage defaults to true.
            bijuuStage4IgnoresMax = config.get("ResistanceIgnoresMax", "BijuuStage4IgnoresMax", true, "If true, Bijuu Stage 4 (scale 5+) resistance bypasses the max resistance cap").getBoolean();
            otsutsukiStage1IgnoresMax = config.get("ResistanceIgnoresMax", "OtsutsukiStage1IgnoresMax", false, "If true, Otsutsuki Stage 1 resistance bypasses the max resistance cap").getBoolean();
            otsutsukiStage2IgnoresMax = config.get("ResistanceIgnoresMax", "OtsutsukiStage2IgnoresMax", false, "If true, Otsutsuki Stage 2 resistance bypasses the max resistance cap").getBoolean();
            // Only the third Otsutsuki stage defaults to true.
            otsutsukiStage3IgnoresMax = config.get("ResistanceIgnoresMax", "OtsutsukiStage3IgnoresMax", true, "If true, Otsutsuki Stage 3 resistance bypasses the max resistance cap").getBoolean();
            karmaSealStage1IgnoresMax = config.get("ResistanceIgnoresMax", "KarmaSealStage1IgnoresMax", false, "If true, Karma Seal Stage 1 resistance bypasses the max resistance cap").getBoolean();
            karmaSealStage2IgnoresMax = config.get("ResistanceIgnoresMax", "KarmaSealStage2IgnoresMax", false, "If true, Karma Seal Stage 2 resistance bypasses the max resistance cap").getBoolean();
            // Loads indices 1 to 6 of sageModeIgnoresMax, each defaulting to false.
            for (int i = 1; i <= 6; i++) {
                sageModeIgnoresMax[i] = config.get("ResistanceIgnoresMax", "SageMode" + i + "IgnoresMax", false, "If true, Sage Mode version " + i + " resistance bypasses the max resistance cap").getBoolean();
            }
            // Six Paths defaults to true, even though no Sage Mode version flag does.
            sixPathsIgnoresMax = config.get("ResistanceIgnoresMax", "SixPathsIgnoresMax", true, "If true, Six Paths Sage Mode resistance bypasses the max resistance cap").getBoolean();
            curseSealStage1IgnoresMax = config.get("ResistanceIgnoresMax", "CurseSealStage1IgnoresMax", false, "If true, Curse Seal Stage 1 resistance bypasses the max resistance cap").getBoolean();
            curseSealStage2IgnoresMax = config.get("ResistanceIgnoresMax", "CurseSealStage2IgnoresMax", false, "If true, Curse Seal Stage 2 resistance bypasses the max resistance cap").getBoolean();
            ketsuryuganIgnoresMax = config.get("ResistanceIgnoresMax", "KetsuryuganIgnoresMax", false, "If true, Ketsuryugan resistance bypasses the max resistance cap").getBoolean();
            jouganIgnoresMax = config.get("ResistanceIgnoresMax", "JouganIgnoresMax", false, "If true, Jougan resistance bypasses the max resistance cap").getBoolean();
            byakugouStage2IgnoresMax = config.get("ResistanceIgnoresMax", "ByakugouStage2IgnoresMax", false, "If true, Byakugou Stage 2 resistance bypasses the max resistance cap").getBoolean();
            byakugouStage3IgnoresMax = config.get("ResistanceIgnoresMax", "ByakugouStage3IgnoresMax", false, "If true, Byakugou Stage 3 resistance bypasses the max resistance cap").getBoolean();

            // Flight abilities
            curseSealFlightEnabled = config.get("Flight", "CurseSealFlightEnabled", true, "Whether Sasuke's Curse Seal grants flight").getBoolean();
            // Read with getBoolean from the "Flight" category.
            otsutsukiFlightEnabled = config.get("Flight", "OtsutsukiFlightEnabled", false, "Whether max Otsutsuki mode grants flight").getBoolean();

            // Math.min caps the level at 6 whatever the file holds. Example: a stored 9 becomes 6,
            // a stored 0 stays 0, and a negative number is kept.
            bijuuRegenAmplifier = Math.min(6, config.get("ModeRegeneration", "BijuuRegenLevel", 2, "Regeneration level for Bijuu Mode scales 2-15 (1 = Regen I, 2 = Regen II, 0 = disabled, max 6)").getInt());
            // The duration is read as is, with no cap.
            bijuuRegenDuration = config.get("ModeRegeneration", "BijuuRegenDuration", 25, "Regeneration duration in ticks for Bijuu Mode").getInt();
            // Sage Mode versions 3 and 6 have their own regeneration pairs; no other version has
            // one.
            sageMode3RegenAmplifier = Math.min(6, config.get("ModeRegeneration", "SageMode3RegenLevel", 2, "Regeneration level for Sage Mode version 3 (1 = Regen I, 2 = Regen II, 0 = disabled, max 6)").getInt());
            sageMode3RegenDuration = config.get("ModeRegeneration", "SageMode3RegenDuration", 5, "Regeneration duration in ticks for Sage Mode version 3").getInt();
            sageMode6RegenAmplifier = Math.min(6, config.get("ModeRegeneration", "SageMode6RegenLevel", 3, "Regeneration level for Sage Mode version 6 (1 = Regen I, 3 = Regen III, 0 = disabled, max 6)").getInt());
            sageMode6RegenDuration = config.get("ModeRegeneration", "SageMode6RegenDuration", 5, "Regeneration duration in ticks for Sage Mode version 6").getInt();
            // Six Paths regeneration defaults match version 6: level 3 for 5.
            sixPathsSageRegenAmplifier = Math.min(6, config.get("ModeRegeneration", "SixPathsSageRegenLevel", 3, "Regeneration level for Six Paths Sage Mode (1 = Regen I, 3 = Regen III, 0 = disabled, max 6)").getInt());
            sixPathsSageRegenDuration = config.get("ModeRegeneration", "SixPathsSageRegenDuration", 5, "Regeneration duration in ticks for Six Paths Sage Mode").getInt();
            // Otsutsuki regeneration defaults match Bijuu's: level 2 for 25.
            otsutsukiRegenAmplifier = Math.min(6, config.get("ModeRegeneration", "OtsutsukiRegenLevel", 2, "Regeneration level for Otsutsuki stages 2-3 (1 = Regen I, 2 = Regen II, 0 = disabled, max 6)").getInt());
            otsutsukiRegenDuration = config.get("ModeRegeneration", "OtsutsukiRegenDuration", 25, "Regeneration duration in ticks for Otsutsuki transformation").getInt();

            // Jinchuuriki Techniques
            bijuuBombBaseDamage = (float) config.get("BijuuTechniques", "BijuuBombBaseDamage", 200.0, "Base damage of the player's Bijuu Bomb").getDouble();
            // The scale values are floats narrowed from doubles. The base costs in this block are
            // read with getInt, so they stay whole numbers.
            bijuuBombScaleDamage = (float) config.get("BijuuTechniques", "BijuuBombScaleDamage", 0.05, "Scaled damage of the player's Bijuu Bomb. Scales with the sum of all skill points the player has").getDouble();
            // Base chakra cost as an integer, default 300.
            bijuuBombBaseChakraCost = config.get("BijuuTechniques", "BijuuBombBaseChakraCost", 300, "Base chakra cost of the player's Bijuu Bomb").getInt();
            bijuuBombScaleChakraCost = (float) config.get("BijuuTechniques", "BijuuBombScaleChakraCost", 0.1, "Scaled cost of the player's Bijuu Bomb. Scales with the max chakra the player has").getDouble();
            // Slash uses the same layout as Bomb with lower defaults: base damage 100.0, base cost
            // 150 and cost scale 0.07.
            bijuuSlashBaseDamage = (float) config.get("BijuuTechniques", "BijuuSlashBaseDamage", 100.0, "Base damage of the player's Bijuu Slash").getDouble();
            bijuuSlashScaleDamage = (float) config.get("BijuuTechniques", "BijuuSlashScaleDamage", 0.05, "Scaled damage of the player's Bijuu Slash. Scales with the sum of all skill points the player . ").getDouble();
            bijuuSlashBaseChakraCost = config.get("BijuuTechniques", "BijuuSlashBaseChakraCost", 150, "Base chakra cost of the player's Bijuu Slash").getInt();
            bijuuSlashScaleChakraCost = (float) config.get("BijuuTechniques", "BijuuSlashScaleChakraCost", 0.07, "Scaled cost of the player's Bijuu Slash. Scales with the max chakra the player has").getDouble();

            // Per-mode effect duration resistance overrides (hidden from GUI)
            String er = "EffectResistance";
            // The category name is kept in er so every read below uses the same string.
            // addCustomCategoryComment attaches this text to the category in the file.
            config.addCustomCategoryComment(er, "Per-mode duration shortening on negative potion effects and genjutsu. Stacks additively across active modes, capped at the hard cap. Hidden from GUI.");
            // The "A_" prefix is part of the key and must stay unchanged, or the stored value
            // would not be found and the default would apply.
            effectResistanceHardCap = (float) config.get(er, "A_EffectResistanceHardCap", 0.95, "Hard cap on stacked EffectResistance (0.95 = max 95% reduction).").getDouble();
            // Loads indices 1 to 6 with per-version descriptions; index 0 of the array is never
            // touched.
            for (int i = 1; i <= 6; i++) {
                sageModeEffectResistance[i] = (float) config.get(er, "SageMode" + i + "EffectResistance", 0.0, "Effect duration reduction for Sage Mode version " + i).getDouble();
            }
            // From here, most reads use the three-argument get, so these entries have no
            // description in the file.
            cm1JiroboEffectResistance = (float) config.get(er, "CurseMark1JiroboEffectResistance", 0.0).getDouble();
            cm1KidomaruEffectResistance = (float) config.get(er, "CurseMark1KidomaruEffectResistance", 0.0).getDouble();
            cm1KimimaroEffectResistance = (float) config.get(er, "CurseMark1KimimaroEffectResistance", 0.0).getDouble();
            cm1SakunUkonEffectResistance = (float) config.get(er, "CurseMark1SakonUkonEffectResistance", 0.0).getDouble();
            cm1SasukeEffectResistance = (float) config.get(er, "CurseMark1SasukeEffectResistance", 0.0).getDouble();
            cm1TayuyaEffectResistance = (float) config.get(er, "CurseMark1TayuyaEffectResistance", 0.0).getDouble();
            cm2JiroboEffectResistance = (float) config.get(er, "CurseMark2JiroboEffectResistance", 0.0).getDouble();
            cm2KidomaruEffectResistance = (float) config.get(er, "CurseMark2KidomaruEffectResistance", 0.0).getDouble();
            cm2KimimaroEffectResistance = (float) config.get(er, "CurseMark2KimimaroEffectResistance", 0.0).getDouble();
            cm2SakunUkonEffectResistance = (float) config.get(er, "CurseMark2SakonUkonEffectResistance", 0.0).getDouble();
            cm2SasukeEffectResistance = (float) config.get(er, "CurseMark2SasukeEffectResistance", 0.0).getDouble();
            cm2TayuyaEffectResistance = (float) config.get(er, "CurseMark2TayuyaEffectResistance", 0.0).getDouble();
            karmaBorutoEffectResistance = (float) config.get(er, "KarmaBorutoEffectResistance", 0.0).getDouble();
            karmaKawakiEffectResistance = (float) config.get(er, "KarmaKawakiEffectResistance", 0.0).getDouble();
            karmaJigenEffectResistance = (float) config.get(er, "KarmaJigenEffectResistance", 0.0).getDouble();
            otsutsuki1EffectResistance = (float) config.get(er, "Otsutsuki1EffectResistance", 0.0).getDouble();
            otsutsuki2EffectResistance = (float) config.get(er, "Otsutsuki2EffectResistance", 0.0).getDouble();
            jouganRedEffectResistance = (float) config.get(er, "JouganRedEffectResistance", 0.0).getDouble();
            jouganBlueEffectResistance = (float) config.get(er, "JouganBlueEffectResistance", 0.0).getDouble();
            ketsuryuganEffectResistance = (float) config.get(er, "KetsuryuganEffectResistance", 0.0).getDouble();
            byakuganEffectResistance = (float) config.get(er, "ByakuganEffectResistance", 0.0).getDouble();
            tenseiganEffectResistance = (float) config.get(er, "TenseiganEffectResistance", 0.0).getDouble();
            tenseiganChakraModeEffectResistance = (float) config.get(er, "TenseiganChakraModeEffectResistance", 0.0).getDouble();
            sharinganEffectResistance = (float) config.get(er, "SharinganEffectResistance", 0.0).getDouble();
            // The first nonzero effect-resistance default in this block. Each higher eye tier adds
            // 0.02, except Rinne-Sharingan, which jumps to 0.10.
            msEffectResistance = (float) config.get(er, "MangekyouSharinganEffectResistance", 0.02).getDouble();
            emsEffectResistance = (float) config.get(er, "EternalMangekyouSharinganEffectResistance", 0.04).getDouble();
            rinneganEffectResistance = (float) config.get(er, "RinneganEffectResistance", 0.06).getDouble();
            rinneSharinganEffectResistance = (float) config.get(er, "RinneSharinganEffectResistance", 0.10).getDouble();
            // Loads indices 1 to 8 of eightGatesEffectResistance, keys
            // "EightGate<n>EffectResistance", each default 0.0.
            for (int i = 1; i <= 8; i++) {
                eightGatesEffectResistance[i] = (float) config.get(er, "EightGate" + i + "EffectResistance", 0.0, "Effect duration reduction for Eight Gates stage " + i).getDouble();
            }
            // Tailed Beast defaults, shared by every tail count
            double dC = 0.02, dF = 0.03, dFS = 0.04, dT = 0.06;
            // dC, dF, dFS and dT (0.02, 0.03, 0.04, 0.06) are the defaults for cloak, form, form
            // skeleton and transformation. Changing one local changes that form's default for all
            // ten tail counts at once.
            tb1CloakEffectResistance = (float) config.get(er, "TB1CloakEffectResistance", dC).getDouble();
            tb1formEffectResistance = (float) config.get(er, "TB1FormEffectResistance", dF).getDouble();
            tb1formskeletonEffectResistance = (float) config.get(er, "TB1FormSkeletonEffectResistance", dFS).getDouble();
            tb1transformationEffectResistance = (float) config.get(er, "TB1TransformationEffectResistance", dT).getDouble();
            // Chakra mode is the one tailed-beast form that takes a literal 0.0 rather than a
            // shared local.
            tb1chakramodeEffectResistance = (float) config.get(er, "TB1ChakraModeEffectResistance", 0.0).getDouble();
            tb2CloakEffectResistance = (float) config.get(er, "TB2CloakEffectResistance", dC).getDouble();
            tb2formEffectResistance = (float) config.get(er, "TB2FormEffectResistance", dF).getDouble();
            tb2formskeletonEffectResistance = (float) config.get(er, "TB2FormSkeletonEffectResistance", dFS).getDouble();
            tb2transformationEffectResistance = (float) config.get(er, "TB2TransformationEffectResistance", dT).getDouble();
            tb2chakramodeEffectResistance = (float) config.get(er, "TB2ChakraModeEffectResistance", 0.0).getDouble();
            tb3CloakEffectResistance = (float) config.get(er, "TB3CloakEffectResistance", dC).getDouble();
            tb3formEffectResistance = (float) config.get(er, "TB3FormEffectResistance", dF).getDouble();
            tb3formskeletonEffectResistance = (float) config.get(er, "TB3FormSkeletonEffectResistance", dFS).getDouble();
            tb3transformationEffectResistance = (float) config.get(er, "TB3TransformationEffectResistance", dT).getDouble();
            tb3chakramodeEffectResistance = (float) config.get(er, "TB3ChakraModeEffectResistance", 0.0).getDouble();
            tb4CloakEffectResistance = (float) config.get(er, "TB4CloakEffectResistance", dC).getDouble();
            tb4formEffectResistance = (float) config.get(er, "TB4FormEffectResistance", dF).getDouble();
            tb4formskeletonEffectResistance = (float) config.get(er, "TB4FormSkeletonEffectResistance", dFS).getDouble();
            tb4transformationEffectResistance = (float) config.get(er, "TB4TransformationEffectResistance", dT).getDouble();
            tb4chakramodeEffectResistance = (float) config.get(er, "TB4ChakraModeEffectResistance", 0.0).getDouble();
            tb5CloakEffectResistance = (float) config.get(er, "TB5CloakEffectResistance", dC).getDouble();
            tb5formEffectResistance = (float) config.get(er, "TB5FormEffectResistance", dF).getDouble();
            tb5formskeletonEffectResistance = (float) config.get(er, "TB5FormSkeletonEffectResistance", dFS).getDouble();
            tb5transformationEffectResistance = (float) config.get(er, "TB5TransformationEffectResistance", dT).getDouble();
            tb5chakramodeEffectResistance = (float) config.get(er, "TB5ChakraModeEffectResistance", 0.0).getDouble();
            tb6CloakEffectResistance = (float) config.get(er, "TB6CloakEffectResistance", dC).getDouble();
            tb6formEffectResistance = (float) config.get(er, "TB6FormEffectResistance", dF).getDouble();
            tb6formskeletonEffectResistance = (float) config.get(er, "TB6FormSkeletonEffectResistance", dFS).getDouble();
            tb6transformationEffectResistance = (float) config.get(er, "TB6TransformationEffectResistance", dT).getDouble();
            tb6chakramodeEffectResistance = (float) config.get(er, "TB6ChakraModeEffectResistance", 0.0).getDouble();
            tb7CloakEffectResistance = (float) config.get(er, "TB7CloakEffectResistance", dC).getDouble();
            tb7formEffectResistance = (float) config.get(er, "TB7FormEffectResistance", dF).getDouble();
            tb7formskeletonEffectResistance = (float) config.get(er, "TB7FormSkeletonEffectResistance", dFS).getDouble();
            tb7transformationEffectResistance = (float) config.get(er, "TB7TransformationEffectResistance", dT).getDouble();
            tb7chakramodeEffectResistance = (float) config.get(er, "TB7ChakraModeEffectResistance", 0.0).getDouble();
            tb8CloakEffectResistance = (float) config.get(er, "TB8CloakEffectResistance", dC).getDouble();
            tb8formEffectResistance = (float) config.get(er, "TB8FormEffectResistance", dF).getDouble();
            tb8formskeletonEffectResistance = (float) config.get(er, "TB8FormSkeletonEffectResistance", dFS).getDouble();
            tb8transformationEffectResistance = (float) config.get(er, "TB8TransformationEffectResistance", dT).getDouble();
            tb8chakramodeEffectResistance = (float) config.get(er, "TB8ChakraModeEffectResistance", 0.0).getDouble();
            tb9CloakEffectResistance = (float) config.get(er, "TB9CloakEffectResistance", dC).getDouble();
            tb9formEffectResistance = (float) config.get(er, "TB9FormEffectResistance", dF).getDouble();
            tb9formskeletonEffectResistance = (float) config.get(er, "TB9FormSkeletonEffectResistance", dFS).getDouble();
            tb9transformationEffectResistance = (float) config.get(er, "TB9TransformationEffectResistance", dT).getDouble();
            tb9chakramodeEffectResistance = (float) config.get(er, "TB9ChakraModeEffectResistance", 0.0).getDouble();
            tb10CloakEffectResistance = (float) config.get(er, "TB10CloakEffectResistance", dC).getDouble();
            tb10formEffectResistance = (float) config.get(er, "TB10FormEffectResistance", dF).getDouble();
            tb10formskeletonEffectResistance = (float) config.get(er, "TB10FormSkeletonEffectResistance", dFS).getDouble();
            tb10transformationEffectResistance = (float) config.get(er, "TB10TransformationEffectResistance", dT).getDouble();
            tb10chakramodeEffectResistance = (float) config.get(er, "TB10ChakraModeEffectResistance", 0.0).getDouble();
            // The remaining mode effect resistances all default to 0.0.
            truthseekingOrbsEffectResistance = (float) config.get(er, "TruthseekingOrbsEffectResistance", 0.0).getDouble();
            susanooStage1EffectResistance = (float) config.get(er, "SusanooStage1EffectResistance", 0.0).getDouble();
            susanooStage2EffectResistance = (float) config.get(er, "SusanooStage2EffectResistance", 0.0).getDouble();
            susanooStage3EffectResistance = (float) config.get(er, "SusanooStage3EffectResistance", 0.0).getDouble();
            susanooStage4EffectResistance = (float) config.get(er, "SusanooStage4EffectResistance", 0.0).getDouble();
            susanooStage5EffectResistance = (float) config.get(er, "SusanooStage5EffectResistance", 0.0).getDouble();
            byakugouStage2EffectResistance = (float) config.get(er, "ByakugouStage2EffectResistance", 0.0).getDouble();
            byakugouStage3EffectResistance = (float) config.get(er, "ByakugouStage3EffectResistance", 0.0).getDouble();
            curseSealStage1EffectResistance = (float) config.get(er, "CurseSealStage1EffectResistance", 0.0).getDouble();
            curseSealStage2EffectResistance = (float) config.get(er, "CurseSealStage2EffectResistance", 0.0).getDouble();
            sixPathsEffectResistance = (float) config.get(er, "SixPathsEffectResistance", 0.0).getDouble();

            // Potion effect resistances use keys prefixed "Potion" within er, all defaulting to
            // 0.0.
            potionSpeedEffectResistance = (float) config.get(er, "PotionSpeedEffectResistance", 0.0).getDouble();
            potionSlownessEffectResistance = (float) config.get(er, "PotionSlownessEffectResistance", 0.0).getDouble();
            potionHasteEffectResistance = (float) config.get(er, "PotionHasteEffectResistance", 0.0).getDouble();
            potionMiningFatigueEffectResistance = (float) config.get(er, "PotionMiningFatigueEffectResistance", 0.0).getDouble();
            potionStrengthEffectResistance = (float) config.get(er, "PotionStrengthEffectResistance", 0.0).getDouble();
            potionInstantHealthEffectResistance = (float) config.get(er, "PotionInstantHealthEffectResistance", 0.0).getDouble();
            potionInstantDamageEffectResistance = (float) config.get(er, "PotionInstantDamageEffectResistance", 0.0).getDouble();
            potionJumpBoostEffectResistance = (float) config.get(er, "PotionJumpBoostEffectResistance", 0.0).getDouble();
            potionNauseaEffectResistance = (float) config.get(er, "PotionNauseaEffectResistance", 0.0).getDouble();
            potionRegenerationEffectResistance = (float) config.get(er, "PotionRegenerationEffectResistance", 0.0).getDouble();
            potionResistanceEffectResistance = (float) config.get(er, "PotionResistanceEffectResistance", 0.0).getDouble();
            potionFireResistanceEffectResistance = (float) config.get(er, "PotionFireResistanceEffectResistance", 0.0).getDouble();
            potionWaterBreathingEffectResistance = (float) config.get(er, "PotionWaterBreathingEffectResistance", 0.0).getDouble();
            potionInvisibilityEffectResistance = (float) config.get(er, "PotionInvisibilityEffectResistance", 0.0).getDouble();
            potionBlindnessEffectResistance = (float) config.get(er, "PotionBlindnessEffectResistance", 0.0).getDouble();
            potionNightVisionEffectResistance = (float) config.get(er, "PotionNightVisionEffectResistance", 0.0).getDouble();
            potionHungerEffectResistance = (float) config.get(er, "PotionHungerEffectResistance", 0.0).getDouble();
            potionWeaknessEffectResistance = (float) config.get(er, "PotionWeaknessEffectResistance", 0.0).getDouble();
            potionPoisonEffectResistance = (float) config.get(er, "PotionPoisonEffectResistance", 0.0).getDouble();
            potionWitherEffectResistance = (float) config.get(er, "PotionWitherEffectResistance", 0.0).getDouble();
        } catch (Exception e) {
            // The failure is only printed, not rethrown, so init returns normally and later code
            // runs with whatever mix of loaded and earlier values the fields hold.
            System.out.println("Failed to load config: " + e.getMessage());
        } finally {
            // Runs after both success and failure, so values read before a failure can still be
            // saved. The file is written only when hasChanged is true.
            if (config.hasChanged()) config.save();
        }
    }
}
