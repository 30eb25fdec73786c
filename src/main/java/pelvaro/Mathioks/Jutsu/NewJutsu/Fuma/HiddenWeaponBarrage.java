/*
 * Implements a shuriken item with two attacks, each with its own settings. A swing (left click)
 * throws one EntityBigShuriken. Using the item (right click) throws three in a fan. loadData reads
 * two config categories, suffixed _leftclick and _rightclick, into paired fields. The damage and
 * cost helpers, the tooltip and the NBT read/write methods all use those fields. Each attack keeps
 * a tick cooldown under its own key in the stack's tag: firing sets it, and func_77663_a lowers it
 * by one per call until it reaches zero. Both attacks check, in order: ban, owner, required
 * release, chakra and senjutsu, then cooldown, before they pay the cost and spawn.
 */
package pelvaro.Mathioks.Jutsu.NewJutsu.Fuma;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.UUID;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.ModeMultiplierHandler;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.config.ConfigCategory;

import org.lwjgl.input.Keyboard;

/**
 * Uses inherited members such as configuration, requiredRelease, enableMastery, sendMessage,
 * getJutsuLevel and addJutsuXP together with the paired fields declared below; every damage, cost
 * and tooltip figure is derived from those fields at call time rather than stored on the stack.
 */
public class HiddenWeaponBarrage extends JutsuItem {

    // ✅ ENABLE MULTI-CONFIG SYSTEM FOR DOUBLE CLICK JUTSU
    @Override
    protected boolean multiConfigJutsu() {
        // The loadData below splits this item's settings across a shared category and two
        // per-click categories.
        return true; // Enable multi-config system for this jutsu
    }

    // ===== LEFT CLICK CONFIG VALUES (Single Shuriken) =====
    private double leftClickNinScaling;
    private double leftClickTaiScaling;
    private double leftClickGenScaling;
    private double leftClickKenScaling;
    private double leftClickShurikenScaling;
    private double leftClickSummonScaling;
    private double leftClickKinScaling;
    private double leftClickSenScaling;
    private double leftClickMedScaling;
    /**
     * Flat damage added before the stat terms; getLeftClickDamage then multiplies the sum by the
     * mastery and mode factors.
     */
    private double leftClickBaseDamage;
    /**
     * Chakra cost is ceil(base + max chakra × scaling); when both this and the scaling are zero or
     * below, the cost is 0.
     */
    private int leftClickChakraBaseCost;
    private double leftClickChakraCostScaling;
    private int leftClickSenBaseCost;
    private double leftClickSenCostScaling;
    private String leftClickDescription;
    private String leftClickStyle;
    /**
     * Ticks written to the stack's leftClickCooldown key after a successful throw; the default 15
     * is reported to the player as ceil(15 / 20) = 1 second.
     */
    private int leftClickCooldown;
    /**
     * Upper limit on the final left-click damage; any value of zero or below, such as the -1
     * default, turns the limit off.
     */
    private double leftClickDamageCap;

    // ===== RIGHT CLICK CONFIG VALUES (Barrage) =====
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
     * Flat damage for each of the three barrage shuriken; the same value goes to all three.
     */
    private double rightClickBaseDamage;
    private int rightClickChakraBaseCost;
    private double rightClickChakraCostScaling;
    private int rightClickSenBaseCost;
    private double rightClickSenCostScaling;
    private String rightClickDescription;
    private String rightClickStyle;
    /**
     * Ticks written to rightClickCooldown after a barrage; the default 50 reads as ceil(50 / 20) =
     * 3 seconds.
     */
    private int rightClickCooldown;
    /**
     * Same rule as the left cap: only a positive value clamps the barrage damage.
     */
    private double rightClickDamageCap;

