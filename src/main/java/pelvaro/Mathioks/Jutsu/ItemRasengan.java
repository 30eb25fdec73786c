/*
 * Implements a two-mode jutsu item: a left-click melee strike on an entity and a right-click
 * launch of a VanishingRasenganEntity projectile, each with its own tunables read from a separate
 * config category by loadData. Both actions follow the same path: ban and ownership checks, a
 * chakra and senjutsu cost computed from the player's maxima, a per-action cooldown kept in ticks
 * on the stack's tag, then damage from a base value plus weighted player stats, scaled by mastery
 * level and the mode multiplier. The per-tick update counts both cooldowns down, and the tooltip
 * shows the same damage, cost and cooldown figures the actions use. writeToNBT and readFromNBT
 * mirror every tunable under keys named after the fields, and the right-click action and its
 * tooltip section are gated on Lightning Release and mastery level 50.
 */
package pelvaro.Mathioks.Jutsu;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.Jutsu.NewJutsu.Lightning.VanishingRasenganEntity;
import pelvaro.Mathioks.ModeMultiplierHandler;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.config.ConfigCategory;

import org.lwjgl.input.Keyboard;

public class ItemRasengan extends JutsuItem {

    // ====================================================================
    // LEFT CLICK - Melee Strike (Normal Rasengan handheld)
    // ====================================================================
    private double leftClickNinScaling;
    /**
     * Each scaling is a multiplier on one player stat, summed onto leftClickBaseDamage in
     * getLeftClickDamage; a zero weight drops that stat from the damage and from the Shift
     * tooltip.
     */
    private double leftClickTaiScaling;
    private double leftClickGenScaling;
    private double leftClickKenScaling;
    private double leftClickShurikenScaling;
    private double leftClickSummonScaling;
    private double leftClickKinScaling;
    private double leftClickSenScaling;
    private double leftClickMedScaling;
    /**
     * Flat damage before stat scaling, mastery bonus and mode multiplier are applied.
     */
    private double leftClickBaseDamage;
    /**
     * Together with leftClickChakraCostScaling this gives the chakra cost as ceil(base + maxChakra
     * × scaling); see getLeftClickChakraRequirement.
     */
    private int leftClickChakraBaseCost;
    private double leftClickChakraCostScaling;
    private int leftClickSenBaseCost;
    private double leftClickSenCostScaling;
    private String leftClickDescription;
    private String leftClickStyle;
    /**
     * Length in ticks written to the stack's leftClickCooldown entry after a hit; the default of
     * 20 shows as 1 second because displays divide by 20.
     */
    private int leftClickCooldown;
    /**
     * Only a positive value caps damage; the default -1 (or 0) leaves damage uncapped.
     */
    private double leftClickDamageCap;

    // ====================================================================
    // RIGHT CLICK - Vanishing Rasengan (Launched projectile)
    // ====================================================================
    private double rightClickNinScaling;
    private double rightClickTaiScaling;
    private double rightClickGenScaling;
    private double rightClickKenScaling;
    private double rightClickShurikenScaling;
    private double rightClickSummonScaling;
    private double rightClickKinScaling;
    private double rightClickSenScaling;
    private double rightClickMedScaling;
    /**
     * Flat damage for the projectile, passed to VanishingRasenganEntity after scaling in
     * getRightClickDamage.
     */
    private double rightClickBaseDamage;
    /**
     * Base of the right-click chakra cost, combined with rightClickChakraCostScaling as ceil(base
     * + maxChakra × scaling).
     */
    private int rightClickChakraBaseCost;
    private double rightClickChakraCostScaling;
    private int rightClickSenBaseCost;
    private double rightClickSenCostScaling;
    private String rightClickDescription;
    private String rightClickStyle;
    /**
     * Ticks written to the stack's rightClickCooldown entry after a launch; the default 60 shows
     * as 3 seconds.
     */
    private int rightClickCooldown;
    /**
     * Same rule as the left cap: values of zero or below mean no cap.
     */
    private double rightClickDamageCap;

    // ====================================================================
    // MULTI-CONFIG ENABLED (We have left + right properties)
    // ====================================================================
    @Override
    protected boolean multiConfigJutsu() {
        // Returning true matches loadData below, which keeps the per-click tunables in two extra
        // categories next to the shared one.
        return true;
    }

