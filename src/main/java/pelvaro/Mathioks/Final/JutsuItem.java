/*
 * Base item for jutsus: it loads per-jutsu settings from a shared Forge Configuration into its own
 * fields, copies those fields into each stack's compound, and gates every use through handleClick.
 * loadData picks one settings layout by the first subclass predicate that returns true, rebuilds
 * that config category, and stamps lastConfigReload so that func_77663_a can refresh any stack
 * whose stored stamp is older. Cooldowns live on the stack as a wall-clock deadline plus a tick
 * count that func_77663_a keeps current, and jutsuSpecificCooldown extends them to every copy of
 * the same item in the inventory. Mastery XP and level also sit in the stack and scale damage,
 * healing, effect size, chakra cost and cooldown. The tooltip can reload the item's fields from
 * the hovered stack's compound, so the fields are shared state that both the config and stack data
 * overwrite.
 */
package pelvaro.Mathioks.Final;

import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import pelvaro.Mathioks.Config.ChakraConfig;
import pelvaro.Mathioks.CreativeTabLoader;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ModeMultiplierHandler;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.Configuration;

import org.lwjgl.input.Keyboard;

public class JutsuItem extends Item {
	/**
	 * The configured cooldown in ticks, as copied into a stack by writeToNBT. readFromNBT restores
	 * the cooldown field from it only when the key is present, so a stack without it leaves the
	 * field as loadData set it.
	 */
	protected static final String CONFIGURED_COOLDOWN_TAG = "ConfiguredCooldown";
	/**
	 * Absolute deadline in System.currentTimeMillis terms. getActiveCooldownTicks prefers it over
	 * the plain "cooldown" tick count, so the remaining cooldown follows real time rather than how
	 * often the stack is updated.
	 */
	protected static final String COOLDOWN_UNTIL_TAG = "cooldownUntil";
	/**
	 * Milliseconds per tick, used to convert both ways: 200 ticks becomes 10,000 ms, and 120 ms
	 * left becomes ceil(2.4) = 3 ticks.
	 */
	private static final long TICK_MS = 50L;
	/**
	 * Time of the last loadData run. func_77663_a compares it with each stack's lastConfigReload
	 * tag and rewrites the stack's stored settings when the stack's value is smaller, so a reload
	 * reaches existing stacks on their next update.
	 */
	protected long lastConfigReload = 0;

	/**
	 * Per-stat weights. getDamage, getHealing and getEffectScale each add the player's stat times
	 * its weight to their base value, and getSortedScalings lists the positive weights in the
	 * tooltip.
	 */
	protected double ninScaling;
	protected double taiScaling;
	protected double genScaling;
	protected double kenScaling;
	protected double shurikenScaling;
	protected double summonScaling;
	protected double kinScaling;
	protected double senScaling;
	protected double medScaling;

	protected double baseDamage;
	/**
	 * Flat chakra cost. Together with chakraCostScaling times the player's maximum chakra, it
	 * forms the cost in getChakraRequirement; when this is 0 or less and the scaling is not
	 * positive, the jutsu costs no chakra.
	 */
	protected int chakraBaseCost;
	protected double chakraCostScaling;
	/**
	 * Senjutsu counterparts of the chakra cost fields, used the same way by
	 * getSenjutsuChakraRequirement against the player's maximum senjutsu chakra.
	 */
	protected int senBaseCost;
	protected double senCostScaling;
	protected String description;
	protected String style;
	protected double baseEffectScale;
	/**
	 * Configured cooldown in ticks before the mastery reduction; 0 or less means handleClick
	 * starts no cooldown.
	 */
	protected int cooldown;
	/**
	 * Release expression checked by checkRequiredRelease: "+" joins groups that must all match,
	 * and "-" separates alternatives inside a group. Empty means no requirement.
	 */
	protected String requiredRelease;
	/**
	 * When false, addJutsuXP and addKillMasteryXP add nothing and the tooltip omits the mastery
	 * bar.
	 */
	public boolean enableMastery;
	protected int receivedXPPerUse;
	public int convertedXP;
	public int convertedJP;
	protected int cloneLifetime;
	protected int effectDuration;
	protected int healAmount;
	protected boolean jutsuBanned;
	/**
	 * Upper bound for getDamage. Only values above 0 take effect, so the default of -1 leaves
	 * damage unbounded.
	 */
	protected double damageCap;
	protected double healthScaling;
	/**
	 * Summon slot limits. getAllowedSummons starts at baseSummons, adds one slot per
	 * masteryPerSlot mastery levels, and never exceeds maxSummons; a masteryPerSlot of 0 or less
	 * grants maxSummons outright.
	 */
	protected int maxSummons = 1;
	protected int baseSummons = 1;
	protected double masteryPerSlot = 0;
	/**
	 * Reported by hasCyclableMinions; nothing in this class sets it to true.
	 */
	protected boolean cycleMinions = false;
	
    /**
     * Names from the "Y BlacklistedWorlds" setting, trimmed, which isWorldBlacklisted compares
     * case-insensitively. The array starts empty, so the check passes before loadData runs.
     */
    protected String[] blacklistedWorlds = new String[0];

	/**
	 * Shared by every JutsuItem subclass, so the explanation category is added by whichever
	 * instance first runs loadData and by no other.
	 */
	private static boolean hasAddedConfigExplanation = false;
    /**
     * The shared settings file. loadData uses it without a null check, so it has to be assigned
     * before any loadData call, while loadGlobalSettings simply returns while it is null.
     */
    public static Configuration configuration;

	public JutsuItem() {
		this.field_77777_bU = 1;
		this.func_77656_e(20000);
		this.func_77637_a(CreativeTabLoader.tabJutsu);
	}

	@Override
	public boolean func_77645_m() {
		return false;
	}

	// ===================== Global Settings =====================

	/**
	 * When true, using a jutsu triggers the cooldown on ALL copies of
	 * that same jutsu item in the player's inventory. This prevents
	 * players from cycling through duplicate jutsu items to bypass cooldowns.
	 */
	public static boolean jutsuSpecificCooldown = false;

	/**
	 * Loads global settings from the "_GlobalSettings" category.
	 */
	public static void loadGlobalSettings() {
		// Without a configuration there is nothing to read, so jutsuSpecificCooldown keeps its
		// current value.
		if (configuration == null) return;
		jutsuSpecificCooldown = configuration.get("_GlobalSettings",
				"JutsuSpecificCooldown", false,
				"When enabled, using a jutsu triggers the cooldown on ALL copies " +
				"of that same jutsu in the player's inventory. Prevents cycling " +
				"through duplicate jutsu items to bypass cooldowns."
		).getBoolean(false);
		// Saving only on change leaves the file alone when the key already existed with a value.
		if (configuration.hasChanged()) {
			configuration.save();
		}
	}