    @Override
    public void loadData() {
        // Derived from the runtime class, so a subclass would read and write categories under its
        // own lowercased name.
        String CONFIG_NAME = this.getClass().getSimpleName().toLowerCase(); // "hiddenweaponbarrage"

        // Remove old format if it exists
        removeOldConfigEntry(CONFIG_NAME);

        // Load shared config values
        requiredRelease = configuration.get(CONFIG_NAME, "A RequiredReleases", "").getString();
        enableMastery = configuration.get(CONFIG_NAME, "S EnableMastery", true).getBoolean(true);
        // In this class enableMastery only decides whether the tooltip draws the mastery section;
        // the XP and convert values are kept in inherited fields.
        receivedXPPerUse = configuration.get(CONFIG_NAME, "T XPPerUse", 1).getInt();
        convertedXP = configuration.get(CONFIG_NAME, "U XP Per Convert", 1).getInt();
        convertedJP = configuration.get(CONFIG_NAME, "V JP Per Convert", 1).getInt();
        jutsuBanned = configuration.get(CONFIG_NAME, "Z JutsuBanned", false).getBoolean(false);

        // ===== LOAD LEFT CLICK CONFIG VALUES =====
        String LEFT_CONFIG = CONFIG_NAME + "_leftclick";

        // The letter prefixes on the key names sort the entries as B, C, D up to W within each
        // category.
        leftClickCooldown = configuration.get(LEFT_CONFIG, "B Cooldown", 15).getInt();
        leftClickStyle = configuration.get(LEFT_CONFIG, "C Style", "Ranged").getString();
        leftClickDescription = configuration.get(LEFT_CONFIG, "D Description",
            "Throw a large Fuma Shuriken").getString();
        leftClickBaseDamage = configuration.get(LEFT_CONFIG, "E BaseDamage", 14.0).getDouble();
        leftClickNinScaling = configuration.get(LEFT_CONFIG, "F NinScaling", 0.02).getDouble();
        leftClickTaiScaling = configuration.get(LEFT_CONFIG, "G TaiScaling", 0.0).getDouble();
        leftClickGenScaling = configuration.get(LEFT_CONFIG, "H GenScaling", 0.0).getDouble();
        leftClickKenScaling = configuration.get(LEFT_CONFIG, "I KenScaling", 0.0).getDouble();
        leftClickShurikenScaling = configuration.get(LEFT_CONFIG, "J ShurikenScaling", 0.05).getDouble();
        leftClickSummonScaling = configuration.get(LEFT_CONFIG, "K SummonScaling", 0.0).getDouble();
        leftClickKinScaling = configuration.get(LEFT_CONFIG, "L KinScaling", 0.0).getDouble();
        leftClickSenScaling = configuration.get(LEFT_CONFIG, "M SenScaling", 0.0).getDouble();
        leftClickMedScaling = configuration.get(LEFT_CONFIG, "N MedScaling", 0.0).getDouble();
        leftClickChakraBaseCost = configuration.get(LEFT_CONFIG, "O ChakraBaseCost", 28).getInt();
        leftClickChakraCostScaling = configuration.get(LEFT_CONFIG, "P ChakraCostScaling", 0.02).getDouble();
        leftClickSenBaseCost = configuration.get(LEFT_CONFIG, "Q SenBaseCost", 0).getInt();
        leftClickSenCostScaling = configuration.get(LEFT_CONFIG, "R SenCostScaling", 0.0).getDouble();
        // The -1 default keeps the cap off until an admin sets a positive number.
        leftClickDamageCap = configuration.get(LEFT_CONFIG, "W DamageCap", -1.0).getDouble();

        // ===== LOAD RIGHT CLICK CONFIG VALUES =====
        String RIGHT_CONFIG = CONFIG_NAME + "_rightclick";

        // The right-click defaults cost and hit more than the left-click ones: 55 base chakra, 22
        // base damage and 50 ticks of cooldown.
        rightClickCooldown = configuration.get(RIGHT_CONFIG, "B Cooldown", 50).getInt();
        rightClickStyle = configuration.get(RIGHT_CONFIG, "C Style", "Ranged / Barrage").getString();
        rightClickDescription = configuration.get(RIGHT_CONFIG, "D Description",
            "Throw 3 giant shuriken that burst into smaller shuriken on hit").getString();
        rightClickBaseDamage = configuration.get(RIGHT_CONFIG, "E BaseDamage", 22.0).getDouble();
        rightClickNinScaling = configuration.get(RIGHT_CONFIG, "F NinScaling", 0.03).getDouble();
        rightClickTaiScaling = configuration.get(RIGHT_CONFIG, "G TaiScaling", 0.0).getDouble();
        rightClickGenScaling = configuration.get(RIGHT_CONFIG, "H GenScaling", 0.0).getDouble();
        rightClickKenScaling = configuration.get(RIGHT_CONFIG, "I KenScaling", 0.0).getDouble();
        rightClickShurikenScaling = configuration.get(RIGHT_CONFIG, "J ShurikenScaling", 0.07).getDouble();
        rightClickSummonScaling = configuration.get(RIGHT_CONFIG, "K SummonScaling", 0.0).getDouble();
        rightClickKinScaling = configuration.get(RIGHT_CONFIG, "L KinScaling", 0.0).getDouble();
        rightClickSenScaling = configuration.get(RIGHT_CONFIG, "M SenScaling", 0.0).getDouble();
        rightClickMedScaling = configuration.get(RIGHT_CONFIG, "N MedScaling", 0.0).getDouble();
        rightClickChakraBaseCost = configuration.get(RIGHT_CONFIG, "O ChakraBaseCost", 55).getInt();
        rightClickChakraCostScaling = configuration.get(RIGHT_CONFIG, "P ChakraCostScaling", 0.035).getDouble();
        rightClickSenBaseCost = configuration.get(RIGHT_CONFIG, "Q SenBaseCost", 0).getInt();
        rightClickSenCostScaling = configuration.get(RIGHT_CONFIG, "R SenCostScaling", 0.0).getDouble();
        // As on the left, -1 leaves the barrage damage unclamped.
        rightClickDamageCap = configuration.get(RIGHT_CONFIG, "W DamageCap", -1.0).getDouble();

        // Drop both categories and write the loaded values back
        ConfigCategory leftCategory = configuration.getCategory(LEFT_CONFIG);
        // Removing both categories and re-adding only the keys listed below discards any stray
        // keys from those sections, while the values loaded above survive the rebuild.
        configuration.removeCategory(leftCategory);
        ConfigCategory rightCategory = configuration.getCategory(RIGHT_CONFIG);
        configuration.removeCategory(rightCategory);

        // The category is empty at this point, so each get creates the key with its default and
        // set then overwrites it with the value read earlier; a user's edited value is therefore
        // written back unchanged.
        configuration.get(LEFT_CONFIG, "B Cooldown", 15).set(leftClickCooldown);
        configuration.get(LEFT_CONFIG, "C Style", "Ranged").set(leftClickStyle);
        configuration.get(LEFT_CONFIG, "D Description", "Throw a large Fuma Shuriken").set(leftClickDescription);
        configuration.get(LEFT_CONFIG, "E BaseDamage", 14.0).set(leftClickBaseDamage);
        configuration.get(LEFT_CONFIG, "F NinScaling", 0.02).set(leftClickNinScaling);
        configuration.get(LEFT_CONFIG, "G TaiScaling", 0.0).set(leftClickTaiScaling);
        configuration.get(LEFT_CONFIG, "H GenScaling", 0.0).set(leftClickGenScaling);
        configuration.get(LEFT_CONFIG, "I KenScaling", 0.0).set(leftClickKenScaling);
        configuration.get(LEFT_CONFIG, "J ShurikenScaling", 0.05).set(leftClickShurikenScaling);
        configuration.get(LEFT_CONFIG, "K SummonScaling", 0.0).set(leftClickSummonScaling);
        configuration.get(LEFT_CONFIG, "L KinScaling", 0.0).set(leftClickKinScaling);
        configuration.get(LEFT_CONFIG, "M SenScaling", 0.0).set(leftClickSenScaling);
        configuration.get(LEFT_CONFIG, "N MedScaling", 0.0).set(leftClickMedScaling);
        configuration.get(LEFT_CONFIG, "O ChakraBaseCost", 28).set(leftClickChakraBaseCost);
        configuration.get(LEFT_CONFIG, "P ChakraCostScaling", 0.02).set(leftClickChakraCostScaling);
        configuration.get(LEFT_CONFIG, "Q SenBaseCost", 0).set(leftClickSenBaseCost);
        configuration.get(LEFT_CONFIG, "R SenCostScaling", 0.0).set(leftClickSenCostScaling);
        configuration.get(LEFT_CONFIG, "W DamageCap", -1.0).set(leftClickDamageCap);

        configuration.get(RIGHT_CONFIG, "B Cooldown", 50).set(rightClickCooldown);
        configuration.get(RIGHT_CONFIG, "C Style", "Ranged / Barrage").set(rightClickStyle);
        configuration.get(RIGHT_CONFIG, "D Description", "Throw 3 giant shuriken that burst into smaller shuriken on hit").set(rightClickDescription);
        configuration.get(RIGHT_CONFIG, "E BaseDamage", 22.0).set(rightClickBaseDamage);
        configuration.get(RIGHT_CONFIG, "F NinScaling", 0.03).set(rightClickNinScaling);
        configuration.get(RIGHT_CONFIG, "G TaiScaling", 0.0).set(rightClickTaiScaling);
        configuration.get(RIGHT_CONFIG, "H GenScaling", 0.0).set(rightClickGenScaling);
        configuration.get(RIGHT_CONFIG, "I KenScaling", 0.0).set(rightClickKenScaling);
        configuration.get(RIGHT_CONFIG, "J ShurikenScaling", 0.07).set(rightClickShurikenScaling);
        configuration.get(RIGHT_CONFIG, "K SummonScaling", 0.0).set(rightClickSummonScaling);
        configuration.get(RIGHT_CONFIG, "L KinScaling", 0.0).set(rightClickKinScaling);
        configuration.get(RIGHT_CONFIG, "M SenScaling", 0.0).set(rightClickSenScaling);
        configuration.get(RIGHT_CONFIG, "N MedScaling", 0.0).set(rightClickMedScaling);
        configuration.get(RIGHT_CONFIG, "O ChakraBaseCost", 55).set(rightClickChakraBaseCost);
        configuration.get(RIGHT_CONFIG, "P ChakraCostScaling", 0.035).set(rightClickChakraCostScaling);
        configuration.get(RIGHT_CONFIG, "Q SenBaseCost", 0).set(rightClickSenBaseCost);
        configuration.get(RIGHT_CONFIG, "R SenCostScaling", 0.0).set(rightClickSenCostScaling);
        configuration.get(RIGHT_CONFIG, "W DamageCap", -1.0).set(rightClickDamageCap);

        // Add comments to explain the difference
        configuration.get(LEFT_CONFIG, "B Cooldown", 15).comment = "LEFT CLICK - Throws 1 large shuriken";
        // Comments are attached after the rebuild because removing the categories also dropped the
        // Property objects that would have held an earlier comment.
        configuration.get(RIGHT_CONFIG, "B Cooldown", 50).comment = "RIGHT CLICK - Throws 3 large shuriken as Hidden Weapon Barrage";

        if (configuration.hasChanged()) {
            configuration.save();
        }

        lastConfigReload = System.currentTimeMillis();
    }