    // ====================================================================
    // LOAD DATA FROM CONFIG FILE
    // Creates: itemrasengan_leftclick and itemrasengan_rightclick
    // ====================================================================
    @Override
    public void loadData() {
        // The category names come from the class name, so renaming the class moves every key into
        // new categories and the old values are no longer read.
        String CONFIG_NAME = this.getClass().getSimpleName().toLowerCase();

        // --- MIGRATION SUPPORT: Remove old single-config entry if it exists ---
        removeOldConfigEntry(CONFIG_NAME);

        // --- Base Properties in Main Config (shared across all clicks) ---
        this.requiredRelease = configuration.get(CONFIG_NAME, "A RequiredReleases", "").getString();
        // The letter prefixes are part of each key name, so changing a prefix creates a new key
        // with its default and leaves the old value unread.
        this.enableMastery = configuration.get(CONFIG_NAME, "S EnableMastery", true).getBoolean(true);
        this.receivedXPPerUse = configuration.get(CONFIG_NAME, "T XPPerUse", 1).getInt();
        this.convertedXP = configuration.get(CONFIG_NAME, "U XP Per Convert", 1).getInt();
        this.convertedJP = configuration.get(CONFIG_NAME, "V JP Per Convert", 1).getInt();
        this.jutsuBanned = configuration.get(CONFIG_NAME, "Z JutsuBanned", false).getBoolean(false);

        // --- LEFT CLICK Configuration (Melee Attack) ---
        String LEFT_CONFIG = CONFIG_NAME + "_leftclick";
        // Each left-click key is read here before its category is removed below; reading after the
        // removal would lose any edited values and fall back to defaults.
        this.leftClickCooldown = configuration.get(LEFT_CONFIG, "B Cooldown", 20).getInt();
        this.leftClickStyle = configuration.get(LEFT_CONFIG, "C Style", "Melee").getString();
        this.leftClickDescription = configuration.get(LEFT_CONFIG, "D Description", "Strike with Rasengan").getString();
        this.leftClickBaseDamage = configuration.get(LEFT_CONFIG, "E BaseDamage", 15.0).getDouble();
        this.leftClickNinScaling = configuration.get(LEFT_CONFIG, "F NinScaling", 0.03).getDouble();
        this.leftClickTaiScaling = configuration.get(LEFT_CONFIG, "G TaiScaling", 0.02).getDouble();
        this.leftClickGenScaling = configuration.get(LEFT_CONFIG, "H GenScaling", 0.0).getDouble();
        this.leftClickKenScaling = configuration.get(LEFT_CONFIG, "I KenScaling", 0.0).getDouble();
        this.leftClickShurikenScaling = configuration.get(LEFT_CONFIG, "J ShurikenScaling", 0.0).getDouble();
        this.leftClickSummonScaling = configuration.get(LEFT_CONFIG, "K SummonScaling", 0.0).getDouble();
        this.leftClickKinScaling = configuration.get(LEFT_CONFIG, "L KinScaling", 0.0).getDouble();
        this.leftClickSenScaling = configuration.get(LEFT_CONFIG, "M SenScaling", 0.0).getDouble();
        this.leftClickMedScaling = configuration.get(LEFT_CONFIG, "N MedScaling", 0.0).getDouble();
        this.leftClickChakraBaseCost = configuration.get(LEFT_CONFIG, "O ChakraBaseCost", 30).getInt();
        this.leftClickChakraCostScaling = configuration.get(LEFT_CONFIG, "P ChakraCostScaling", 0.03).getDouble();
        this.leftClickSenBaseCost = configuration.get(LEFT_CONFIG, "Q SenBaseCost", 0).getInt();
        this.leftClickSenCostScaling = configuration.get(LEFT_CONFIG, "R SenCostScaling", 0.0).getDouble();
        // The -1 default keeps the cap disabled, since the damage methods only apply a cap greater
        // than zero.
        this.leftClickDamageCap = configuration.get(LEFT_CONFIG, "W DamageCap", -1.0).getDouble();

        // --- RIGHT CLICK Configuration (Vanishing Rasengan Projectile) ---
        String RIGHT_CONFIG = CONFIG_NAME + "_rightclick";
        // The right-click category mirrors the left one key for key, with its own defaults (longer
        // cooldown, higher base damage, shuriken scaling instead of taijutsu).
        this.rightClickCooldown = configuration.get(RIGHT_CONFIG, "B Cooldown", 60).getInt();
        this.rightClickStyle = configuration.get(RIGHT_CONFIG, "C Style", "Ranged").getString();
        this.rightClickDescription = configuration.get(RIGHT_CONFIG, "D Description", "Launch Vanishing Rasengan (Requires Lightning Release + Mastery Lv50)").getString();
        this.rightClickBaseDamage = configuration.get(RIGHT_CONFIG, "E BaseDamage", 25.0).getDouble();
        this.rightClickNinScaling = configuration.get(RIGHT_CONFIG, "F NinScaling", 0.04).getDouble();
        this.rightClickTaiScaling = configuration.get(RIGHT_CONFIG, "G TaiScaling", 0.0).getDouble();
        this.rightClickGenScaling = configuration.get(RIGHT_CONFIG, "H GenScaling", 0.0).getDouble();
        this.rightClickKenScaling = configuration.get(RIGHT_CONFIG, "I KenScaling", 0.0).getDouble();
        this.rightClickShurikenScaling = configuration.get(RIGHT_CONFIG, "J ShurikenScaling", 0.02).getDouble();
        this.rightClickSummonScaling = configuration.get(RIGHT_CONFIG, "K SummonScaling", 0.0).getDouble();
        this.rightClickKinScaling = configuration.get(RIGHT_CONFIG, "L KinScaling", 0.0).getDouble();
        this.rightClickSenScaling = configuration.get(RIGHT_CONFIG, "M SenScaling", 0.0).getDouble();
        this.rightClickMedScaling = configuration.get(RIGHT_CONFIG, "N MedScaling", 0.0).getDouble();
        this.rightClickChakraBaseCost = configuration.get(RIGHT_CONFIG, "O ChakraBaseCost", 50).getInt();
        this.rightClickChakraCostScaling = configuration.get(RIGHT_CONFIG, "P ChakraCostScaling", 0.04).getDouble();
        this.rightClickSenBaseCost = configuration.get(RIGHT_CONFIG, "Q SenBaseCost", 0).getInt();
        this.rightClickSenCostScaling = configuration.get(RIGHT_CONFIG, "R SenCostScaling", 0.0).getDouble();
        this.rightClickDamageCap = configuration.get(RIGHT_CONFIG, "W DamageCap", -1.0).getDouble();

        // Drop both categories so only the current keys are kept
        ConfigCategory leftCategory = configuration.getCategory(LEFT_CONFIG);
        // Removing the whole category discards any keys that this method no longer reads, so the
        // file keeps only the current set after the re-creation below.
        configuration.removeCategory(leftCategory);
        ConfigCategory rightCategory = configuration.getCategory(RIGHT_CONFIG);
        configuration.removeCategory(rightCategory);

        // Recreate them with the values read above
        configuration.get(LEFT_CONFIG, "B Cooldown", 20).set(leftClickCooldown);
        // get() supplies the default only when creating the key; the following set() then writes
        // the value read earlier, so edited values survive the removal.
        configuration.get(LEFT_CONFIG, "C Style", "Melee").set(leftClickStyle);
        configuration.get(LEFT_CONFIG, "D Description", "Strike with Rasengan").set(leftClickDescription);
        configuration.get(LEFT_CONFIG, "E BaseDamage", 15.0).set(leftClickBaseDamage);
        configuration.get(LEFT_CONFIG, "F NinScaling", 0.03).set(leftClickNinScaling);
        configuration.get(LEFT_CONFIG, "G TaiScaling", 0.02).set(leftClickTaiScaling);
        configuration.get(LEFT_CONFIG, "H GenScaling", 0.0).set(leftClickGenScaling);
        configuration.get(LEFT_CONFIG, "I KenScaling", 0.0).set(leftClickKenScaling);
        configuration.get(LEFT_CONFIG, "J ShurikenScaling", 0.0).set(leftClickShurikenScaling);
        configuration.get(LEFT_CONFIG, "K SummonScaling", 0.0).set(leftClickSummonScaling);
        configuration.get(LEFT_CONFIG, "L KinScaling", 0.0).set(leftClickKinScaling);
        configuration.get(LEFT_CONFIG, "M SenScaling", 0.0).set(leftClickSenScaling);
        configuration.get(LEFT_CONFIG, "N MedScaling", 0.0).set(leftClickMedScaling);
        configuration.get(LEFT_CONFIG, "O ChakraBaseCost", 30).set(leftClickChakraBaseCost);
        configuration.get(LEFT_CONFIG, "P ChakraCostScaling", 0.03).set(leftClickChakraCostScaling);
        configuration.get(LEFT_CONFIG, "Q SenBaseCost", 0).set(leftClickSenBaseCost);
        configuration.get(LEFT_CONFIG, "R SenCostScaling", 0.0).set(leftClickSenCostScaling);
        configuration.get(LEFT_CONFIG, "W DamageCap", -1.0).set(leftClickDamageCap);

        // Right-click keys are rebuilt the same way, in the same key order as they were read.
        configuration.get(RIGHT_CONFIG, "B Cooldown", 60).set(rightClickCooldown);
        configuration.get(RIGHT_CONFIG, "C Style", "Ranged").set(rightClickStyle);
        configuration.get(RIGHT_CONFIG, "D Description", "Launch Vanishing Rasengan (Requires Lightning Release + Mastery Lv50)").set(rightClickDescription);
        configuration.get(RIGHT_CONFIG, "E BaseDamage", 25.0).set(rightClickBaseDamage);
        configuration.get(RIGHT_CONFIG, "F NinScaling", 0.04).set(rightClickNinScaling);
        configuration.get(RIGHT_CONFIG, "G TaiScaling", 0.0).set(rightClickTaiScaling);
        configuration.get(RIGHT_CONFIG, "H GenScaling", 0.0).set(rightClickGenScaling);
        configuration.get(RIGHT_CONFIG, "I KenScaling", 0.0).set(rightClickKenScaling);
        configuration.get(RIGHT_CONFIG, "J ShurikenScaling", 0.02).set(rightClickShurikenScaling);
        configuration.get(RIGHT_CONFIG, "K SummonScaling", 0.0).set(rightClickSummonScaling);
        configuration.get(RIGHT_CONFIG, "L KinScaling", 0.0).set(rightClickKinScaling);
        configuration.get(RIGHT_CONFIG, "M SenScaling", 0.0).set(rightClickSenScaling);
        configuration.get(RIGHT_CONFIG, "N MedScaling", 0.0).set(rightClickMedScaling);
        configuration.get(RIGHT_CONFIG, "O ChakraBaseCost", 50).set(rightClickChakraBaseCost);
        configuration.get(RIGHT_CONFIG, "P ChakraCostScaling", 0.04).set(rightClickChakraCostScaling);
        configuration.get(RIGHT_CONFIG, "Q SenBaseCost", 0).set(rightClickSenBaseCost);
        configuration.get(RIGHT_CONFIG, "R SenCostScaling", 0.0).set(rightClickSenCostScaling);
        configuration.get(RIGHT_CONFIG, "W DamageCap", -1.0).set(rightClickDamageCap);

        // Add comments to explain the structure
        configuration.get(LEFT_CONFIG, "B Cooldown", 20).comment =
                "LEFT CLICK (Melee Attack) Configuration";
        // The explanatory comments are attached after the re-creation, because the removal above
        // would have dropped any comment set earlier.
        configuration.get(RIGHT_CONFIG, "B Cooldown", 60).comment =
                "RIGHT CLICK (Vanishing Rasengan) - Requires Lightning Release AND Mastery Level 50";

        // The file is written only when the configuration reports a change, so an unchanged load
        // does not rewrite it.
        if (configuration.hasChanged()) {
            configuration.save();
        }

        // Stamps the time of this load in the inherited lastConfigReload field.
        lastConfigReload = System.currentTimeMillis();
    }