	/**
	 * Reads this jutsu's category into the fields, then deletes the category and writes back only
	 * the keys of the chosen layout, using the values just read. Values a user edited survive,
	 * because they are read before the delete. Fields a layout does not read keep whatever they
	 * held before.
	 */
	public void loadData() {
		// Subclasses that return true from excludeFromConfig keep their field values and never
		// stamp lastConfigReload, so func_77663_a never refreshes their stacks after the first
		// write.
		if(excludeFromConfig()) {
			return;
		}

		if (!hasAddedConfigExplanation) {
			addConfigurationExplanation();
			hasAddedConfigExplanation = true;
		}

		// The category is the lowercased simple class name, so each subclass gets its own section;
		// for example, a class AbcJutsu reads the category "abcjutsu".
		String CONFIG_NAME = this.getClass().getSimpleName().toLowerCase();

		// Read before branching because every layout writes it back; the ban and blacklist below
		// are likewise common to all layouts.
		requiredRelease = configuration.get(CONFIG_NAME, "A RequiredReleases", "").getString();
		if (requiredRelease == null) {
			requiredRelease = "";
		}
		// Strip surrounding quotes that may have been written into the config value
		while (requiredRelease.length() >= 2 && requiredRelease.startsWith("\"") && requiredRelease.endsWith("\"")) {
			// Removes one pair of quotes per pass, so a value wrapped in two pairs of quotes
			// around Fire needs two passes to become Fire. A lone quote character is shorter than
			// 2 and stops the loop.
			requiredRelease = requiredRelease.substring(1, requiredRelease.length() - 1);
		}
		jutsuBanned = configuration.get(CONFIG_NAME, "Z JutsuBanned", false).getBoolean(false);

        // Load blacklisted worlds
        String blacklistString = configuration.get(CONFIG_NAME, "Y BlacklistedWorlds", "",
                "Comma-separated list of world names where this jutsu cannot be used (e.g. world, Naruto, Freebuild)").getString();
        // Parsed now, but the raw text is kept in blacklistString so that each layout can write it
        // back exactly as entered.
        blacklistedWorlds = parseBlacklistedWorlds(blacklistString);


		// Only the first predicate that returns true picks the layout, in this order:
		// pureDebuffJutsu, modeJutsu, modewithCDJutsu, healJutsu, summonJutsu, effectScalingJutsu,
		// utilityJutsu, ultimateJutsu, and otherwise the damage layout. A subclass returning true
		// from two predicates gets the earlier one.
		if (pureDebuffJutsu()) {

			// Debuff layout: cooldown, style defaulting to Debuff, effect duration in ticks, and
			// Genjutsu as the only scaling with a nonzero default.
			cooldown = configuration.get(CONFIG_NAME, "B Cooldown", "600").getInt();
			style = configuration.get(CONFIG_NAME, "C Style", "Debuff").getString();
			description = configuration.get(CONFIG_NAME, "D Description", "").getString();
			effectDuration = configuration.get(CONFIG_NAME, "E EffectDuration", 80).getInt();

			ninScaling = configuration.get(CONFIG_NAME, "F NinScaling", 0.000).getDouble();
			taiScaling = configuration.get(CONFIG_NAME, "G TaiScaling", 0.000).getDouble();
			genScaling = configuration.get(CONFIG_NAME, "H GenScaling", 0.030).getDouble();
			kenScaling = configuration.get(CONFIG_NAME, "I KenScaling", 0.000).getDouble();
			shurikenScaling = configuration.get(CONFIG_NAME, "J ShurikenScaling", 0.000).getDouble();
			summonScaling = configuration.get(CONFIG_NAME, "K SummonScaling", 0.000).getDouble();
			kinScaling = configuration.get(CONFIG_NAME, "L KinScaling", 0.000).getDouble();
			senScaling = configuration.get(CONFIG_NAME, "M SenScaling", 0.000).getDouble();
			medScaling = configuration.get(CONFIG_NAME, "N MedScaling", 0.000).getDouble();


			chakraBaseCost = configuration.get(CONFIG_NAME, "O ChakraBaseCost", 50).getInt();
			chakraCostScaling = configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.03).getDouble();
			senBaseCost = configuration.get(CONFIG_NAME, "Q SenBaseCost", 0).getInt();
			senCostScaling = configuration.get(CONFIG_NAME, "R SenCostScaling", 0.00).getDouble();

			// Removing and recreating the category drops any key this layout does not use, such as
			// a BaseDamage left over from another layout. The values just read are then written
			// straight back.
			ConfigCategory removedCategory = configuration.getCategory(CONFIG_NAME);
			configuration.removeCategory(removedCategory);

			configuration.get(CONFIG_NAME, "A RequiredReleases", "").set(requiredRelease);
			configuration.get(CONFIG_NAME, "B Cooldown", 600).set(cooldown);
			configuration.get(CONFIG_NAME, "C Style", "Debuff").set(style);
			configuration.get(CONFIG_NAME, "D Description", "").set(description);
			configuration.get(CONFIG_NAME, "E EffectDuration", 80).set(effectDuration);

			configuration.get(CONFIG_NAME, "F NinScaling", 0.000).set(ninScaling);
			configuration.get(CONFIG_NAME, "G TaiScaling", 0.000).set(taiScaling);
			configuration.get(CONFIG_NAME, "H GenScaling", 0.030).set(genScaling);
			configuration.get(CONFIG_NAME, "I KenScaling", 0.000).set(kenScaling);
			configuration.get(CONFIG_NAME, "J ShurikenScaling", 0.000).set(shurikenScaling);
			configuration.get(CONFIG_NAME, "K SummonScaling", 0.000).set(summonScaling);
			configuration.get(CONFIG_NAME, "L KinScaling", 0.000).set(kinScaling);
			configuration.get(CONFIG_NAME, "M SenScaling", 0.000).set(senScaling);
			configuration.get(CONFIG_NAME, "N MedScaling", 0.000).set(medScaling);

			configuration.get(CONFIG_NAME, "O ChakraBaseCost", 50).set(chakraBaseCost);
			configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.03).set(chakraCostScaling);
			configuration.get(CONFIG_NAME, "Q SenBaseCost", 0).set(senBaseCost);
			configuration.get(CONFIG_NAME, "R SenCostScaling", 0.00).set(senCostScaling);
			configuration.get(CONFIG_NAME, "Y BlacklistedWorlds", "").set(blacklistString);
			configuration.get(CONFIG_NAME, "Z JutsuBanned", false).set(jutsuBanned);
		} else if (modeJutsu()) {
			style = configuration.get(CONFIG_NAME, "C Style", "Buff").getString();
			description = configuration.get(CONFIG_NAME, "D Description", "").getString();


			chakraBaseCost = configuration.get(CONFIG_NAME, "O ChakraBaseCost", 1).getInt();
			chakraCostScaling = configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.001).getDouble();
			senBaseCost = configuration.get(CONFIG_NAME, "Q SenBaseCost", 0).getInt();
			senCostScaling = configuration.get(CONFIG_NAME, "R SenCostScaling", 0.00).getDouble();


			ConfigCategory removedCategory = configuration.getCategory(CONFIG_NAME);
			configuration.removeCategory(removedCategory);


			configuration.get(CONFIG_NAME, "A RequiredReleases", "").set(requiredRelease);
			configuration.get(CONFIG_NAME, "C Style", "Buff").set(style);
			configuration.get(CONFIG_NAME, "D Description", "").set(description);


			configuration.get(CONFIG_NAME, "O ChakraBaseCost", 1).set(chakraBaseCost);
			configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.001).set(chakraCostScaling);
			configuration.get(CONFIG_NAME, "Q SenBaseCost", 0).set(senBaseCost);
			configuration.get(CONFIG_NAME, "R SenCostScaling", 0.00).set(senCostScaling);
			configuration.get(CONFIG_NAME, "Y BlacklistedWorlds", "").set(blacklistString);
			configuration.get(CONFIG_NAME, "Z JutsuBanned", false).set(jutsuBanned);
		} else if (modewithCDJutsu()) {
			// Same as the mode layout plus a cooldown defaulting to 200 ticks (10 seconds); unlike
			// modeJutsu, handleClick does consume chakra for this layout.
			cooldown = configuration.get(CONFIG_NAME, "B Cooldown", "200").getInt();
			style = configuration.get(CONFIG_NAME, "C Style", "Buff").getString();
			description = configuration.get(CONFIG_NAME, "D Description", "").getString();


			chakraBaseCost = configuration.get(CONFIG_NAME, "O ChakraBaseCost", 1).getInt();
			chakraCostScaling = configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.001).getDouble();
			senBaseCost = configuration.get(CONFIG_NAME, "Q SenBaseCost", 0).getInt();
			senCostScaling = configuration.get(CONFIG_NAME, "R SenCostScaling", 0.00).getDouble();


			ConfigCategory removedCategory = configuration.getCategory(CONFIG_NAME);
			configuration.removeCategory(removedCategory);


			configuration.get(CONFIG_NAME, "A RequiredReleases", "").set(requiredRelease);
			configuration.get(CONFIG_NAME, "B Cooldown", 200).set(cooldown);
			configuration.get(CONFIG_NAME, "C Style", "Buff").set(style);
			configuration.get(CONFIG_NAME, "D Description", "").set(description);


			configuration.get(CONFIG_NAME, "O ChakraBaseCost", 1).set(chakraBaseCost);
			configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.001).set(chakraCostScaling);
			configuration.get(CONFIG_NAME, "Q SenBaseCost", 0).set(senBaseCost);
			configuration.get(CONFIG_NAME, "R SenCostScaling", 0.00).set(senCostScaling);
			configuration.get(CONFIG_NAME, "Y BlacklistedWorlds", "").set(blacklistString);
			configuration.get(CONFIG_NAME, "Z JutsuBanned", false).set(jutsuBanned);
		} else if (healJutsu()) {

			// Heal layout: HealAmount is the flat base to which getHealing adds the stat terms,
			// with Medical as the only scaling that has a nonzero default.
			cooldown = configuration.get(CONFIG_NAME, "B Cooldown", "600").getInt();
			style = configuration.get(CONFIG_NAME, "C Style", "Heal").getString();
			description = configuration.get(CONFIG_NAME, "D Description", "").getString();
			healAmount = configuration.get(CONFIG_NAME, "E HealAmount", 5).getInt();


			ninScaling = configuration.get(CONFIG_NAME, "F NinScaling", 0.000).getDouble();
			taiScaling = configuration.get(CONFIG_NAME, "G TaiScaling", 0.000).getDouble();
			genScaling = configuration.get(CONFIG_NAME, "H GenScaling", 0.000).getDouble();
			kenScaling = configuration.get(CONFIG_NAME, "I KenScaling", 0.000).getDouble();
			shurikenScaling = configuration.get(CONFIG_NAME, "J ShurikenScaling", 0.000).getDouble();
			summonScaling = configuration.get(CONFIG_NAME, "K SummonScaling", 0.000).getDouble();
			kinScaling = configuration.get(CONFIG_NAME, "L KinScaling", 0.000).getDouble();
			senScaling = configuration.get(CONFIG_NAME, "M SenScaling", 0.000).getDouble();
			medScaling = configuration.get(CONFIG_NAME, "N MedScaling", 0.060).getDouble();


			chakraBaseCost = configuration.get(CONFIG_NAME, "O ChakraBaseCost", 50).getInt();
			chakraCostScaling = configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.05).getDouble();
			senBaseCost = configuration.get(CONFIG_NAME, "Q SenBaseCost", 0).getInt();
			senCostScaling = configuration.get(CONFIG_NAME, "R SenCostScaling", 0.00).getDouble();


			ConfigCategory removedCategory = configuration.getCategory(CONFIG_NAME);
			configuration.removeCategory(removedCategory);


			configuration.get(CONFIG_NAME, "A RequiredReleases", "").set(requiredRelease);
			configuration.get(CONFIG_NAME, "B Cooldown", 600).set(cooldown);
			configuration.get(CONFIG_NAME, "C Style", "Heal").set(style);
			configuration.get(CONFIG_NAME, "D Description", "").set(description);
			configuration.get(CONFIG_NAME, "E HealAmount", 3).set(healAmount);

			configuration.get(CONFIG_NAME, "F NinScaling", 0.000).set(ninScaling);
			configuration.get(CONFIG_NAME, "G TaiScaling", 0.000).set(taiScaling);
			configuration.get(CONFIG_NAME, "H GenScaling", 0.000).set(genScaling);
			configuration.get(CONFIG_NAME, "I KenScaling", 0.000).set(kenScaling);
			configuration.get(CONFIG_NAME, "J ShurikenScaling", 0.000).set(shurikenScaling);
			configuration.get(CONFIG_NAME, "K SummonScaling", 0.000).set(summonScaling);
			configuration.get(CONFIG_NAME, "L KinScaling", 0.000).set(kinScaling);
			configuration.get(CONFIG_NAME, "M SenScaling", 0.000).set(senScaling);
			configuration.get(CONFIG_NAME, "N MedScaling", 0.030).set(medScaling);

			configuration.get(CONFIG_NAME, "O ChakraBaseCost", 50).set(chakraBaseCost);
			configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.05).set(chakraCostScaling);
			configuration.get(CONFIG_NAME, "Q SenBaseCost", 0).set(senBaseCost);
			configuration.get(CONFIG_NAME, "R SenCostScaling", 0.00).set(senCostScaling);
			configuration.get(CONFIG_NAME, "Y BlacklistedWorlds", "").set(blacklistString);
			configuration.get(CONFIG_NAME, "Z JutsuBanned", false).set(jutsuBanned);

		} else if (summonJutsu()) {
			// Summon layout: also reads mastery, clone lifetime, damage cap, health scaling and
			// the three slot settings. handleClick starts no cooldown and grants no XP for
			// summonJutsu, so the cooldown comes from applySummonDeathCooldown or handleMassSpawn.
			cooldown = configuration.get(CONFIG_NAME, "B Cooldown", "1200").getInt();
			style = configuration.get(CONFIG_NAME, "C Style", "Summon").getString();
			description = configuration.get(CONFIG_NAME, "D Description", "").getString();
			baseDamage = configuration.get(CONFIG_NAME, "E BaseDamage", 30.0).getDouble();
			ninScaling = configuration.get(CONFIG_NAME, "F NinScaling", 0.000).getDouble();
			taiScaling = configuration.get(CONFIG_NAME, "G TaiScaling", 0.000).getDouble();
			genScaling = configuration.get(CONFIG_NAME, "H GenScaling", 0.000).getDouble();
			kenScaling = configuration.get(CONFIG_NAME, "I KenScaling", 0.000).getDouble();
			shurikenScaling = configuration.get(CONFIG_NAME, "J ShurikenScaling", 0.000).getDouble();
			summonScaling = configuration.get(CONFIG_NAME, "K SummonScaling", 0.045).getDouble();
			kinScaling = configuration.get(CONFIG_NAME, "L KinScaling", 0.000).getDouble();
			senScaling = configuration.get(CONFIG_NAME, "M SenScaling", 0.000).getDouble();
			medScaling = configuration.get(CONFIG_NAME, "N MedScaling", 0.000).getDouble();


			chakraBaseCost = configuration.get(CONFIG_NAME, "O ChakraBaseCost", 100).getInt();
			chakraCostScaling = configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.08).getDouble();
			senBaseCost = configuration.get(CONFIG_NAME, "Q SenBaseCost", 0).getInt();
			senCostScaling = configuration.get(CONFIG_NAME, "R SenCostScaling", 0.00).getDouble();


			enableMastery = configuration.get(CONFIG_NAME, "S EnableMastery", true).getBoolean(true);
			receivedXPPerUse = configuration.get(CONFIG_NAME, "T XPPerUse", 1).getInt();
			convertedXP = configuration.get(CONFIG_NAME, "U XP Per Convert", 1).getInt();
			convertedJP = configuration.get(CONFIG_NAME, "V JP Per Convert", 1).getInt();


			cloneLifetime = configuration.get(CONFIG_NAME, "W CloneLifetime", 1200).getInt();
			damageCap = configuration.get(CONFIG_NAME, "X DamageCap", -1.0).getDouble();
			healthScaling = configuration.get(CONFIG_NAME, "X2 HealthScaling", 0.4).getDouble();

			// The current field values serve as defaults, so a subclass can set maxSummons,
			// baseSummons or masteryPerSlot before loadData to choose what a fresh file gets.
			maxSummons = configuration.get(CONFIG_NAME, "X3 MaxSummons", maxSummons).getInt();
			baseSummons = configuration.get(CONFIG_NAME, "X4 BaseSummons", baseSummons).getInt();
			masteryPerSlot = configuration.get(CONFIG_NAME, "X5 masteryPerSlot", masteryPerSlot).getDouble();


			ConfigCategory removedCategory = configuration.getCategory(CONFIG_NAME);
			configuration.removeCategory(removedCategory);


			configuration.get(CONFIG_NAME, "A RequiredReleases", "").set(requiredRelease);
			configuration.get(CONFIG_NAME, "B Cooldown", 1200).set(cooldown);
			configuration.get(CONFIG_NAME, "C Style", "Summon").set(style);
			configuration.get(CONFIG_NAME, "D Description", "").set(description);
			configuration.get(CONFIG_NAME, "E BaseDamage", 30.0).set(baseDamage);
			configuration.get(CONFIG_NAME, "F NinScaling", 0.000).set(ninScaling);
			configuration.get(CONFIG_NAME, "G TaiScaling", 0.000).set(taiScaling);
			configuration.get(CONFIG_NAME, "H GenScaling", 0.000).set(genScaling);
			configuration.get(CONFIG_NAME, "I KenScaling", 0.000).set(kenScaling);
			configuration.get(CONFIG_NAME, "J ShurikenScaling", 0.000).set(shurikenScaling);
			configuration.get(CONFIG_NAME, "K SummonScaling", 0.045).set(summonScaling);
			configuration.get(CONFIG_NAME, "L KinScaling", 0.000).set(kinScaling);
			configuration.get(CONFIG_NAME, "M SenScaling", 0.000).set(senScaling);
			configuration.get(CONFIG_NAME, "N MedScaling", 0.000).set(medScaling);

			configuration.get(CONFIG_NAME, "O ChakraBaseCost", 100).set(chakraBaseCost);
			configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.08).set(chakraCostScaling);
			configuration.get(CONFIG_NAME, "Q SenBaseCost", 0).set(senBaseCost);
			configuration.get(CONFIG_NAME, "R SenCostScaling", 0.00).set(senCostScaling);

			configuration.get(CONFIG_NAME, "S EnableMastery", true).set(enableMastery);
			configuration.get(CONFIG_NAME, "T XPPerUse", 1).set(receivedXPPerUse);
			configuration.get(CONFIG_NAME, "U XP Per Convert", 1).set(convertedXP);
			configuration.get(CONFIG_NAME, "V JP Per Convert", 1).set(convertedJP);

			configuration.get(CONFIG_NAME, "W CloneLifetime", 1200).set(cloneLifetime);
			configuration.get(CONFIG_NAME, "X DamageCap", -1.0).set(damageCap);
			configuration.get(CONFIG_NAME, "X2 HealthScaling", 0.000).set(healthScaling);

			configuration.get(CONFIG_NAME, "X3 MaxSummons", maxSummons).set(maxSummons);
			configuration.get(CONFIG_NAME, "X4 BaseSummons", baseSummons).set(baseSummons);
			configuration.get(CONFIG_NAME, "X5 masteryPerSlot", masteryPerSlot).set(masteryPerSlot);
            configuration.get(CONFIG_NAME, "Y BlacklistedWorlds", "").set(blacklistString);
            configuration.get(CONFIG_NAME, "Z JutsuBanned", false).set(jutsuBanned);
		} else if (effectScalingJutsu()) {
			// Effect scaling layout: BaseEffectScale is the base of getEffectScale, and no damage
			// keys are read.
			cooldown = configuration.get(CONFIG_NAME, "B Cooldown", "20").getInt();
			style = configuration.get(CONFIG_NAME, "C Style", "").getString();
			description = configuration.get(CONFIG_NAME, "D Description", "").getString();
			baseEffectScale = configuration.get(CONFIG_NAME, "E BaseEffectScale", 0.1).getDouble();
			ninScaling = configuration.get(CONFIG_NAME, "F NinScaling", 0.001).getDouble();
			taiScaling = configuration.get(CONFIG_NAME, "G TaiScaling", 0.000).getDouble();
			genScaling = configuration.get(CONFIG_NAME, "H GenScaling", 0.000).getDouble();
			kenScaling = configuration.get(CONFIG_NAME, "I KenScaling", 0.000).getDouble();
			shurikenScaling = configuration.get(CONFIG_NAME, "J ShurikenScaling", 0.000).getDouble();
			summonScaling = configuration.get(CONFIG_NAME, "K SummonScaling", 0.000).getDouble();
			kinScaling = configuration.get(CONFIG_NAME, "L KinScaling", 0.000).getDouble();
			senScaling = configuration.get(CONFIG_NAME, "M SenScaling", 0.000).getDouble();
			medScaling = configuration.get(CONFIG_NAME, "N MedScaling", 0.000).getDouble();
			chakraBaseCost = configuration.get(CONFIG_NAME, "O ChakraBaseCost", 50).getInt();
			chakraCostScaling = configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.03).getDouble();
			senBaseCost = configuration.get(CONFIG_NAME, "Q SenBaseCost", 0).getInt();
			senCostScaling = configuration.get(CONFIG_NAME, "R SenCostScaling", 0.00).getDouble();
			enableMastery = configuration.get(CONFIG_NAME, "S EnableMastery", true).getBoolean(true);
			receivedXPPerUse = configuration.get(CONFIG_NAME, "T XPPerUse", 1).getInt();
			convertedXP = configuration.get(CONFIG_NAME, "U XP Per Convert", 1).getInt();
			convertedJP = configuration.get(CONFIG_NAME, "V JP Per Convert", 1).getInt();
			
			ConfigCategory removedCategory = configuration.getCategory(CONFIG_NAME);
			configuration.removeCategory(removedCategory);
			
			configuration.get(CONFIG_NAME, "A RequiredReleases", "").set(requiredRelease);
			configuration.get(CONFIG_NAME, "B Cooldown", 20).set(cooldown);
			configuration.get(CONFIG_NAME, "C Style", "").set(style);
			configuration.get(CONFIG_NAME, "D Description", "").set(description);
			configuration.get(CONFIG_NAME, "E BaseEffectScale", 0.1).set(baseEffectScale);
			configuration.get(CONFIG_NAME, "F NinScaling", 0.001).set(ninScaling);
			configuration.get(CONFIG_NAME, "G TaiScaling", 0.000).set(taiScaling);
			configuration.get(CONFIG_NAME, "H GenScaling", 0.000).set(genScaling);
			configuration.get(CONFIG_NAME, "I KenScaling", 0.000).set(kenScaling);
			configuration.get(CONFIG_NAME, "J ShurikenScaling", 0.000).set(shurikenScaling);
			configuration.get(CONFIG_NAME, "K SummonScaling", 0.000).set(summonScaling);
			configuration.get(CONFIG_NAME, "L KinScaling", 0.000).set(kinScaling);
			configuration.get(CONFIG_NAME, "M SenScaling", 0.000).set(senScaling);
			configuration.get(CONFIG_NAME, "N MedScaling", 0.000).set(medScaling);
			configuration.get(CONFIG_NAME, "O ChakraBaseCost", 50).set(chakraBaseCost);
			configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.03).set(chakraCostScaling);
			configuration.get(CONFIG_NAME, "Q SenBaseCost", 0).set(senBaseCost);
			configuration.get(CONFIG_NAME, "R SenCostScaling", 0.00).set(senCostScaling);
			configuration.get(CONFIG_NAME, "S EnableMastery", true).set(enableMastery);
			configuration.get(CONFIG_NAME, "T XPPerUse", 1).set(receivedXPPerUse);
			configuration.get(CONFIG_NAME, "U XP Per Convert", 1).set(convertedXP);
			configuration.get(CONFIG_NAME, "V JP Per Convert", 1).set(convertedJP);
            configuration.get(CONFIG_NAME, "Y BlacklistedWorlds", "").set(blacklistString);
            configuration.get(CONFIG_NAME, "Z JutsuBanned", false).set(jutsuBanned);

		} else if (utilityJutsu()) {

			// Utility layout: short cooldown and low cost defaults, with no scaling or mastery
			// keys.
			cooldown = configuration.get(CONFIG_NAME, "B Cooldown", "10").getInt();
			style = configuration.get(CONFIG_NAME, "C Style", "").getString();
			description = configuration.get(CONFIG_NAME, "D Description", "").getString();
			

			chakraBaseCost = configuration.get(CONFIG_NAME, "O ChakraBaseCost", 10).getInt();
			chakraCostScaling = configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.03).getDouble();
			senBaseCost = configuration.get(CONFIG_NAME, "Q SenBaseCost", 0).getInt();
			senCostScaling = configuration.get(CONFIG_NAME, "R SenCostScaling", 0.00).getDouble();


			// Subclass extras are read before the category is removed, so their stored values are
			// captured; writeJutsuExtras puts them back once the category is rebuilt.
			readJutsuExtras(CONFIG_NAME);

			ConfigCategory removedCategory = configuration.getCategory(CONFIG_NAME);
			configuration.removeCategory(removedCategory);

			configuration.get(CONFIG_NAME, "A RequiredReleases", "").set(requiredRelease);
			configuration.get(CONFIG_NAME, "B Cooldown", 10).set(cooldown);
			configuration.get(CONFIG_NAME, "C Style", "").set(style);
			configuration.get(CONFIG_NAME, "D Description", "").set(description);

			configuration.get(CONFIG_NAME, "O ChakraBaseCost", 10).set(chakraBaseCost);
			configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.03).set(chakraCostScaling);
			configuration.get(CONFIG_NAME, "Q SenBaseCost", 0).set(senBaseCost);
			configuration.get(CONFIG_NAME, "R SenCostScaling", 0.00).set(senCostScaling);
            configuration.get(CONFIG_NAME, "Y BlacklistedWorlds", "").set(blacklistString);
            configuration.get(CONFIG_NAME, "Z JutsuBanned", false).set(jutsuBanned);

			// Written after the rewrite because removing the category also deleted the extra keys.
			writeJutsuExtras(CONFIG_NAME);

		} else if (ultimateJutsu()) {
			// Ultimate layout: 864000 ticks is 43,200 seconds, or 12 hours at 20 ticks per second,
			// and the cost adds 0.9 of maximum chakra to a base of 5000.
			cooldown = configuration.get(CONFIG_NAME, "B Cooldown", "864000").getInt();
			style = configuration.get(CONFIG_NAME, "C Style", "Ultimate").getString();
			description = configuration.get(CONFIG_NAME, "D Description", "").getString();
			
			chakraBaseCost = configuration.get(CONFIG_NAME, "O ChakraBaseCost", 5000).getInt();
			chakraCostScaling = configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.9).getDouble();
			senBaseCost = configuration.get(CONFIG_NAME, "Q SenBaseCost", 0).getInt();
			senCostScaling = configuration.get(CONFIG_NAME, "R SenCostScaling", 0.00).getDouble();
			
			ConfigCategory removedCategory = configuration.getCategory(CONFIG_NAME);
			configuration.removeCategory(removedCategory);
			
			configuration.get(CONFIG_NAME, "A RequiredReleases", "").set(requiredRelease);
			configuration.get(CONFIG_NAME, "B Cooldown", 864000).set(cooldown);
			configuration.get(CONFIG_NAME, "C Style", "Ultimate").set(style);
			configuration.get(CONFIG_NAME, "D Description", "").set(description);
			configuration.get(CONFIG_NAME, "O ChakraBaseCost", 5000).set(chakraBaseCost);
			configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.9).set(chakraCostScaling);
			configuration.get(CONFIG_NAME, "Q SenBaseCost", 0).set(senBaseCost);
			configuration.get(CONFIG_NAME, "R SenCostScaling", 0.00).set(senCostScaling);
                        configuration.get(CONFIG_NAME, "Y BlacklistedWorlds", "").set(blacklistString);
            configuration.get(CONFIG_NAME, "Z JutsuBanned", false).set(jutsuBanned);
        } else { 

			// Default damage layout for any jutsu that matches none of the predicates: base damage
			// plus every scaling, the mastery settings, and DamageCap stored under the "W" key.
			cooldown = configuration.get(CONFIG_NAME, "B Cooldown", "20").getInt();
			style = configuration.get(CONFIG_NAME, "C Style", "").getString();
			description = configuration.get(CONFIG_NAME, "D Description", "").getString();
			baseDamage = configuration.get(CONFIG_NAME, "E BaseDamage", 10.0).getDouble();
			ninScaling = configuration.get(CONFIG_NAME, "F NinScaling", 0.025).getDouble();
			taiScaling = configuration.get(CONFIG_NAME, "G TaiScaling", 0.020).getDouble();
			genScaling = configuration.get(CONFIG_NAME, "H GenScaling", 0.020).getDouble();
			kenScaling = configuration.get(CONFIG_NAME, "I KenScaling", 0.020).getDouble();
			shurikenScaling = configuration.get(CONFIG_NAME, "J ShurikenScaling", 0.020).getDouble();
			summonScaling = configuration.get(CONFIG_NAME, "K SummonScaling", 0.020).getDouble();
			kinScaling = configuration.get(CONFIG_NAME, "L KinScaling", 0.020).getDouble();
			senScaling = configuration.get(CONFIG_NAME, "M SenScaling", 0.020).getDouble();
			medScaling = configuration.get(CONFIG_NAME, "N MedScaling", 0.020).getDouble();
			

			chakraBaseCost = configuration.get(CONFIG_NAME, "O ChakraBaseCost", 20).getInt();
			chakraCostScaling = configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.03).getDouble();
			senBaseCost = configuration.get(CONFIG_NAME, "Q SenBaseCost", 0).getInt();
			senCostScaling = configuration.get(CONFIG_NAME, "R SenCostScaling", 0.00).getDouble();
			
			enableMastery = configuration.get(CONFIG_NAME, "S EnableMastery", true).getBoolean(true);
			receivedXPPerUse = configuration.get(CONFIG_NAME, "T XPPerUse", 1).getInt();
			convertedXP = configuration.get(CONFIG_NAME, "U XP Per Convert", 1).getInt();
			convertedJP = configuration.get(CONFIG_NAME, "V JP Per Convert", 1).getInt();
			damageCap = configuration.get(CONFIG_NAME, "W DamageCap", -1.0).getDouble();
			

			ConfigCategory removedCategory = configuration.getCategory(CONFIG_NAME);
			configuration.removeCategory(removedCategory);

			configuration.get(CONFIG_NAME, "A RequiredReleases", "").set(requiredRelease);
			configuration.get(CONFIG_NAME, "B Cooldown", 20).set(cooldown);
			configuration.get(CONFIG_NAME, "C Style", "").set(style);
			configuration.get(CONFIG_NAME, "D Description", "").set(description);
			configuration.get(CONFIG_NAME, "E BaseDamage", 10.0).set(baseDamage);
			configuration.get(CONFIG_NAME, "F NinScaling", 0.025).set(ninScaling);
			configuration.get(CONFIG_NAME, "G TaiScaling", 0.020).set(taiScaling);
			configuration.get(CONFIG_NAME, "H GenScaling", 0.020).set(genScaling);
			configuration.get(CONFIG_NAME, "I KenScaling", 0.020).set(kenScaling);
			configuration.get(CONFIG_NAME, "J ShurikenScaling", 0.020).set(shurikenScaling);
			configuration.get(CONFIG_NAME, "K SummonScaling", 0.020).set(summonScaling);
			configuration.get(CONFIG_NAME, "L KinScaling", 0.020).set(kinScaling);
			configuration.get(CONFIG_NAME, "M SenScaling", 0.020).set(senScaling);
			configuration.get(CONFIG_NAME, "N MedScaling", 0.020).set(medScaling);
			configuration.get(CONFIG_NAME, "O ChakraBaseCost", 20).set(chakraBaseCost);
			configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.03).set(chakraCostScaling);
			configuration.get(CONFIG_NAME, "Q SenBaseCost", 0).set(senBaseCost);
			configuration.get(CONFIG_NAME, "R SenCostScaling", 0.00).set(senCostScaling);
			configuration.get(CONFIG_NAME, "S EnableMastery", true).set(enableMastery);
			configuration.get(CONFIG_NAME, "T XPPerUse", 1).set(receivedXPPerUse);
			configuration.get(CONFIG_NAME, "U XP Per Convert", 1).set(convertedXP);
			configuration.get(CONFIG_NAME, "V JP Per Convert", 1).set(convertedJP);
			configuration.get(CONFIG_NAME, "W DamageCap", -1.0).set(damageCap);
			configuration.get(CONFIG_NAME, "Y BlacklistedWorlds", "").set(blacklistString);
			configuration.get(CONFIG_NAME, "Z JutsuBanned", false).set(jutsuBanned);
		}

		// Label the category with the jutsu's localized display name
		configuration.get(CONFIG_NAME, "A RequiredReleases", "").comment = LanguageRegistry.instance().getStringLocalization(this.func_77658_a() + ".name");

		// Writes the file only if some key was added or changed.
		if (configuration.hasChanged()) {
			configuration.save();
		}

		// Stamped even when nothing changed, so every reload makes existing stacks rewrite their
		// stored settings on their next update.
		lastConfigReload = System.currentTimeMillis();
	}

    /**
     * Splits on commas and trims each name, so "world, Naruto" gives ["world", "Naruto"]. Null or
     * blank input gives an empty array.
     */
    private String[] parseBlacklistedWorlds(String blacklistString) {
        if (blacklistString == null || blacklistString.trim().isEmpty()) {
            return new String[0];
        }
        
        String[] worlds = blacklistString.split(",");
        for (int i = 0; i < worlds.length; i++) {
            worlds[i] = worlds[i].trim();
        }
        return worlds;
    }

    /**
     * Matches case-insensitively against the string from world.func_72912_H().func_76065_j(); an
     * empty list skips that lookup entirely.
     */
    public boolean isWorldBlacklisted(World world) {
        if (blacklistedWorlds == null || blacklistedWorlds.length == 0) {
            return false;
        }
        
        String worldName = world.func_72912_H().func_76065_j();
        for (String blocked : blacklistedWorlds) {
            if (blocked.equalsIgnoreCase(worldName)) {
                return true;
            }
        }
        return false;
    }
	/**
	 * Adds a long comment to a category named "AAA Explanation" that describes every key;
	 * hasAddedConfigExplanation limits this to one call per run. The key names in its text have to
	 * match the ones loadData writes.
	 */
	private void addConfigurationExplanation() {
		configuration.addCustomCategoryComment("AAA Explanation", "# Naruto Destination - Jutsu Configuration\n" +
				"# ======================================================================================\n" +
				"# HOW TO USE THIS CONFIG FILE\n" +
				"# ======================================================================================\n" +
				"# This configuration file controls the properties and behavior of all jutsus in the mod.\n" +
				"# Each jutsu is defined in its own section with various parameters that affect its\n" +
				"# performance, requirements, and scaling values.\n" +
				"#\n" +
				"# GENERAL FORMAT:\n" +
				"# Each jutsu follows this pattern:\n" +
				"#   jutsuname {\n" +
				"#       # Jutsu Display Name\n" +
				"#       S:\"A RequiredReleases\"=Release Type\n" +
				"#       I:\"B Cooldown\"=Value\n" +
				"#       S:\"C Style\"=Style Type\n" +
				"#       S:\"D Description\"=Description text\n" +
				"#       ... other parameters ...\n" +
                "#       S:\"Y BlacklistedWorlds\"=world1, world2\n" +
                "#       B:\"Z JutsuBanned\"=false\n" +
				"#   }\n" +
				"#\n" +
				"# PARAMETER EXPLANATIONS\n" +
				"# ======================================================================================\n" +
				"#\n" +
				"# BASIC PARAMETERS:\n" +
				"# -----------------\n" +
				"# \"RequiredReleases\" - Chakra nature(s) needed to use this jutsu\n" +
				"#   Format: Single release (e.g. \"Fire\"), OR relationship (\"Fire-Water\" means Fire OR Water),\n" +
				"#           AND relationship (\"Fire+Earth\" means both Fire AND Earth required)\n" +
				"# \n" +
				"# \"Cooldown\" - Time in ticks before jutsu can be used again (20 ticks = 1 second)\n" +
				"# \n" +
				"# \"Style\" - Combat style category (e.g. \"Ranged\", \"Buff\", \"Debuff\", \"Summon\", \"Trap\", etc.) this is entirely optional and visual\n" +
				"# \n" +
				"# \"Description\" - Short description of what the jutsu does\n" +
				"#\n" +
				"# DAMAGE PARAMETERS:\n" +
				"# -----------------\n" +
				"# \"BaseDamage\" - Base damage value before any scaling (higher = stronger)\n" +
				"# \n" +
				"# \"DamageCap\" - Maximum possible damage this jutsu can deal (-1 = no limit)\n" +
				"#\n" +
				"# SCALING PARAMETERS:\n" +
				"# -----------------\n" +
				"# Scaling values determine how much a jutsu's power increases per point in a specific stat.\n" +
				"# 0.1 NinScaling means that this jutsu\u00b4s damage increases by 0.1 per Skillpoint invested into Ninjutsu.\n" +
				"#\n" +
				"# \"NinScaling\" - How much jutsu scales with Ninjutsu skill\n" +
				"# \"TaiScaling\" - How much jutsu scales with Taijutsu skill\n" +
				"# \"GenScaling\" - How much jutsu scales with Genjutsu skill\n" +
				"# \"KenScaling\" - How much jutsu scales with Kenjutsu skill\n" +
				"# \"ShurikenScaling\" - How much jutsu scales with Shurikenjutsu skill\n" +
				"# \"SummonScaling\" - How much jutsu scales with Summoning skill\n" +
				"# \"KinScaling\" - How much jutsu scales with Kinjutsu skill\n" +
				"# \"SenScaling\" - How much jutsu scales with Senjutsu skill\n" +
				"# \"MedScaling\" - How much jutsu scales with Medical skill\n" +
				"#\n" +
				"# CHAKRA COST PARAMETERS:\n" +
				"# -----------------\n" +
				"# \"ChakraBaseCost\" - Minimum chakra required to use the jutsu\n" +
				"# \"ChakraCostScaling\" - How much additional chakra cost scales with player's max chakra\n" +
				"# \"SenBaseCost\" - Minimum senjutsu chakra required to use the jutsu\n" +
				"# \"SenCostScaling\" - How much additional senjutsu cost scales with player's max senjutsu\n" +
				"#\n" +
				"# MASTERY PARAMETERS:\n" +
				"# -----------------\n" +
				"# \"EnableMastery\" - Whether this jutsu can level up with use (true/false)\n" +
				"# \"XPPerUse\" - XP gained each time the jutsu is used\n" +
				"# \"XP Per Convert\" - XP gained per JutsuPoint for mastery level conversions\n" +
				"# \"JP Per Convert\" - Jutsu Points used per conversion\n" +
				"# \"Mastery in general increases damage and healing done and decreases cooldown and cost by 30% on max level.\n" +
				"#\n" +
				"# ADDITIONAL PARAMETERS:\n" +
				"# -----------------\n" +
				"# For healing jutsus:\n" +
				"# \"HealAmount\" - Base amount of health restored\n" +
				"#\n" +
				"# For summon jutsus:\n" +
				"# \"CloneLifetime\" - Duration in ticks the summon will remain (20 ticks = 1 second)\n" +
				"# \"HealthScaling\" - Percentage of damage added to summon max HP (0.1 = 10% of damage as bonus HP)\n" +
				"#\n" +
				"# For debuff jutsus:\n" +
				"# \"EffectDuration\" - Duration in ticks the debuff will last (20 ticks = 1 second)\n" +
                "#\n" +
                "# RESTRICTIONS:\n" +
                "# -----------------\n" +
                "# \"BlacklistedWorlds\" - Comma-separated list of world names where this jutsu cannot be used\n" +
                "#                        (e.g. \"world, Naruto, Freebuild\")\n" +
                "# \"JutsuBanned\" - If true, jutsu cannot be used on the server\n" +
				"#\n" +
				"# BALANCING RECOMMENDATIONS\n" +
				"# ======================================================================================\n" +
				"# - Basic jutsu: BaseDamage 5-15, Scaling 0.01-0.02, ChakraCost 50-150\n" +
				"# - Advanced jutsu: BaseDamage 15-35, Scaling 0.02-0.04, ChakraCost 150-250\n" +
				"# - Kekkei Genkai/Elite jutsu: BaseDamage 35-50, Scaling 0.04-0.06, ChakraCost 250-350\n" +
				"#\n" +
				"# For optimal balance between different nature types:\n" +
				"# - Fire: Higher base damage but longer cooldowns\n" +
				"# - Wind: Medium damage with good scaling and medium cooldowns\n" +
				"# - Lightning: Fast cooldowns with lower base damage but good scaling\n" +
				"# - Earth: Lower damage but higher defensive properties\n" +
				"# - Water: Balanced mix of damage and utility effects\n" +
				"#\n" +
				"# SCALING EXAMPLES\n" +
				"# ======================================================================================\n" +
				"# - Fire jutsus: High NinScaling, low-medium GenScaling\n" +
				"# - Water jutsus: Medium NinScaling, medium GenScaling\n" +
				"# - Wind jutsus: Medium NinScaling, medium ShurikenScaling\n" +
				"# - Earth jutsus: Low-medium NinScaling, high TaiScaling\n" +
				"# - Lightning jutsus: High NinScaling, medium KenScaling\n" +
				"# - Wood jutsus: Medium NinScaling, high GenScaling, medium SummonScaling\n" +
				"# - Healing jutsus: High MedScaling\n" +
				"# - Summon jutsus: High SummonScaling\n" +
				"# - Physical attack jutsus: High TaiScaling\n" +
				"# - Weapon enhancement jutsus: High KenScaling\n" +
				"#\n" +
				"# ======================================================================================");
	}

	/**
	 * Handles the stack's lifecycle for players: it stamps owner, mastery and config data into a
	 * fresh stack, refreshes stored settings after a reload, advances the cooldown counters, and
	 * promotes mastery levels from any accumulated XP.
	 */
	@Override
	public void func_77663_a(ItemStack itemStack, World world, Entity entity, int slot, boolean selected) {
		if (isJutsuBanned()){
			// A banned jutsu keeps its compound, so owner, mastery and cooldown data survive
			// until the ban is lifted. Nothing else runs for that stack.
			return;
		}

		if (entity instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) entity;

			// A stack without a compound or without OwnerUUID is treated as new: initializeItem
			// sets mastery and owner, writeToNBT copies the item's settings in, and the reload
			// stamp records which config the stack holds. In quest mode initializeItem sets no
			// owner, so such a stack takes this branch on every call.
			if (!world.field_72995_K && (itemStack.field_77990_d == null || !itemStack.field_77990_d.func_74764_b("OwnerUUID"))) {
				initializeItem(itemStack, player);

				writeToNBT(itemStack.field_77990_d);
				itemStack.field_77990_d.func_74772_a("lastConfigReload", lastConfigReload);

				// When jutsuSpecificCooldown is enabled, sync the cooldown
				// from any existing copy so duplicates can't bypass it.
				if (jutsuSpecificCooldown) {
					// Only new stacks sync, so a freshly obtained duplicate does not start with no
					// cooldown while another copy is still cooling down.
					syncCooldownFromExistingCopy(player, itemStack);
				}
			} else {
				// Stacks stamped before the last loadData get the current settings; writeToNBT
				// keeps their cooldown tags as they are.
				if (!world.field_72995_K && itemStack.field_77990_d != null &&
						itemStack.field_77990_d.func_74763_f("lastConfigReload") < lastConfigReload) {
					writeToNBT(itemStack.field_77990_d);
					itemStack.field_77990_d.func_74772_a("lastConfigReload", lastConfigReload);
				}
			}

			// The compound can only still be null here when world.field_72995_K is true, since the
			// other side has just created one.
			if (itemStack.field_77990_d == null) {
				return;
			}

			// On this side the tick count is recomputed from the wall-clock deadline, while the
			// field_72995_K side below just counts down one per call. Both sides lower
			// refreshCooldown by one per call, stopping at 0.
			if (!world.field_72995_K) {
				updateServerCooldown(itemStack);
				if (itemStack.field_77990_d.func_74764_b("refreshCooldown")) {
					int refreshCD = itemStack.field_77990_d.func_74762_e("refreshCooldown");
					if (refreshCD > 0) {
						itemStack.field_77990_d.func_74768_a("refreshCooldown", --refreshCD);
					}
				}
			} else {
				if (itemStack.field_77990_d.func_74764_b("cooldown")) {
					int cd = itemStack.field_77990_d.func_74762_e("cooldown");
					if (cd > 0) {
						itemStack.field_77990_d.func_74768_a("cooldown", cd - 1);
					}
				}
				if (itemStack.field_77990_d.func_74764_b("refreshCooldown")) {
					int refreshCD = itemStack.field_77990_d.func_74762_e("refreshCooldown");
					if (refreshCD > 0) {
						itemStack.field_77990_d.func_74768_a("refreshCooldown", refreshCD - 1);
					}
				}
			}

			// Levels are promoted here as well as in addJutsuXP because addKillMasteryXP only
			// raises JutsuXP. The loop can climb several levels at once: level 1 with 210 XP
			// spends 100 to reach level 2, then 105 to reach level 3, leaving 5.
			int currentXP = itemStack.field_77990_d.func_74762_e("JutsuXP");
			int currentLevel = itemStack.field_77990_d.func_74762_e("JutsuLevel");
			// Stops at 100, the cap that addJutsuXP and the tooltip also use; XP beyond that point
			// just stays stored.
			while (currentLevel < 100) {
				int xpForNextLevel = getXpForNextLevel(currentLevel);
				if (currentXP < xpForNextLevel) break;
				currentLevel++;
				currentXP -= xpForNextLevel;
				itemStack.field_77990_d.func_74768_a("JutsuLevel", currentLevel);
				player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Jutsu leveled up to " + currentLevel + "!"));
			}
			itemStack.field_77990_d.func_74768_a("JutsuXP", currentXP);
		}
	}

	/**
	 * Sets mastery to level 1 with 0 XP only when JutsuXP is missing, so existing progress
	 * survives. It then binds the stack to the player's UUID and display name, unless the stack
	 * already has an owner or the player is in quest mode.
	 */
	protected void initializeItem(ItemStack stack, EntityPlayer player) {
		if (stack.field_77990_d == null) {
			stack.field_77990_d = new NBTTagCompound();
		}

		if (!stack.field_77990_d.func_74764_b("JutsuXP")) {
			stack.field_77990_d.func_74768_a("JutsuXP", 0);
			stack.field_77990_d.func_74768_a("JutsuLevel", 1);
		}

		if (!stack.field_77990_d.func_74764_b("OwnerUUID")) {
			ExtendedPlayer props = ExtendedPlayer.get(player);
			// Quest mode leaves the stack unowned, and isOwner lets anyone use an unowned stack.
			if (props != null && props.isQuestMode()) {
				return;
			}

			String ownerUUID = player.func_110124_au().toString();
			stack.field_77990_d.func_74778_a("OwnerUUID", ownerUUID);
			stack.field_77990_d.func_74778_a("OwnerName", player.getDisplayName());
		}
	}

	/**
	 * Cost without the mastery reduction; the tooltip uses it as the reference price.
	 */
	public int getChakraRequirement(ExtendedPlayer props) {
		return getChakraRequirement(props, null);
	}

	/**
	 * Returns 0 when the flat cost is 0 or less and the scaling is not positive. Otherwise the
	 * cost is ceil(base + maxChakra × scaling), and with a stack it becomes ceil(cost × (1 − level
	 * × 0.003)). Example: base 50, max chakra 1000 and scaling 0.03 give 80; at level 20 the
	 * factor is 0.94, so 75.2 rounds up to 76. Level 100 cuts the cost by 30%.
	 */
	public int getChakraRequirement(ExtendedPlayer props, ItemStack stack) {
		if (chakraBaseCost <= 0 && !(chakraCostScaling > 0)) {
			return 0;
		}

		int baseCost = (int) Math.ceil(chakraBaseCost + props.getMaxChakra() * chakraCostScaling);

		if (stack != null) {
			int jutsuLevel = getJutsuLevel(stack);
			double costReduction = 1 - (jutsuLevel * 0.003);
			baseCost = (int) Math.ceil(baseCost * costReduction);
		}

		return baseCost;
	}

	public int getSenjutsuChakraRequirement(ExtendedPlayer props) {
		return getSenjutsuChakraRequirement(props, null);
	}

	/**
	 * Same formula as getChakraRequirement, but with senBaseCost, senCostScaling and the player's
	 * maximum senjutsu chakra.
	 */
	public int getSenjutsuChakraRequirement(ExtendedPlayer props, ItemStack stack) {
		if (senBaseCost <= 0 && !(senCostScaling > 0)) {
			return 0;
		}

		int baseCost = (int) Math.ceil(senBaseCost + props.getMaxSenChakra() * senCostScaling);

		if (stack != null) {
			int jutsuLevel = getJutsuLevel(stack);
			double costReduction = 1 - (jutsuLevel * 0.003);
			baseCost = (int) Math.ceil(baseCost * costReduction);
		}

		return baseCost;
	}

	/**
	 * Without a stack or compound the raw cooldown is returned. Otherwise the result is
	 * ceil(cooldown × (1 − level × 0.003)), so 600 ticks at level 50 gives 600 × 0.85 = 510.
	 */
	public int getModifiedCooldown(ItemStack stack) {
		if (stack == null || stack.field_77990_d == null) return cooldown;
		int jutsuLevel = getJutsuLevel(stack);
		double cooldownReduction = 1 - (jutsuLevel * 0.003);
		return (int) Math.ceil(cooldown * cooldownReduction);
	}


	/**
	 * Starts the full mastery-reduced cooldown unless the stack already has a longer one left, so
	 * a shorter cooldown never replaces a longer one. Summon jutsus get their cooldown here or in
	 * handleMassSpawn, since handleClick skips them.
	 */
	public void applySummonDeathCooldown(ItemStack stack) {
		if (stack == null || stack.field_77990_d == null) {
			return;
		}

		int modifiedCooldown = getModifiedCooldown(stack);
		int existing = getActiveCooldownTicks(stack);
		if (modifiedCooldown > existing) {
			startCooldown(stack, modifiedCooldown);
		}
	}

	public double getDamage(ExtendedPlayer props) {
		return getDamage(props, null);
	}

	/**
	 * Without a stack the mastery level is 0, so the bonus factor is exactly 1.
	 */
	public double getDamage(ExtendedPlayer props, ItemStack stack) {
		int jutsuLevel = 0;
		if (stack != null) {
			jutsuLevel = getJutsuLevel(stack);
		}

		// Base plus each stat times its weight: base 10 with Ninjutsu 100 at weight 0.025 gives
		// 12.5. At level 40 the bonus is 1.2, giving 15, which is then multiplied by the mode
		// multiplier from ModeMultiplierHandler.
		double baseDamageTotal = baseDamage + (props.getNinjutsu() * ninScaling) + (props.getTaijutsu() * taiScaling) +
				(props.getGenjutsu() * genScaling) + (props.getKenjutsu() * kenScaling) +
				(props.getShurikenJutsu() * shurikenScaling) + (props.getSummoning() * summonScaling) +
				(props.getKinjutsu() * kinScaling) + (props.getSenjutsu() * senScaling) + (props.getMedical() * medScaling);

		double damageBonus = 1 + (jutsuLevel * 0.005);
		double modeDamageMultiplier = ModeMultiplierHandler.getModeMultiplier(props);
		double finalDamage = baseDamageTotal * damageBonus * modeDamageMultiplier;

		// A cap of 0 or less is ignored, and a positive cap replaces any larger result.
		if (damageCap > 0 && finalDamage > damageCap) {
			return damageCap;
		}

		return finalDamage;
	}

	public double getHealing(ExtendedPlayer props) {
		return getHealing(props, null);
	}

	/**
	 * Like getDamage but starting from healAmount and with no cap. Without a stack it assumes
	 * level 1, which gives a factor of 1.005 rather than 1.
	 */
	public double getHealing(ExtendedPlayer props, ItemStack stack) {
		int jutsuLevel = 1;
		if (stack != null) {
			jutsuLevel = getJutsuLevel(stack);
		}

		double baseHealAmount = healAmount + (props.getNinjutsu() * ninScaling) + (props.getTaijutsu() * taiScaling) +
				(props.getGenjutsu() * genScaling) + (props.getKenjutsu() * kenScaling) +
				(props.getShurikenJutsu() * shurikenScaling) + (props.getSummoning() * summonScaling) +
				(props.getKinjutsu() * kinScaling) + (props.getSenjutsu() * senScaling) + (props.getMedical() * medScaling);

		double levelHealBonus = 1 + (jutsuLevel * 0.005);
		double modeHealingMultiplier = ModeMultiplierHandler.getModeMultiplier(props);
		return baseHealAmount * levelHealBonus * modeHealingMultiplier;
	}

	public double getEffectScale(ExtendedPlayer props) {
		return getEffectScale(props, null);
	}

	/**
	 * Same stat sum and multipliers as getHealing, starting from baseEffectScale; level 1 is
	 * assumed without a stack.
	 */
	public double getEffectScale(ExtendedPlayer props, ItemStack stack) {
		int jutsuLevel = 1;
		if (stack != null) {
			jutsuLevel = getJutsuLevel(stack);
		}

		double baseScale = baseEffectScale + (props.getNinjutsu() * ninScaling) + (props.getTaijutsu() * taiScaling) +
				(props.getGenjutsu() * genScaling) + (props.getKenjutsu() * kenScaling) +
				(props.getShurikenJutsu() * shurikenScaling) + (props.getSummoning() * summonScaling) +
				(props.getKinjutsu() * kinScaling) + (props.getSenjutsu() * senScaling) + (props.getMedical() * medScaling);

		double masteryBonus = 1 + (jutsuLevel * 0.005);
		double modeMultiplier = ModeMultiplierHandler.getModeMultiplier(props);
		return baseScale * masteryBonus * modeMultiplier;
	}

	/**
	 * Grants receivedXPPerUse to the owner, or to anyone for an unowned stack, and raises at most
	 * one level per call; any leftover overflow is promoted later by the loop in func_77663_a.
	 * Nothing happens at level 100 or with mastery disabled.
	 */
	public void addJutsuXP(ItemStack itemStack, EntityPlayer player) {
		if (!enableMastery || !isOwner(itemStack, player)) return;

		int currentLevel = itemStack.field_77990_d.func_74762_e("JutsuLevel");
		if (currentLevel >= 100) return;

		int currentXP = itemStack.field_77990_d.func_74762_e("JutsuXP");
		int xpForNextLevel = getXpForNextLevel(currentLevel);

		currentXP += receivedXPPerUse;

		if (currentXP >= xpForNextLevel) {
			currentLevel++;
			currentXP -= xpForNextLevel;
			itemStack.field_77990_d.func_74768_a("JutsuLevel", currentLevel);
			player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Jutsu leveled up to " + currentLevel + "!"));
		}

		itemStack.field_77990_d.func_74768_a("JutsuXP", currentXP);
	}

	/**
	 * The XP needed rises 5% per level and is truncated: level 1 needs 100, level 2 needs 105, and
	 * level 10 needs (int)155.13 = 155.
	 */
	private int getXpForNextLevel(int currentLevel) {
		return (int) (100 * Math.pow(1.05, currentLevel - 1));
	}

	/**
	 * Returns 1 only when the stack has no compound; a compound without JutsuLevel yields whatever
	 * the compound returns for that missing key.
	 */
	public int getJutsuLevel(ItemStack stack) {
		if (stack.field_77990_d != null) {
			return stack.field_77990_d.func_74762_e("JutsuLevel");
		}
		return 1;
	}

	/**
	 * A stack with no compound, or with no OwnerUUID, counts as owned by anyone; otherwise the
	 * stored UUID string must equal the player's.
	 */
	public boolean isOwner(ItemStack stack, EntityPlayer player) {
		if (stack.field_77990_d != null) {
			if (!stack.field_77990_d.func_74764_b("OwnerUUID")) {
				return true;
			} else {
				String ownerUUID = stack.field_77990_d.func_74779_i("OwnerUUID");
				return ownerUUID.equals(player.func_110124_au().toString());
			}
		}
		return true;
	}

	/**
	 * Runs the use gate in a fixed order: side, ban, world blacklist, chakra charging, ownership,
	 * required release, chakra, then cooldown. Only after all of these pass does it spend chakra,
	 * start the cooldown and grant XP, so a refused use costs nothing. True means every check
	 * passed and the costs were paid.
	 */
	public final boolean handleClick(ItemStack stack, EntityPlayer player, World world, boolean consumeChakra) {
		// Returns false whenever world.field_72995_K is true, so costs and cooldowns are applied
		// only on the other side.
		if (world.field_72995_K) return false;

		if (isJutsuBanned()) {
			sendMessage(player, "This jutsu is banned and cannot be used.");
			return false;
		}

		if (isWorldBlacklisted(world)) {
			sendMessage(player, "This jutsu is disabled in this world.");
			return false;
		}

		ExtendedPlayer props = ExtendedPlayer.get(player);

		if (!ChakraConfig.allowJutsusDuringChakraCharge && props.isChargingChakra()) {
			sendMessage(player, "You cannot use jutsus while charging chakra.");
			return false;
		}

		if (!isOwner(stack, player)) {
			if (!world.field_72995_K) {
				sendMessage(player, "You are not the owner of this item");
			}
			return false;
		}

		// Keeps the stored owner name in step with the player's current display name; the tooltip
		// falls back on this name when the owner cannot be looked up.
		if (stack.field_77990_d.func_74764_b("OwnerUUID")) {
			String ownerUUID = stack.field_77990_d.func_74779_i("OwnerUUID");
			if (ownerUUID.equals(player.func_110124_au().toString())) {
				String currentName = player.getDisplayName();
				String storedName = stack.field_77990_d.func_74779_i("OwnerName");

				if (!currentName.equals(storedName)) {
					stack.field_77990_d.func_74778_a("OwnerName", currentName);
				}
			}
		}

		// Refused here before any chakra is checked or spent; checkRequiredRelease sends its own
		// message.
		if (!checkRequiredRelease(props, requiredRelease, player, world)) return false;

		int requiredChakra = getChakraRequirement(props, stack);
		int requiredSenChakra = getSenjutsuChakraRequirement(props, stack);
		boolean requiresChakra = requiredChakra > 0;
		boolean requiresSenChakra = requiredSenChakra > 0;

		// With consumeChakra false, both the chakra checks and the spending are skipped and only
		// the other gates apply. The message names each missing pool, for example "You need 80
		// Chakra and 10 Senjutsu Chakra to use this".
		if (consumeChakra) {
			boolean hasChakra = !requiresChakra || props.getCurrentChakra() >= requiredChakra;
			boolean hasSenChakra = !requiresSenChakra || props.getCurrentSenChakra() >= requiredSenChakra;

			if (!hasChakra || !hasSenChakra) {
				if (!world.field_72995_K) {
					StringBuilder message = new StringBuilder("You need ");
					if (!hasChakra) {
						message.append(requiredChakra).append(" Chakra ");
					}
					if (!hasChakra && !hasSenChakra) {
						message.append("and ");
					}
					if (!hasSenChakra) {
						message.append(requiredSenChakra).append(" Senjutsu Chakra ");
					}
					message.append("to use this");
					sendMessage(player, message.toString().trim());
				}
				return false;
			}
		}

		// Check the effective cooldown. When jutsuSpecificCooldown is on,
		// consider the highest cooldown across ALL copies of this jutsu
		// in the player's inventory - not just the one being clicked.
		int activeCooldown = getActiveCooldownTicks(stack);

		// The clicked stack's own cooldown is raised to the longest one found on any other copy.
		if (jutsuSpecificCooldown) {
			activeCooldown = Math.max(activeCooldown, getHighestCooldownFromCopies(player, stack));
		}

		// Ticks are rounded up to whole seconds, and a message appears only above 5 seconds: 101
		// ticks (6 s) is reported, while 100 ticks (5 s) is refused silently.
		if (activeCooldown > 0) {
			int secondsRemaining = (int) Math.ceil(((double) activeCooldown / 20.0));
			if (!world.field_72995_K && secondsRemaining > 5) {
				sendMessage(player, "You must wait " + secondsRemaining + " seconds before using this jutsu again");
			}
			return false;
		}

		// Mode jutsus pass the chakra check but are not charged here.
		if (consumeChakra && !modeJutsu()) {
			if (requiresChakra) {
				props.consumeChakra(requiredChakra);
			}

			if (requiresSenChakra) {
				props.consumeSenjutsu(requiredSenChakra);
			}
		}

		// Summon jutsus are left out here, and a configured cooldown of 0 starts none.
		if (cooldown > 0 && !summonJutsu()) {
			int modifiedCooldown = getModifiedCooldown(stack);
			startCooldown(stack, modifiedCooldown);

			// When jutsuSpecificCooldown is on, also apply the same
			// cooldown to every other copy of this jutsu in the inventory.
			if (jutsuSpecificCooldown) {
				applyCooldownToAllCopies(player, stack, modifiedCooldown);
			}
		}

		// Summon use grants no XP through this path.
		if (!summonJutsu()) {
			addJutsuXP(stack, player);
		}

		return true;
	}

	/**
	 * Convenience overload that always checks and spends chakra.
	 */
	public final boolean handleClick(ItemStack stack, EntityPlayer player, World world) {
		return handleClick(stack, player, world, true);
	}

	/**
	 * Returns the highest active cooldown among all OTHER copies of this
	 * same jutsu item in the player's inventory.
	 */
	private int getHighestCooldownFromCopies(EntityPlayer player, ItemStack excludeStack) {
		Item targetItem = excludeStack.func_77973_b();
		int highest = 0;
		// Copies are matched by item identity and the clicked stack is skipped by reference, so it
		// never counts itself; stacks without a compound have no cooldown to report.
		for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
			ItemStack invStack = player.field_71071_by.func_70301_a(i);
			if (invStack != null && invStack != excludeStack
					&& invStack.func_77973_b() == targetItem
					&& invStack.field_77990_d != null) {
				highest = Math.max(highest, getActiveCooldownTicks(invStack));
			}
		}
		return highest;
	}

	/**
	 * Called when a NEW copy of this jutsu is initialized in the player's
	 * inventory. Copies the highest active cooldown from any existing
	 * duplicate so the new copy cannot be used to bypass it.
	 */
	private void syncCooldownFromExistingCopy(EntityPlayer player, ItemStack newStack) {
		Item newItem = newStack.func_77973_b();
		int highestCooldown = 0;

		for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
			ItemStack invStack = player.field_71071_by.func_70301_a(i);
			if (invStack != null && invStack != newStack
					&& invStack.func_77973_b() == newItem
					&& invStack.field_77990_d != null) {
				highestCooldown = Math.max(highestCooldown, getActiveCooldownTicks(invStack));
			}
		}

		// The longest remaining cooldown is started as a fresh cooldown of that length, which also
		// sets cooldownMax on the new stack to that remainder.
		if (highestCooldown > 0) {
			startCooldown(newStack, highestCooldown);
		}
	}

	/**
	 * Writes the given cooldown ticks to every copy of this jutsu
	 * in the player's inventory (except the source stack).
	 */
	private void applyCooldownToAllCopies(EntityPlayer player, ItemStack usedStack, int cooldownTicks) {
		Item usedItem = usedStack.func_77973_b();
		for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
			ItemStack invStack = player.field_71071_by.func_70301_a(i);
			if (invStack != null && invStack != usedStack && invStack.func_77973_b() == usedItem) {
				// A copy without a compound gets one so the cooldown can be stored on it.
				if (invStack.field_77990_d == null) {
					invStack.field_77990_d = new NBTTagCompound();
				}
				// Only raise the cooldown, never lower it
				int existing = getActiveCooldownTicks(invStack);
				if (cooldownTicks > existing) {
					startCooldown(invStack, cooldownTicks);
				}
			}
		}
	}

	/**
	 * The deadline wins when present: the remaining milliseconds divided by 50, rounded up.
	 * Otherwise the plain tick count is used, floored at 0.
	 */
	protected int getActiveCooldownTicks(ItemStack stack) {
		if (stack == null || stack.field_77990_d == null) return 0;

		NBTTagCompound compound = stack.field_77990_d;
		if (compound.func_74764_b(COOLDOWN_UNTIL_TAG)) {
			long remainingMs = compound.func_74763_f(COOLDOWN_UNTIL_TAG) - System.currentTimeMillis();
			return remainingMs > 0 ? (int) Math.ceil(remainingMs / (double) TICK_MS) : 0;
		}

		return compound.func_74764_b("cooldown") ? Math.max(0, compound.func_74762_e("cooldown")) : 0;
	}

	/**
	 * Records the deadline, the tick count and cooldownMax together; getActiveCooldownTicks reads
	 * the deadline and the tooltip reads the tick count. Zero or negative input clears all three
	 * instead.
	 */
	protected void startCooldown(ItemStack stack, int cooldownTicks) {
		if (stack == null) return;
		if (stack.field_77990_d == null) {
			stack.field_77990_d = new NBTTagCompound();
		}

		cooldownTicks = Math.max(0, cooldownTicks);

		if (cooldownTicks <= 0) {
			clearCooldown(stack.field_77990_d);
			return;
		}

		stack.field_77990_d.func_74772_a(COOLDOWN_UNTIL_TAG, System.currentTimeMillis() + (cooldownTicks * TICK_MS));
		stack.field_77990_d.func_74768_a("cooldown", cooldownTicks);
		stack.field_77990_d.func_74768_a("cooldownMax", cooldownTicks);
	}

	/**
	 * A stack that carries only a tick count gets a deadline computed from it and is left for the
	 * next call. Once a deadline exists, each call rewrites the tick count to the remaining ticks,
	 * and all cooldown keys are removed when the time runs out.
	 */
	private void updateServerCooldown(ItemStack stack) {
		if (stack == null || stack.field_77990_d == null) return;

		NBTTagCompound compound = stack.field_77990_d;
		if (!compound.func_74764_b(COOLDOWN_UNTIL_TAG)) {
			if (compound.func_74764_b("cooldown")) {
				int legacyCooldown = compound.func_74762_e("cooldown");
				if (legacyCooldown > 0) {
					compound.func_74772_a(COOLDOWN_UNTIL_TAG, System.currentTimeMillis() + (legacyCooldown * TICK_MS));
				}
			}
			return;
		}

		int remaining = getActiveCooldownTicks(stack);
		if (remaining > 0) {
			compound.func_74768_a("cooldown", remaining);
		} else {
			clearCooldown(compound);
		}
	}

	/**
	 * Removes all three cooldown keys together, so getActiveCooldownTicks then reports 0 and the
	 * tooltip hides the cooldown line.
	 */
	private void clearCooldown(NBTTagCompound compound) {
		compound.func_82580_o(COOLDOWN_UNTIL_TAG);
		compound.func_82580_o("cooldown");
		compound.func_82580_o("cooldownMax");
	}

	/**
	 * Every "+"-separated group needs at least one of its "-"-separated releases. For example,
	 * "Fire-Water+Earth" passes with Water and Earth but fails with Fire alone. The message
	 * repeats the raw expression.
	 */
	public boolean checkRequiredRelease(ExtendedPlayer props, String requiredRelease, EntityPlayer player, World world) {
		if (requiredRelease == null || requiredRelease.isEmpty()) return true;

		String[] andReleases = requiredRelease.split("\\+");
		for (String orGroup : andReleases) {
			String[] orReleases = orGroup.split("\\-");
			boolean hasAnyRelease = false;
			for (String release : orReleases) {
				release = release.trim();
				if (hasRelease(props, release)) {
					hasAnyRelease = true;
					break;
				}
			}
			if (!hasAnyRelease) {
				if(!world.field_72995_K) sendMessage(player, "You need " + requiredRelease + " to use this");
				return false;
			}
		}
		return true;
	}

	/**
	 * Names are lowercased before matching, so case does not matter. An unknown name returns
	 * false, so a misspelt release makes the jutsu unusable for everyone.
	 */
	public boolean hasRelease(ExtendedPlayer props, String release) {
		switch (release.toLowerCase()) {
			case "wind":
				return props.getWindRelease() == 1;
			case "fire":
				return props.getFireRelease() == 1;
			case "water":
				return props.getWaterRelease() == 1;
			case "earth":
				return props.getEarthRelease() == 1;
			case "lightning":
				return props.getLightningRelease() == 1;
			case "yin":
				return props.getYinRelease() == 1;
			case "yang":
				return props.getYangRelease() == 1;
			case "wood":
				return props.getwoodRelease() == 1;
			case "lava":
				return props.getlavaRelease() == 1;
			case "scorch":
				return props.getscorchRelease() == 1;
			case "boil":
				return props.getboilRelease() == 1;
			case "magnet":
				return props.getmagnetRelease() == 1;
			case "storm":
				return props.getstormRelease() == 1;
			case "ice":
				return props.geticeRelease() == 1;
			case "explosion":
				return props.getexplosionRelease() == 1;
			case "steel":
				return props.getsteelRelease() == 1;
			case "crystal":
				return props.getcrystalRelease() == 1;
			case "dust":
				return props.getdustRelease() == 1;
			case "paper":
				return props.getpaperRelease() == 1;



			case "shikotsumyaku":
				return props.getshikotsumyaku() == 1;
			case "byakugan":
				return props.getbyakugan() == 1;
			case "tenseigan":
				return props.gettenseigan() == 1;
			case "ketsuryugan":
				return props.getKetsuryugan() == 1;


			// Jougan checks an active flag, while the Sharingan family reads one tier value, so a
			// tier of 3 satisfies sharingan, mangekyou and rinnegan alike.
			case "jougan":
				return props.getJouganActive();
			case "sharingan":
				return props.getSharinganActive() >= 1;
			case "mangekyou":
				return props.getSharinganActive() >= 2;
			case "rinnegan":
				return props.getSharinganActive() >= 3;

			default:
				return false;
		}
	}

	/**
	 * Returns true when the player's current chakra is below the mastery-reduced cost, and false
	 * otherwise; non-players always get false. It checks chakra only, not cooldown or release.
	 */
	@Override
	public boolean onEntitySwing(EntityLivingBase entity, ItemStack stack) {
		if (!(entity instanceof EntityPlayer)) return false;
		EntityPlayer player = (EntityPlayer) entity;

		ExtendedPlayer props = ExtendedPlayer.get(player);
		int req = getChakraRequirement(props, stack);

		if (props.getCurrentChakra() < req) {
			if(!player.field_70170_p.field_72995_K) sendMessage(player, "You need " + req + " Chakra to use this");
			return true;
		}
		return false;
	}

	/**
	 * Joins words with single spaces and inserts a line break after every wordsPerLine words; with
	 * 5, "a b c d e f" puts "a b c d e" on one line and "f" on the next. Runs of whitespace
	 * collapse to one space.
	 */
	private String formatDescription(String description, int wordsPerLine) {
		String[] words = description.split("\\s+");
		StringBuilder formattedDescription = new StringBuilder();
		int wordCount = 0;
		for (String word : words) {
			formattedDescription.append(word).append(" ");
			wordCount++;
			if (wordCount == wordsPerLine) {
				formattedDescription.append("\n");
				wordCount = 0;
			}
		}
		if (formattedDescription.length() > 0 && formattedDescription.charAt(formattedDescription.length() - 1) == ' ') {
			formattedDescription.deleteCharAt(formattedDescription.length() - 1);
		}
		return formattedDescription.toString().trim();
	}

	/**
	 * Turns the release expression into words, so "Fire-Water+Earth" becomes "Fire or Water and
	 * Earth".
	 */
	public String formatRequiredRelease(String release) {
		if (release == null || release.isEmpty()) return "";
		String[] andReleases = release.split("\\+");
		StringBuilder formattedRelease = new StringBuilder();
		for (int i = 0; i < andReleases.length; i++) {
			String[] orReleases = andReleases[i].split("-");
			for (int j = 0; j < orReleases.length; j++) {
				formattedRelease.append(orReleases[j].trim());
				if (j < orReleases.length - 1) {
					formattedRelease.append(" or ");
				}
			}
			if (i < andReleases.length - 1) {
				formattedRelease.append(" and ");
			}
		}
		return formattedRelease.toString();
	}

	/**
	 * Builds the tooltip. It may overwrite the item's shared fields with the hovered stack's
	 * stored settings, so the values shown come from that stack's copy. Holding left shift shows
	 * only the scaling list; otherwise it shows mastery, numbers, costs, cooldown, summons,
	 * release, owner, style and description.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {
		// A stack without a compound gets one at level 1 with 0 XP, so the reads below find
		// values.
		if (itemStack.field_77990_d == null) {
			itemStack.field_77990_d = new NBTTagCompound();
			itemStack.field_77990_d.func_74768_a("JutsuXP", 0);
			itemStack.field_77990_d.func_74768_a("JutsuLevel", 1);
		}

		// Only stacks holding copied settings overwrite the fields; keys missing from such a stack
		// read as zero, empty or false values.
		if (itemStack.field_77990_d.func_74764_b("description") || itemStack.field_77990_d.func_74764_b("chakraBaseCost")) {
			readFromNBT(itemStack.field_77990_d);
		}

		// A banned jutsu shows only the ban line.
		if (isJutsuBanned()) {
			list.add(EnumChatFormatting.RED + "" + EnumChatFormatting.BOLD + "This jutsu has been banned on this server");
			return;
		}

		// The blacklist warning is added, but the rest of the tooltip still shows.
		if (isWorldBlacklisted(player.field_70170_p)) {
			list.add(EnumChatFormatting.RED + "" + EnumChatFormatting.BOLD + "This jutsu is disabled in this world");
		}

		if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
			List<Map.Entry<String, Double>> sortedScalings = getSortedScalings();
			if (!sortedScalings.isEmpty()) {
				list.add(EnumChatFormatting.YELLOW + "" + EnumChatFormatting.BOLD + "Scaling Attributes:");
				for (Map.Entry<String, Double> scaling : sortedScalings) {
					String attribute = scaling.getKey();
					// The pattern prints up to five decimals without trailing zeros, so 0.025
					// stays 0.025 and 0.1 stays 0.1.
					DecimalFormat df = new DecimalFormat("#.#####");
					double value = scaling.getValue();
					String pretty = df.format(value);
					list.add(EnumChatFormatting.AQUA + attribute + ": " + EnumChatFormatting.GREEN + pretty);
				}
				list.add("");
				list.add(EnumChatFormatting.DARK_GRAY + "" + EnumChatFormatting.ITALIC + "How much damage this jutsu gains ");
				list.add(EnumChatFormatting.DARK_GRAY + "" + EnumChatFormatting.ITALIC + "per Skill Point invested in that skill");
			} else {
				list.add(EnumChatFormatting.RED + "This jutsu doesn't scale with any stats");
			}
		} else {
			ExtendedPlayer props = ExtendedPlayer.get(player);

			int jutsuLevel = itemStack.field_77990_d.func_74762_e("JutsuLevel");
			int currentXP = itemStack.field_77990_d.func_74762_e("JutsuXP");
			int xpForNextLevel = getXpForNextLevel(jutsuLevel);

			if (enableMastery) {
				if (jutsuLevel >= 100) {
					list.add(EnumChatFormatting.GOLD + "" + EnumChatFormatting.BOLD + "Mastery Max");
				} else {
					list.add(EnumChatFormatting.GOLD + "" + EnumChatFormatting.BOLD + "Mastery Level " + jutsuLevel);
					// The bar length is 60 minus twice the length of the XP text, and that length
					// counts the formatting codes too. The filled part is the share of XP times
					// the bar length, and the text replaces one bar character at the midpoint. A
					// bar length of 0 or less draws just the brackets, without the XP text.
					int initialBarLength = 60;
					String formattedCurrentXP = formatXPValue(currentXP);
					String formattedMaxXP = formatXPValue(xpForNextLevel);
					String xpText = EnumChatFormatting.LIGHT_PURPLE + formattedCurrentXP + EnumChatFormatting.RESET + "/" + EnumChatFormatting.LIGHT_PURPLE + formattedMaxXP + EnumChatFormatting.RESET;
					int textLength = xpText.length();
					int barLength = initialBarLength - (2 * textLength);
					int filledLength = (int) ((double) currentXP / xpForNextLevel * barLength);
					int halfBarLength = barLength / 2;
					StringBuilder xpBar = new StringBuilder(EnumChatFormatting.DARK_PURPLE + "[");
					for (int i = 0; i < barLength; i++) {
						if (i == halfBarLength) {
							xpBar.append(EnumChatFormatting.RESET).append(xpText).append(EnumChatFormatting.DARK_PURPLE);
						} else if (i < filledLength) {
							xpBar.append(EnumChatFormatting.LIGHT_PURPLE).append("|");
						} else {
							xpBar.append(EnumChatFormatting.DARK_PURPLE).append("|");
						}
					}
					xpBar.append(EnumChatFormatting.DARK_PURPLE).append("]");
					list.add(xpBar.toString());
				}
				list.add(EnumChatFormatting.DARK_GRAY + "" + EnumChatFormatting.STRIKETHROUGH + "--------------------");
			}

			// Damage is hidden for heal, debuff and effect scaling jutsus, and whenever it rounds
			// to 0.
			double baseDamageValue = getDamage(props, itemStack);
			int roundedBaseDamage = (int) Math.round(baseDamageValue);
			if (roundedBaseDamage > 0 && !healJutsu() && !pureDebuffJutsu() && !effectScalingJutsu()) {
				list.add(EnumChatFormatting.RED + "" + EnumChatFormatting.BOLD + "Damage: " + EnumChatFormatting.RESET + EnumChatFormatting.RED + roundedBaseDamage);
			}

			double healingBaseValue = getHealing(props, itemStack);
			int roundedBaseHealing = (int) Math.round(healingBaseValue);
			if (roundedBaseHealing > 0 && healJutsu()) {
				list.add(EnumChatFormatting.RED + "" + EnumChatFormatting.BOLD + "Heal: " + EnumChatFormatting.RESET + EnumChatFormatting.RED + roundedBaseHealing);
			}

			// Rounded to a whole number, so a small scale such as 0.2 shows as 0.
			if (effectScalingJutsu()) {
				double effectScale = getEffectScale(props, itemStack);
				int roundedEffectScale = (int) Math.round(effectScale);
				list.add(EnumChatFormatting.LIGHT_PURPLE + "" + EnumChatFormatting.BOLD + "Effect Scale: " + EnumChatFormatting.RESET + EnumChatFormatting.LIGHT_PURPLE + roundedEffectScale);
			}

			double modeDamageMultiplier = ModeMultiplierHandler.getModeMultiplier(props);
			// The multiplier is shown as a truncated percentage: 1.25 shows +25%, 0.5 shows -50%,
			// and exactly 1 hides the line.
			int modeBoostPercent = (int) ((modeDamageMultiplier - 1.0) * 100);
			if (modeBoostPercent != 0 && !pureDebuffJutsu() && !healJutsu() && !utilityJutsu()) {
				EnumChatFormatting modeColor = modeBoostPercent > 0 ? EnumChatFormatting.GREEN : EnumChatFormatting.RED;
				String modeSign = modeBoostPercent > 0 ? "+" : "";
				list.add(modeColor + "" + EnumChatFormatting.BOLD + "Mode Damage Boost: " + EnumChatFormatting.RESET + modeColor + modeSign + modeBoostPercent + "%");
			}
			if (modeBoostPercent != 0 && healJutsu()) {
				EnumChatFormatting modeColor = modeBoostPercent > 0 ? EnumChatFormatting.GREEN : EnumChatFormatting.RED;
				String modeSign = modeBoostPercent > 0 ? "+" : "";
				list.add(modeColor + "" + EnumChatFormatting.BOLD + "Mode Healing Boost: " + EnumChatFormatting.RESET + modeColor + modeSign + modeBoostPercent + "%");
			}


			// When mastery lowers the cost, the unreduced cost follows in grey brackets.
			if (getChakraRequirement(props, itemStack) > 0) {
				int actualCost = getChakraRequirement(props, itemStack);
				int baseCost = getChakraRequirement(props, null);
				if (actualCost < baseCost) {
					list.add(EnumChatFormatting.BLUE + "" + EnumChatFormatting.BOLD + "Chakra Cost: " + EnumChatFormatting.RESET + EnumChatFormatting.BLUE + actualCost + EnumChatFormatting.DARK_GRAY + " (" + baseCost + ")");
				} else {
					list.add(EnumChatFormatting.BLUE + "" + EnumChatFormatting.BOLD + "Chakra Cost: " + EnumChatFormatting.RESET + EnumChatFormatting.BLUE + actualCost);
				}
			}

			if (getSenjutsuChakraRequirement(props, itemStack) > 0) {
				int actualCost = getSenjutsuChakraRequirement(props, itemStack);
				int baseCost = getSenjutsuChakraRequirement(props, null);
				if (actualCost < baseCost) {
					list.add(EnumChatFormatting.DARK_GREEN + "" + EnumChatFormatting.BOLD + "Senjutsu Chakra Cost: " + EnumChatFormatting.RESET + EnumChatFormatting.DARK_GREEN + actualCost + EnumChatFormatting.DARK_GRAY + " (" + baseCost + ")");
				} else {
					list.add(EnumChatFormatting.DARK_GREEN + "" + EnumChatFormatting.BOLD + "Senjutsu Chakra Cost: " + EnumChatFormatting.RESET + EnumChatFormatting.DARK_GREEN + actualCost);
				}
			}

			// Reads the tick count, which on the field_72995_K side drops by one per update call,
			// and rounds it up to seconds.
			if (itemStack.field_77990_d != null && itemStack.field_77990_d.func_74764_b("cooldown")) {
				int cooldown = itemStack.field_77990_d.func_74762_e("cooldown");
				if (cooldown > 0) {
					int seconds = (int) Math.ceil((double) cooldown / 20);
					list.add(EnumChatFormatting.WHITE + "" + EnumChatFormatting.BOLD + "Cooldown: " + EnumChatFormatting.RESET + EnumChatFormatting.WHITE + seconds + " seconds");
				}
			}

			// allowed comes from getAllowedSummons; active comes from countOwnedSummons, which
			// returns 0 unless a subclass overrides it.
			if (summonJutsu() && maxSummons > 0) {
				int allowed = getAllowedSummons(jutsuLevel);
				if (player.field_70170_p != null) {
					int active = countOwnedSummons(player.field_70170_p, player);
					list.add(EnumChatFormatting.AQUA + "" + EnumChatFormatting.BOLD + "Active Summons: " + active + "/" + allowed);
				}

				if (masteryPerSlot > 0 && getAllowedSummons(jutsuLevel) < maxSummons) {
					// The level at which the next slot unlocks: with baseSummons 1, masteryPerSlot
					// 25 and 3 slots allowed, it is (3 − 1 + 1) × 25 = 75.
					int nextSlotLevel = (int) ((getAllowedSummons(jutsuLevel) - baseSummons + 1) * masteryPerSlot);
					list.add(EnumChatFormatting.DARK_GRAY + "" + EnumChatFormatting.ITALIC + "Next slot at mastery " + nextSlotLevel);
				}
			}

			if (requiredRelease != null && !requiredRelease.isEmpty()) {
				String formattedRelease = formatRequiredRelease(requiredRelease);
				list.add(EnumChatFormatting.DARK_PURPLE + "" + EnumChatFormatting.BOLD + "Required Release: " + EnumChatFormatting.RESET + EnumChatFormatting.DARK_PURPLE + formattedRelease);
			}

			if (itemStack.field_77990_d != null && itemStack.field_77990_d.func_74764_b("OwnerUUID")) {
				String ownerUUID = itemStack.field_77990_d.func_74779_i("OwnerUUID");
				String ownerName = itemStack.field_77990_d.func_74779_i("OwnerName");

				// A live player with the stored UUID supplies the current name. UUID.fromString
				// throws IllegalArgumentException on a malformed string, which is ignored here so
				// the stored name is used.
				try {
					EntityPlayer owner = player.field_70170_p.func_152378_a(UUID.fromString(ownerUUID));
					if (owner != null) {
						ownerName = owner.getDisplayName();
					}
				} catch (IllegalArgumentException e) {}

				if (ownerName != null && !ownerName.isEmpty()) {
					list.add(EnumChatFormatting.GRAY + "" + EnumChatFormatting.BOLD + "Owner: " + EnumChatFormatting.RESET + EnumChatFormatting.GRAY + ownerName);
				} else {
					list.add(EnumChatFormatting.GRAY + "" + EnumChatFormatting.BOLD + "Owner: " + EnumChatFormatting.RESET + EnumChatFormatting.GRAY + "Unknown");
				}
			}

			// Style goes through formatDescription only to normalize its whitespace; the inserted
			// line breaks are turned back into spaces.
			if (style != null && !style.isEmpty()) {
				String formattedStyle = formatDescription(style, 5).replace("\n", " ");
				list.add(EnumChatFormatting.AQUA + "" + EnumChatFormatting.BOLD + "Style: " + EnumChatFormatting.RESET + EnumChatFormatting.AQUA + formattedStyle);
			}

			// The description is wrapped at five words per line, and each line is added as its own
			// tooltip row.
			if (description != null && !description.isEmpty()) {
				list.add("");
				String formattedDescription = formatDescription(description, 5);
				for (String line : formattedDescription.split("\n")) {
					list.add(EnumChatFormatting.DARK_PURPLE + "" + EnumChatFormatting.ITALIC + line);
				}
			}

			if (!utilityJutsu()) {
				list.add("");
				list.add(EnumChatFormatting.DARK_GRAY + "" + EnumChatFormatting.ITALIC + "Press Left Shift for more information");
			}
		}
	}

	/**
	 * Collects the nine weights in a fixed order, drops those at 0 or below, and sorts the rest
	 * from high to low. List.sort is stable, so equal weights keep their listed order.
	 */
	private List<Map.Entry<String, Double>> getSortedScalings() {
		Map<String, Double> scalings = new LinkedHashMap<String, Double>();

		scalings.put("Ninjutsu", ninScaling);
		scalings.put("Taijutsu", taiScaling);
		scalings.put("Genjutsu", genScaling);
		scalings.put("Kenjutsu", kenScaling);
		scalings.put("Shurikenjutsu", shurikenScaling);
		scalings.put("Summoning", summonScaling);
		scalings.put("Kinjutsu", kinScaling);
		scalings.put("Senjutsu", senScaling);
		scalings.put("Medical", medScaling);

		List<Map.Entry<String, Double>> sortedScalings = new ArrayList<Map.Entry<String, Double>>(scalings.entrySet());

		sortedScalings.removeIf(entry -> entry.getValue() <= 0);

		sortedScalings.sort((entry1, entry2) -> Double.compare(entry2.getValue(), entry1.getValue()));

		return sortedScalings;
	}

	/**
	 * Adds one decimal with a K or M suffix: 1500 becomes 1.5K and 2,345,678 becomes 2.3M.
	 * String.format uses the default locale, so the decimal mark can differ.
	 */
	private String formatXPValue(int xpValue) {
		if (xpValue >= 1_000_000) {
			return String.format("%.1fM", xpValue / 1_000_000.0);
		} else if (xpValue >= 1_000) {
			return String.format("%.1fK", xpValue / 1_000.0);
		} else {
			return String.valueOf(xpValue);
		}
	}

	public boolean isJutsuBanned() {
		return jutsuBanned;
	}

	/**
	 * Forge's onDroppedByPlayer returning false keeps the item in the inventory instead of
	 * dropping it.
	 */
	@Override
	public boolean onDroppedByPlayer(ItemStack item, EntityPlayer player) {
		return false;
	}

	@SideOnly(Side.CLIENT)
	public EnumRarity func_77613_e(ItemStack stack) {
		return EnumRarity.epic;
	}

	/**
	 * Every message from this class goes through here in aqua, except the level-up and mass-summon
	 * messages, which set their own colours.
	 */
	public void sendMessage(EntityPlayer player, String message) {
		player.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA + message));
	}

	/**
	 * Adds one XP per call without levelling; func_77663_a promotes the level later. Unlike
	 * addJutsuXP, it does not check ownership.
	 */
	public void addKillMasteryXP(ItemStack stack, EntityPlayer player) {
		if (!enableMastery || stack.field_77990_d == null) return;

		int currentLevel = stack.field_77990_d.func_74762_e("JutsuLevel");
		if (currentLevel >= 100) return;

		int currentXP = stack.field_77990_d.func_74762_e("JutsuXP");

		currentXP++;

		stack.field_77990_d.func_74768_a("JutsuXP", currentXP);
	}

	/**
	 * Layout predicates: a subclass overrides one of these to choose its config layout in loadData
	 * and how handleClick, the tooltip and handleMassSpawn treat it. All of them return false
	 * here, which gives the damage layout.
	 */
	protected boolean summonJutsu() {
		return false;
	}

	public boolean isSummonJutsu() {
		return summonJutsu();
	}

	public boolean hasCyclableMinions() {
		return cycleMinions;
	}

	public String getCurrentMinionName(ItemStack stack) {
		return "";
	}

	public void cycleMinionForward(ItemStack stack, EntityPlayer player) {
	}

	/**
	 * Example: maxSummons 5, baseSummons 1, masteryPerSlot 25 and level 60 give 1 + (int)2.4 = 3
	 * slots.
	 */
	public int getAllowedSummons(int jutsuLevel) {
		if (masteryPerSlot <= 0) return maxSummons;
		return Math.min(maxSummons, baseSummons + (int) (jutsuLevel / masteryPerSlot));
	}

	public int getMaxSummons() {
		return maxSummons;
	}

	protected boolean healJutsu() {
		return false;
	}

	protected boolean modeJutsu() {
		return false;
	}

	protected boolean modewithCDJutsu() {
		return false;
	}

	protected boolean pureDebuffJutsu() {
		return false;
	}

	/**
	 * Returning true makes loadData return at once, leaving every field at its Java default or
	 * subclass-set value.
	 */
	protected boolean excludeFromConfig() {
		return false;
	}



	protected boolean utilityJutsu() {
		return false;
	}

	protected boolean multiConfigJutsu() {
		return false;
	}

	protected boolean effectScalingJutsu() {
		return false;
	}
	protected boolean ultimateJutsu(){
		return false;}

	/**
	 * Hooks called only by the utility layout in loadData: the read runs before the category is
	 * removed, and the write after it is rebuilt.
	 */
	protected void readJutsuExtras(String configName) {}

	protected void writeJutsuExtras(String configName) {}

	/**
	 * Spawns as many summons as slots and chakra allow in one action. It checks cooldown, free
	 * slots and affordability, then calls spawnOneSummon repeatedly, charging per success and
	 * stopping at the first failure. The cooldown starts only if at least one summon spawned.
	 */
	public void handleMassSpawn(ItemStack stack, World world, EntityPlayer player) {
		if (!summonJutsu()) return;
		if (stack.field_77990_d == null) return;

		int activeCooldown = getActiveCooldownTicks(stack);
		if (activeCooldown > 0) {
			int secondsRemaining = (int) Math.ceil(((double) activeCooldown / 20.0));
			player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Summon on cooldown! (" + secondsRemaining + "s)"));
			return;
		}

		ExtendedPlayer props = ExtendedPlayer.get(player);
		int jutsuLevel = getJutsuLevel(stack);
		int allowed = getAllowedSummons(jutsuLevel);
		int active = countOwnedSummons(world, player);
		// Example: 3 slots with 1 active leaves 2; with 250 chakra at 100 per summon, 2 are
		// affordable, so 2 are attempted.
		int toSpawn = allowed - active;

		if (toSpawn <= 0) {
			player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "All summon slots are full!"));
			return;
		}

		// The cost per summon includes the mastery reduction; a cost of 0 leaves the count limited
		// only by free slots.
		int chakraCost = getChakraRequirement(props, stack);
		if (chakraCost > 0) {
			int affordable = props.getCurrentChakra() / chakraCost;
			if (affordable <= 0) {
				player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Not enough chakra!"));
				return;
			}
			toSpawn = Math.min(toSpawn, affordable);
		}

		int spawned = 0;
		for (int i = 0; i < toSpawn; i++) {
			if (spawnOneSummon(stack, world, player)) {
				if (chakraCost > 0) props.consumeChakra(chakraCost);
				spawned++;
			} else {
				break;
			}
		}

		if (spawned > 0) {
			player.func_146105_b(new ChatComponentText(
					EnumChatFormatting.GREEN + "Mass summoned " + spawned + " minion(s)!"));

			if (cooldown > 0) {
				int modifiedCooldown = getModifiedCooldown(stack);
				startCooldown(stack, modifiedCooldown);
			}
		}
	}

	/**
	 * Returns false here, so unless a subclass overrides it, handleMassSpawn stops at once and
	 * charges nothing.
	 */
	protected boolean spawnOneSummon(ItemStack stack, World world, EntityPlayer player) {
		return false;
	}

	/**
	 * Returns 0 here; a subclass supplies the real count used by handleMassSpawn and the tooltip.
	 */
	public int countOwnedSummons(World world, EntityPlayer player) {
		return 0;
	}

	/**
	 * Loads the item's shared fields from a stack's compound, the reverse of writeToNBT; the
	 * summon slot fields and the cooldown tags are not read. Missing keys give zero, empty or
	 * false values, except for the cooldown field, which changes only when ConfiguredCooldown is
	 * present.
	 */
	public void readFromNBT(NBTTagCompound compound) {
		ninScaling = compound.func_74769_h("ninScaling");
		taiScaling = compound.func_74769_h("taiScaling");
		genScaling = compound.func_74769_h("genScaling");
		kenScaling = compound.func_74769_h("kenScaling");
		shurikenScaling = compound.func_74769_h("shurikenScaling");
		summonScaling = compound.func_74769_h("summonScaling");
		kinScaling = compound.func_74769_h("kinScaling");
		senScaling = compound.func_74769_h("senScaling");
		medScaling = compound.func_74769_h("medScaling");

		baseDamage = compound.func_74769_h("baseDamage");
		chakraBaseCost = compound.func_74762_e("chakraBaseCost");
		chakraCostScaling = compound.func_74769_h("chakraCostScaling");
		senBaseCost = compound.func_74762_e("senBaseCost");
		senCostScaling = compound.func_74769_h("senCostScaling");
		damageCap = compound.func_74769_h("damageCap");
		healthScaling = compound.func_74769_h("healthScaling");
		baseEffectScale = compound.func_74769_h("baseEffectScale");

		description = compound.func_74779_i("description");
		style = compound.func_74779_i("style");
		requiredRelease = compound.func_74779_i("requiredRelease");

		if (compound.func_74764_b(CONFIGURED_COOLDOWN_TAG)) {
			cooldown = compound.func_74762_e(CONFIGURED_COOLDOWN_TAG);
		}

		receivedXPPerUse = compound.func_74762_e("receivedXPPerUse");
		convertedXP = compound.func_74762_e("convertedXP");
		convertedJP = compound.func_74762_e("convertedJP");
		cloneLifetime = compound.func_74762_e("cloneLifetime");
		effectDuration = compound.func_74762_e("effectDuration");
		healAmount = compound.func_74762_e("healAmount");

		enableMastery = compound.func_74767_n("enableMastery");
		jutsuBanned = compound.func_74767_n("jutsuBanned");
		
		String blacklistString = compound.func_74779_i("blacklistedWorlds");
        blacklistedWorlds = parseBlacklistedWorlds(blacklistString);
	}

	/**
	 * Copies the item's current settings into a stack. The cooldown tags are captured first and
	 * restored or removed at the end, so a settings refresh leaves the stack's running cooldown
	 * exactly as it was; mastery and owner keys are never touched.
	 */
	public void writeToNBT(NBTTagCompound compound) {
		int activeCooldown = compound.func_74764_b("cooldown") ? compound.func_74762_e("cooldown") : 0;
		boolean hasActiveCooldown = compound.func_74764_b("cooldown");
		int activeCooldownMax = compound.func_74764_b("cooldownMax") ? compound.func_74762_e("cooldownMax") : 0;
		boolean hasActiveCooldownMax = compound.func_74764_b("cooldownMax");
		long activeCooldownUntil = compound.func_74764_b(COOLDOWN_UNTIL_TAG) ? compound.func_74763_f(COOLDOWN_UNTIL_TAG) : 0L;
		boolean hasActiveCooldownUntil = compound.func_74764_b(COOLDOWN_UNTIL_TAG);

		compound.func_74780_a("ninScaling", ninScaling);
		compound.func_74780_a("taiScaling", taiScaling);
		compound.func_74780_a("genScaling", genScaling);
		compound.func_74780_a("kenScaling", kenScaling);
		compound.func_74780_a("shurikenScaling", shurikenScaling);
		compound.func_74780_a("summonScaling", summonScaling);
		compound.func_74780_a("kinScaling", kinScaling);
		compound.func_74780_a("senScaling", senScaling);
		compound.func_74780_a("medScaling", medScaling);

		compound.func_74780_a("baseDamage", baseDamage);
		compound.func_74768_a("chakraBaseCost", chakraBaseCost);
		compound.func_74780_a("chakraCostScaling", chakraCostScaling);
		compound.func_74768_a("senBaseCost", senBaseCost);
		compound.func_74780_a("senCostScaling", senCostScaling);
		compound.func_74780_a("damageCap", damageCap);
		compound.func_74780_a("healthScaling", healthScaling);
		compound.func_74780_a("baseEffectScale", baseEffectScale);

		if (description != null && !description.isEmpty()) {
			compound.func_74778_a("description", description);
		}
		if (style != null && !style.isEmpty()) {
			compound.func_74778_a("style", style);
		}
		if (requiredRelease != null && !requiredRelease.isEmpty()) {
			compound.func_74778_a("requiredRelease", requiredRelease);
		}

		// Stored under its own key, so the configured length is never confused with the stack's
		// running "cooldown" tick count.
		compound.func_74768_a(CONFIGURED_COOLDOWN_TAG, cooldown);

		compound.func_74768_a("receivedXPPerUse", receivedXPPerUse);
		compound.func_74768_a("convertedXP", convertedXP);
		compound.func_74768_a("convertedJP", convertedJP);
		compound.func_74768_a("cloneLifetime", cloneLifetime);
		compound.func_74768_a("effectDuration", effectDuration);
		compound.func_74768_a("healAmount", healAmount);

		compound.func_74757_a("enableMastery", enableMastery);
		compound.func_74757_a("jutsuBanned", jutsuBanned);

		// Joined with ", ", so parseBlacklistedWorlds in readFromNBT rebuilds the same trimmed
		// names.
		if (blacklistedWorlds != null && blacklistedWorlds.length > 0) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < blacklistedWorlds.length; i++) {
				sb.append(blacklistedWorlds[i]);
				if (i < blacklistedWorlds.length - 1) {
					sb.append(", ");
				}
			}
			compound.func_74778_a("blacklistedWorlds", sb.toString());
		}

		if (hasActiveCooldown) {
			compound.func_74768_a("cooldown", activeCooldown);
		} else {
			compound.func_82580_o("cooldown");
		}

		if (hasActiveCooldownMax) {
			compound.func_74768_a("cooldownMax", activeCooldownMax);
		} else {
			compound.func_82580_o("cooldownMax");
		}

		if (hasActiveCooldownUntil) {
			compound.func_74772_a(COOLDOWN_UNTIL_TAG, activeCooldownUntil);
		} else {
			compound.func_82580_o(COOLDOWN_UNTIL_TAG);
		}
	}
}