    // Migration: Remove old format if it exists
    private void removeOldConfigEntry(String configName) {
        // A bare category containing B Cooldown marks the old single-category layout. After
        // migration the bare category holds only the A, S, T, U, V and Z keys, so this test does
        // not match on later loads.
        ConfigCategory oldCategory = configuration.getCategory(configName);
        if (oldCategory != null && oldCategory.containsKey("B Cooldown")) {
            configuration.removeCategory(oldCategory);
            System.out.println("[Naruto Destination] Migrated " + configName + " to new multi-config format");
        }
    }

    @Override
    protected void initializeItem(ItemStack stack, EntityPlayer player) {
        super.initializeItem(stack, player);
        // Gives a stack without a tag both cooldown counters at 0, so that the tick and tooltip
        // code find them; counters already present keep their current value.
        if (stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
        }
        if (!stack.field_77990_d.func_74764_b("leftClickCooldown")) {
            stack.field_77990_d.func_74768_a("leftClickCooldown", 0);
        }
        if (!stack.field_77990_d.func_74764_b("rightClickCooldown")) {
            stack.field_77990_d.func_74768_a("rightClickCooldown", 0);
        }
    }

    /**
     * Computes (base + sum of stat × scaling) × (1 + 0.005 × level) × mode multiplier, then clamps
     * to a positive cap. With the defaults, Ninjutsu 100, Shurikenjutsu 200, level 20 and
     * multiplier 1, this gives (14 + 2 + 10) × 1.1 = 28.6.
     */
    private double getLeftClickDamage(ExtendedPlayer props, ItemStack stack) {
        int jutsuLevel = getJutsuLevel(stack);

        double baseDamageTotal = leftClickBaseDamage +
            props.getNinjutsu() * leftClickNinScaling +
            props.getTaijutsu() * leftClickTaiScaling +
            props.getGenjutsu() * leftClickGenScaling +
            props.getKenjutsu() * leftClickKenScaling +
            props.getShurikenJutsu() * leftClickShurikenScaling +
            props.getSummoning() * leftClickSummonScaling +
            props.getKinjutsu() * leftClickKinScaling +
            props.getSenjutsu() * leftClickSenScaling +
            props.getMedical() * leftClickMedScaling;

        // Each mastery level adds half a percent: level 1 gives 1.005 and level 100 gives 1.5.
        double damageBonus = 1.0 + (jutsuLevel * 0.005);
        double modeDamageMultiplier = ModeMultiplierHandler.getModeMultiplier(props);

        double finalDamage = baseDamageTotal * damageBonus * modeDamageMultiplier;

        // A cap of 0 or -1 never clamps, and a positive cap clamps only results above it.
        if (leftClickDamageCap > 0 && finalDamage > leftClickDamageCap) {
            return leftClickDamageCap;
        }

        return finalDamage;
    }