    /**
     * A category is taken as the old single-config layout when it holds a "B Cooldown" key, which
     * loadData now writes only to the _leftclick and _rightclick categories. Because loadData
     * calls this before reading the shared keys, a removed category's shared keys are read back at
     * their defaults.
     */
    private void removeOldConfigEntry(String configName) {
        ConfigCategory oldCategory = configuration.getCategory(configName);
        if (oldCategory != null && oldCategory.containsKey("B Cooldown")) {
            configuration.removeCategory(oldCategory);
            // Logs the migration to standard output once per removal.
            System.out.println("[Naruto Destination] Migrated " + configName + " to new multi-config format");
        }
    }

    // ====================================================================
    // PREVENT VANILLA SWING ANIMATION
    // ====================================================================
    @Override
    public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack stack) {
        // Returning true cancels the swing; only players are checked, and only against the
        // left-click chakra cost, so a swing still animates when senjutsu is short or the cooldown
        // is running.
        if (entityLiving instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entityLiving;
            ExtendedPlayer props = ExtendedPlayer.get(player);
            int requiredChakra = getLeftClickChakraRequirement(props);
            boolean notEnoughChakra = props.getCurrentChakra() < requiredChakra;
            // For example, with 50 chakra and a cost of 60 this returns true and the swing is
            // cancelled.
            return notEnoughChakra; // Cancel animation if not enough chakra
        }
        // Non-player wielders always swing normally.
        return false;
    }

    // ====================================================================
    // INITIALIZE ITEM - Set up cooldown timers and stats
    // ====================================================================
    @Override
    protected void initializeItem(ItemStack stack, EntityPlayer player) {
        // The parent set-up runs first; the two cooldown keys are then added alongside whatever it
        // stores.
        super.initializeItem(stack, player);
        // Creates the tag when the stack has none, so the key checks below never run on null.
        if (stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
        }
        // Initialize left click cooldown
        if (!stack.field_77990_d.func_74764_b("leftClickCooldown")) {
            // Keys are only written when missing, so an existing remaining cooldown is not reset
            // to 0 by a repeat call.
            stack.field_77990_d.func_74768_a("leftClickCooldown", 0);
        }
        // Initialize right click cooldown
        if (!stack.field_77990_d.func_74764_b("rightClickCooldown")) {
            stack.field_77990_d.func_74768_a("rightClickCooldown", 0);
        }
    }

    // ====================================================================
    // DAMAGE CALCULATION - LEFT CLICK (Melee Strike)
    // Formula: (BaseDamage + ClassScalings) × JutsuLevelMult × ModeMultiplier
    // PLUS: Mode damage multipliers apply!
    // ====================================================================
    private double getLeftClickDamage(ExtendedPlayer props, ItemStack stack) {
        // Mastery level comes from the stack, so two stacks held by the same player can hit for
        // different amounts.
        int jutsuLevel = getJutsuLevel(stack);

        // Weighted sum of all nine stats. With defaults (15 base, 0.03 ninjutsu, 0.02 taijutsu),
        // ninjutsu 200 and taijutsu 100: 15 + 6 + 2 = 23.
        double baseDamageTotal = leftClickBaseDamage +
                (props.getNinjutsu() * leftClickNinScaling) +
                (props.getTaijutsu() * leftClickTaiScaling) +
                (props.getGenjutsu() * leftClickGenScaling) +
                (props.getKenjutsu() * leftClickKenScaling) +
                (props.getShurikenJutsu() * leftClickShurikenScaling) +
                (props.getSummoning() * leftClickSummonScaling) +
                (props.getKinjutsu() * leftClickKinScaling) +
                (props.getSenjutsu() * leftClickSenScaling) +
                (props.getMedical() * leftClickMedScaling);

        // Level 50 gives 1.25 and level 100 gives 1.5; continuing the example above, 23 × 1.25 =
        // 28.75 at level 50.
        double damageBonus = 1 + (jutsuLevel * 0.005);  // +0.5% damage per level
        double modeDamageMultiplier = ModeMultiplierHandler.getModeMultiplier(props);

        // With a mode multiplier of 1.2 the example becomes 28.75 × 1.2 = 34.5.
        double finalDamage = baseDamageTotal * damageBonus * modeDamageMultiplier;

        // With a cap of 30 the 34.5 above returns 30; a cap of zero or less returns the uncapped
        // value.
        return (leftClickDamageCap > 0 && finalDamage > leftClickDamageCap) ?
                leftClickDamageCap : finalDamage;
    }

    // ====================================================================
    // DAMAGE CALCULATION - RIGHT CLICK (Vanishing Rasengan)
    // Formula: (BaseDamage + ClassScalings) × JutsuLevelMult × ModeMultiplier
    // PLUS: Mode damage multipliers apply!
    // ====================================================================
    private double getRightClickDamage(ExtendedPlayer props, ItemStack stack) {
        // Same formula as the left click but with the right-click weights.
        int jutsuLevel = getJutsuLevel(stack);

        // With defaults (25 base, 0.04 ninjutsu, 0.02 shurikenjutsu), ninjutsu 200 and
        // shurikenjutsu 100: 25 + 8 + 2 = 35, or 43.75 at level 50 with a mode multiplier of 1.
        double baseDamageTotal = rightClickBaseDamage +
                (props.getNinjutsu() * rightClickNinScaling) +
                (props.getTaijutsu() * rightClickTaiScaling) +
                (props.getGenjutsu() * rightClickGenScaling) +
                (props.getKenjutsu() * rightClickKenScaling) +
                (props.getShurikenJutsu() * rightClickShurikenScaling) +
                (props.getSummoning() * rightClickSummonScaling) +
                (props.getKinjutsu() * rightClickKinScaling) +
                (props.getSenjutsu() * rightClickSenScaling) +
                (props.getMedical() * rightClickMedScaling);

        // Same +0.5% per level as the left click, so both modes grow at the same rate.
        double damageBonus = 1 + (jutsuLevel * 0.005);  // +0.5% damage per level
        double modeDamageMultiplier = ModeMultiplierHandler.getModeMultiplier(props);

        double finalDamage = baseDamageTotal * damageBonus * modeDamageMultiplier;

        // The right cap is independent of the left one, so one mode can be capped while the other
        // is not.
        return (rightClickDamageCap > 0 && finalDamage > rightClickDamageCap) ?
                rightClickDamageCap : finalDamage;
    }

    // ====================================================================
    // CHAKRA REQUIREMENT CALCULATION - LEFT CLICK
    // Formula: ceil(BaseCost + MaxChakra × CostScaling)
    // ====================================================================
    private int getLeftClickChakraRequirement(ExtendedPlayer props) {
        // Free only when the base is zero or less and the scaling is not positive; writing !(x >
        // 0) rather than x <= 0 also sends a NaN scaling to the free branch.
        if (leftClickChakraBaseCost <= 0 && !(leftClickChakraCostScaling > 0)) {
            return 0;
        }
        // Rounded up, so base 30 with scaling 0.03 costs 60 at 1000 max chakra but 61 at 1010 max
        // chakra (30 + 30.3 = 60.3).
        return (int) Math.ceil(leftClickChakraBaseCost + props.getMaxChakra() * leftClickChakraCostScaling);
    }

    // ====================================================================
    // CHAKRA REQUIREMENT CALCULATION - RIGHT CLICK
    // Formula: ceil(BaseCost + MaxChakra × CostScaling)
    // ====================================================================
    private int getRightClickChakraRequirement(ExtendedPlayer props) {
        // Same free-use shortcut as the left cost, using the right-click values.
        if (rightClickChakraBaseCost <= 0 && !(rightClickChakraCostScaling > 0)) {
            return 0;
        }
        // With defaults, 1000 max chakra gives 50 + 40 = 90.
        return (int) Math.ceil(rightClickChakraBaseCost + props.getMaxChakra() * rightClickChakraCostScaling);
    }

    // ====================================================================
    // SENJUTSU REQUIREMENT CALCULATION - LEFT CLICK
    // Formula: ceil(BaseCost + MaxSenChakra × CostScaling)
    // ====================================================================
    private int getLeftClickSenjutsuRequirement(ExtendedPlayer props) {
        // With the default base 0 and scaling 0.0 this always returns 0, so the left strike needs
        // no senjutsu unless configured.
        if (leftClickSenBaseCost <= 0 && !(leftClickSenCostScaling > 0)) {
            return 0;
        }
        // Scales on maximum senjutsu chakra, not the current amount, so the cost stays fixed while
        // the pool drains.
        return (int) Math.ceil(leftClickSenBaseCost + props.getMaxSenChakra() * leftClickSenCostScaling);
    }

    // ====================================================================
    // SENJUTSU REQUIREMENT CALCULATION - RIGHT CLICK
    // Formula: ceil(BaseCost + MaxSenChakra × CostScaling)
    // ====================================================================
    private int getRightClickSenjutsuRequirement(ExtendedPlayer props) {
        // Same free shortcut; the right-click defaults are also 0 and 0.
        if (rightClickSenBaseCost <= 0 && !(rightClickSenCostScaling > 0)) {
            return 0;
        }
        // Rounded up like the chakra cost: base 5 with scaling 0.01 and 250 max senjutsu gives
        // ceil(7.5) = 8.
        return (int) Math.ceil(rightClickSenBaseCost + props.getMaxSenChakra() * rightClickSenCostScaling);
    }

    // ====================================================================
    // COOLDOWN MANAGEMENT - Called every tick
    // Decrements both left-click and right-click cooldowns
    // ====================================================================
    @Override
    public void func_77663_a(ItemStack itemStack, World world, Entity entity, int slot, boolean held) {
        // The parent update runs first, before the cooldowns tick.
        super.func_77663_a(itemStack, world, entity, slot, held);

        // Cooldowns only count down for players holding a stack that already has a tag; for any
        // other holder the counters stay where they are.
        if (entity instanceof EntityPlayer && itemStack.field_77990_d != null) {
            // Update left click cooldown
            if (itemStack.field_77990_d.func_74764_b("leftClickCooldown")) {
                // Each call takes one tick off, so a cooldown of 60 clears after 60 calls whether
                // or not the item is selected.
                int cooldown = itemStack.field_77990_d.func_74762_e("leftClickCooldown");
                if (cooldown > 0) {
                    // Stops at 0 rather than going negative, which is what lets the use methods
                    // treat any value above 0 as blocked.
                    itemStack.field_77990_d.func_74768_a("leftClickCooldown", --cooldown);
                }
            }
            // Update right click cooldown
            if (itemStack.field_77990_d.func_74764_b("rightClickCooldown")) {
                // The right counter runs independently, so using one mode never delays the other.
                int cooldown = itemStack.field_77990_d.func_74762_e("rightClickCooldown");
                if (cooldown > 0) {
                    itemStack.field_77990_d.func_74768_a("rightClickCooldown", --cooldown);
                }
            }
        }
    }

    // ====================================================================
    // LEFT CLICK ENTITY - Strike with Normal Rasengan
    // Requirements: Chakra, Senjutsu Chakra, Cooldown
    // Applies: Slowness
    // ====================================================================
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {
        // Every branch returns false, so the caller always continues with its own attack handling
        // after this strike. Checks run in order: ban, ownership, required release, resources,
        // cooldown, target type.
        ExtendedPlayer props = ExtendedPlayer.get(player);

        // Permission checks
        if (isJutsuBanned()) {
            // Refusals send a chat message and stop before any resources are spent.
            sendMessage(player, "This Jutsu is banned and cannot be used.");
            return false;
        }

        if (!isOwner(stack, player)) {
            sendMessage(player, "You are not the owner of this item");
            return false;
        }

        // The required-release check reports nothing here; any message comes from
        // checkRequiredRelease itself.
        if (!checkRequiredRelease(props, requiredRelease, player, player.field_70170_p)) {
            return false;
        }

        // Chakra and Senjutsu requirements
        int requiredChakra = getLeftClickChakraRequirement(props);
        // Both costs are computed from the player's current maxima at the moment of the hit.
        int requiredSenChakra = getLeftClickSenjutsuRequirement(props);

        // Resources are checked before the cooldown, so a player who is both short and cooling
        // down sees the resource message, not the wait time.
        if (props.getCurrentChakra() >= requiredChakra && props.getCurrentSenChakra() >= requiredSenChakra) {
            // Check left-click cooldown
            if (stack.field_77990_d.func_74764_b("leftClickCooldown") && stack.field_77990_d.func_74762_e("leftClickCooldown") > 0) {
                // The tag is read without a null check, so this relies on the stack already
                // carrying a tag, as initializeItem and the tick method set up.
                int remainingCooldown = stack.field_77990_d.func_74762_e("leftClickCooldown");
                // Ticks become whole seconds rounded up: 21 remaining ticks show as 2 seconds, 20
                // as 1.
                int secondsRemaining = (int) Math.ceil(remainingCooldown / 20.0);
                sendMessage(player, "You must wait " + secondsRemaining + " seconds before using left-click again");
                return false;
            }

            // Apply strike with Rasengan
            if (entity instanceof EntityLivingBase) {
                // Costs, damage, Slowness, cooldown and XP only apply to living targets; hitting
                // any other entity spends nothing and starts no cooldown.
                props.consumeChakra(requiredChakra);
                if (requiredSenChakra > 0) {
                    props.consumeSenjutsu(requiredSenChakra);
                }

                // Deal damage to entity
                entity.func_70097_a(DamageSource.func_76365_a(player), (float) getLeftClickDamage(props, stack));

                // Apply Slowness (2 ticks, amplifier 100)
                PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase) entity, new PotionEffect(Potion.field_76421_d.field_76415_H, 2, 100));

                // Set left-click cooldown
                stack.field_77990_d.func_74768_a("leftClickCooldown", leftClickCooldown);

                // Runs after the cooldown is set, and only on a hit against a living target.
                addJutsuXP(stack, player);
            }
            // Reached both after a successful strike and after hitting a non-living entity.
            return false;
        }

        // Not enough resources
        StringBuilder message = new StringBuilder("You need ");
        // Builds the shortfall message part by part; with both short it reads "You need 61 Chakra
        // and 8 Senjutsu Chakra to use this".
        if (props.getCurrentChakra() < requiredChakra) {
            message.append(requiredChakra).append(" Chakra ");
        }
        // "and " is added only when both resources fall short, so a single shortfall reads "You
        // need 61 Chakra to use this".
        if (props.getCurrentChakra() < requiredChakra && props.getCurrentSenChakra() < requiredSenChakra) {
            message.append("and ");
        }
        // Senjutsu is only listed when short, which can only happen when its cost is above zero.
        if (props.getCurrentSenChakra() < requiredSenChakra) {
            message.append(requiredSenChakra).append(" Senjutsu Chakra ");
        }
        message.append("to use this");
        // Trim removes stray edge spaces from the joined pieces before sending.
        sendMessage(player, message.toString().trim());

        return false;
    }

    // ====================================================================
    // RIGHT CLICK ITEM - Launch Vanishing Rasengan Projectile
    // Requirements: Lightning Release + Mastery Level 50 + Cooldown
    // ====================================================================
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // Only the server side runs the checks and spawns the projectile; the client returns the
        // stack unchanged.
        if (world.field_72995_K) {
            return stack; // Client-side - don't process
        }

        // The same stack is returned on every path, so this method never swaps or consumes the
        // held item.
        ExtendedPlayer props = ExtendedPlayer.get(player);

        // Permission checks
        if (isJutsuBanned()) {
            // Ban and ownership are checked before the Lightning Release and mastery gates,
            // matching the left-click order.
            sendMessage(player, "This Jutsu is banned and cannot be used.");
            return stack;
        }

        if (!isOwner(stack, player)) {
            sendMessage(player, "You are not the owner of this item");
            return stack;
        }

        // CRITICAL: Check for Lightning Release
        if (props.getLightningRelease() != 1) {
            // Only a Lightning Release value of exactly 1 passes; any other value is refused.
            sendMessage(player, "You need Lightning Release to use Vanishing Rasengan");
            return stack;
        }

        // CRITICAL: Check for Mastery Level 50
        int jutsuLevel = getJutsuLevel(stack);
        // The level-50 gate reads the same mastery level that feeds the damage bonus, so an
        // unlocked launch always gets at least ×1.25.
        if (jutsuLevel < 50) {
            sendMessage(player, "You need Mastery Level 50 to use Vanishing Rasengan (Current: " + jutsuLevel + ")");
            return stack;
        }

        // The configured release requirement is checked after the two fixed gates, so a player
        // missing both sees the Lightning Release message first.
        if (!checkRequiredRelease(props, requiredRelease, player, world)) {
            return stack;
        }

        // Chakra and Senjutsu requirements
        int requiredChakra = getRightClickChakraRequirement(props);
        // Costs come from the right-click values, which default higher than the left ones.
        int requiredSenChakra = getRightClickSenjutsuRequirement(props);

        // As with the left click, resources are checked before the cooldown.
        if (props.getCurrentChakra() >= requiredChakra && props.getCurrentSenChakra() >= requiredSenChakra) {
            // Check right-click cooldown
            if (stack.field_77990_d.func_74764_b("rightClickCooldown") && stack.field_77990_d.func_74762_e("rightClickCooldown") > 0) {
                int remainingCooldown = stack.field_77990_d.func_74762_e("rightClickCooldown");
                // With the default 60-tick cooldown a fresh launch shows "You must wait 3
                // seconds".
                int secondsRemaining = (int) Math.ceil(remainingCooldown / 20.0);
                sendMessage(player, "You must wait " + secondsRemaining + " seconds before using right-click again");
                return stack;
            }

            // Consume resources
            props.consumeChakra(requiredChakra);
            // Resources are spent before the projectile exists, so the cost is paid even if the
            // projectile later misses.
            if (requiredSenChakra > 0) {
                props.consumeSenjutsu(requiredSenChakra);
            }

            // ===== SPAWN VANISHING RASENGAN ENTITY =====
            VanishingRasenganEntity rasengan = new VanishingRasenganEntity(world, player, (float) getRightClickDamage(props, stack));
            // Damage is fixed when the projectile is built, so stat or mode changes during its
            // flight do not affect it.
            world.func_72838_d(rasengan);

            // Success is sent straight to chat in aqua, while refusals go through sendMessage.
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA + "You launched the Vanishing Rasengan!"));

            // Set right-click cooldown
            stack.field_77990_d.func_74768_a("rightClickCooldown", rightClickCooldown);

            // XP is granted per launch, not per hit, since the projectile is not tracked here.
            addJutsuXP(stack, player);
        } else {
            // Not enough resources
            StringBuilder message = new StringBuilder("You need ");
            // Same shortfall message as the left click, built from the right-click costs.
            if (props.getCurrentChakra() < requiredChakra) {
                message.append(requiredChakra).append(" Chakra ");
            }
            // The "and " joiner appears only when both resources fall short.
            if (props.getCurrentChakra() < requiredChakra && props.getCurrentSenChakra() < requiredSenChakra) {
                message.append("and ");
            }
            if (props.getCurrentSenChakra() < requiredSenChakra) {
                message.append(requiredSenChakra).append(" Senjutsu Chakra ");
            }
            message.append("to use this");
            sendMessage(player, message.toString().trim());
        }

        // Returned unchanged on success and on every refusal.
        return stack;
    }

    // ====================================================================
    // LORE / TOOLTIP DISPLAY
    // Shows both left-click and right-click information
    // Shift = Detailed scaling info | Normal = Resource requirements + Stats
    // Shows lock status for right-click if requirements not met
    // PLUS: Mode damage multipliers are shown!
    // ====================================================================
    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {
        // Initialize NBT if not present
        if (itemStack.field_77990_d == null) {
            // A stack shown before any other set-up gets XP 0 and level 1, so the reads below
            // never hit a missing tag.
            itemStack.field_77990_d = new NBTTagCompound();
            itemStack.field_77990_d.func_74768_a("JutsuXP", 0);
            itemStack.field_77990_d.func_74768_a("JutsuLevel", 1);
        }

        // Show ban message if applicable
        if (isJutsuBanned()) {
            // A banned jutsu shows only this line and skips the rest of the tooltip.
            list.add(EnumChatFormatting.RED + "" + EnumChatFormatting.BOLD + "This jutsu has been banned on this server");
            return;
        }

        // Get player properties to check lock status
        ExtendedPlayer props = ExtendedPlayer.get(player);
        // Reads the level key directly from the tag rather than through getJutsuLevel, which the
        // damage methods use.
        int jutsuLevel = itemStack.field_77990_d.func_74762_e("JutsuLevel");

        // Check if right-click should be locked
        boolean hasLightningRelease = props.getLightningRelease() == 1;
        // This lock test repeats the right-click gates, so the tooltip hides right-click stats
        // exactly when a launch would be refused for these two reasons.
        boolean hasRequiredLevel = jutsuLevel >= 50;
        // The configured requiredRelease is not part of this test, so the section can show as
        // unlocked while a launch is still refused by checkRequiredRelease.
        boolean canUseVanishingRasengan = hasLightningRelease && hasRequiredLevel;

        // ===== SHIFT MODE: Show BOTH Scaling Values =====
        if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
            // Show LEFT CLICK scaling (Melee)
            list.add(EnumChatFormatting.GOLD + "" + EnumChatFormatting.BOLD + "LEFT CLICK (Melee) Scaling:");
            // Only positive weights are listed, strongest first.
            List<Map.Entry<String, Double>> leftScalings = getLeftClickScalings();
            if (!leftScalings.isEmpty()) {
                for (Map.Entry<String, Double> scaling : leftScalings) {
                    // Prints up to five decimals with no trailing zeros: 0.03 shows as "0.03",
                    // 0.125 as "0.125".
                    DecimalFormat df = new DecimalFormat("#.#####");
                    list.add(EnumChatFormatting.AQUA + scaling.getKey() + ": " +
                            EnumChatFormatting.GREEN + df.format(scaling.getValue()));
                }
            } else {
                list.add(EnumChatFormatting.RED + "No scaling");
            }
            // Blank lines separate the sections in the tooltip.
            list.add("");

            // Show RIGHT CLICK scaling (Vanishing Rasengan) - only if unlocked
            if (canUseVanishingRasengan) {
                // Right-click scalings are listed only while the launch is unlocked.
                list.add(EnumChatFormatting.GOLD + "" + EnumChatFormatting.BOLD + "RIGHT CLICK (Vanishing Rasengan) Scaling:");
                List<Map.Entry<String, Double>> rightScalings = getRightClickScalings();
                if (!rightScalings.isEmpty()) {
                    for (Map.Entry<String, Double> scaling : rightScalings) {
                        DecimalFormat df = new DecimalFormat("#.#####");
                        list.add(EnumChatFormatting.AQUA + scaling.getKey() + ": " +
                                EnumChatFormatting.GREEN + df.format(scaling.getValue()));
                    }
                } else {
                    list.add(EnumChatFormatting.RED + "No scaling");
                }
            } else {
                // Show as locked with requirements
                list.add(EnumChatFormatting.GOLD + "" + EnumChatFormatting.BOLD + "RIGHT CLICK (Vanishing Rasengan) - LOCKED");
                // Each missing requirement gets its own line, so a level-20 player without
                // Lightning Release sees both.
                if (!hasLightningRelease) {
                    list.add(EnumChatFormatting.RED + "Requires: Lightning Release");
                }
                if (!hasRequiredLevel) {
                    list.add(EnumChatFormatting.RED + "Requires: Mastery Level 50 (Current: " + jutsuLevel + ")");
                }
            }
            list.add("");
            // Labels the listed values as damage added per point in each stat.
            list.add(EnumChatFormatting.DARK_GRAY + "" + EnumChatFormatting.ITALIC + "Damage gain per Skill Point");
        } else {
            // ===== NORMAL MODE: Show Resource Requirements & Stats =====

            // Show Mastery progress bar if enabled
            if (enableMastery) {
                // The mastery bar appears only when mastery is enabled in the config.
                int currentXP = itemStack.field_77990_d.func_74762_e("JutsuXP");
                // XP for the next level from the exponential curve below: 100 at level 1, 162 at
                // level 11.
                int xpForNextLevel = getXpForNextLevel(jutsuLevel);

                // Level 100 and above shows a fixed label instead of a bar.
                if (jutsuLevel >= 100) {
                    list.add(EnumChatFormatting.GOLD + "" + EnumChatFormatting.BOLD + "Mastery Max");
                } else {
                    // Show mastery level and XP progress bar
                    list.add(EnumChatFormatting.GOLD + "" + EnumChatFormatting.BOLD + "Mastery Level " + jutsuLevel);
                    // Total width budget of the bar in characters, text included.
                    int initialBarLength = 60;
                    String formattedCurrentXP = formatXPValue(currentXP);
                    String formattedMaxXP = formatXPValue(xpForNextLevel);
                    String xpText = EnumChatFormatting.LIGHT_PURPLE + formattedCurrentXP +
                            EnumChatFormatting.RESET + "/" +
                            EnumChatFormatting.LIGHT_PURPLE + formattedMaxXP +
                            EnumChatFormatting.RESET;
                    // The length counts the formatting codes, two characters each, so "40/100"
                    // measures 14 characters, not 6.
                    int textLength = xpText.length();
                    // The bar shrinks by twice the text length: 60 - 2 × 14 = 32 positions for the
                    // example above.
                    int barLength = initialBarLength - (2 * textLength);
                    // Filled positions are truncated: 40 of 100 XP on a 32-wide bar gives 12.8, so
                    // 12 are lit.
                    int filledLength = (int) ((double) currentXP / xpForNextLevel * barLength);
                    // The XP text is placed at the midpoint, position 16 in the example, and takes
                    // the place of that bar mark.
                    int halfBarLength = barLength / 2;
                    StringBuilder xpBar = new StringBuilder(EnumChatFormatting.DARK_PURPLE + "[");
                    for (int i = 0; i < barLength; i++) {
                        // The text check comes first, so the midpoint shows text even when it
                        // falls inside the filled part.
                        if (i == halfBarLength) {
                            xpBar.append(EnumChatFormatting.RESET).append(xpText).append(EnumChatFormatting.DARK_PURPLE);
                        } else if (i < filledLength) {
                            xpBar.append(EnumChatFormatting.LIGHT_PURPLE).append("|");
                        } else {
                            xpBar.append(EnumChatFormatting.DARK_PURPLE).append("|");
                        }
                    }
                    // Closes the bracket in dark purple whatever colour the last mark had.
                    xpBar.append(EnumChatFormatting.DARK_PURPLE).append("]");
                    list.add(xpBar.toString());
                }
                list.add(EnumChatFormatting.DARK_GRAY + "" + EnumChatFormatting.STRIKETHROUGH + "--------------------");
            }

            // ===== LEFT CLICK INFO =====
            list.add(EnumChatFormatting.YELLOW + "" + EnumChatFormatting.BOLD + "LEFT CLICK (Melee):");
            // Shows the same capped value getLeftClickDamage gives a real strike, rounded to the
            // nearest whole number.
            double leftDamage = getLeftClickDamage(props, itemStack);
            // Mode multiplier and mastery bonus are already included in this figure.
            list.add(EnumChatFormatting.RED + "Damage: " + (int) Math.round(leftDamage));

            // Show Mode Damage Multiplier bonus (ONLY if positive)
            double modeDamageMultiplier = ModeMultiplierHandler.getModeMultiplier(props);
            // A multiplier of 1.25 shows as +25%; fractions are truncated, so 1.129 shows +12%.
            int modeBoostPercent = (int) ((modeDamageMultiplier - 1.0) * 100);
            // Only boosts show; a multiplier below 1 lowers the displayed damage but adds no line.
            if (modeBoostPercent > 0) {
                list.add(EnumChatFormatting.GREEN + "" + EnumChatFormatting.BOLD +
                        "Mode Damage Boost: " + EnumChatFormatting.RESET +
                        EnumChatFormatting.GREEN + "+" + modeBoostPercent + "%");
            }

            // Costs are shown only when above zero, which hides the default senjutsu cost of 0.
            if (getLeftClickChakraRequirement(props) > 0) {
                list.add(EnumChatFormatting.BLUE + "Chakra Cost: " + getLeftClickChakraRequirement(props));
            }
            if (getLeftClickSenjutsuRequirement(props) > 0) {
                list.add(EnumChatFormatting.DARK_GREEN + "Senjutsu Cost: " + getLeftClickSenjutsuRequirement(props));
            }
            // The remaining cooldown is shown only while it runs, in seconds rounded up.
            if (itemStack.field_77990_d.func_74764_b("leftClickCooldown")) {
                int cooldown = itemStack.field_77990_d.func_74762_e("leftClickCooldown");
                if (cooldown > 0) {
                    // 25 ticks left shows as 2 seconds.
                    list.add(EnumChatFormatting.WHITE + "Cooldown: " + (int) Math.ceil(cooldown / 20.0) + " seconds");
                }
            }
            // A blank or missing style hides the line.
            if (leftClickStyle != null && !leftClickStyle.isEmpty()) {
                list.add(EnumChatFormatting.AQUA + "Style: " + leftClickStyle);
            }
            list.add("");

            // ===== RIGHT CLICK INFO (VANISHING RASENGAN) - ONLY if unlocked =====
            if (canUseVanishingRasengan) {
                // Shown only when both gates pass, using the same damage, cost and cooldown
                // sources as the launch.
                list.add(EnumChatFormatting.YELLOW + "" + EnumChatFormatting.BOLD + "RIGHT CLICK (Vanishing Rasengan):");
                double rightDamage = getRightClickDamage(props, itemStack);
                list.add(EnumChatFormatting.RED + "Damage: " + (int) Math.round(rightDamage));

                // Show Mode Damage Multiplier bonus (ONLY if positive)
                if (modeBoostPercent > 0) {
                    // Repeats the mode boost line under the right-click section, using the
                    // multiplier computed for the left one.
                    list.add(EnumChatFormatting.GREEN + "" + EnumChatFormatting.BOLD +
                            "Mode Damage Boost: " + EnumChatFormatting.RESET +
                            EnumChatFormatting.GREEN + "+" + modeBoostPercent + "%");
                }

                if (getRightClickChakraRequirement(props) > 0) {
                    list.add(EnumChatFormatting.BLUE + "Chakra Cost: " + getRightClickChakraRequirement(props));
                }
                if (getRightClickSenjutsuRequirement(props) > 0) {
                    list.add(EnumChatFormatting.DARK_GREEN + "Senjutsu Cost: " + getRightClickSenjutsuRequirement(props));
                }
                if (itemStack.field_77990_d.func_74764_b("rightClickCooldown")) {
                    int cooldown = itemStack.field_77990_d.func_74762_e("rightClickCooldown");
                    if (cooldown > 0) {
                        list.add(EnumChatFormatting.WHITE + "Cooldown: " + (int) Math.ceil(cooldown / 20.0) + " seconds");
                    }
                }
                if (rightClickStyle != null && !rightClickStyle.isEmpty()) {
                    list.add(EnumChatFormatting.AQUA + "Style: " + rightClickStyle);
                }
            } else {
                // ===== RIGHT CLICK LOCKED =====
                list.add(EnumChatFormatting.DARK_GRAY + "" + EnumChatFormatting.BOLD + "RIGHT CLICK (Vanishing Rasengan) - LOCKED");
                // Unlike Shift mode, the locked section here uses dark red and symbols in front of
                // each requirement.
                if (!hasLightningRelease) {
                    list.add(EnumChatFormatting.DARK_RED + "⚡ Requires: Lightning Release");
                }
                if (!hasRequiredLevel) {
                    list.add(EnumChatFormatting.DARK_RED + "⭐ Requires: Mastery Level 50 (Current: " + jutsuLevel + ")");
                }
            }

            list.add("");
            // The release line appears only when a required release is configured.
            if (requiredRelease != null && !requiredRelease.isEmpty()) {
                // formatRequiredRelease turns the raw config value into display text.
                String formattedRelease = formatRequiredRelease(requiredRelease);
                list.add(EnumChatFormatting.DARK_PURPLE + "" + EnumChatFormatting.BOLD + "Required Release: " +
                        EnumChatFormatting.RESET + EnumChatFormatting.DARK_PURPLE + formattedRelease);
            }

            // Add owner information
            if (itemStack.field_77990_d.func_74764_b("OwnerUUID")) {
                // The stored owner name is the fallback when the owner cannot be looked up.
                String ownerName = itemStack.field_77990_d.func_74779_i("OwnerName");
                try {
                    // Looks the owner up by UUID in the viewer's world; an owner who is not loaded
                    // gives null and the stored name stays.
                    EntityPlayer owner = player.field_70170_p.func_152378_a(UUID.fromString(itemStack.field_77990_d.func_74779_i("OwnerUUID")));
                    if (owner != null) {
                        ownerName = owner.getDisplayName();
                    }
                } catch (IllegalArgumentException e) {
                    // Invalid UUID, use stored name
                }
                // An empty or absent stored name with no match in the world hides the owner line.
                if (ownerName != null && !ownerName.isEmpty()) {
                    list.add(EnumChatFormatting.GRAY + "" + EnumChatFormatting.BOLD + "Owner: " +
                            EnumChatFormatting.RESET + EnumChatFormatting.GRAY + ownerName);
                }
            }
            list.add("");
            // The hint only appears in normal mode, since Shift mode already shows the scaling.
            list.add(EnumChatFormatting.DARK_GRAY + "" + EnumChatFormatting.ITALIC + "Press Left Shift for scaling info");
        }
    }

    // ====================================================================
    // SCALING INFO GETTERS (For Tooltip Display)
    // ====================================================================

    private List<Map.Entry<String, Double>> getLeftClickScalings() {
        // LinkedHashMap keeps the stats in insertion order, which settles ties in the sort below.
        Map<String, Double> scalings = new LinkedHashMap<>();
        scalings.put("Ninjutsu", leftClickNinScaling);
        scalings.put("Taijutsu", leftClickTaiScaling);
        scalings.put("Genjutsu", leftClickGenScaling);
        scalings.put("Kenjutsu", leftClickKenScaling);
        scalings.put("Shurikenjutsu", leftClickShurikenScaling);
        scalings.put("Summoning", leftClickSummonScaling);
        scalings.put("Kinjutsu", leftClickKinScaling);
        scalings.put("Senjutsu", leftClickSenScaling);
        scalings.put("Medical", leftClickMedScaling);

        List<Map.Entry<String, Double>> sorted = new ArrayList<>(scalings.entrySet());
        // Zero and negative weights are dropped, so a negative weight still lowers damage but
        // never appears in the tooltip.
        sorted.removeIf(entry -> entry.getValue() <= 0);  // Remove zero scalings
        // Highest weight first; List.sort is stable, so equal weights keep the Ninjutsu-to-Medical
        // order above.
        sorted.sort((e1, e2) -> Double.compare(e2.getValue(), e1.getValue()));  // Sort descending
        return sorted;
    }

    /**
     * Same listing as getLeftClickScalings, built from the right-click weights.
     */
    private List<Map.Entry<String, Double>> getRightClickScalings() {
        Map<String, Double> scalings = new LinkedHashMap<>();
        scalings.put("Ninjutsu", rightClickNinScaling);
        scalings.put("Taijutsu", rightClickTaiScaling);
        scalings.put("Genjutsu", rightClickGenScaling);
        scalings.put("Kenjutsu", rightClickKenScaling);
        scalings.put("Shurikenjutsu", rightClickShurikenScaling);
        scalings.put("Summoning", rightClickSummonScaling);
        scalings.put("Kinjutsu", rightClickKinScaling);
        scalings.put("Senjutsu", rightClickSenScaling);
        scalings.put("Medical", rightClickMedScaling);

        List<Map.Entry<String, Double>> sorted = new ArrayList<>(scalings.entrySet());
        sorted.removeIf(entry -> entry.getValue() <= 0);  // Remove zero scalings
        sorted.sort((e1, e2) -> Double.compare(e2.getValue(), e1.getValue()));  // Sort descending
        return sorted;
    }

    // ====================================================================
    // MASTERY SYSTEM HELPERS
    // ====================================================================

    /**
     * Formula: 100 * (1.05 ^ (currentLevel - 1))
     */
    private int getXpForNextLevel(int currentLevel) {
        // Grows 5% per level and truncates: level 1 needs 100, level 2 needs 105, level 11 needs
        // 162.
        return (int) (100 * Math.pow(1.05, currentLevel - 1));
    }

    /**
     * Format XP value for display
     * Examples: 1500 -> "1.5K", 2000000 -> "2.0M"
     */
    private String formatXPValue(int xpValue) {
        // Values from one million up use M with one decimal: 2,500,000 shows "2.5M".
        if (xpValue >= 1000000) {
            return String.format("%.1fM", xpValue / 1000000.0);
        } else if (xpValue >= 1000) {
            return String.format("%.1fK", xpValue / 1000.0);
        } else {
            // Values under 1000 print as plain integers, so 999 stays "999".
            return String.valueOf(xpValue);
        }
    }

    // ====================================================================
    // NBT PERSISTENCE - Save/Load all properties
    // ====================================================================
    @Override
    public void writeToNBT(NBTTagCompound compound) {
        // The parent's fields are written first; every key below is named after its field, and
        // readFromNBT must use the same names.
        super.writeToNBT(compound);

        // Left-click configuration
        compound.func_74780_a("leftClickNinScaling", leftClickNinScaling);
        // Scalings, damage values and caps are stored as doubles; base costs and cooldowns as
        // ints, matching the field types.
        compound.func_74780_a("leftClickTaiScaling", leftClickTaiScaling);
        compound.func_74780_a("leftClickGenScaling", leftClickGenScaling);
        compound.func_74780_a("leftClickKenScaling", leftClickKenScaling);
        compound.func_74780_a("leftClickShurikenScaling", leftClickShurikenScaling);
        compound.func_74780_a("leftClickSummonScaling", leftClickSummonScaling);
        compound.func_74780_a("leftClickKinScaling", leftClickKinScaling);
        compound.func_74780_a("leftClickSenScaling", leftClickSenScaling);
        compound.func_74780_a("leftClickMedScaling", leftClickMedScaling);
        compound.func_74780_a("leftClickBaseDamage", leftClickBaseDamage);
        compound.func_74768_a("leftClickChakraBaseCost", leftClickChakraBaseCost);
        compound.func_74780_a("leftClickChakraCostScaling", leftClickChakraCostScaling);
        compound.func_74768_a("leftClickSenBaseCost", leftClickSenBaseCost);
        compound.func_74780_a("leftClickSenCostScaling", leftClickSenCostScaling);
        compound.func_74778_a("leftClickDescription", leftClickDescription);
        compound.func_74778_a("leftClickStyle", leftClickStyle);
        // This stores the configured cooldown length; the running counter on the item stack uses
        // the same key name but lives in a separate tag.
        compound.func_74768_a("leftClickCooldown", leftClickCooldown);
        // The cap is stored as is, including -1 for no cap.
        compound.func_74780_a("leftClickDamageCap", leftClickDamageCap);

        // Right-click configuration
        compound.func_74780_a("rightClickNinScaling", rightClickNinScaling);
        compound.func_74780_a("rightClickTaiScaling", rightClickTaiScaling);
        compound.func_74780_a("rightClickGenScaling", rightClickGenScaling);
        compound.func_74780_a("rightClickKenScaling", rightClickKenScaling);
        compound.func_74780_a("rightClickShurikenScaling", rightClickShurikenScaling);
        compound.func_74780_a("rightClickSummonScaling", rightClickSummonScaling);
        compound.func_74780_a("rightClickKinScaling", rightClickKinScaling);
        compound.func_74780_a("rightClickSenScaling", rightClickSenScaling);
        compound.func_74780_a("rightClickMedScaling", rightClickMedScaling);
        compound.func_74780_a("rightClickBaseDamage", rightClickBaseDamage);
        compound.func_74768_a("rightClickChakraBaseCost", rightClickChakraBaseCost);
        compound.func_74780_a("rightClickChakraCostScaling", rightClickChakraCostScaling);
        compound.func_74768_a("rightClickSenBaseCost", rightClickSenBaseCost);
        compound.func_74780_a("rightClickSenCostScaling", rightClickSenCostScaling);
        compound.func_74778_a("rightClickDescription", rightClickDescription);
        compound.func_74778_a("rightClickStyle", rightClickStyle);
        compound.func_74768_a("rightClickCooldown", rightClickCooldown);
        compound.func_74780_a("rightClickDamageCap", rightClickDamageCap);
    }

    @Override
    public void readFromNBT(NBTTagCompound compound) {
        // Reads mirror writeToNBT key for key; a key missing from the compound reads as 0 or an
        // empty string.
        super.readFromNBT(compound);

        // Left-click configuration
        leftClickNinScaling = compound.func_74769_h("leftClickNinScaling");
        // The read type per key must match the written type, doubles for scalings and ints for
        // base costs.
        leftClickTaiScaling = compound.func_74769_h("leftClickTaiScaling");
        leftClickGenScaling = compound.func_74769_h("leftClickGenScaling");
        leftClickKenScaling = compound.func_74769_h("leftClickKenScaling");
        leftClickShurikenScaling = compound.func_74769_h("leftClickShurikenScaling");
        leftClickSummonScaling = compound.func_74769_h("leftClickSummonScaling");
        leftClickKinScaling = compound.func_74769_h("leftClickKinScaling");
        leftClickSenScaling = compound.func_74769_h("leftClickSenScaling");
        leftClickMedScaling = compound.func_74769_h("leftClickMedScaling");
        leftClickBaseDamage = compound.func_74769_h("leftClickBaseDamage");
        leftClickChakraBaseCost = compound.func_74762_e("leftClickChakraBaseCost");
        leftClickChakraCostScaling = compound.func_74769_h("leftClickChakraCostScaling");
        leftClickSenBaseCost = compound.func_74762_e("leftClickSenBaseCost");
        leftClickSenCostScaling = compound.func_74769_h("leftClickSenCostScaling");
        leftClickDescription = compound.func_74779_i("leftClickDescription");
        leftClickStyle = compound.func_74779_i("leftClickStyle");
        // A missing cooldown reads as 0, which sets no wait after a strike.
        leftClickCooldown = compound.func_74762_e("leftClickCooldown");
        // A missing cap reads as 0, which the damage methods treat as no cap.
        leftClickDamageCap = compound.func_74769_h("leftClickDamageCap");

        // Right-click configuration
        rightClickNinScaling = compound.func_74769_h("rightClickNinScaling");
        rightClickTaiScaling = compound.func_74769_h("rightClickTaiScaling");
        rightClickGenScaling = compound.func_74769_h("rightClickGenScaling");
        rightClickKenScaling = compound.func_74769_h("rightClickKenScaling");
        rightClickShurikenScaling = compound.func_74769_h("rightClickShurikenScaling");
        rightClickSummonScaling = compound.func_74769_h("rightClickSummonScaling");
        rightClickKinScaling = compound.func_74769_h("rightClickKinScaling");
        rightClickSenScaling = compound.func_74769_h("rightClickSenScaling");
        rightClickMedScaling = compound.func_74769_h("rightClickMedScaling");
        rightClickBaseDamage = compound.func_74769_h("rightClickBaseDamage");
        rightClickChakraBaseCost = compound.func_74762_e("rightClickChakraBaseCost");
        rightClickChakraCostScaling = compound.func_74769_h("rightClickChakraCostScaling");
        rightClickSenBaseCost = compound.func_74762_e("rightClickSenBaseCost");
        rightClickSenCostScaling = compound.func_74769_h("rightClickSenCostScaling");
        rightClickDescription = compound.func_74779_i("rightClickDescription");
        rightClickStyle = compound.func_74779_i("rightClickStyle");
        rightClickCooldown = compound.func_74762_e("rightClickCooldown");
        rightClickDamageCap = compound.func_74769_h("rightClickDamageCap");
    }
}