    /**
     * Uses the same formula with the right-click fields. With the defaults, Ninjutsu 100,
     * Shurikenjutsu 200, level 1 and multiplier 1, this gives (22 + 3 + 14) × 1.005 = 39.195 for
     * each barrage shuriken.
     */
    private double getRightClickDamage(ExtendedPlayer props, ItemStack stack) {
        int jutsuLevel = getJutsuLevel(stack);

        double baseDamageTotal = rightClickBaseDamage +
            props.getNinjutsu() * rightClickNinScaling +
            props.getTaijutsu() * rightClickTaiScaling +
            props.getGenjutsu() * rightClickGenScaling +
            props.getKenjutsu() * rightClickKenScaling +
            props.getShurikenJutsu() * rightClickShurikenScaling +
            props.getSummoning() * rightClickSummonScaling +
            props.getKinjutsu() * rightClickKinScaling +
            props.getSenjutsu() * rightClickSenScaling +
            props.getMedical() * rightClickMedScaling;

        double damageBonus = 1.0 + (jutsuLevel * 0.005);
        double modeDamageMultiplier = ModeMultiplierHandler.getModeMultiplier(props);

        double finalDamage = baseDamageTotal * damageBonus * modeDamageMultiplier;

        if (rightClickDamageCap > 0 && finalDamage > rightClickDamageCap) {
            return rightClickDamageCap;
        }

        return finalDamage;
    }

    /**
     * Left defaults with max chakra 1000 give ceil(28 + 20.0) = 48. When both settings are zero or
     * negative, the guard returns 0 and skips the formula.
     */
    private int getLeftClickChakraRequirement(ExtendedPlayer props) {
        if (leftClickChakraBaseCost > 0 || leftClickChakraCostScaling > 0) {
            return (int)Math.ceil(leftClickChakraBaseCost + (props.getMaxChakra() * leftClickChakraCostScaling));
        }
        return 0;
    }

    /**
     * Right defaults with max chakra 1000 give ceil(55 + 35.0) = 90. With max chakra 1001 the cost
     * becomes ceil(90.035) = 91, because any fraction rounds up.
     */
    private int getRightClickChakraRequirement(ExtendedPlayer props) {
        if (rightClickChakraBaseCost > 0 || rightClickChakraCostScaling > 0) {
            return (int)Math.ceil(rightClickChakraBaseCost + (props.getMaxChakra() * rightClickChakraCostScaling));
        }
        return 0;
    }

    /**
     * Scales with max senjutsu chakra instead of max chakra. Both defaults are 0, so by default
     * this returns 0 and the swing skips consumeSenjutsu.
     */
    private int getLeftClickSenjutsuRequirement(ExtendedPlayer props) {
        if (leftClickSenBaseCost > 0 || leftClickSenCostScaling > 0) {
            return (int)Math.ceil(leftClickSenBaseCost + (props.getMaxSenChakra() * leftClickSenCostScaling));
        }
        return 0;
    }

    /**
     * This mirrors the left senjutsu cost with the right-click fields, and it also defaults to 0.
     */
    private int getRightClickSenjutsuRequirement(ExtendedPlayer props) {
        if (rightClickSenBaseCost > 0 || rightClickSenCostScaling > 0) {
            return (int)Math.ceil(rightClickSenBaseCost + (props.getMaxSenChakra() * rightClickSenCostScaling));
        }
        return 0;
    }

    @Override
    public void func_77663_a(ItemStack itemStack, World world, Entity entity, int slot, boolean selected) {
        super.func_77663_a(itemStack, world, entity, slot, selected);

        // Counts each counter down by one per call until it reaches 0, and only for player
        // holders. The selected flag is not checked, so the countdown continues whether or not
        // this slot is the held one.
        if (entity instanceof EntityPlayer && itemStack.field_77990_d != null) {
            if (itemStack.field_77990_d.func_74764_b("leftClickCooldown")) {
                int cooldown = itemStack.field_77990_d.func_74762_e("leftClickCooldown");
                if (cooldown > 0) {
                    itemStack.field_77990_d.func_74768_a("leftClickCooldown", cooldown - 1);
                }
            }
            if (itemStack.field_77990_d.func_74764_b("rightClickCooldown")) {
                int cooldown = itemStack.field_77990_d.func_74762_e("rightClickCooldown");
                if (cooldown > 0) {
                    itemStack.field_77990_d.func_74768_a("rightClickCooldown", cooldown - 1);
                }
            }
        }
    }

    @Override
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity target) {
        // Returning false leaves the normal hit on an entity in place; the thrown shuriken comes
        // from onEntitySwing instead.
        return false;
    }

    // LEFT CLICK - Throw single shuriken
    @Override
    public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack stack) {
        // Non-player swingers get false; every exit below returns true, whether the throw happened
        // or not.
        if (!(entityLiving instanceof EntityPlayer)) {
            return false;
        }

        EntityPlayer player = (EntityPlayer) entityLiving;
        // The cooldown key is read and written below, so a stack that never passed through
        // initializeItem is given an empty tag here first.
        if (stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
        }

        ExtendedPlayer props = ExtendedPlayer.get(player);
        // Without extended player data the swing ends with no message.
        if (props == null) {
            return true;
        }

        // Each failed check sends its own message (the release check handles its own) and returns
        // before any chakra is taken.
        if (isJutsuBanned()) {
            sendMessage(player, "This Jutsu is banned and cannot be used.");
            return true;
        }

        if (!isOwner(stack, player)) {
            sendMessage(player, "You are not the owner of this item");
            return true;
        }

        if (!checkRequiredRelease(props, requiredRelease, player, player.field_70170_p)) {
            return true;
        }

        // The costs are computed once, so the same numbers appear in the warning and are later
        // consumed.
        int requiredChakra = getLeftClickChakraRequirement(props);
        int requiredSenChakra = getLeftClickSenjutsuRequirement(props);

        // Short on both gives 'You need 48 Chakra and 5 Senjutsu Chakra to use this'; short only
        // on chakra gives 'You need 48 Chakra to use this'.
        if (props.getCurrentChakra() < requiredChakra || props.getCurrentSenChakra() < requiredSenChakra) {
            StringBuilder message = new StringBuilder("You need ");
            if (props.getCurrentChakra() < requiredChakra) {
                message.append(requiredChakra).append(" Chakra ");
            }
            if (props.getCurrentChakra() < requiredChakra && props.getCurrentSenChakra() < requiredSenChakra) {
                message.append("and ");
            }
            if (props.getCurrentSenChakra() < requiredSenChakra) {
                message.append(requiredSenChakra).append(" Senjutsu Chakra ");
            }
            message.append("to use this");
            sendMessage(player, message.toString().trim());
            return true;
        }

        // This runs after the resource check, so a player short on chakra sees the chakra warning
        // even during cooldown. Seconds round up: 15 ticks left shows 1 and 21 shows 2.
        if (stack.field_77990_d.func_74764_b("leftClickCooldown") && stack.field_77990_d.func_74762_e("leftClickCooldown") > 0) {
            int remainingCooldown = stack.field_77990_d.func_74762_e("leftClickCooldown");
            int secondsRemaining = (int) Math.ceil(remainingCooldown / 20.0);
            sendMessage(player, "You must wait " + secondsRemaining + " seconds before using left-click again");
            return true;
        }

        // Only this branch, where field_72995_K is false, spends chakra, spawns, starts the
        // cooldown and grants XP. Otherwise the swing only runs the checks and messages above.
        if (!player.field_70170_p.field_72995_K) {
            props.consumeChakra(requiredChakra);
            if (requiredSenChakra > 0) {
                props.consumeSenjutsu(requiredSenChakra);
            }

            double damage = getLeftClickDamage(props, stack);

            // Throw single large shuriken
            EntityBigShuriken shuriken = new EntityBigShuriken(player.field_70170_p, player);
            shuriken.setMasteryLevel(getJutsuLevel(stack));
            shuriken.setDamage(damage);
            // The little damage is 30% of the main damage, so 28.6 gives 8.58, passed along with a
            // little-shuriken count of 8.
            shuriken.setLittleDamage(damage * 0.3);
            shuriken.setLittleShurikenCount(8);
            // The shuriken starts at the player's eye height and takes the raw look vector with
            // 1.8 and 0.25, where the barrage uses 1.9 and 0.15.
            shuriken.func_70107_b(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
            shuriken.func_70186_c(player.func_70040_Z().field_72450_a, player.func_70040_Z().field_72448_b, player.func_70040_Z().field_72449_c, 1.8F, 0.25F);

            player.field_70170_p.func_72838_d(shuriken);
            // The pitch varies randomly from 0.85 to 1.05 on each throw.
            player.field_70170_p.func_72956_a(player, "random.bow", 0.8F, 0.85F + player.field_70170_p.field_73012_v.nextFloat() * 0.2F);

            // The cooldown starts only after a shuriken has spawned, and it lives in this stack's
            // tag, so another stack of the item keeps its own counter.
            stack.field_77990_d.func_74768_a("leftClickCooldown", leftClickCooldown);
            addJutsuXP(stack, player);
        }

        return true;
    }

    // RIGHT CLICK - Hidden Weapon Barrage (3 shuriken spread)
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // Unlike the swing, the whole right-click path, messages included, is skipped when
        // world.field_72995_K is true.
        if (world.field_72995_K) return stack;

        ExtendedPlayer props = ExtendedPlayer.get(player);
        if (props == null) return stack;

        if (isJutsuBanned()) {
            sendMessage(player, "This Jutsu is banned and cannot be used.");
            return stack;
        }

        if (!isOwner(stack, player)) {
            sendMessage(player, "You are not the owner of this item");
            return stack;
        }

        if (!checkRequiredRelease(props, requiredRelease, player, world)) {
            return stack;
        }

        int requiredChakra = getRightClickChakraRequirement(props);
        int requiredSenChakra = getRightClickSenjutsuRequirement(props);

        if (props.getCurrentChakra() < requiredChakra || props.getCurrentSenChakra() < requiredSenChakra) {
            StringBuilder message = new StringBuilder("You need ");
            if (props.getCurrentChakra() < requiredChakra) {
                message.append(requiredChakra).append(" Chakra ");
            }
            if (props.getCurrentChakra() < requiredChakra && props.getCurrentSenChakra() < requiredSenChakra) {
                message.append("and ");
            }
            if (props.getCurrentSenChakra() < requiredSenChakra) {
                message.append(requiredSenChakra).append(" Senjutsu Chakra ");
            }
            message.append("to use this");
            sendMessage(player, message.toString().trim());
            return stack;
        }

        // Remaining 41 ticks shows ceil(2.05) = 3 seconds.
        if (stack.field_77990_d.func_74764_b("rightClickCooldown") && stack.field_77990_d.func_74762_e("rightClickCooldown") > 0) {
            int remainingCooldown = stack.field_77990_d.func_74762_e("rightClickCooldown");
            int secondsRemaining = (int) Math.ceil(remainingCooldown / 20.0);
            sendMessage(player, "You must wait " + secondsRemaining + " seconds before using right-click again");
            return stack;
        }

        // Chakra is paid once for the whole barrage, not once per shuriken.
        props.consumeChakra(requiredChakra);
        if (requiredSenChakra > 0) {
            props.consumeSenjutsu(requiredSenChakra);
        }

        double damage = getRightClickDamage(props, stack);

        // BARRAGE: 3 shuriken in spread formation
        spawnBarrage(world, player, (float) damage, stack);

        // This announcement goes straight to the player through func_146105_b in gold, instead of
        // through sendMessage.
        player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "Hidden Weapon Barrage!"));
        // The cooldown is set after the spawn and the announcement, so an early return above never
        // starts it.
        stack.field_77990_d.func_74768_a("rightClickCooldown", rightClickCooldown);
        addJutsuXP(stack, player);

        return stack;
    }

    /**
     * Spawns three shuriken with the same damage, 25% little damage and 12 little shuriken each.
     * Because damage arrives as a float, 39.195 becomes 39.195f and each little damage is about
     * 9.8.
     */
    private void spawnBarrage(World world, EntityPlayer player, float damage, ItemStack stack) {
        for (int i = 0; i < 3; i++) {
            EntityBigShuriken shuriken = new EntityBigShuriken(world, player);
            shuriken.setMasteryLevel(getJutsuLevel(stack));
            shuriken.setDamage(damage);
            shuriken.setLittleDamage(damage * 0.25f);
            shuriken.setLittleShurikenCount(12);

            float yawOffset = (i - 1) * 8f;  // -8°, 0°, +8°
            float pitchOffset = 0f;

            // Only yaw is offset, so all three shuriken share the player's pitch and differ by 8
            // degrees in heading.
            float yaw = player.field_70177_z + yawOffset;
            float pitch = player.field_70125_A + pitchOffset;

            // Turns yaw and pitch in degrees into a unit direction: yaw 0 and pitch 0 give (0, 0,
            // 1), and yaw 90 gives (-1, 0, 0). The cos(pitch) factor keeps the length at 1 for any
            // pitch.
            double motionX = -Math.sin(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));
            double motionY = -Math.sin(Math.toRadians(pitch));
            double motionZ = Math.cos(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));

            // All three start from the same eye-height point, so they separate only through their
            // headings.
            shuriken.func_70107_b(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
            shuriken.func_70186_c(motionX, motionY, motionZ, 1.9f, 0.15f);

            world.func_72838_d(shuriken);
        }

        // A single sound plays for the whole barrage, louder and lower than the single throw:
        // pitch 0.65 to 0.85 instead of 0.85 to 1.05.
        world.func_72956_a(player, "random.bow", 1.0f, 0.65f + world.field_73012_v.nextFloat() * 0.2f);
    }

    // ===== TOOLTIP WITH SHIFT FOR SCALING =====
    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {
        // A stack without a tag gets JutsuXP 0 and JutsuLevel 1 so the mastery bar has values. No
        // cooldown keys are added, so the cooldown lines below stay hidden until the first throw.
        if (itemStack.field_77990_d == null) {
            itemStack.field_77990_d = new NBTTagCompound();
            itemStack.field_77990_d.func_74768_a("JutsuXP", 0);
            itemStack.field_77990_d.func_74768_a("JutsuLevel", 1);
        }

        // A banned jutsu shows only this line and none of the stats.
        if (isJutsuBanned()) {
            list.add(EnumChatFormatting.RED + "" + EnumChatFormatting.BOLD + "This jutsu has been banned on this server");
            return;
        }

        ExtendedPlayer props = ExtendedPlayer.get(player);
        if (props == null) {
            return;
        }

        // The level is read from the tag here for the XP bar, while the damage lines get it
        // through getJutsuLevel.
        int jutsuLevel = itemStack.field_77990_d.func_74762_e("JutsuLevel");

        // The key state is read when the tooltip is built, so the view switches as soon as left
        // shift is pressed or released.
        if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
            list.add(EnumChatFormatting.GOLD + "" + EnumChatFormatting.BOLD + "LEFT CLICK Scaling:");
            List<Entry<String, Double>> leftScalings = getLeftClickScalings();
            if (!leftScalings.isEmpty()) {
                for (Entry<String, Double> scaling : leftScalings) {
                    // The pattern prints up to five decimals with no trailing zeros: 0.05 shows as
                    // 0.05 and 0.035 as 0.035.
                    java.text.DecimalFormat df = new java.text.DecimalFormat("#.#####");
                    list.add(EnumChatFormatting.AQUA + scaling.getKey() + ": " + EnumChatFormatting.GREEN + df.format(scaling.getValue()));
                }
            } else {
                // Shown when every scaling for this click is zero or negative, since
                // getLeftClickScalings drops those.
                list.add(EnumChatFormatting.RED + "No scaling");
            }
            list.add("");
            list.add(EnumChatFormatting.GOLD + "" + EnumChatFormatting.BOLD + "RIGHT CLICK Scaling:");
            List<Entry<String, Double>> rightScalings = getRightClickScalings();
            if (!rightScalings.isEmpty()) {
                for (Entry<String, Double> scaling : rightScalings) {
                    java.text.DecimalFormat df = new java.text.DecimalFormat("#.#####");
                    list.add(EnumChatFormatting.AQUA + scaling.getKey() + ": " + EnumChatFormatting.GREEN + df.format(scaling.getValue()));
                }
            } else {
                list.add(EnumChatFormatting.RED + "No scaling");
            }
            list.add("");
            list.add(EnumChatFormatting.DARK_GRAY + "" + EnumChatFormatting.ITALIC + "Damage gain per Skill Point");
        } else {
            if (enableMastery) {
                int currentXP = itemStack.field_77990_d.func_74762_e("JutsuXP");
                // Needed for the fill ratio below; level 1 needs 100.
                int xpForNextLevel = getXpForNextLevel(jutsuLevel);

                // From level 100 up only the max label is shown, with no bar.
                if (jutsuLevel >= 100) {
                    list.add(EnumChatFormatting.GOLD + "" + EnumChatFormatting.BOLD + "Mastery Max");
                } else {
                    list.add(EnumChatFormatting.GOLD + "" + EnumChatFormatting.BOLD + "Mastery Level " + jutsuLevel);
                    // The width shrinks by twice the XP text length, formatting codes included
                    // (two characters each). With 50/100 the text has 14 characters, so barLength
                    // = 60 - 28 = 32.
                    int initialBarLength = 60;
                    String formattedCurrentXP = formatXPValue(currentXP);
                    String formattedMaxXP = formatXPValue(xpForNextLevel);
                    String xpText = EnumChatFormatting.LIGHT_PURPLE + formattedCurrentXP + EnumChatFormatting.RESET + "/" + EnumChatFormatting.LIGHT_PURPLE + formattedMaxXP + EnumChatFormatting.RESET;
                    int textLength = xpText.length();
                    int barLength = initialBarLength - (2 * textLength);
                    // This truncates to an int: 33 of 100 XP on a 32-wide bar gives 10.56, so 10
                    // segments are filled.
                    int filledLength = (int) ((double) currentXP / xpForNextLevel * barLength);
                    int halfBarLength = barLength / 2;
                    StringBuilder xpBar = new StringBuilder(EnumChatFormatting.DARK_PURPLE + "[");
                    // The slot at halfBarLength is replaced by the XP text, so the bar holds
                    // barLength - 1 pipes; with 50/100, slots 0-15 are light, slot 16 is the text
                    // and slots 17-31 are dark.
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

            double modeDamageMultiplier = ModeMultiplierHandler.getModeMultiplier(props);
            // A multiplier of 1.25 becomes +25. The cast truncates, so 1.009 gives 0 and no boost
            // line is shown.
            int modeBoostPercent = (int) ((modeDamageMultiplier - 1.0) * 100);

            // LEFT CLICK INFO
            list.add(EnumChatFormatting.YELLOW + "" + EnumChatFormatting.BOLD + "LEFT CLICK:");
            // The damage is rounded for display: 28.6 shows as 29.
            list.add(EnumChatFormatting.RED + "Damage: " + (int) Math.round(getLeftClickDamage(props, itemStack)));
            if (modeBoostPercent > 0) {
                list.add(EnumChatFormatting.GREEN + "" + EnumChatFormatting.BOLD + "Mode Damage Boost: " + EnumChatFormatting.RESET + EnumChatFormatting.GREEN + "+" + modeBoostPercent + "%");
            }
            // Cost lines appear only when positive, so with the default settings the senjutsu line
            // is hidden.
            if (getLeftClickChakraRequirement(props) > 0) {
                list.add(EnumChatFormatting.BLUE + "Chakra Cost: " + getLeftClickChakraRequirement(props));
            }
            if (getLeftClickSenjutsuRequirement(props) > 0) {
                list.add(EnumChatFormatting.DARK_GREEN + "Senjutsu Cost: " + getLeftClickSenjutsuRequirement(props));
            }
            // The cooldown appears only while it is counting down, in rounded-up seconds.
            if (itemStack.field_77990_d.func_74764_b("leftClickCooldown")) {
                int cooldown = itemStack.field_77990_d.func_74762_e("leftClickCooldown");
                if (cooldown > 0) {
                    list.add(EnumChatFormatting.WHITE + "Cooldown: " + (int) Math.ceil(cooldown / 20.0) + " seconds");
                }
            }
            if (leftClickStyle != null && !leftClickStyle.isEmpty()) {
                list.add(EnumChatFormatting.AQUA + "Style: " + leftClickStyle);
            }

            list.add("");

            // RIGHT CLICK INFO
            list.add(EnumChatFormatting.YELLOW + "" + EnumChatFormatting.BOLD + "RIGHT CLICK:");
            // Rounded the same way, and this is the damage of each of the three shuriken, not
            // their total.
            list.add(EnumChatFormatting.RED + "Damage: " + (int) Math.round(getRightClickDamage(props, itemStack)));
            if (modeBoostPercent > 0) {
                list.add(EnumChatFormatting.GREEN + "" + EnumChatFormatting.BOLD + "Mode Damage Boost: " + EnumChatFormatting.RESET + EnumChatFormatting.GREEN + "+" + modeBoostPercent + "%");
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
            // An empty C Style value in the config hides this line.
            if (rightClickStyle != null && !rightClickStyle.isEmpty()) {
                list.add(EnumChatFormatting.AQUA + "Style: " + rightClickStyle);
            }

            list.add("");

            // Shown only when the A RequiredReleases entry is non-empty; its default is empty.
            if (requiredRelease != null && !requiredRelease.isEmpty()) {
                String formattedRelease = formatRequiredRelease(requiredRelease);
                list.add(EnumChatFormatting.DARK_PURPLE + "" + EnumChatFormatting.BOLD + "Required Release: " + EnumChatFormatting.RESET + EnumChatFormatting.DARK_PURPLE + formattedRelease);
            }
            // The owner's current display name is preferred when func_152378_a returns a player
            // for the stored UUID; otherwise the stored OwnerName is kept. A malformed UUID string
            // makes UUID.fromString throw, which also falls back to the stored name.
            if (itemStack.field_77990_d.func_74764_b("OwnerUUID")) {
                String ownerName = itemStack.field_77990_d.func_74779_i("OwnerName");
                try {
                    EntityPlayer owner = player.field_70170_p.func_152378_a(UUID.fromString(itemStack.field_77990_d.func_74779_i("OwnerUUID")));
                    if (owner != null) {
                        ownerName = owner.getDisplayName();
                    }
                } catch (IllegalArgumentException e) {
                    // Invalid UUID, use stored name
                }
                if (ownerName != null && !ownerName.isEmpty()) {
                    list.add(EnumChatFormatting.GRAY + "" + EnumChatFormatting.BOLD + "Owner: " + EnumChatFormatting.RESET + EnumChatFormatting.GRAY + ownerName);
                }
            }

            list.add("");
            list.add(EnumChatFormatting.DARK_GRAY + "Left Click: Throw 1 giant shuriken");
            list.add(EnumChatFormatting.DARK_GRAY + "Right Click: Throw 3 giant shuriken barrage");
            list.add(EnumChatFormatting.DARK_GRAY + "" + EnumChatFormatting.ITALIC + "Press Left Shift for scaling info");
        }
    }

    // Helper methods for tooltip scalings
    private List<Entry<String, Double>> getLeftClickScalings() {
        // LinkedHashMap keeps this stat order, and Collections.sort is stable, so equal scalings
        // stay in this order. The defaults list Shurikenjutsu 0.05 first, then Ninjutsu 0.02.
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

        List<Entry<String, Double>> sorted = new ArrayList<>(scalings.entrySet());
        removeNonPositiveEntries(sorted);
        sortDescending(sorted);
        return sorted;
    }

    /**
     * Built the same way from the right-click fields; the defaults give Shurikenjutsu 0.07, then
     * Ninjutsu 0.03.
     */
    private List<Entry<String, Double>> getRightClickScalings() {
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

        List<Entry<String, Double>> sorted = new ArrayList<>(scalings.entrySet());
        removeNonPositiveEntries(sorted);
        sortDescending(sorted);
        return sorted;
    }

    /**
     * The loop walks backward so that removing index i never shifts an entry that is still
     * unchecked.
     */
    private void removeNonPositiveEntries(List<Entry<String, Double>> list) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getValue() <= 0) {
                list.remove(i);
            }
        }
    }

    /**
     * Swapping the arguments to Double.compare puts the largest scaling first.
     */
    private void sortDescending(List<Entry<String, Double>> list) {
        Collections.sort(list, new Comparator<Entry<String, Double>>() {
            @Override
            public int compare(Entry<String, Double> o1, Entry<String, Double> o2) {
                return Double.compare(o2.getValue(), o1.getValue());
            }
        });
    }

    /**
     * The XP needed grows 5% per level from 100 at level 1: level 2 needs 105 and level 10 needs
     * (int)(100 × 1.05^9) = 155.
     */
    private int getXpForNextLevel(int currentLevel) {
        return (int) (100 * Math.pow(1.05, currentLevel - 1));
    }

    /**
     * 1,500 shows as 1.5K and 2,345,678 as 2.3M, while values below 1,000 print as plain integers.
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

    // NBT Operations
    @Override
    public void writeToNBT(NBTTagCompound compound) {
        // Writes every per-click config field under its own field name; readFromNBT must use the
        // same key and type for each.
        super.writeToNBT(compound);
        // Left click config
        compound.func_74780_a("leftClickNinScaling", leftClickNinScaling);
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
        compound.func_74768_a("leftClickCooldown", leftClickCooldown);
        compound.func_74780_a("leftClickDamageCap", leftClickDamageCap);

        // Right click config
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
        // Replaces the config-loaded fields with the compound's values, key for key, as written by
        // writeToNBT; a rename on either side leaves that field unmatched.
        super.readFromNBT(compound);
        // Left click config
        leftClickNinScaling = compound.func_74769_h("leftClickNinScaling");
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
        leftClickCooldown = compound.func_74762_e("leftClickCooldown");
        leftClickDamageCap = compound.func_74769_h("leftClickDamageCap");

        // Right click config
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
