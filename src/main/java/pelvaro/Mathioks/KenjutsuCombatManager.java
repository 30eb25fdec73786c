package pelvaro.Mathioks;

import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import pelvaro.Mathioks.Config.KenjutsuConfig;
import pelvaro.Mathioks.Jutsu.EntityMoonBunshin;
import pelvaro.Mathioks.Kenjutsu.KenjutsuFlashEntity;
import pelvaro.Mathioks.item.tool.NinjaToolItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.WorldServer;

/**
 * All members are static and the private constructor keeps it from being instantiated; every
 * method takes the player and its ExtendedPlayer explicitly instead of holding them.
 */
public final class KenjutsuCombatManager {

    /**
     * 0 marks an empty slot: tryUseAbilitySlot reports it before any other check, and the id
     * lookups fall through to their defaults (cooldown 0, name "Unbound", config key "").
     */
    public static final int ABILITY_NONE = 0;
    /**
     * Ids 1 to 16 are contiguous and listed in this order by getBindableAbilities, which in turn
     * fixes the order in which getAbilitiesForTier returns them.
     */
    public static final int ABILITY_HEAVEN_CUTTER = 1;
    public static final int ABILITY_MOONLIGHT = 2;
    public static final int ABILITY_DANCE_OF_THE_CRESCENT_MOON = 3;
    public static final int ABILITY_CRESCENT_MOON = 4;
    public static final int ABILITY_FLASH = 5;
    public static final int ABILITY_SHOCKWAVE_SLASH = 6;
    public static final int ABILITY_DASH_SLASH = 7;
    public static final int ABILITY_CLEAVE = 8;
    public static final int ABILITY_GUARD_BREAK_STRIKE = 9;
    public static final int ABILITY_IAIDO_SLASH = 10;
    public static final int ABILITY_RISING_SLASH = 11;
    public static final int ABILITY_CRESCENT_CUT = 12;
    public static final int ABILITY_SHADOW_STEP_CUT = 13;
    public static final int ABILITY_WHIRLWIND_SLASH = 14;
    public static final int ABILITY_EXECUTION_CUT = 15;
    public static final int ABILITY_PIERCING_THRUST = 16;

    // Running whirlwind spins, keyed by the spinning player's UUID.
    private static final Map<UUID, WhirlwindState> ACTIVE_WHIRLWINDS = new HashMap<>();

    /**
     * Target of method references such as props::setHeavenCutterCooldown, so decCooldown can write
     * a lowered value back without knowing which ability it belongs to.
     */
    private interface CooldownSetter {
        void set(int value);
    }

    /**
     * One spin in progress: totalTicks and hitInterval are fixed in startWhirlwind, ticksRemaining
     * falls by one each tick, and pulseCount divides the spin's damage across its pulses.
     */
    private static final class WhirlwindState {
        int ticksRemaining;
        int totalTicks;
        int hitInterval;
        int pulseCount;
        int pulsesTriggered;
    }

    /**
     * Output of dashForwardWithCollision: how far the player actually moved, in 0.75-block steps,
     * and each entity touched along the way, once, in the order first touched.
     */
    private static final class DashResult {
        double travelled;
        final List<EntityLivingBase> hitTargets = new ArrayList<EntityLivingBase>();
    }

    private KenjutsuCombatManager() {
    }

    /**
     * Null-safe; only an ItemSword instance, subclasses included, counts. Melee ninja tools fail
     * this test, so blocking, abilities and a running whirlwind all need an actual sword even
     * though isComboTrigger also accepts those tools.
     */
    public static boolean isValidSword(ItemStack stack) {
        if (stack == null) {
            return false;
        }
        Item item = stack.func_77973_b();
        return item instanceof ItemSword;
    }

    /**
     * Wider than isValidSword: a melee ninja tool, as reported by NinjaToolItem, also counts.
     */
    public static boolean isComboTrigger(ItemStack stack) {
        return isValidSword(stack) || NinjaToolItem.isMeleeNinjaTool(stack);
    }

    /**
     * Prerequisites for blocking, without checking that the player is actually using the item:
     * both arguments present, the field_70128_L flag unset, a sword held, no guard-break timer
     * running, and both guard and stamina above zero; either at exactly 0 is enough to refuse.
     */
    public static boolean canSwordBlock(EntityPlayer player, ExtendedPlayer props) {
        if (player == null || props == null || player.field_70128_L) {
            return false;
        }

        ItemStack heldItem = player.func_70694_bm();
        if (!isValidSword(heldItem)) {
            return false;
        }

        // Checked before guard, so a broken guard stays unusable for the whole timer even though
        // guard is refilled only when the timer ends.
        if (props.getSwordGuardBreakTimer() > 0) {
            return false;
        }

        return props.getSwordGuard() > 0 && props.getCurrentStamina() > 0;
    }

    /**
     * Stricter than canSwordBlock: the player must also be in the middle of using the held item,
     * and that item's use action must be EnumAction.block. tickServer relies on this each tick to
     * decide whether blocking continues.
     */
    public static boolean isSwordBlockActive(EntityPlayer player, ExtendedPlayer props) {
        if (!canSwordBlock(player, props)) {
            return false;
        }

        if (!player.func_71039_bw()) {
            return false;
        }

        ItemStack heldItem = player.func_70694_bm();
        return heldItem != null && heldItem.func_77975_n() == EnumAction.block;
    }

    /**
     * Starts using the held stack for its full use duration, then raises the blocking flag; does
     * nothing when canSwordBlock refuses, so the flag is never set without the prerequisites.
     */
    public static void startSwordBlocking(EntityPlayer player, ExtendedPlayer props) {
        if (!canSwordBlock(player, props)) {
            return;
        }

        ItemStack heldItem = player.func_70694_bm();
        if (heldItem == null) {
            return;
        }

        player.func_71008_a(heldItem, heldItem.func_77988_m());
        props.setSwordBlocking(true, Side.SERVER);
    }

    /**
     * Returns early unless the props flag says blocking, so a player merely using some other item
     * is not interrupted. The flag is cleared first; item use is then stopped only when the held
     * item's action is block, leaving other kinds of item use running.
     */
    public static void stopSwordBlocking(EntityPlayer player, ExtendedPlayer props) {
        if (player == null || props == null || !props.isSwordBlocking()) {
            return;
        }

        props.setSwordBlocking(false, Side.SERVER);

        if (player.func_71039_bw()) {
            ItemStack heldItem = player.func_70694_bm();
            if (heldItem != null && heldItem.func_77975_n() == EnumAction.block) {
                player.func_71041_bz();
            }
        }
    }

    /**
     * One tick of upkeep in a fixed order: guard maximum, combo timer, guard-break timer, blocking
     * state with stamina drain, guard regen, whirlwind, then cooldowns. A null player or props
     * skips all of it.
     */
    public static void tickServer(EntityPlayer player, ExtendedPlayer props) {
        if (player == null || props == null) {
            return;
        }

        // The maximum is recomputed from config every tick. On a change it is stored and current
        // guard is clamped only downward: max falling from 100 to 80 with guard 95 leaves 80,
        // while a rising max leaves guard to regenerate.
        int guardMax = KenjutsuConfig.getGuardMax(props);
        if (props.getSwordGuardMax() != guardMax) {
            props.setSwordGuardMax(guardMax, Side.SERVER);
            if (props.getSwordGuard() > guardMax) {
                props.setSwordGuard(guardMax, Side.SERVER);
            }
        }

        // Counts the combo window down by one per tick; the combo is reset on the tick the timer
        // reaches 0, not again on later ticks while it stays at 0.
        if (props.getSwordComboTimer() > 0) {
            props.setSwordComboTimer(props.getSwordComboTimer() - 1);
            if (props.getSwordComboTimer() <= 0) {
                props.resetSwordCombo(Side.SERVER);
            }
        }

        if (props.getSwordGuardBreakTimer() > 0) {
            props.setSwordGuardBreakTimer(props.getSwordGuardBreakTimer() - 1, Side.SERVER);
            // A broken guard is refilled to the recovery amount only on the exact tick the timer
            // reaches 0 and only if guard is still empty; until then the regen branch below is
            // held off by its own timer check.
            if (props.getSwordGuardBreakTimer() == 0 && props.getSwordGuard() <= 0) {
                props.setSwordGuard(KenjutsuConfig.getGuardBreakRecovery(guardMax), Side.SERVER);
            }
        }

        // Reconciles the stored flag with what the player is actually doing: the flag is raised
        // when real blocking is seen, and stopSwordBlocking clears it otherwise, which is a no-op
        // when the flag was not set.
        boolean blocking = isSwordBlockActive(player, props);
        if (blocking) {
            if (!props.isSwordBlocking()) {
                props.setSwordBlocking(true, Side.SERVER);
            }

            if (KenjutsuConfig.guardStaminaCostPerTick > 0) {
                // Each blocking tick costs guardStaminaCostPerTick; when consumeStamina returns
                // false, blocking ends on this tick. Once stamina is 0, canSwordBlock also refuses
                // on the next tick.
                if (!props.consumeStamina(KenjutsuConfig.guardStaminaCostPerTick)) {
                    stopSwordBlocking(player, props);
                }
            }
        } else {
            stopSwordBlocking(player, props);
        }

        // The regen delay is drained first; regeneration starts only on the tick after it has
        // reached 0, and never while a guard break is counting down.
        if (props.getSwordGuardRegenDelay() > 0) {
            props.setSwordGuardRegenDelay(props.getSwordGuardRegenDelay() - 1, Side.SERVER);
        } else if (props.getSwordGuard() < guardMax && props.getSwordGuardBreakTimer() <= 0) {
            // Accumulate fractional regen per tick and apply whole points once available.
            double perTick = KenjutsuConfig.guardRegenPerSecond / 20.0D;
            // Example: guardRegenPerSecond 5 gives 0.25 per tick, so the fraction reaches 1.0 on
            // the fourth tick, one point is added and 0.0 is kept. At 30 per second (1.5 per tick)
            // the first tick adds 1 and keeps 0.5, the second reaches 2.0 and adds 2.
            props.setSwordGuardRegenFraction(props.getSwordGuardRegenFraction() + perTick);
            if (props.getSwordGuardRegenFraction() >= 1.0D) {
                int regen = (int) props.getSwordGuardRegenFraction();
                props.setSwordGuardRegenFraction(props.getSwordGuardRegenFraction() - regen);
                // The cast truncates, so only whole points move into guard, and min keeps guard at
                // guardMax; a leftover fraction stays stored once the maximum is reached because
                // this branch is then skipped.
                props.setSwordGuard(Math.min(guardMax, props.getSwordGuard() + regen), Side.SERVER);
            }
        }

        // Whirlwind pulses are handled before cooldowns drop. Cooldowns fall by one per tick, so
        // cooldownTicks 100 becomes ready after 100 calls, the span formatTicksAsSeconds shows as
        // 5.0s.
        tickActiveWhirlwind(player, props);
        tickAbilityCooldowns(props);
    }

    /**
     * Lowers all sixteen ability cooldowns independently. No sync happens here; tryUseAbilitySlot
     * calls syncKenjutsuCooldowns after a successful ability.
     */
    private static void tickAbilityCooldowns(ExtendedPlayer props) {
        decCooldown(props.getHeavenCutterCooldown(), props::setHeavenCutterCooldown);
        decCooldown(props.getMoonlightCooldown(), props::setMoonlightCooldown);
        decCooldown(props.getDanceOfTheCrescentMoonCooldown(), props::setDanceOfTheCrescentMoonCooldown);
        decCooldown(props.getCrescentMoonCooldown(), props::setCrescentMoonCooldown);
        decCooldown(props.getFlashCooldown(), props::setFlashCooldown);
        decCooldown(props.getShockwaveSlashCooldown(), props::setShockwaveSlashCooldown);
        decCooldown(props.getDashSlashCooldown(), props::setDashSlashCooldown);
        decCooldown(props.getCleaveCooldown(), props::setCleaveCooldown);
        decCooldown(props.getGuardBreakStrikeCooldown(), props::setGuardBreakStrikeCooldown);
        decCooldown(props.getIaidoSlashCooldown(), props::setIaidoSlashCooldown);
        decCooldown(props.getRisingSlashCooldown(), props::setRisingSlashCooldown);
        decCooldown(props.getCrescentCutCooldown(), props::setCrescentCutCooldown);
        decCooldown(props.getShadowStepCutCooldown(), props::setShadowStepCutCooldown);
        decCooldown(props.getWhirlwindSlashCooldown(), props::setWhirlwindSlashCooldown);
        decCooldown(props.getExecutionCutCooldown(), props::setExecutionCutCooldown);
        decCooldown(props.getPiercingThrustCooldown(), props::setPiercingThrustCooldown);
    }

    /**
     * The value is read by the caller before the setter runs; values of 0 or below are left
     * untouched, so a cooldown stops at 0.
     */
    private static void decCooldown(int value, CooldownSetter setter) {
        if (value > 0) {
            setter.set(value - 1);
        }
    }

    /**
     * Restores a neutral combat state: combo, blocking flag, regen delay, guard-break timer and
     * regen fraction are cleared and guard is set to the full configured maximum. A null player
     * still has its props reset but skips the item-use stop and the sync; null props makes the
     * call a no-op.
     */
    public static void resetTransientCombatState(EntityPlayer player, ExtendedPlayer props) {
        if (props == null) {
            return;
        }

        props.resetSwordCombo(Side.SERVER);
        props.setSwordBlocking(false, Side.SERVER);
        props.setSwordGuardRegenDelay(0, Side.SERVER);
        props.setSwordGuardBreakTimer(0, Side.SERVER);
        props.setSwordGuardRegenFraction(0.0D);
        props.setSwordGuard(KenjutsuConfig.getGuardMax(props), Side.SERVER);

        if (player != null) {
            // Stops whatever item the player is using, not only a block-action item as
            // stopSwordBlocking does.
            player.func_71041_bz();
        }
        // The combat state is pushed with syncKenjutsuCombatState only when the world's
        // field_72995_K flag is unset, the same flag on which tryUseAbilitySlot refuses to run.
        if (player != null && !player.field_70170_p.field_72995_K) {
            props.syncKenjutsuCombatState();
        }
    }

    /**
     * Unknown ids, ABILITY_NONE included, report 0 and therefore read as ready; props must be
     * non-null.
     */
    public static int getAbilityCooldown(ExtendedPlayer props, int abilityId) {
        switch (abilityId) {
            case ABILITY_HEAVEN_CUTTER:
                return props.getHeavenCutterCooldown();
            case ABILITY_MOONLIGHT:
                return props.getMoonlightCooldown();
            case ABILITY_DANCE_OF_THE_CRESCENT_MOON:
                return props.getDanceOfTheCrescentMoonCooldown();
            case ABILITY_CRESCENT_MOON:
                return props.getCrescentMoonCooldown();
            case ABILITY_FLASH:
                return props.getFlashCooldown();
            case ABILITY_SHOCKWAVE_SLASH:
                return props.getShockwaveSlashCooldown();
            case ABILITY_DASH_SLASH:
                return props.getDashSlashCooldown();
            case ABILITY_CLEAVE:
                return props.getCleaveCooldown();
            case ABILITY_GUARD_BREAK_STRIKE:
                return props.getGuardBreakStrikeCooldown();
            case ABILITY_IAIDO_SLASH:
                return props.getIaidoSlashCooldown();
            case ABILITY_RISING_SLASH:
                return props.getRisingSlashCooldown();
            case ABILITY_CRESCENT_CUT:
                return props.getCrescentCutCooldown();
            case ABILITY_SHADOW_STEP_CUT:
                return props.getShadowStepCutCooldown();
            case ABILITY_WHIRLWIND_SLASH:
                return props.getWhirlwindSlashCooldown();
            case ABILITY_EXECUTION_CUT:
                return props.getExecutionCutCooldown();
            case ABILITY_PIERCING_THRUST:
                return props.getPiercingThrustCooldown();
            default:
                return 0;
        }
    }

    /**
     * Unknown ids are silently ignored. These setters take no Side argument and nothing is synced
     * here; tryUseAbilitySlot syncs cooldowns after a success.
     */
    public static void setAbilityCooldown(ExtendedPlayer props, int abilityId, int cooldown) {
        switch (abilityId) {
            case ABILITY_HEAVEN_CUTTER:
                props.setHeavenCutterCooldown(cooldown);
                break;
            case ABILITY_MOONLIGHT:
                props.setMoonlightCooldown(cooldown);
                break;
            case ABILITY_DANCE_OF_THE_CRESCENT_MOON:
                props.setDanceOfTheCrescentMoonCooldown(cooldown);
                break;
            case ABILITY_CRESCENT_MOON:
                props.setCrescentMoonCooldown(cooldown);
                break;
            case ABILITY_FLASH:
                props.setFlashCooldown(cooldown);
                break;
            case ABILITY_SHOCKWAVE_SLASH:
                props.setShockwaveSlashCooldown(cooldown);
                break;
            case ABILITY_DASH_SLASH:
                props.setDashSlashCooldown(cooldown);
                break;
            case ABILITY_CLEAVE:
                props.setCleaveCooldown(cooldown);
                break;
            case ABILITY_GUARD_BREAK_STRIKE:
                props.setGuardBreakStrikeCooldown(cooldown);
                break;
            case ABILITY_IAIDO_SLASH:
                props.setIaidoSlashCooldown(cooldown);
                break;
            case ABILITY_RISING_SLASH:
                props.setRisingSlashCooldown(cooldown);
                break;
            case ABILITY_CRESCENT_CUT:
                props.setCrescentCutCooldown(cooldown);
                break;
            case ABILITY_SHADOW_STEP_CUT:
                props.setShadowStepCutCooldown(cooldown);
                break;
            case ABILITY_WHIRLWIND_SLASH:
                props.setWhirlwindSlashCooldown(cooldown);
                break;
            case ABILITY_EXECUTION_CUT:
                props.setExecutionCutCooldown(cooldown);
                break;
            case ABILITY_PIERCING_THRUST:
                props.setPiercingThrustCooldown(cooldown);
                break;
            default:
                break;
        }
    }

    /**
     * Display names used in chat replies and as the first tooltip line; any id outside 1 to 16
     * reads "Unbound".
     */
    public static String getAbilityName(int abilityId) {
        switch (abilityId) {
            case ABILITY_HEAVEN_CUTTER:
                return "Heaven Cutter";
            case ABILITY_MOONLIGHT:
                return "Moonlight";
            case ABILITY_DANCE_OF_THE_CRESCENT_MOON:
                return "Dance of the Crescent Moon";
            case ABILITY_CRESCENT_MOON:
                return "Crescent Moon";
            case ABILITY_FLASH:
                return "Flash";
            case ABILITY_SHOCKWAVE_SLASH:
                return "Shockwave Slash";
            case ABILITY_DASH_SLASH:
                return "Dash Slash";
            case ABILITY_CLEAVE:
                return "Cleave";
            case ABILITY_GUARD_BREAK_STRIKE:
                return "Guard Break Strike";
            case ABILITY_IAIDO_SLASH:
                return "Iaido Slash";
            case ABILITY_RISING_SLASH:
                return "Rising Slash";
            case ABILITY_CRESCENT_CUT:
                return "Crescent Cut";
            case ABILITY_SHADOW_STEP_CUT:
                return "Shadow Step Cut";
            case ABILITY_WHIRLWIND_SLASH:
                return "Whirlwind Slash";
            case ABILITY_EXECUTION_CUT:
                return "Execution Cut";
            case ABILITY_PIERCING_THRUST:
                return "Piercing Thrust";
            default:
                return "Unbound";
        }
    }

    /**
     * Arrays.asList returns a fixed-size list, so callers may read or set elements but add and
     * remove throw UnsupportedOperationException; a new list is built on every call.
     */
    public static List<Integer> getBindableAbilities() {
        return Arrays.asList(
            ABILITY_HEAVEN_CUTTER,
            ABILITY_MOONLIGHT,
            ABILITY_DANCE_OF_THE_CRESCENT_MOON,
            ABILITY_CRESCENT_MOON,
            ABILITY_FLASH,
            ABILITY_SHOCKWAVE_SLASH,
            ABILITY_DASH_SLASH,
            ABILITY_CLEAVE,
            ABILITY_GUARD_BREAK_STRIKE,
            ABILITY_IAIDO_SLASH,
            ABILITY_RISING_SLASH,
            ABILITY_CRESCENT_CUT,
            ABILITY_SHADOW_STEP_CUT,
            ABILITY_WHIRLWIND_SLASH,
            ABILITY_EXECUTION_CUT,
            ABILITY_PIERCING_THRUST
        );
    }

    /**
     * Highest configured unlockLevel among the bindable abilities, never below 1: unlock levels 1,
     * 3 and 5 give 5, and levels all at 0 give 1.
     */
    public static int getMaxAbilityTier() {
        int maxTier = 1;
        for (Integer abilityId : getBindableAbilities()) {
            maxTier = Math.max(maxTier, getAbilityUnlockRequirement(abilityId.intValue()));
        }
        return maxTier;
    }

    /**
     * Exact match on unlockLevel, kept in id order; an ability appears only under its own level,
     * and a tier no ability uses yields an empty list.
     */
    public static List<Integer> getAbilitiesForTier(int tier) {
        List<Integer> abilities = new ArrayList<Integer>();
        for (Integer abilityId : getBindableAbilities()) {
            if (getAbilityUnlockRequirement(abilityId.intValue()) == tier) {
                abilities.add(abilityId);
            }
        }
        return abilities;
    }

    /**
     * Tiers 1 to 6 give the short labels "T1" to "T6"; anything else, 0 and negatives included,
     * gives the long form, e.g. 7 becomes "Tier 7".
     */
    public static String getTierDisplayName(int tier) {
        switch (tier) {
            case 1:
                return "T1";
            case 2:
                return "T2";
            case 3:
                return "T3";
            case 4:
                return "T4";
            case 5:
                return "T5";
            case 6:
                return "T6";
            default:
                return "Tier " + tier;
        }
    }

    public static String getTierUnlockDescription(int tier) {
        return getTierDisplayName(tier) + " Unlock";
    }

    /**
     * Always builds five lines: name, role, description, a damage-and-cooldown or cooldown-only
     * line, and a cost line, each with a formatting prefix. Null props is allowed: the name then
     * takes the locked prefix and damage is shown without player scaling. Damage is rounded, so
     * 12.5 shows as 13; 90 cooldown ticks show as 4.5s.
     */
    public static List<String> getAbilityTooltipLines(ExtendedPlayer props, int abilityId) {
        List<String> lines = new ArrayList<String>();
        KenjutsuConfig.MoveSettings move = getMove(abilityId);
        boolean unlocked = props != null && isAbilityUnlocked(props, abilityId);
        lines.add((unlocked ? "\u00A76" : "\u00A78") + getAbilityName(abilityId));
        lines.add("\u00A77" + getAbilityRole(move, abilityId));
        lines.add("\u00A7a" + getAbilityPlayerDescription(move, abilityId));
        // hasBaseDamage and hasStaminaCost only choose which fields are printed;
        // consumeAbilityResources charges staminaCost whenever it is positive, regardless of
        // hasStaminaCost.
        if (move.hasBaseDamage) {
            lines.add("\u00A7b" + "Damage: " + Math.round(getFinalKenjutsuDamageForTooltip(props, move)) + " | Cooldown: " + formatTicksAsSeconds(move.cooldownTicks));
        } else {
            lines.add("\u00A7b" + "Cooldown: " + formatTicksAsSeconds(move.cooldownTicks));
        }
        if (move.hasStaminaCost) {
            lines.add("\u00A7e" + "Chakra: " + move.chakraCost + " | Stamina: " + move.staminaCost);
        } else {
            lines.add("\u00A7e" + "Chakra: " + move.chakraCost);
        }
        return lines;
    }

    /**
     * Keys used by getMove to fetch each ability's MoveSettings from KenjutsuConfig; an unknown id
     * yields the empty string, which is passed to getEffectiveMove as is.
     */
    public static String getAbilityConfigKey(int abilityId) {
        switch (abilityId) {
            case ABILITY_HEAVEN_CUTTER:
                return "ability_heaven_cutter";
            case ABILITY_MOONLIGHT:
                return "ability_moonlight";
            case ABILITY_DANCE_OF_THE_CRESCENT_MOON:
                return "ability_dance_of_the_crescent_moon";
            case ABILITY_CRESCENT_MOON:
                return "ability_crescent_moon";
            case ABILITY_FLASH:
                return "ability_flash";
            case ABILITY_SHOCKWAVE_SLASH:
                return "ability_shockwave_slash";
            case ABILITY_DASH_SLASH:
                return "ability_dash_slash";
            case ABILITY_CLEAVE:
                return "ability_cleave";
            case ABILITY_GUARD_BREAK_STRIKE:
                return "ability_guard_break_strike";
            case ABILITY_IAIDO_SLASH:
                return "ability_iaido_slash";
            case ABILITY_RISING_SLASH:
                return "ability_rising_slash";
            case ABILITY_CRESCENT_CUT:
                return "ability_crescent_cut";
            case ABILITY_SHADOW_STEP_CUT:
                return "ability_shadow_step_cut";
            case ABILITY_WHIRLWIND_SLASH:
                return "ability_whirlwind_slash";
            case ABILITY_EXECUTION_CUT:
                return "ability_execution_cut";
            case ABILITY_PIERCING_THRUST:
                return "ability_piercing_thrust";
            default:
                return "";
        }
    }

    /**
     * Read from config on every call, so a config change alters unlocks without any stored state
     * here.
     */
    public static int getAbilityUnlockRequirement(int abilityId) {
        return getMove(abilityId).unlockLevel;
    }

    /**
     * Compares getKenjutsuSkills against the requirement; getKenjutsu, a separate value, is what
     * scales damage in dealConfiguredDamage.
     */
    public static boolean isAbilityUnlocked(ExtendedPlayer props, int abilityId) {
        return props != null && props.getKenjutsuSkills() >= getAbilityUnlockRequirement(abilityId);
    }

    /**
     * Entry point for a bound ability. Checks run in this order, each failing one returning false:
     * world side, slot bound, ability unlocked, sword held, cooldown at 0; all but the first tell
     * the player why. Costs are charged inside each execute method, and finishAbility sets the
     * cooldown there.
     */
    public static boolean tryUseAbilitySlot(EntityPlayer player, ExtendedPlayer props, int slotIndex) {
        // Returns false with no message when player or props is null or the world's field_72995_K
        // flag is set.
        if (player == null || props == null || player.field_70170_p.field_72995_K) {
            return false;
        }

        int abilityId = props.getKenjutsuAbilitySlot(slotIndex);
        if (abilityId == ABILITY_NONE) {
            // Slots are shown to the player 1-based, so slotIndex 0 is reported as slot 1.
            sendMessage(player, "No Kenjutsu ability is bound to slot " + (slotIndex + 1) + ".");
            return false;
        }

        if (!isAbilityUnlocked(props, abilityId)) {
            sendMessage(player, getAbilityName(abilityId) + " is not unlocked - open the Kenjutsu bindings GUI (default: ; ) to rebind this slot.");
            return false;
        }
        if (!isValidSword(player.func_70694_bm())) {
            sendMessage(player, "You must be holding a sword.");
            return false;
        }
        if (getAbilityCooldown(props, abilityId) > 0) {
            // Remaining ticks are rounded up to whole seconds: 31 ticks is 1.55, shown as 2s, and
            // a single tick shows as 1s.
            sendMessage(player, getAbilityName(abilityId) + " is on cooldown for "
                + (int) Math.ceil(getAbilityCooldown(props, abilityId) / 20.0D) + "s.");
            return false;
        }

        boolean success;
        switch (abilityId) {
            case ABILITY_HEAVEN_CUTTER:
                success = executeHeavenCutter(player, props);
                break;
            case ABILITY_MOONLIGHT:
                success = executeMoonlight(player, props);
                break;
            case ABILITY_DANCE_OF_THE_CRESCENT_MOON:
                success = executeDanceOfTheCrescentMoon(player, props);
                break;
            case ABILITY_CRESCENT_MOON:
                success = executeCrescentMoon(player, props);
                break;
            case ABILITY_FLASH:
                success = executeFlash(player, props);
                break;
            case ABILITY_SHOCKWAVE_SLASH:
                success = executeShockwaveSlash(player, props);
                break;
            case ABILITY_DASH_SLASH:
                success = executeDashSlash(player, props);
                break;
            case ABILITY_CLEAVE:
                success = executeCleave(player, props);
                break;
            case ABILITY_GUARD_BREAK_STRIKE:
                success = executeGuardBreakStrike(player, props);
                break;
            case ABILITY_IAIDO_SLASH:
                success = executeIaidoSlash(player, props);
                break;
            case ABILITY_RISING_SLASH:
                success = executeRisingSlash(player, props);
                break;
            case ABILITY_CRESCENT_CUT:
                success = executeCrescentCut(player, props);
                break;
            case ABILITY_SHADOW_STEP_CUT:
                success = executeShadowStepCut(player, props);
                break;
            case ABILITY_WHIRLWIND_SLASH:
                success = executeWhirlwindSlash(player, props);
                break;
            case ABILITY_EXECUTION_CUT:
                success = executeExecutionCut(player, props);
                break;
            case ABILITY_PIERCING_THRUST:
                success = executePiercingThrust(player, props);
                break;
            default:
                success = false;
                break;
        }

        // Only a successful ability ends blocking and syncs cooldowns; a failed one leaves both as
        // they were and sets no cooldown.
        if (success) {
            stopSwordBlocking(player, props);
            props.syncKenjutsuCooldowns();
        }
        return success;
    }

    /**
     * Hits every living entity along the look line, sampled with cubes of half-size max(width,
     * radius). The target check comes before resources, so a miss costs neither chakra nor
     * stamina.
     */
    private static boolean executeHeavenCutter(EntityPlayer player, ExtendedPlayer props) {
        KenjutsuConfig.MoveSettings move = getMove(ABILITY_HEAVEN_CUTTER);
        List<EntityLivingBase> targets = getEntitiesAlongLine(player, move.range, Math.max(move.width, move.radius));
        if (targets.isEmpty()) {
            return fail(player, "Heaven Cutter found no target.");
        }
        if (!consumeAbilityResources(player, props, move)) {
            return false;
        }

        // Windup slows the caster for windupTime ticks with amplifier at least 1, while the damage
        // below still lands in this same call.
        if (move.windupTime > 0) {
            applySlow(player, move.windupTime, Math.max(1, move.slowStrength));
        }

        for (EntityLivingBase target : targets) {
            dealConfiguredDamage(player, props, target, ABILITY_HEAVEN_CUTTER, move, 1.0D, 1.0D);
            applyKnockback(player, target, move.knockback, move.launch);
            applySlow(target, move.slowDuration, move.slowStrength);
        }
        triggerAbilityVisuals(player, ABILITY_HEAVEN_CUTTER);
        finishAbility(player, props, ABILITY_HEAVEN_CUTTER, move, "Kenjutsu: Heaven Cutter!");
        return true;
    }

    /**
     * Two passes: a cone pass where each target takes hitCount hits, then a line pass of weaker
     * mini-slashes. An entity in both the cone and the line is struck by both passes.
     */
    private static boolean executeMoonlight(EntityPlayer player, ExtendedPlayer props) {
        KenjutsuConfig.MoveSettings move = getMove(ABILITY_MOONLIGHT);
        List<EntityLivingBase> targets = getEntitiesInCone(player, move.radius, move.range, getConfiguredAngle(move));
        if (targets.isEmpty()) {
            return fail(player, "Moonlight found no target.");
        }
        if (!consumeAbilityResources(player, props, move)) {
            return false;
        }

        // hitCount is floored at 1. Every hit but the last deals 0.45 of a full hit and the last
        // 1.2, so hitCount 3 totals 0.45 + 0.45 + 1.2 = 2.1, and hitCount 1 gives just 1.2.
        int allowedHits = Math.max(1, move.hitCount);
        for (EntityLivingBase target : targets) {
            for (int hit = 0; hit < allowedHits; hit++) {
                boolean lastHit = hit == allowedHits - 1;
                double hitMultiplier = lastHit ? 1.2D : 0.45D;
                // field_70172_ad is zeroed before every hit of the inner loop, and knockback comes
                // only with the last hit, so the earlier hits leave the target in place.
                target.field_70172_ad = 0;
                dealConfiguredDamage(player, props, target, ABILITY_MOONLIGHT, move, hitMultiplier, 1.0D);
                if (lastHit) {
                    applyKnockback(player, target, move.knockback, move.launch);
                }

                // The field_76440_q effect lasts at least 12 ticks and the slow has amplifier at
                // least 1; both are reapplied on every hit, not only the last.
                target.func_70690_d(new PotionEffect(Potion.field_76440_q.field_76415_H,
                    Math.max(12, move.slashMarkDuration), 0));
                applySlow(target, move.slowDuration, Math.max(1, move.slowStrength));
            }
        }

        // miniSlashRange and miniSlashWidth fall back to range and radius when 0 or below; each
        // entity found takes 0.35 of a full hit and knockback at 0.55 of the strength with no
        // launch.
        List<EntityLivingBase> miniSlashTargets = getEntitiesAlongLine(player,
            move.miniSlashRange > 0.0D ? move.miniSlashRange : move.range,
            move.miniSlashWidth > 0.0D ? move.miniSlashWidth : move.radius);
        for (EntityLivingBase target : miniSlashTargets) {
            dealConfiguredDamage(player, props, target, ABILITY_MOONLIGHT, move, 0.35D, 0.55D);
            applyKnockback(player, target, move.knockback * 0.55D, 0.0D);
        }

        triggerAbilityVisuals(player, ABILITY_MOONLIGHT);
        finishAbility(player, props, ABILITY_MOONLIGHT, move, "Kenjutsu: Moonlight!");
        return true;
    }

    /**
     * Never fails for want of a target: resources are spent, clones appear and the movement effect
     * is granted even when target is null; only the orbiting hits need a target.
     */
    private static boolean executeDanceOfTheCrescentMoon(EntityPlayer player, ExtendedPlayer props) {
        KenjutsuConfig.MoveSettings move = getMove(ABILITY_DANCE_OF_THE_CRESCENT_MOON);
        // searchRange overrides range when positive, and the search radius is at least 1.2.
        EntityLivingBase target = findPrimaryTarget(player, move.searchRange > 0.0D ? move.searchRange : move.range, getConfiguredAngle(move), Math.max(move.radius, 1.2D));
        if (!consumeAbilityResources(player, props, move)) {
            return false;
        }

        // Two clones at opposite offsets of stepDistance; each is given target to attack when one
        // was found and passes func_70089_S.
        spawnMoonClone(player, -move.stepDistance, target);
        spawnMoonClone(player, move.stepDistance, target);

        if (target != null) {
            // Per hit the caster is first teleported to the next orbit point, then strikes.
            // Non-final hits deal 0.82 and the last 1.45, so hitCount 4 totals 3 x 0.82 + 1.45 =
            // 3.91 full hits.
            int hitCount = Math.max(1, move.hitCount);
            for (int i = 0; i < hitCount; i++) {
                orbitStepAroundTarget(player, target, move.stepDistance, i, hitCount);
                boolean lastHit = i == hitCount - 1;
                double hitMultiplier = lastHit ? 1.45D : 0.82D;
                target.field_70172_ad = 0;
                dealConfiguredDamage(player, props, target, ABILITY_DANCE_OF_THE_CRESCENT_MOON, move, hitMultiplier, 1.0D);
                triggerTargetVisuals(target, ABILITY_DANCE_OF_THE_CRESCENT_MOON);
                if (lastHit) {
                    // Only the last hit staggers and uses finalKnockback; applyLaunch then adds
                    // half of launch on top of the launch already given to applyKnockback.
                    applyStagger(target, move.finalStaggerDuration);
                    applyKnockback(player, target, move.finalKnockback, move.launch);
                    applyLaunch(target, move.launch * 0.5D);
                } else {
                    applyKnockback(player, target, move.knockback * 0.35D, 0.0D);
                }
            }
        }

        // The caster's field_76424_c effect at amplifier 1 lasts durationTicks, but at least 40
        // ticks.
        player.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, Math.max(40, move.durationTicks), 1));
        triggerAbilityVisuals(player, ABILITY_DANCE_OF_THE_CRESCENT_MOON);
        finishAbility(player, props, ABILITY_DANCE_OF_THE_CRESCENT_MOON, move, "Kenjutsu: Dance of the Crescent Moon!");
        return true;
    }

    private static boolean executeCrescentMoon(EntityPlayer player, ExtendedPlayer props) {
        KenjutsuConfig.MoveSettings move = getMove(ABILITY_CRESCENT_MOON);
        List<EntityLivingBase> targets = getEntitiesInCone(player, move.radius, move.range, getConfiguredAngle(move));
        if (targets.isEmpty()) {
            return fail(player, "Crescent Moon found no target.");
        }
        if (!consumeAbilityResources(player, props, move)) {
            return false;
        }

        for (EntityLivingBase target : targets) {
            dealConfiguredDamage(player, props, target, ABILITY_CRESCENT_MOON, move);
            // pushbackStrength replaces knockback when positive; otherwise this is a plain cone
            // hit with knockback, launch and slow.
            applyKnockback(player, target, move.pushbackStrength > 0.0D ? move.pushbackStrength : move.knockback, move.launch);
            applySlow(target, move.slowDuration, move.slowStrength);
        }
        triggerAbilityVisuals(player, ABILITY_CRESCENT_MOON);
        finishAbility(player, props, ABILITY_CRESCENT_MOON, move, "Kenjutsu: Crescent Moon Beheading!");
        return true;
    }

    /**
     * Spends resources first and always succeeds once paid: the teleport happens whether or not
     * anything is there to hit.
     */
    private static boolean executeFlash(EntityPlayer player, ExtendedPlayer props) {
        KenjutsuConfig.MoveSettings move = getMove(ABILITY_FLASH);
        if (!consumeAbilityResources(player, props, move)) {
            return false;
        }

        // The flash entity is created and added before the teleport, while the player still stands
        // at the starting point.
        player.field_70170_p.func_72838_d(new KenjutsuFlashEntity(player.field_70170_p, player));
        // teleportDistance overrides range when positive; the target search below runs from the
        // new position, so entities near the starting point are not considered.
        teleportForwardNoCollision(player, move.teleportDistance > 0.0D ? move.teleportDistance : move.range);

        EntityLivingBase target = findPrimaryTarget(player, move.hitRange > 0.0D ? move.hitRange : move.range, getConfiguredAngle(move), Math.max(1.0D, move.radius));
        if (target != null) {
            // A hit deals 1 + comboBonus of a full hit, e.g. comboBonus 0.25 gives 1.25.
            dealConfiguredDamage(player, props, target, ABILITY_FLASH, move, 1.0D + move.comboBonus, 1.0D);
            applyKnockback(player, target, move.knockback, move.launch);
            // The combo window is only lengthened, never shortened: with 15 ticks left and
            // comboWindow 10 it stays 15, with 5 left it becomes 10. It is touched only when
            // something was hit.
            props.setSwordComboTimer(Math.max(props.getSwordComboTimer(), move.comboWindow), Side.SERVER);
        }

        triggerAbilityVisuals(player, ABILITY_FLASH);
        finishAbility(player, props, ABILITY_FLASH, move, "Kenjutsu: Flash!");
        return true;
    }

    private static boolean executeShockwaveSlash(EntityPlayer player, ExtendedPlayer props) {
        KenjutsuConfig.MoveSettings move = getMove(ABILITY_SHOCKWAVE_SLASH);
        // projectileWidth overrides radius as the sampling half-size of the line when positive.
        List<EntityLivingBase> targets = getEntitiesAlongLine(player, move.range, move.projectileWidth > 0.0D ? move.projectileWidth : move.radius);
        if (targets.isEmpty()) {
            return fail(player, "Shockwave Slash found no target.");
        }
        if (!consumeAbilityResources(player, props, move)) {
            return false;
        }

        int pierced = 0;
        for (EntityLivingBase target : targets) {
            // pierceTargets above 0 caps how many line targets are hit, taken in the order the
            // line sampling first met them; 0 or below hits all. With a cap of 2 and four entities
            // in line, only the two met first are struck.
            if (move.pierceTargets > 0 && pierced >= move.pierceTargets) {
                break;
            }
            dealConfiguredDamage(player, props, target, ABILITY_SHOCKWAVE_SLASH, move);
            applyKnockback(player, target, move.knockback, 0.0D);
            applySlow(target, move.slowDuration, move.slowStrength);
            pierced++;
        }
        triggerAbilityVisuals(player, ABILITY_SHOCKWAVE_SLASH);
        finishAbility(player, props, ABILITY_SHOCKWAVE_SLASH, move, "Kenjutsu: Shockwave Slash!");
        return true;
    }

    /**
     * Spends first, then dashes; entities passed on the way are hit after the movement ends, each
     * once.
     */
    private static boolean executeDashSlash(EntityPlayer player, ExtendedPlayer props) {
        KenjutsuConfig.MoveSettings move = getMove(ABILITY_DASH_SLASH);
        if (!consumeAbilityResources(player, props, move)) {
            return false;
        }

        // dashDistance overrides range when positive; the hit radius is lineWidth, or radius when
        // lineWidth is 0 or below, never under 1.
        DashResult dash = dashForwardWithCollision(player, move.dashDistance > 0.0D ? move.dashDistance : move.range, Math.max(1.0D, move.lineWidth > 0.0D ? move.lineWidth : move.radius));
        // The multiplier is 0.90 + 0.45 * factor, factor at least 0.70. dashDistance 5 moves in
        // 0.75 steps to 5.25, factor 1.05, multiplier 1.3725; a dash stopped after one step (0.75
        // of 5) is floored to 0.70 for 1.215; dashDistance 0 or below fixes factor 1 for 1.35.
        double distanceFactor = move.dashDistance <= 0.0D ? 1.0D : Math.max(0.70D, dash.travelled / move.dashDistance);
        for (EntityLivingBase target : dash.hitTargets) {
            dealConfiguredDamage(player, props, target, ABILITY_DASH_SLASH, move, 0.90D + distanceFactor * 0.45D, 1.0D);
            applyKnockback(player, target, move.knockback, 0.0D);
            applySlow(target, move.slowDuration, move.slowStrength);
        }
        triggerAbilityVisuals(player, ABILITY_DASH_SLASH);
        finishAbility(player, props, ABILITY_DASH_SLASH, move, "Kenjutsu: Dash Slash!");
        return true;
    }

    /**
     * Damage depends on position in the list from getEntitiesInCone, which follows the world
     * query's order rather than distance: the first entry takes mainTargetMultiplier, the rest
     * secondaryTargetMultiplier, each defaulting to 1 when 0 or below.
     */
    private static boolean executeCleave(EntityPlayer player, ExtendedPlayer props) {
        KenjutsuConfig.MoveSettings move = getMove(ABILITY_CLEAVE);
        List<EntityLivingBase> targets = getEntitiesInCone(player, move.radius, move.range, getConfiguredAngle(move));
        if (targets.isEmpty()) {
            return fail(player, "Cleave found no target.");
        }
        if (!consumeAbilityResources(player, props, move)) {
            return false;
        }

        // As in Heaven Cutter, the windup slow is applied to the caster only.
        if (move.windupTime > 0) {
            applySlow(player, move.windupTime, Math.max(1, move.slowStrength));
        }

        for (int i = 0; i < targets.size(); i++) {
            EntityLivingBase target = targets.get(i);
            double multiplier = i == 0
                ? (move.mainTargetMultiplier > 0.0D ? move.mainTargetMultiplier : 1.0D)
                : (move.secondaryTargetMultiplier > 0.0D ? move.secondaryTargetMultiplier : 1.0D);
            dealConfiguredDamage(player, props, target, ABILITY_CLEAVE, move, multiplier, 1.0D);
            applyKnockback(player, target, move.knockback, 0.0D);
            // defenseDownDuration is used as the stagger length; 0 or below skips it.
            applyStagger(target, move.defenseDownDuration);
        }
        triggerAbilityVisuals(player, ABILITY_CLEAVE);
        finishAbility(player, props, ABILITY_CLEAVE, move, "Kenjutsu: Cleave!");
        return true;
    }

    /**
     * Single target. guardBreakBonus is passed as the guard multiplier with the configured base
     * kept (override -1), so it scales only guard damage taken by a blocking player, not health
     * damage.
     */
    private static boolean executeGuardBreakStrike(EntityPlayer player, ExtendedPlayer props) {
        KenjutsuConfig.MoveSettings move = getMove(ABILITY_GUARD_BREAK_STRIKE);
        EntityLivingBase target = findPrimaryTarget(player, move.range, getConfiguredAngle(move), move.radius);
        if (target == null) {
            return fail(player, "Guard Break Strike found no target.");
        }
        if (!consumeAbilityResources(player, props, move)) {
            return false;
        }

        // Falls back to 1.5 when unset, e.g. guardDamage 10 becomes 15 before the PvP guard
        // scaling in applyGuardDamage.
        double guardBreakBonus = move.guardBreakBonusMultiplier > 0.0D ? move.guardBreakBonusMultiplier : 1.5D;
        dealConfiguredDamage(player, props, target, ABILITY_GUARD_BREAK_STRIKE, move, 1.0D, 1.0D, -1.0D, guardBreakBonus);
        applyKnockback(player, target, move.knockback, move.launch);
        applyStagger(target, move.staggerDuration);
        applySlow(target, move.slowDuration, Math.max(2, move.slowStrength));
        // The field_76437_t effect lasts staggerDuration but at least 20 ticks, and the slow here
        // has amplifier at least 2.
        target.func_70690_d(new PotionEffect(Potion.field_76437_t.field_76415_H, Math.max(20, move.staggerDuration), 0));

        // dealConfiguredDamage has already taken guard while the target was still blocking; only
        // afterwards is its block stopped and locked, so the boosted guard damage is not lost to
        // the stop.
        if (target instanceof EntityPlayer) {
            ExtendedPlayer targetProps = ExtendedPlayer.get((EntityPlayer) target);
            if (targetProps != null) {
                stopSwordBlocking((EntityPlayer) target, targetProps);
                // Both timers are raised, never lowered, so a longer lock already running is kept.
                // disableBlockDuration falls back to guardBreakStrikeBlockLockTicks when 0 or
                // below.
                targetProps.setSwordGuardBreakTimer(Math.max(targetProps.getSwordGuardBreakTimer(),
                    move.disableBlockDuration > 0 ? move.disableBlockDuration : KenjutsuConfig.guardBreakStrikeBlockLockTicks), Side.SERVER);
                targetProps.setSwordGuardRegenDelay(Math.max(targetProps.getSwordGuardRegenDelay(), KenjutsuConfig.guardRegenDelayTicks), Side.SERVER);
            }
        }

        triggerAbilityVisuals(player, ABILITY_GUARD_BREAK_STRIKE);
        finishAbility(player, props, ABILITY_GUARD_BREAK_STRIKE, move, "Kenjutsu: Guard Break Strike!");
        return true;
    }

    private static boolean executeIaidoSlash(EntityPlayer player, ExtendedPlayer props) {
        KenjutsuConfig.MoveSettings move = getMove(ABILITY_IAIDO_SLASH);
        EntityLivingBase target = findPrimaryTarget(player, move.range, getConfiguredAngle(move), Math.max(move.lineWidth, move.radius));
        if (target == null) {
            return fail(player, "Iaido Slash found no target.");
        }
        if (!consumeAbilityResources(player, props, move)) {
            return false;
        }

        // Sneaking or standing still counts as a perfect draw.
        boolean perfect = !move.requireSneakOrStillness || player.func_70093_af() || (Math.abs(player.field_70159_w) + Math.abs(player.field_70179_y) < 0.05D);
        // perfectTimingMultiplier below 1 is raised to 1. Example: multiplier 1.6 with motion
        // components 0.02 and 0.01 (sum 0.03, under 0.05) deals 1.6; moving at 0.1 deals 1.0
        // unless sneaking.
        double preciseMultiplier = perfect ? Math.max(1.0D, move.perfectTimingMultiplier) : 1.0D;
        dealConfiguredDamage(player, props, target, ABILITY_IAIDO_SLASH, move, preciseMultiplier, 0.45D);
        // Knockback strength and launch are both scaled to 0.45 of their configured values.
        applyKnockback(player, target, move.knockback * 0.45D, move.launch * 0.45D);
        triggerAbilityVisuals(player, ABILITY_IAIDO_SLASH);
        finishAbility(player, props, ABILITY_IAIDO_SLASH, move, "Kenjutsu: Iaido Slash!");
        return true;
    }

    /**
     * Each cone target is launched straight up and staggered for airComboVulnerabilityDuration; a
     * target whose field_70160_al flag is set when struck, checked before this cast's launch,
     * takes max(1, airComboDamageMultiplier).
     */
    private static boolean executeRisingSlash(EntityPlayer player, ExtendedPlayer props) {
        KenjutsuConfig.MoveSettings move = getMove(ABILITY_RISING_SLASH);
        List<EntityLivingBase> targets = getEntitiesInCone(player, move.radius, move.range, getConfiguredAngle(move));
        if (targets.isEmpty()) {
            return fail(player, "Rising Slash found no target.");
        }
        if (!consumeAbilityResources(player, props, move)) {
            return false;
        }

        for (EntityLivingBase target : targets) {
            double multiplier = target.field_70160_al ? Math.max(1.0D, move.airComboDamageMultiplier) : 1.0D;
            dealConfiguredDamage(player, props, target, ABILITY_RISING_SLASH, move, multiplier, 1.0D);
            applyLaunch(target, move.launch);
            applyStagger(target, move.airComboVulnerabilityDuration);
        }
        triggerAbilityVisuals(player, ABILITY_RISING_SLASH);
        finishAbility(player, props, ABILITY_RISING_SLASH, move, "Kenjutsu: Rising Slash!");
        return true;
    }

    /**
     * Plain cone attack: damage, knockback with launch, and slow applied to every target found.
     */
    private static boolean executeCrescentCut(EntityPlayer player, ExtendedPlayer props) {
        KenjutsuConfig.MoveSettings move = getMove(ABILITY_CRESCENT_CUT);
        List<EntityLivingBase> targets = getEntitiesInCone(player, move.radius, move.range, getConfiguredAngle(move));
        if (targets.isEmpty()) {
            return fail(player, "Crescent Cut found no target.");
        }
        if (!consumeAbilityResources(player, props, move)) {
            return false;
        }

        for (EntityLivingBase target : targets) {
            dealConfiguredDamage(player, props, target, ABILITY_CRESCENT_CUT, move);
            applyKnockback(player, target, move.knockback, move.launch);
            applySlow(target, move.slowDuration, move.slowStrength);
        }
        triggerAbilityVisuals(player, ABILITY_CRESCENT_CUT);
        finishAbility(player, props, ABILITY_CRESCENT_CUT, move, "Kenjutsu: Crescent Cut!");
        return true;
    }

    private static boolean executeShadowStepCut(EntityPlayer player, ExtendedPlayer props) {
        KenjutsuConfig.MoveSettings move = getMove(ABILITY_SHADOW_STEP_CUT);
        // searchRange overrides range when positive. The teleport puts the caster behind target
        // before the hit, so applyKnockback computes its direction from the new position.
        EntityLivingBase target = findPrimaryTarget(player, move.searchRange > 0.0D ? move.searchRange : move.range, getConfiguredAngle(move), move.radius);
        if (target == null) {
            return fail(player, "Shadow Step Cut found no target.");
        }
        if (!consumeAbilityResources(player, props, move)) {
            return false;
        }

        // The player is placed behindDistance from the target along (sin yaw, -cos yaw) of the
        // target's yaw, and takes the target's yaw.
        stepBehindTarget(player, target, move.teleportBehindDistance > 0.0D ? move.teleportBehindDistance : 1.4D);
        // backstabMultiplier is floored at 1, and the stagger lasts slowDuration but at least 20
        // ticks.
        dealConfiguredDamage(player, props, target, ABILITY_SHADOW_STEP_CUT, move, Math.max(1.0D, move.backstabMultiplier), 1.0D);
        applyKnockback(player, target, move.knockback, move.launch);
        applySlow(target, move.slowDuration, move.slowStrength);
        applyStagger(target, Math.max(20, move.slowDuration));
        triggerAbilityVisuals(player, ABILITY_SHADOW_STEP_CUT);
        finishAbility(player, props, ABILITY_SHADOW_STEP_CUT, move, "Kenjutsu: Shadow Step Cut!");
        return true;
    }

    /**
     * Registers a spin and returns; no damage happens during this call. Pulses are dealt by
     * tickActiveWhirlwind on later ticks, and put replaces any spin the same player already had
     * running.
     */
    private static boolean executeWhirlwindSlash(EntityPlayer player, ExtendedPlayer props) {
        KenjutsuConfig.MoveSettings move = getMove(ABILITY_WHIRLWIND_SLASH);
        if (!consumeAbilityResources(player, props, move)) {
            return false;
        }

        startWhirlwind(player, move);
        triggerAbilityVisuals(player, ABILITY_WHIRLWIND_SLASH);
        finishAbility(player, props, ABILITY_WHIRLWIND_SLASH, move, "Kenjutsu: Whirlwind Slash!");
        return true;
    }

    private static boolean executeExecutionCut(EntityPlayer player, ExtendedPlayer props) {
        KenjutsuConfig.MoveSettings move = getMove(ABILITY_EXECUTION_CUT);
        EntityLivingBase target = findPrimaryTarget(player, move.range, getConfiguredAngle(move), move.radius);
        if (target == null) {
            return fail(player, "Execution Cut found no target.");
        }
        if (!consumeAbilityResources(player, props, move)) {
            return false;
        }

        // Finisher test: the target's func_110143_aJ value is at most func_110138_aP times
        // lowHpThreshold (0.35 when unset); with 20 and 0.35 that means 7 or less.
        boolean finisher = target.func_110143_aJ() <= target.func_110138_aP() * (move.lowHpThreshold > 0.0D ? move.lowHpThreshold : 0.35D);
        double effectiveBase = move.baseDamage;
        if (finisher) {
            // finisherMultiplier defaults to 1.85, so baseDamage 5 becomes 9.25.
            effectiveBase *= move.finisherMultiplier > 0.0D ? move.finisherMultiplier : 1.85D;
            // With allowMobExecute, a non-player at 4 or less gets a base of at least that value
            // plus 4: at 3 with a base of 2 x 1.85 = 3.7, the base becomes 7; with a base of 9.25,
            // 9.25 stays.
            if (!(target instanceof EntityPlayer) && move.allowMobExecute && target.func_110143_aJ() <= 4.0F) {
                effectiveBase = Math.max(effectiveBase, target.func_110143_aJ() + 4.0D);
            }
        }

        // A finisher more than 1.8 blocks away moves the caster along the look direction, stopping
        // 1 block short and at most range, before the hit.
        if (finisher && player.func_70032_d(target) > 1.8D) {
            movePlayerTowardTarget(player, target, move.range);
        }
        // effectiveBase is passed as the override, replacing baseDamage; kenjutsu scaling, mode
        // and PvP or PvE multipliers still apply on top.
        dealConfiguredDamage(player, props, target, ABILITY_EXECUTION_CUT, move, 1.0D, 1.0D, effectiveBase, 1.0D);
        applyKnockback(player, target, move.knockback, move.launch);
        // Finisher stagger lasts defenseDownDuration but at least 40 ticks; a normal hit does not
        // stagger.
        if (finisher) {
            applyStagger(target, Math.max(40, move.defenseDownDuration));
        }
        triggerAbilityVisuals(player, ABILITY_EXECUTION_CUT);
        finishAbility(player, props, ABILITY_EXECUTION_CUT, move, "Kenjutsu: Execution Cut!");
        return true;
    }

    /**
     * Closes in on one target, then hits everything along a shortened line sampled from the new
     * position.
     */
    private static boolean executePiercingThrust(EntityPlayer player, ExtendedPlayer props) {
        KenjutsuConfig.MoveSettings move = getMove(ABILITY_PIERCING_THRUST);
        EntityLivingBase target = findPrimaryTarget(player, move.range, getConfiguredAngle(move), Math.max(move.lineWidth, move.radius));
        if (target == null) {
            return fail(player, "Piercing Thrust found no target.");
        }
        if (!consumeAbilityResources(player, props, move)) {
            return false;
        }

        // Moves along the look direction to 1 block short of the target, capped at range.
        movePlayerTowardTarget(player, target, move.range);
        // The line reaches 2.5 blocks past the target's current distance, capped at range, with
        // half-size at least 0.8: at 1 block away and range 8 it is 3.5 long, sampled at steps 1,
        // 2 and 3.
        List<EntityLivingBase> lineTargets = getEntitiesAlongLine(player, Math.min(move.range, player.func_70032_d(target) + 2.5D), Math.max(0.8D, move.lineWidth > 0.0D ? move.lineWidth : move.radius));
        // Keeps the chosen target hit even when the sampling cubes miss it; the list is an
        // ArrayList, so add is allowed.
        if (lineTargets.isEmpty()) {
            lineTargets.add(target);
        }

        for (EntityLivingBase lineTarget : lineTargets) {
            // Every line target takes 1.08 of a full hit and is staggered for defenseDownDuration.
            dealConfiguredDamage(player, props, lineTarget, ABILITY_PIERCING_THRUST, move, 1.08D, 1.0D);
            applyKnockback(player, lineTarget, move.knockback, 0.0D);
            applyStagger(lineTarget, move.defenseDownDuration);
        }
        triggerAbilityVisuals(player, ABILITY_PIERCING_THRUST);
        finishAbility(player, props, ABILITY_PIERCING_THRUST, move, "Kenjutsu: Piercing Thrust!");
        return true;
    }

    /**
     * Sets the cooldown from config. GOLD makes the message begin with the same prefix character
     * sendMessage checks, so it is not recolored red the way failure messages are.
     */
    private static void finishAbility(EntityPlayer player, ExtendedPlayer props, int abilityId, KenjutsuConfig.MoveSettings move, String message) {
        setAbilityCooldown(props, abilityId, move.cooldownTicks);
        sendMessage(player, EnumChatFormatting.GOLD + message);
    }

    /**
     * Both costs are checked before either is spent, so a stamina shortfall does not cost chakra.
     * A cost of 0 or below is neither checked nor charged, and the consume results are not checked
     * again.
     */
    private static boolean consumeAbilityResources(EntityPlayer player, ExtendedPlayer props, KenjutsuConfig.MoveSettings move) {
        if (move.chakraCost > 0 && props.getCurrentChakra() < move.chakraCost) {
            sendMessage(player, "You need " + move.chakraCost + " Chakra.");
            return false;
        }
        if (move.staminaCost > 0 && props.getCurrentStamina() < move.staminaCost) {
            sendMessage(player, "You need " + move.staminaCost + " Stamina.");
            return false;
        }

        if (move.chakraCost > 0) {
            props.consumeChakra(move.chakraCost);
        }
        if (move.staminaCost > 0) {
            props.consumeStamina(move.staminaCost);
        }
        return true;
    }

    /**
     * Shortest form: full damage, configured base damage and unscaled guard damage.
     */
    private static void dealConfiguredDamage(EntityPlayer player, ExtendedPlayer props, EntityLivingBase target, int abilityId, KenjutsuConfig.MoveSettings move) {
        dealConfiguredDamage(player, props, target, abilityId, move, 1.0D, 1.0D, -1.0D, 1.0D);
    }

    /**
     * Keeps the configured base (override -1) and normal guard damage; only the hit multipliers
     * vary.
     */
    private static void dealConfiguredDamage(EntityPlayer player, ExtendedPlayer props, EntityLivingBase target, int abilityId, KenjutsuConfig.MoveSettings move, double damageMultiplier, double knockbackMultiplier) {
        dealConfiguredDamage(player, props, target, abilityId, move, damageMultiplier, knockbackMultiplier, -1.0D, 1.0D);
    }

    // A negative baseDamageOverride falls back to the move's configured base damage.
    private static void dealConfiguredDamage(EntityPlayer player, ExtendedPlayer props, EntityLivingBase target, int abilityId, KenjutsuConfig.MoveSettings move, double damageMultiplier, double knockbackMultiplier, double baseDamageOverride, double guardDamageMultiplier) {
        // Damage is (base + getKenjutsu * kenjutsuScaling) * mode multiplier * PvP-or-PvE
        // multiplier * damageMultiplier. Example: base 10, kenjutsu 20, scaling 0.5, mode 1.2,
        // pveMultiplier 1.0 and multiplier 0.45 give (10 + 10) * 1.2 * 0.45 = 10.8.
        boolean isPvP = target instanceof EntityPlayer;
        double base = baseDamageOverride >= 0.0D ? baseDamageOverride : move.baseDamage;
        double damage = (base + props.getKenjutsu() * move.kenjutsuScaling) * ModeMultiplierHandler.getModeMultiplier(props);
        damage *= isPvP ? move.pvpMultiplier : move.pveMultiplier;
        damage *= damageMultiplier;

        // The hit carries a damage source named "kenjutsuAbility" with the caster as source; the
        // return of func_70097_a is not checked, so visuals spawn whether or not the hit took
        // effect.
        target.func_70097_a(new EntityDamageSource("kenjutsuAbility", player), (float) damage);
        triggerTargetVisuals(target, abilityId);

        // Guard is taken only from a player whose blocking flag is set at this moment, after the
        // health hit; isPvP is always true inside this branch, so the PvP guard multiplier
        // applies.
        if (target instanceof EntityPlayer) {
            ExtendedPlayer targetProps = ExtendedPlayer.get((EntityPlayer) target);
            if (targetProps != null && targetProps.isSwordBlocking()) {
                applyGuardDamage((EntityPlayer) target, targetProps, move.guardDamage * guardDamageMultiplier, isPvP);
            }
        }
    }

    /**
     * Every call removes at least 1 guard, even when guardDamage rounds to 0. Example: 12 guard
     * damage at a 0.75 multiplier removes 9, taking guard 10 down to 1; a further hit reaching 0
     * or below breaks the guard.
     */
    public static void applyGuardDamage(EntityPlayer player, ExtendedPlayer props, double guardDamage, boolean isPvP) {
        if (player == null || props == null) {
            return;
        }

        int scaledDamage = Math.max(1, (int) Math.round(guardDamage * KenjutsuConfig.getGuardDamageMultiplier(isPvP)));
        int newGuard = props.getSwordGuard() - scaledDamage;
        // Any guard hit restarts the regen delay and discards the partial regen collected so far.
        props.setSwordGuardRegenDelay(KenjutsuConfig.guardRegenDelayTicks, Side.SERVER);
        props.setSwordGuardRegenFraction(0.0D);

        // Guard is clamped at 0 rather than going negative, and the break handling then takes
        // over.
        if (newGuard <= 0) {
            props.setSwordGuard(0, Side.SERVER);
            triggerGuardBreak(player, props);
        } else {
            props.setSwordGuard(newGuard, Side.SERVER);
        }
    }

    /**
     * Ends blocking, starts the break timer that makes canSwordBlock refuse, and delays regen;
     * tickServer later refills guard to getGuardBreakRecovery when the timer reaches 0. The anvil
     * sound and smoke play at the player.
     */
    public static void triggerGuardBreak(EntityPlayer player, ExtendedPlayer props) {
        stopSwordBlocking(player, props);
        props.setSwordGuardBreakTimer(KenjutsuConfig.guardBreakDurationTicks, Side.SERVER);
        props.setSwordGuardRegenDelay(KenjutsuConfig.guardRegenDelayTicks, Side.SERVER);
        playSound(player, "random.anvil_land", 0.8F, 1.4F);
        spawnParticles(player, "smoke", 24, 0.45D, 0.6D, 0.45D, 0.02D);
    }

    private static void startWhirlwind(EntityPlayer player, KenjutsuConfig.MoveSettings move) {
        WhirlwindState state = new WhirlwindState();
        // totalTicks is hitCount * hitInterval when both are positive, else durationTicks, else
        // 16, and never below 8; hitInterval defaults to 3 and is at least 1. Example: hitCount 5
        // and hitInterval 4 give 20 ticks and 5 pulses.
        state.totalTicks = Math.max(8, move.hitCount > 0 && move.hitInterval > 0 ? (move.hitCount * move.hitInterval) : (move.durationTicks > 0 ? move.durationTicks : 16));
        state.ticksRemaining = state.totalTicks;
        state.hitInterval = Math.max(1, move.hitInterval > 0 ? move.hitInterval : 3);
        // pulseCount matches the pulses tickActiveWhirlwind actually fires: 8 ticks at interval 3
        // give ceil(2.67) = 3, and pulses fall at ticksRemaining 6, 3 and 0.
        state.pulseCount = Math.max(1, (int) Math.ceil(state.totalTicks / (double) state.hitInterval));
        state.pulsesTriggered = 0;
        ACTIVE_WHIRLWINDS.put(player.func_110124_au(), state);
    }

    /**
     * Advances one player's spin by one tick. The spin ends early, with no final pulse, when the
     * player's field_70128_L flag is set or the held item stops being a sword.
     */
    private static void tickActiveWhirlwind(EntityPlayer player, ExtendedPlayer props) {
        WhirlwindState state = ACTIVE_WHIRLWINDS.get(player.func_110124_au());
        if (state == null) {
            return;
        }
        if (player.field_70128_L || !isValidSword(player.func_70694_bm())) {
            ACTIVE_WHIRLWINDS.remove(player.func_110124_au());
            return;
        }

        // Settings are read fresh each tick, so a config change mid-spin alters radius and damage
        // but not the pulse timing fixed in the state.
        KenjutsuConfig.MoveSettings move = getMove(ABILITY_WHIRLWIND_SLASH);
        // Decremented before the pulse test: with 20 ticks at interval 4 the first pulse comes on
        // the fourth tick, at 16 remaining, then at 12, 8, 4 and 0.
        state.ticksRemaining--;
        // The caster's yaw turns 32 degrees every tick, about one full turn per 11 ticks.
        player.field_70177_z += 32.0F;
        if (state.ticksRemaining % state.hitInterval == 0) {
            state.pulsesTriggered++;
            List<EntityLivingBase> targets = findTargetsInSphere(player, move.radius);
            boolean finalPulse = state.ticksRemaining <= 0;
            // Each pulse deals 1.35 divided by pulseCount, so a target inside the radius for every
            // pulse takes 1.35 full hits in total; with 5 pulses each deals 0.27.
            double damageScale = 1.35D / Math.max(1, state.pulseCount);
            for (EntityLivingBase target : targets) {
                // Non-final pulses pull the target in and then push it out at 0.65 of knockback;
                // the final pulse skips the pull and uses finalKnockback (or knockback), launch
                // and stagger.
                if (move.pullStrength > 0.0D && !finalPulse) {
                    pullTowardPlayer(player, target, move.pullStrength);
                }
                target.field_70172_ad = 0;
                dealConfiguredDamage(player, props, target, ABILITY_WHIRLWIND_SLASH, move, damageScale, finalPulse ? 1.35D : 0.65D);
                if (finalPulse) {
                    applyKnockback(player, target, move.finalKnockback > 0.0D ? move.finalKnockback : move.knockback, move.launch);
                    applyStagger(target, move.finalStaggerDuration);
                } else {
                    applyKnockback(player, target, move.knockback * 0.65D, 0.0D);
                }
            }
            triggerAbilityVisuals(player, ABILITY_WHIRLWIND_SLASH);
        }

        // Removing the state on the tick that reached 0 keeps the final pulse from repeating.
        if (state.ticksRemaining <= 0) {
            ACTIVE_WHIRLWINDS.remove(player.func_110124_au());
        }
    }

    /**
     * Looks up by config key on every call; no settings are cached here.
     */
    private static KenjutsuConfig.MoveSettings getMove(int abilityId) {
        return KenjutsuConfig.getEffectiveMove(getAbilityConfigKey(abilityId));
    }

    /**
     * Prefers the nearest entity crossed by the look ray, accepted only if it also lies inside the
     * horizontal cone; otherwise falls back to the first cone entity in query order, which need
     * not be the closest. Returns null when both come up empty.
     */
    public static EntityLivingBase findPrimaryTarget(EntityPlayer player, double range, double angle, double radius) {
        EntityLivingBase target = rayTraceTarget(player, range, radius);
        if (target != null && isInFrontCone(player, target, angle, range)) {
            return target;
        }

        List<EntityLivingBase> targets = findTargetsInCone(player, radius, range, angle);
        return targets.isEmpty() ? null : targets.get(0);
    }

    /**
     * The search volume is a box, the player's bounding box grown by radius on every axis, so
     * entities in its corners, farther than radius, are included; findTargetsInSphere uses it as
     * is. The player and entities with field_70128_L set are skipped.
     */
    public static List<EntityLivingBase> getEntitiesInRadius(EntityPlayer player, double radius) {
        List list = player.field_70170_p.func_72839_b(player, player.field_70121_D.func_72314_b(radius, radius, radius));
        List<EntityLivingBase> targets = new ArrayList<EntityLivingBase>();
        for (Object obj : list) {
            if (!(obj instanceof EntityLivingBase)) {
                continue;
            }
            EntityLivingBase living = (EntityLivingBase) obj;
            if (living == player || living.field_70128_L) {
                continue;
            }
            targets.add(living);
        }
        return targets;
    }

    public static List<EntityLivingBase> findTargetsInSphere(EntityPlayer player, double radius) {
        return getEntitiesInRadius(player, radius);
    }

    /**
     * Gathers candidates in a box grown by the larger of radius and range, then keeps those
     * isInFrontCone accepts within range horizontally. radius matters only when it exceeds range,
     * widening the box mainly in height, since the cone test ignores height.
     */
    public static List<EntityLivingBase> getEntitiesInCone(EntityPlayer player, double radius, double range, double angle) {
        double searchSize = Math.max(radius, range);
        List list = player.field_70170_p.func_72839_b(player, player.field_70121_D.func_72314_b(searchSize, searchSize, searchSize));
        List<EntityLivingBase> targets = new ArrayList<EntityLivingBase>();
        for (Object obj : list) {
            if (!(obj instanceof EntityLivingBase)) {
                continue;
            }
            EntityLivingBase living = (EntityLivingBase) obj;
            if (living == player || living.field_70128_L) {
                continue;
            }
            if (!isInFrontCone(player, living, angle, range)) {
                continue;
            }
            targets.add(living);
        }
        return targets;
    }

    public static List<EntityLivingBase> findTargetsInCone(EntityPlayer player, double radius, double range, double angle) {
        return getEntitiesInCone(player, radius, range, angle);
    }

    /**
     * Returns living entities near the look ray in the order the samples first met them, so nearer
     * entities tend to come first. Sampling starts 1 block out and steps in whole blocks: range
     * 5.5 samples 1 to 5, and a range below 1 returns an empty list.
     */
    public static List<EntityLivingBase> getEntitiesAlongLine(EntityPlayer player, double range, double radius) {
        List<EntityLivingBase> targets = new ArrayList<EntityLivingBase>();
        Set<Integer> seenIds = new HashSet<Integer>();
        Vec3 eye = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + (double) player.func_70047_e(), player.field_70161_v);
        Vec3 look = player.func_70040_Z();

        // Sample a box every block along the look vector, collecting each entity once.
        for (double step = 1.0D; step <= range; step += 1.0D) {
            double x = eye.field_72450_a + look.field_72450_a * step;
            double y = eye.field_72448_b + look.field_72448_b * step;
            double z = eye.field_72449_c + look.field_72449_c * step;
            // Each sample is a cube of half-size radius around the point, so neighbouring samples
            // overlap when radius exceeds 0.5 and leave gaps between them when it is smaller.
            AxisAlignedBB box = AxisAlignedBB.func_72330_a(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius);
            List hits = player.field_70170_p.func_72839_b(player, box);

            for (Object obj : hits) {
                if (!(obj instanceof EntityLivingBase)) {
                    continue;
                }
                EntityLivingBase living = (EntityLivingBase) obj;
                if (living.field_70128_L) {
                    continue;
                }
                // The id set keeps one entry per entity even though overlapping samples find it
                // many times.
                if (seenIds.contains(living.func_145782_y())) {
                    continue;
                }
                seenIds.add(living.func_145782_y());
                targets.add(living);
            }
        }

        return targets;
    }

    public static List<EntityLivingBase> findTargetsAlongLine(EntityPlayer player, double range, double radius) {
        return getEntitiesAlongLine(player, range, radius);
    }

    /**
     * Returns the living entity whose box, grown by its own func_70111_Y border, the eye-to-end
     * segment enters first, or null. expand only widens the candidate search volume; it does not
     * make thin targets easier to hit.
     */
    public static EntityLivingBase rayTraceTarget(EntityPlayer player, double range, double expand) {
        Vec3 eyePos = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + (double) player.func_70047_e(), player.field_70161_v);
        Vec3 look = player.func_70040_Z();
        Vec3 endPos = Vec3.func_72443_a(eyePos.field_72450_a + look.field_72450_a * range,
            eyePos.field_72448_b + look.field_72448_b * range,
            eyePos.field_72449_c + look.field_72449_c * range);

        // The search box is the player's box stretched along the whole look segment and then grown
        // by expand on every side.
        AxisAlignedBB searchBox = player.field_70121_D
            .func_72321_a(look.field_72450_a * range, look.field_72448_b * range, look.field_72449_c * range)
            .func_72314_b(expand, expand, expand);

        List list = player.field_70170_p.func_72839_b(player, searchBox);
        EntityLivingBase closest = null;
        // Starts just past range, so any intersection on the segment, which is at most range long,
        // can win.
        double closestDistance = range + 1.0D;

        for (Object obj : list) {
            if (!(obj instanceof EntityLivingBase)) {
                continue;
            }
            EntityLivingBase living = (EntityLivingBase) obj;
            if (living.field_70128_L) {
                continue;
            }

            float border = living.func_70111_Y();
            AxisAlignedBB bb = living.field_70121_D.func_72314_b(border, border, border);
            MovingObjectPosition hit = bb.func_72327_a(eyePos, endPos);
            if (hit == null) {
                continue;
            }

            // Distance runs from the eye to where the segment enters the box, not to the entity's
            // centre, so a large entity can win over a smaller one whose centre is nearer.
            double distance = eyePos.func_72438_d(hit.field_72307_f);
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = living;
            }
        }

        return closest;
    }

    /**
     * Horizontal test only; height is ignored. Outside range fails, and a target within 0.01
     * blocks always passes. Otherwise the value below must reach cos(angle / 2): 90 degrees needs
     * 0.707 or more, 180 needs 0 or more, and 360 accepts everything in range.
     */
    public static boolean isInFrontCone(EntityPlayer player, Entity target, double angleDegrees, double range) {
        double dx = target.field_70165_t - player.field_70165_t;
        double dz = target.field_70161_v - player.field_70161_v;
        double distSq = dx * dx + dz * dz;
        if (distSq > range * range) {
            return false;
        }
        if (distSq < 0.0001D) {
            return true;
        }

        Vec3 look = player.func_70040_Z();
        // The look vector's x and z are used as they are, without renormalizing, so this value is
        // scaled by their horizontal length.
        double dot = (look.field_72450_a * dx + look.field_72449_c * dz) / Math.sqrt(distSq);
        double threshold = Math.cos(Math.toRadians(angleDegrees / 2.0D));
        return dot >= threshold;
    }

    /**
     * Moves by the look vector's x and z times range, height unchanged and with no block checks
     * along the way or at the end; looking up or down shortens the move by the same horizontal
     * scaling.
     */
    private static void teleportForwardNoCollision(EntityPlayer player, double range) {
        Vec3 look = player.func_70040_Z();
        double targetX = player.field_70165_t + look.field_72450_a * range;
        double targetY = player.field_70163_u;
        double targetZ = player.field_70161_v + look.field_72449_c * range;
        safeTeleport(player, targetX, targetY, targetZ);
    }

    /**
     * Moves the player forward in 0.75-block steps, each first testing the shifted bounding box
     * against the world and stopping at the first obstruction. After every move, entities within
     * hitRadius horizontally and 0.8 vertically of the new box are collected once each.
     */
    private static DashResult dashForwardWithCollision(EntityPlayer player, double range, double hitRadius) {
        DashResult result = new DashResult();
        Set<Integer> seenIds = new HashSet<Integer>();
        Vec3 look = player.func_70040_Z();
        double travelled = 0.0D;
        double step = 0.75D;

        // Advance in fixed steps until the range is covered or a block obstructs the next step.
        while (travelled < range) {
            // Each step is measured from the current position, which func_70107_b has just
            // updated, so the steps chain.
            double nextX = player.field_70165_t + look.field_72450_a * step;
            double nextZ = player.field_70161_v + look.field_72449_c * step;
            AxisAlignedBB movedBox = player.field_70121_D.func_72329_c().func_72317_d(look.field_72450_a * step, 0.0D, look.field_72449_c * step);
            // Stops when the shifted box meets any collision box, leaving the player at the last
            // free position; travelled can exceed range by less than one step, e.g. range 5 ends
            // at 5.25.
            if (!player.field_70170_p.func_72945_a(player, movedBox).isEmpty()) {
                break;
            }

            player.func_70107_b(nextX, player.field_70163_u, nextZ);
            travelled += step;

            AxisAlignedBB hitBox = player.field_70121_D.func_72314_b(hitRadius, 0.8D, hitRadius);
            List hits = player.field_70170_p.func_72839_b(player, hitBox);
            for (Object obj : hits) {
                if (!(obj instanceof EntityLivingBase)) {
                    continue;
                }
                EntityLivingBase living = (EntityLivingBase) obj;
                if (living.field_70128_L) {
                    continue;
                }
                if (seenIds.contains(living.func_145782_y())) {
                    continue;
                }
                seenIds.add(living.func_145782_y());
                result.hitTargets.add(living);
            }
        }

        result.travelled = travelled;
        // Reapplies the final position through func_70634_a, the same call safeTeleport uses,
        // after the step moves made with func_70107_b.
        player.func_70634_a(player.field_70165_t, player.field_70163_u, player.field_70161_v);
        return result;
    }

    /**
     * Ticks as seconds to one decimal: 90 gives "4.5s" and 5 gives "0.3s" (0.25 rounded half up);
     * String.format follows the default locale, which may print a comma.
     */
    private static String formatTicksAsSeconds(int ticks) {
        return String.format("%.1fs", ticks / 20.0D);
    }

    /**
     * Whole numbers within 0.001 print without decimals, 2.0004 gives "2"; anything else prints
     * two decimals, 1.5 gives "1.50".
     */
    private static String formatDouble(double value) {
        if (Math.abs(value - Math.rint(value)) < 0.001D) {
            return Integer.toString((int) Math.rint(value));
        }
        return String.format("%.2f", value);
    }

    /**
     * Tooltip figure for one full hit: (baseDamage + getKenjutsu * kenjutsuScaling) * mode
     * multiplier, without the PvP or PvE multiplier or any per-hit multiplier used in combat. Null
     * props gives baseDamage alone; a null move or one without hasBaseDamage gives 0.
     */
    public static double getFinalKenjutsuDamageForTooltip(ExtendedPlayer props, KenjutsuConfig.MoveSettings move) {
        if (move == null || !move.hasBaseDamage) {
            return 0.0D;
        }
        double baseDamageTotal = move.baseDamage;
        if (props != null) {
            baseDamageTotal += props.getKenjutsu() * move.kenjutsuScaling;
            baseDamageTotal *= ModeMultiplierHandler.getModeMultiplier(props);
        }
        return baseDamageTotal;
    }

    /**
     * A non-empty tooltipEffect from config wins; otherwise a fixed phrase per id, with Iaido
     * Slash and Piercing Thrust falling to the generic default.
     */
    private static String getAbilityEffectSummary(int abilityId, KenjutsuConfig.MoveSettings move) {
        if (move != null && move.tooltipEffect != null && !move.tooltipEffect.isEmpty()) {
            return move.tooltipEffect;
        }

        switch (abilityId) {
            case ABILITY_HEAVEN_CUTTER:
                return "point-blank launcher burst, slows nearby targets";
            case ABILITY_MOONLIGHT:
                return "blinding crescent slash, short control punish";
            case ABILITY_DANCE_OF_THE_CRESCENT_MOON:
                return "summons moon clones and boosts movement";
            case ABILITY_CRESCENT_MOON:
                return "heavy full-circle sweep with strong launch";
            case ABILITY_FLASH:
                return "instant teleport, short range, no collision";
            case ABILITY_SHOCKWAVE_SLASH:
                return "ranged shockwave line attack";
            case ABILITY_DASH_SLASH:
                return "forward dash, collision, hits during movement";
            case ABILITY_CLEAVE:
                return "wide frontal melee AoE";
            case ABILITY_GUARD_BREAK_STRIKE:
                return "high guard damage, block lock";
            case ABILITY_RISING_SLASH:
                return "launches targets upward";
            case ABILITY_CRESCENT_CUT:
                return "semi-circle slash, strong knockback";
            case ABILITY_SHADOW_STEP_CUT:
                return "teleports behind target, single punish hit";
            case ABILITY_WHIRLWIND_SLASH:
                return "spinning multi-hit over time";
            case ABILITY_EXECUTION_CUT:
                return "finisher burst on weak targets";
            default:
                return "melee kenjutsu technique";
        }
    }

    /**
     * Config tooltipRole wins when non-empty; four area abilities share the "AoE Slash" label.
     */
    private static String getAbilityRole(KenjutsuConfig.MoveSettings move, int abilityId) {
        if (move != null && move.tooltipRole != null && !move.tooltipRole.isEmpty()) {
            return move.tooltipRole;
        }

        switch (abilityId) {
            case ABILITY_HEAVEN_CUTTER:
            case ABILITY_CRESCENT_MOON:
            case ABILITY_CLEAVE:
            case ABILITY_CRESCENT_CUT:
                return "AoE Slash";
            case ABILITY_MOONLIGHT:
                return "Control";
            case ABILITY_DANCE_OF_THE_CRESCENT_MOON:
                return "Utility";
            case ABILITY_FLASH:
                return "Mobility";
            case ABILITY_SHOCKWAVE_SLASH:
                return "Ranged Pressure";
            case ABILITY_DASH_SLASH:
                return "Gap Closer";
            case ABILITY_GUARD_BREAK_STRIKE:
                return "Guard Break";
            case ABILITY_IAIDO_SLASH:
                return "Single Target";
            case ABILITY_RISING_SLASH:
                return "Launcher";
            case ABILITY_SHADOW_STEP_CUT:
                return "Assassin";
            case ABILITY_WHIRLWIND_SLASH:
                return "Multi-Hit AoE";
            case ABILITY_EXECUTION_CUT:
                return "Finisher";
            case ABILITY_PIERCING_THRUST:
                return "Line Breaker";
            default:
                return "Kenjutsu";
        }
    }

    /**
     * Config tooltipWhat wins when non-empty; the result is the third line built by
     * getAbilityTooltipLines.
     */
    private static String getAbilityPlayerDescription(KenjutsuConfig.MoveSettings move, int abilityId) {
        if (move != null && move.tooltipWhat != null && !move.tooltipWhat.isEmpty()) {
            return move.tooltipWhat;
        }

        switch (abilityId) {
            case ABILITY_HEAVEN_CUTTER:
                return "Detonates around you, pops enemies up and slows them in close range.";
            case ABILITY_MOONLIGHT:
                return "Fires a fast crescent slash in front of you that hinders enemy movement.";
            case ABILITY_DANCE_OF_THE_CRESCENT_MOON:
                return "Summons crescent clones and boosts your movement for a short time.";
            case ABILITY_CRESCENT_MOON:
                return "Unleashes a heavy circular sweep around you with strong launch power.";
            case ABILITY_FLASH:
                return "Instantly blinks a short distance forward without caring about collision.";
            case ABILITY_SHOCKWAVE_SLASH:
                return "Sends a cutting wave forward that reaches enemies at range.";
            case ABILITY_DASH_SLASH:
                return "Rushes straight ahead and cuts enemies you pass through on the way.";
            case ABILITY_CLEAVE:
                return "Delivers a broad frontal sword arc that chunks groups in front of you.";
            case ABILITY_GUARD_BREAK_STRIKE:
                return "Crushes one target's defense and leaves blockers open and vulnerable.";
            case ABILITY_IAIDO_SLASH:
                return "Performs a precise quick-draw strike for clean single-target punishment.";
            case ABILITY_RISING_SLASH:
                return "Cuts upward and launches enemies into the air.";
            case ABILITY_CRESCENT_CUT:
                return "Sweeps a large half-circle around you and throws targets back.";
            case ABILITY_SHADOW_STEP_CUT:
                return "Teleports behind a target and lands a punishing back-cut.";
            case ABILITY_WHIRLWIND_SLASH:
                return "Spins in place and deals repeated hits over time before a stronger final pulse.";
            case ABILITY_EXECUTION_CUT:
                return "Drops a brutal finishing slash that hits hardest on weakened enemies.";
            case ABILITY_PIERCING_THRUST:
                return "Pierces forward in a line and can catch enemies standing behind the first target.";
            default:
                return "Kenjutsu ability.";
        }
    }

    /**
     * Config tooltipUse wins when non-empty; otherwise a fixed line per id, with a generic default
     * for unknown ids.
     */
    private static String getAbilityUseCase(KenjutsuConfig.MoveSettings move, int abilityId) {
        if (move != null && move.tooltipUse != null && !move.tooltipUse.isEmpty()) {
            return move.tooltipUse;
        }

        switch (abilityId) {
            case ABILITY_HEAVEN_CUTTER:
                return "Use when enemies collapse on top of you.";
            case ABILITY_MOONLIGHT:
                return "Use to interrupt pressure and control close duels.";
            case ABILITY_DANCE_OF_THE_CRESCENT_MOON:
                return "Use before engaging or to create confusion in PvP.";
            case ABILITY_CRESCENT_MOON:
                return "Use as a stronger crowd clear when you are surrounded.";
            case ABILITY_FLASH:
                return "Use to reposition, dodge danger or instantly enter range.";
            case ABILITY_SHOCKWAVE_SLASH:
                return "Use to pressure from range or clip fleeing targets.";
            case ABILITY_DASH_SLASH:
                return "Use to close distance fast and start offense.";
            case ABILITY_CLEAVE:
                return "Use against multiple enemies stacked in front of you.";
            case ABILITY_GUARD_BREAK_STRIKE:
                return "Use against defensive targets that rely on blocking.";
            case ABILITY_IAIDO_SLASH:
                return "Use to punish mistakes with a fast single hit.";
            case ABILITY_RISING_SLASH:
                return "Use to start juggles or knock targets out of rhythm.";
            case ABILITY_CRESCENT_CUT:
                return "Use to peel space and knock a wide group away from you.";
            case ABILITY_SHADOW_STEP_CUT:
                return "Use to outplay targets and strike from behind.";
            case ABILITY_WHIRLWIND_SLASH:
                return "Use in the middle of groups when you want sustained area pressure.";
            case ABILITY_EXECUTION_CUT:
                return "Use to finish wounded enemies before they recover.";
            case ABILITY_PIERCING_THRUST:
                return "Use to break through a line or skewer narrow targets in front of you.";
            default:
                return "Use as part of your Kenjutsu combo.";
        }
    }

    /**
     * Horizontal move along the look vector's x and z with height kept, done through safeTeleport;
     * the move follows facing, not any target.
     */
    public static void movePlayerForward(EntityPlayer player, double distance) {
        Vec3 look = player.func_70040_Z();
        double newX = player.field_70165_t + look.field_72450_a * distance;
        double newY = player.field_70163_u;
        double newZ = player.field_70161_v + look.field_72449_c * distance;
        safeTeleport(player, newX, newY, newZ);
        player.field_70143_R = 0.0F;
    }

    public static void movePlayerTowardTarget(EntityPlayer player, EntityLivingBase target, double maxDistance) {
        // Distance is the gap to target minus 1, clamped to 0..maxDistance: at 6 blocks with a cap
        // of 4 the player moves 4, within 1 block it moves 0. Because the move follows facing, a
        // player looking away from the target is not brought closer.
        double distance = Math.max(0.0D, Math.min(maxDistance, player.func_70032_d(target) - 1.0D));
        movePlayerForward(player, distance);
    }

    /**
     * Pushes target along the horizontal unit vector from attacker to target times strength, plus
     * launch straight up unscaled: a target 3 along x and 4 along z at strength 1 gets (0.6, 0.8).
     * Skipped when both values are 0 or below or the two stand within 0.001 horizontally.
     */
    public static void applyKnockback(EntityPlayer attacker, EntityLivingBase target, double strength, double launch) {
        if (strength <= 0.0D && launch <= 0.0D) {
            return;
        }
        double dx = target.field_70165_t - attacker.field_70165_t;
        double dz = target.field_70161_v - attacker.field_70161_v;
        double length = MathHelper.func_76133_a(dx * dx + dz * dz);
        if (length < 0.001D) {
            return;
        }
        target.func_70024_g((dx / length) * strength, launch, (dz / length) * strength);
    }

    /**
     * Teleports with no collision or destination checks and clears field_70143_R on the moved
     * player.
     */
    public static void safeTeleport(EntityPlayer player, double x, double y, double z) {
        player.func_70634_a(x, y, z);
        player.field_70143_R = 0.0F;
    }

    /**
     * Adds upward motion only; a launch of 0 or below is ignored, so this never pushes down.
     */
    public static void applyLaunch(EntityLivingBase target, double launchPower) {
        if (launchPower > 0.0D) {
            target.func_70024_g(0.0D, launchPower, 0.0D);
        }
    }

    /**
     * A duration of 0 or below does nothing; a negative strength becomes amplifier 0.
     */
    public static void applySlow(EntityLivingBase target, int duration, int strength) {
        if (duration <= 0) {
            return;
        }
        target.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, duration, Math.max(0, strength)));
    }

    /**
     * Stagger is two effects of equal length: field_76431_k at amplifier 0 and a slow at amplifier
     * 2.
     */
    public static void applyStagger(EntityLivingBase target, int duration) {
        if (duration <= 0) {
            return;
        }
        target.func_70690_d(new PotionEffect(Potion.field_76431_k.field_76415_H, duration, 0));
        applySlow(target, duration, 2);
    }

    /**
     * Public route to the full-strength form of dealConfiguredDamage, with configured base and
     * normal guard damage.
     */
    public static void applyConfiguredDamage(EntityPlayer player, ExtendedPlayer props, EntityLivingBase target, int abilityId, KenjutsuConfig.MoveSettings move) {
        dealConfiguredDamage(player, props, target, abilityId, move);
    }

    /**
     * Volume and pitch fall back to 0.6 and 1.0 when the config value is 0 or below.
     */
    private static void playConfiguredSound(EntityPlayer player, String sound, KenjutsuConfig.MoveSettings move) {
        playSound(player, sound,
            move.soundVolume > 0.0F ? move.soundVolume : 0.6F,
            move.soundPitch > 0.0F ? move.soundPitch : 1.0F);
    }

    /**
     * The multipliers scale the configured or fallback base: soundVolume unset with
     * volumeMultiplier 0.75 plays at 0.45.
     */
    private static void playConfiguredSoundVariant(EntityPlayer player, String sound, KenjutsuConfig.MoveSettings move, float volumeMultiplier, float pitchMultiplier) {
        float baseVolume = move.soundVolume > 0.0F ? move.soundVolume : 0.6F;
        float basePitch = move.soundPitch > 0.0F ? move.soundPitch : 1.0F;
        playSound(player, sound, baseVolume * volumeMultiplier, basePitch * pitchMultiplier);
    }

    /**
     * Scales by particleDensity (1 when unset) and rounds, never below 1: base 12 at 1.5 gives 18,
     * and at 0.01 still gives 1.
     */
    private static int scaleParticleCount(KenjutsuConfig.MoveSettings move, int baseCount) {
        double density = move.particleDensity > 0.0D ? move.particleDensity : 1.0D;
        return Math.max(1, (int) Math.round(baseCount * density));
    }

    /**
     * The clone gets the caster's UUID string through func_152115_b and func_70903_f(true), is
     * added to the world and then switched to combat mode 1.
     */
    private static void spawnMoonClone(EntityPlayer player, double sidewaysOffset, EntityLivingBase target) {
        EntityMoonBunshin clone = new EntityMoonBunshin(player.field_70170_p);
        clone.func_152115_b(player.func_110124_au().toString());
        clone.func_70903_f(true);

        // The offset direction (cos(yaw + 90), sin(yaw + 90)) equals (-sin yaw, cos yaw), the
        // direction spawnArcParticles puts at the centre of its arc, so a positive offset lands
        // along the caster's facing and a negative one opposite it.
        double yawRad = Math.toRadians(player.field_70177_z + 90.0F);
        clone.func_70080_a(
            player.field_70165_t + Math.cos(yawRad) * sidewaysOffset,
            player.field_70163_u,
            player.field_70161_v + Math.sin(yawRad) * sidewaysOffset,
            player.field_70177_z,
            0.0F
        );
        // Head and body rotation copy the yaw set above, so the clone faces the same way as the
        // caster.
        clone.field_70759_as = clone.field_70177_z;
        clone.field_70761_aq = clone.field_70177_z;
        player.field_70170_p.func_72838_d(clone);
        clone.setCombatMode(1);

        // Only a target that passes func_70089_S is assigned; a null target leaves the clone
        // without one.
        if (target != null && target.func_70089_S()) {
            clone.func_70624_b(target);
        }
    }

    /**
     * coneAngle takes precedence over angle when positive; both are full widths in degrees, halved
     * inside isInFrontCone.
     */
    private static double getConfiguredAngle(KenjutsuConfig.MoveSettings move) {
        return move.coneAngle > 0.0D ? move.coneAngle : move.angle;
    }

    /**
     * Examples: target yaw 0 puts the caster behindDistance toward negative z; yaw 90 puts it
     * toward positive x. field_70143_R is cleared both in safeTeleport and again here.
     */
    private static void stepBehindTarget(EntityPlayer player, EntityLivingBase target, double behindDistance) {
        double yawRad = Math.toRadians(target.field_70177_z);
        double backX = Math.sin(yawRad) * behindDistance;
        double backZ = -Math.cos(yawRad) * behindDistance;
        safeTeleport(player, target.field_70165_t + backX, target.field_70163_u, target.field_70161_v + backZ);
        player.field_70177_z = target.field_70177_z;
        player.field_70143_R = 0.0F;
    }

    /**
     * Mirror of applyKnockback without the vertical part: moves target toward the player by
     * strength, skipped when the two share a spot within 0.001 horizontally.
     */
    private static void pullTowardPlayer(EntityPlayer player, EntityLivingBase target, double strength) {
        if (strength <= 0.0D) {
            return;
        }
        double dx = player.field_70165_t - target.field_70165_t;
        double dz = player.field_70161_v - target.field_70161_v;
        double length = MathHelper.func_76133_a(dx * dx + dz * dz);
        if (length < 0.001D) {
            return;
        }
        target.func_70024_g((dx / length) * strength, 0.0D, (dz / length) * strength);
    }

    private static void orbitStepAroundTarget(EntityPlayer player, EntityLivingBase target, double distance, int hitIndex, int hitCount) {
        // Hit i sits at angle 2*pi*i/hitCount on a circle of radius distance around target: 4 hits
        // use 0, 90, 180 and 270 degrees, i.e. +x, +z, -x and -z of the target.
        double angle = (Math.PI * 2.0D * hitIndex) / Math.max(1, hitCount);
        safeTeleport(player,
            target.field_70165_t + Math.cos(angle) * distance,
            target.field_70163_u,
            target.field_70161_v + Math.sin(angle) * distance);
        // Yaw angle + 90 degrees gives facing (-cos angle, -sin angle) under the convention
        // spawnArcParticles uses, which points from the orbit point back at the target.
        player.field_70177_z = (float) (Math.toDegrees(angle) + 90.0D);
    }

    /**
     * Reads the move only for particle density and sound settings; some effects scale counts
     * through scaleParticleCount and others use fixed counts. Particle helpers draw only on a
     * WorldServer, while sounds go through playSound on any world.
     */
    private static void triggerAbilityVisuals(EntityPlayer player, int abilityId) {
        KenjutsuConfig.MoveSettings move = getMove(abilityId);
        switch (abilityId) {
            case ABILITY_HEAVEN_CUTTER:
                spawnCircleParticles(player, "crit", 1.6D, scaleParticleCount(move, 12), 0.08D);
                spawnCircleParticles(player, "magicCrit", 2.6D, scaleParticleCount(move, 18), 0.02D);
                spawnVerticalBurst(player, "cloud", scaleParticleCount(move, 14), 1.6D);
                spawnPillarRings(player, "snowballpoof", 1.5D, 1.6D, 4, scaleParticleCount(move, 12), 0.01D);
                // The terrain line's length follows range; width defaults to 2.4 and density to 1
                // when unset.
                spawnTerrainImpactLine(player, "explode", move.range, move.width > 0.0D ? move.width : 2.4D, move.terrainParticleDensity > 0.0D ? move.terrainParticleDensity : 1.0D);
                playConfiguredSoundVariant(player, "random.explode", move, 1.0F, 1.0F);
                playConfiguredSoundVariant(player, "mob.blaze.hit", move, 0.75F, 0.9F);
                break;
            case ABILITY_MOONLIGHT:
                spawnArcParticles(player, "snowballpoof", 3.0D, scaleParticleCount(move, 14), 100.0D, 0.03D);
                spawnArcParticles(player, "magicCrit", 3.8D, scaleParticleCount(move, 18), 130.0D, 0.01D);
                spawnForwardLine(player, "crit", 5.4D, scaleParticleCount(move, 12), 0.02D);
                spawnForwardLine(player, "portal", 4.8D, scaleParticleCount(move, 8), 0.0D);
                playConfiguredSoundVariant(player, "random.orb", move, 1.0F, 1.0F);
                playConfiguredSoundVariant(player, "mob.endermen.portal", move, 0.55F, 0.9F);
                break;
            case ABILITY_DANCE_OF_THE_CRESCENT_MOON:
                spawnCircleParticles(player, "cloud", 1.4D, 10, 0.02D);
                spawnCircleParticles(player, "portal", 1.0D, 10, 0.01D);
                spawnCircleParticles(player, "magicCrit", 2.2D, scaleParticleCount(move, 16), 0.0D);
                spawnAfterimageLine(player, "portal", 3.0D, scaleParticleCount(move, 7));
                spawnAfterimageLine(player, "smoke", 2.2D, scaleParticleCount(move, 6));
                playConfiguredSoundVariant(player, "mob.endermen.portal", move, 1.0F, 1.0F);
                playConfiguredSoundVariant(player, "random.orb", move, 0.75F, 0.9F);
                break;
            case ABILITY_CRESCENT_MOON:
                spawnCircleParticles(player, "crit", 2.1D, 14, 0.02D);
                spawnCircleParticles(player, "magicCrit", 2.9D, 18, 0.01D);
                spawnCircleParticles(player, "reddust", 1.7D, 12, 0.0D);
                spawnVerticalBurst(player, "cloud", 8, 0.9D);
                playConfiguredSoundVariant(player, "random.bow", move, 1.0F, 0.9F);
                playConfiguredSoundVariant(player, "random.explode", move, 0.45F, 1.2F);
                break;
            case ABILITY_FLASH:
                spawnCircleParticles(player, "portal", 0.8D, 8, 0.01D);
                spawnForwardLine(player, "magicCrit", 5.2D, 9, 0.0D);
                spawnForwardLine(player, "reddust", 5.2D, 6, 0.0D);
                playConfiguredSoundVariant(player, "mob.endermen.portal", move, 1.0F, 1.0F);
                playConfiguredSoundVariant(player, "random.bow", move, 0.7F, 1.15F);
                break;
            case ABILITY_SHOCKWAVE_SLASH:
                spawnWaveFan(player, "cloud", 1.8D, 5.2D, 3, 10, 120.0D, 0.02D);
                spawnWaveFan(player, "smoke", 2.0D, 5.5D, 3, 9, 140.0D, 0.01D);
                spawnForwardLine(player, "magicCrit", 6.0D, 8, 0.0D);
                playConfiguredSoundVariant(player, "random.explode", move, 1.0F, 1.0F);
                playConfiguredSoundVariant(player, "random.bow", move, 0.85F, 0.95F);
                break;
            case ABILITY_DASH_SLASH:
                spawnForwardLine(player, "cloud", 4.8D, 10, 0.02D);
                spawnForwardLine(player, "crit", 4.8D, 10, 0.01D);
                spawnAfterimageLine(player, "smoke", 2.4D, 6);
                playConfiguredSoundVariant(player, "random.fizz", move, 1.0F, 1.0F);
                playConfiguredSoundVariant(player, "random.bow", move, 0.9F, 1.0F);
                break;
            case ABILITY_CLEAVE:
                spawnArcParticles(player, "reddust", 3.6D, 14, 110.0D, 0.0D);
                spawnArcParticles(player, "crit", 4.2D, 18, 120.0D, 0.02D);
                spawnArcParticles(player, "smoke", 3.3D, 12, 120.0D, 0.01D);
                playConfiguredSoundVariant(player, "random.explode", move, 1.0F, 1.1F);
                break;
            case ABILITY_GUARD_BREAK_STRIKE:
                spawnForwardLine(player, "smoke", 2.6D, 5, 0.0D);
                spawnBurstAtLookPoint(player, "crit", 8, 2.8D, 0.08D);
                spawnBurstAtLookPoint(player, "reddust", 8, 2.8D, 0.0D);
                playConfiguredSoundVariant(player, "mob.zombie.woodbreak", move, 1.0F, 1.0F);
                playConfiguredSoundVariant(player, "random.explode", move, 0.75F, 0.9F);
                break;
            case ABILITY_IAIDO_SLASH:
                spawnForwardLine(player, "snowballpoof", 3.2D, 5, 0.0D);
                spawnForwardLine(player, "magicCrit", 3.2D, 7, 0.0D);
                playConfiguredSoundVariant(player, "random.bow", move, 1.0F, 1.0F);
                break;
            case ABILITY_RISING_SLASH:
                spawnArcParticles(player, "crit", 2.3D, 10, 80.0D, 0.02D);
                spawnHelixParticles(player, "cloud", 0.8D, 1.8D, 14, 2, 0.0D);
                spawnVerticalBurst(player, "magicCrit", 8, 1.6D);
                playConfiguredSoundVariant(player, "mob.blaze.hit", move, 1.0F, 1.0F);
                break;
            case ABILITY_CRESCENT_CUT:
                spawnArcParticles(player, "snowballpoof", 4.2D, 14, 180.0D, 0.02D);
                spawnArcParticles(player, "reddust", 4.9D, 16, 180.0D, 0.0D);
                spawnArcParticles(player, "crit", 3.9D, 12, 180.0D, 0.02D);
                playConfiguredSoundVariant(player, "random.bow", move, 1.0F, 1.0F);
                break;
            case ABILITY_SHADOW_STEP_CUT:
                spawnCircleParticles(player, "portal", 0.9D, 10, 0.01D);
                spawnAfterimageLine(player, "portal", 2.0D, 6);
                spawnAfterimageLine(player, "smoke", 2.4D, 6);
                playConfiguredSoundVariant(player, "mob.endermen.portal", move, 1.0F, 1.0F);
                break;
            case ABILITY_WHIRLWIND_SLASH:
                spawnCircleParticles(player, "cloud", 2.0D, 16, 0.02D);
                spawnCircleParticles(player, "reddust", 1.3D, 12, 0.0D);
                spawnHelixParticles(player, "magicCrit", 1.2D, 1.5D, 16, 2, 0.0D);
                playConfiguredSoundVariant(player, "random.fizz", move, 1.0F, 1.0F);
                break;
            case ABILITY_EXECUTION_CUT:
                spawnForwardLine(player, "smoke", 2.0D, 4, 0.0D);
                spawnBurstAtLookPoint(player, "reddust", scaleParticleCount(move, 16), 2.2D, 0.0D);
                spawnBurstAtLookPoint(player, "crit", scaleParticleCount(move, 12), 2.2D, 0.03D);
                spawnBurstAtLookPoint(player, "explode", scaleParticleCount(move, 6), 2.2D, 0.0D);
                playConfiguredSoundVariant(player, "mob.blaze.hit", move, 1.0F, 1.0F);
                playConfiguredSoundVariant(player, "random.explode", move, 0.9F, 0.9F);
                break;
            case ABILITY_PIERCING_THRUST:
                spawnForwardLine(player, "reddust", 5.8D, 10, 0.0D);
                spawnForwardLine(player, "magicCrit", 5.8D, 8, 0.0D);
                spawnBurstAtLookPoint(player, "crit", 4, 5.2D, 0.0D);
                playConfiguredSoundVariant(player, "dig.glass", move, 1.0F, 1.0F);
                break;
            default:
                spawnParticles(player, "crit", 14, 0.9D, 0.4D, 0.9D, 0.02D);
                playSound(player, "random.bow", 0.4F, 1.4F);
                break;
        }
    }

    private static void triggerTargetVisuals(EntityLivingBase target, int abilityId) {
        if (target == null) {
            return;
        }

        // This effect is applied before the WorldServer check, so it is given on any world; the
        // particles below are spawned only on a WorldServer.
        if (abilityId == ABILITY_RISING_SLASH || abilityId == ABILITY_CRESCENT_MOON) {
            target.func_70690_d(new PotionEffect(Potion.field_76430_j.field_76415_H, 10, 128));
        }
        if (!(target.field_70170_p instanceof WorldServer)) {
            return;
        }

        WorldServer world = (WorldServer) target.field_70170_p;
        switch (abilityId) {
            case ABILITY_HEAVEN_CUTTER:
                // Each case bursts particles at fractions of the target's field_70131_O above its
                // position, with per-case counts, spreads and speeds.
                world.func_147487_a("cloud", target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.7D, target.field_70161_v, 10, 0.22D, 0.35D, 0.22D, 0.01D);
                world.func_147487_a("magicCrit", target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.60D, target.field_70161_v, 12, 0.20D, 0.28D, 0.20D, 0.0D);
                world.func_147487_a("explode", target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.40D, target.field_70161_v, 6, 0.16D, 0.18D, 0.16D, 0.0D);
                break;
            case ABILITY_MOONLIGHT:
                spawnCrossAtTarget(world, target, "snowballpoof", "magicCrit", 0.55D);
                break;
            case ABILITY_DASH_SLASH:
                world.func_147487_a("crit", target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.55D, target.field_70161_v, 10, 0.18D, 0.20D, 0.18D, 0.03D);
                world.func_147487_a("cloud", target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.45D, target.field_70161_v, 6, 0.14D, 0.10D, 0.14D, 0.01D);
                break;
            case ABILITY_RISING_SLASH:
                world.func_147487_a("cloud", target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.50D, target.field_70161_v, 8, 0.12D, 0.35D, 0.12D, 0.01D);
                world.func_147487_a("magicCrit", target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.65D, target.field_70161_v, 6, 0.10D, 0.28D, 0.10D, 0.0D);
                break;
            case ABILITY_SHADOW_STEP_CUT:
                world.func_147487_a("portal", target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.50D, target.field_70161_v, 8, 0.12D, 0.24D, 0.12D, 0.01D);
                world.func_147487_a("smoke", target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.45D, target.field_70161_v, 6, 0.16D, 0.18D, 0.16D, 0.0D);
                break;
            case ABILITY_CLEAVE:
                world.func_147487_a("reddust", target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.55D, target.field_70161_v, 8, 0.28D, 0.22D, 0.28D, 0.0D);
                world.func_147487_a("crit", target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.55D, target.field_70161_v, 8, 0.20D, 0.24D, 0.20D, 0.02D);
                break;
            case ABILITY_CRESCENT_MOON:
                world.func_147487_a("reddust", target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.55D, target.field_70161_v, 10, 0.24D, 0.30D, 0.24D, 0.0D);
                world.func_147487_a("cloud", target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.55D, target.field_70161_v, 6, 0.18D, 0.24D, 0.18D, 0.01D);
                break;
            case ABILITY_CRESCENT_CUT:
                world.func_147487_a("reddust", target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.50D, target.field_70161_v, 10, 0.22D, 0.20D, 0.22D, 0.0D);
                world.func_147487_a("snowballpoof", target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.50D, target.field_70161_v, 8, 0.18D, 0.16D, 0.18D, 0.01D);
                break;
            case ABILITY_GUARD_BREAK_STRIKE:
                world.func_147487_a("smoke", target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.50D, target.field_70161_v, 8, 0.18D, 0.22D, 0.18D, 0.01D);
                world.func_147487_a("crit", target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.50D, target.field_70161_v, 12, 0.22D, 0.28D, 0.22D, 0.03D);
                world.func_147487_a("reddust", target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.45D, target.field_70161_v, 6, 0.16D, 0.12D, 0.16D, 0.0D);
                break;
            case ABILITY_DANCE_OF_THE_CRESCENT_MOON:
                world.func_147487_a("portal", target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.5D, target.field_70161_v, 10, 0.16D, 0.20D, 0.16D, 0.01D);
                world.func_147487_a("magicCrit", target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.55D, target.field_70161_v, 8, 0.18D, 0.22D, 0.18D, 0.0D);
                break;
            case ABILITY_EXECUTION_CUT:
                world.func_147487_a("reddust", target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.50D, target.field_70161_v, 10, 0.12D, 0.20D, 0.12D, 0.0D);
                world.func_147487_a("crit", target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.50D, target.field_70161_v, 14, 0.16D, 0.24D, 0.16D, 0.04D);
                world.func_147487_a("explode", target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.50D, target.field_70161_v, 8, 0.10D, 0.16D, 0.10D, 0.0D);
                break;
            case ABILITY_PIERCING_THRUST:
                world.func_147487_a("reddust", target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.50D, target.field_70161_v, 8, 0.10D, 0.22D, 0.10D, 0.0D);
                world.func_147487_a("magicCrit", target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.50D, target.field_70161_v, 6, 0.08D, 0.18D, 0.08D, 0.0D);
                break;
            case ABILITY_FLASH:
                world.func_147487_a("portal", target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.5D, target.field_70161_v, 8, 0.12D, 0.18D, 0.12D, 0.01D);
                break;
            case ABILITY_IAIDO_SLASH:
                spawnCrossAtTarget(world, target, "magicCrit", "snowballpoof", 0.35D);
                break;
            case ABILITY_WHIRLWIND_SLASH:
                world.func_147487_a("cloud", target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.45D, target.field_70161_v, 8, 0.20D, 0.16D, 0.20D, 0.02D);
                world.func_147487_a("magicCrit", target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.55D, target.field_70161_v, 6, 0.18D, 0.22D, 0.18D, 0.0D);
                break;
            case ABILITY_SHOCKWAVE_SLASH:
                world.func_147487_a("cloud", target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.45D, target.field_70161_v, 12, 0.26D, 0.16D, 0.26D, 0.02D);
                world.func_147487_a("smoke", target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.45D, target.field_70161_v, 8, 0.18D, 0.12D, 0.18D, 0.0D);
                break;
            default:
                world.func_147487_a("crit", target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.5D, target.field_70161_v, 10, 0.25D, 0.35D, 0.25D, 0.02D);
                break;
        }
    }

    /**
     * One burst centred 1 block above the player's position with the given spread and speed.
     */
    private static void spawnParticles(EntityPlayer player, String name, int count, double dx, double dy, double dz, double speed) {
        if (!(player.field_70170_p instanceof WorldServer)) {
            return;
        }
        WorldServer world = (WorldServer) player.field_70170_p;
        world.func_147487_a(name, player.field_70165_t, player.field_70163_u + 1.0D, player.field_70161_v, count, dx, dy, dz, speed);
    }

    /**
     * Plays at the player's position through the world, with no side check.
     */
    private static void playSound(EntityPlayer player, String sound, float volume, float pitch) {
        player.field_70170_p.func_72908_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, sound, volume, pitch);
    }

    /**
     * Points are spaced length/points apart starting one spacing out, so the last sits at length:
     * 5.4 with 12 points puts them every 0.45. Height follows only 0.15 of the look's vertical
     * part.
     */
    private static void spawnForwardLine(EntityPlayer player, String particle, double length, int points, double speed) {
        if (!(player.field_70170_p instanceof WorldServer)) {
            return;
        }
        WorldServer world = (WorldServer) player.field_70170_p;
        Vec3 look = player.func_70040_Z();
        double startX = player.field_70165_t;
        double startY = player.field_70163_u + 1.0D;
        double startZ = player.field_70161_v;

        for (int i = 1; i <= points; i++) {
            double t = (length * i) / points;
            world.func_147487_a(
                particle,
                startX + look.field_72450_a * t,
                startY + look.field_72448_b * (t * 0.15D),
                startZ + look.field_72449_c * t,
                1, 0.0D, 0.0D, 0.0D, speed
            );
        }
    }

    /**
     * Points span arcDegrees centred on the player's yaw, endpoints included, offset by (-sin,
     * cos) of each angle. 14 points over 100 degrees are about 7.7 degrees apart; a single point
     * lands at the arc's start edge.
     */
    private static void spawnArcParticles(EntityPlayer player, String particle, double radius, int points, double arcDegrees, double speed) {
        if (!(player.field_70170_p instanceof WorldServer)) {
            return;
        }
        WorldServer world = (WorldServer) player.field_70170_p;
        double baseYaw = Math.toRadians(player.field_70177_z);
        double start = -Math.toRadians(arcDegrees / 2.0D);
        double step = Math.toRadians(arcDegrees / Math.max(1, points - 1));

        for (int i = 0; i < points; i++) {
            double angle = baseYaw + start + step * i;
            double x = player.field_70165_t - Math.sin(angle) * radius;
            double z = player.field_70161_v + Math.cos(angle) * radius;
            world.func_147487_a(particle, x, player.field_70163_u + 1.0D, z, 1, 0.0D, 0.0D, 0.0D, speed);
        }
    }

    /**
     * Evenly spaced full ring with no repeated endpoint; 0 points draws nothing.
     */
    private static void spawnCircleParticles(EntityPlayer player, String particle, double radius, int points, double speed) {
        if (!(player.field_70170_p instanceof WorldServer)) {
            return;
        }
        WorldServer world = (WorldServer) player.field_70170_p;
        for (int i = 0; i < points; i++) {
            double angle = (Math.PI * 2.0D * i) / points;
            double x = player.field_70165_t + Math.cos(angle) * radius;
            double z = player.field_70161_v + Math.sin(angle) * radius;
            world.func_147487_a(particle, x, player.field_70163_u + 0.95D, z, 1, 0.0D, 0.0D, 0.0D, speed);
        }
    }

    /**
     * Points run from the player's feet up to height, both ends included: 8 points over 0.9 are
     * about 0.129 apart.
     */
    private static void spawnVerticalBurst(EntityPlayer player, String particle, int points, double height) {
        if (!(player.field_70170_p instanceof WorldServer)) {
            return;
        }
        WorldServer world = (WorldServer) player.field_70170_p;
        for (int i = 0; i < points; i++) {
            double y = player.field_70163_u + (height * i) / Math.max(1, points - 1);
            world.func_147487_a(particle, player.field_70165_t, y, player.field_70161_v, 1, 0.15D, 0.0D, 0.15D, 0.01D);
        }
    }

    /**
     * One burst of count particles at distance along the look vector, 1 block up, with the same
     * 0.15 vertical damping as spawnForwardLine.
     */
    private static void spawnBurstAtLookPoint(EntityPlayer player, String particle, int count, double distance, double speed) {
        if (!(player.field_70170_p instanceof WorldServer)) {
            return;
        }
        WorldServer world = (WorldServer) player.field_70170_p;
        Vec3 look = player.func_70040_Z();
        world.func_147487_a(
            particle,
            player.field_70165_t + look.field_72450_a * distance,
            player.field_70163_u + 1.0D + look.field_72448_b * (distance * 0.15D),
            player.field_70161_v + look.field_72449_c * distance,
            count, 0.18D, 0.20D, 0.18D, speed
        );
    }

    /**
     * Rings run from 0.30 above the feet up to 0.30 + height, ends included: 4 rings over 1.6 sit
     * at 0.30, 0.83, 1.37 and 1.90.
     */
    private static void spawnPillarRings(EntityPlayer player, String particle, double radius, double height, int rings, int pointsPerRing, double speed) {
        if (!(player.field_70170_p instanceof WorldServer)) {
            return;
        }
        WorldServer world = (WorldServer) player.field_70170_p;

        for (int ring = 0; ring < rings; ring++) {
            double y = player.field_70163_u + 0.30D + (height * ring) / Math.max(1, rings - 1);
            for (int i = 0; i < pointsPerRing; i++) {
                double angle = (Math.PI * 2.0D * i) / pointsPerRing;
                double x = player.field_70165_t + Math.cos(angle) * radius;
                double z = player.field_70161_v + Math.sin(angle) * radius;
                world.func_147487_a(particle, x, y, z, 1, 0.0D, 0.0D, 0.0D, speed);
            }
        }
    }

    /**
     * Climbs from the feet to height while winding turns full circles; since turns is whole, the
     * first and last points sit at the same angle.
     */
    private static void spawnHelixParticles(EntityPlayer player, String particle, double radius, double height, int points, int turns, double speed) {
        if (!(player.field_70170_p instanceof WorldServer)) {
            return;
        }
        WorldServer world = (WorldServer) player.field_70170_p;

        for (int i = 0; i < points; i++) {
            double progress = (double) i / Math.max(1, points - 1);
            double angle = progress * Math.PI * 2.0D * turns;
            double x = player.field_70165_t + Math.cos(angle) * radius;
            double z = player.field_70161_v + Math.sin(angle) * radius;
            double y = player.field_70163_u + progress * height;
            world.func_147487_a(particle, x, y, z, 1, 0.0D, 0.0D, 0.0D, speed);
        }
    }

    /**
     * Layers are spread evenly from minRadius to maxRadius, ends included: 1.8 to 5.2 in 3 layers
     * gives 1.8, 3.5 and 5.2.
     */
    private static void spawnWaveFan(EntityPlayer player, String particle, double minRadius, double maxRadius, int layers, int pointsPerLayer, double arcDegrees, double speed) {
        for (int layer = 0; layer < layers; layer++) {
            double radius = minRadius + ((maxRadius - minRadius) * layer) / Math.max(1, layers - 1);
            spawnArcParticles(player, particle, radius, pointsPerLayer, arcDegrees, speed);
        }
    }

    /**
     * Three lanes along the look direction near the ground: the centre plus offsets of 0.45 width
     * along the perpendicular (-look z, 0, look x). Each lane has round(length * max(0.5,
     * density)) points, at least 4: length 6 at density 1 gives 6 points, 18 particles.
     */
    private static void spawnTerrainImpactLine(EntityPlayer player, String particle, double length, double width, double density) {
        if (!(player.field_70170_p instanceof WorldServer)) {
            return;
        }
        WorldServer world = (WorldServer) player.field_70170_p;
        Vec3 look = player.func_70040_Z();
        Vec3 side = Vec3.func_72443_a(-look.field_72449_c, 0.0D, look.field_72450_a);
        int points = Math.max(4, (int) Math.round(length * Math.max(0.5D, density)));

        for (int i = 1; i <= points; i++) {
            double progress = (length * i) / points;
            double centerX = player.field_70165_t + look.field_72450_a * progress;
            double centerY = player.field_70163_u + 0.10D;
            double centerZ = player.field_70161_v + look.field_72449_c * progress;

            for (int j = -1; j <= 1; j++) {
                double offset = j * width * 0.45D;
                world.func_147487_a(
                    particle,
                    centerX + side.field_72450_a * offset,
                    centerY,
                    centerZ + side.field_72449_c * offset,
                    1, 0.0D, 0.0D, 0.0D, 0.0D
                );
            }
        }
    }

    /**
     * Trail behind the player, opposite the look's horizontal direction, from the player's
     * position out to length, 0.8 above the feet, ends included.
     */
    private static void spawnAfterimageLine(EntityPlayer player, String particle, double length, int points) {
        if (!(player.field_70170_p instanceof WorldServer)) {
            return;
        }
        WorldServer world = (WorldServer) player.field_70170_p;
        Vec3 look = player.func_70040_Z();
        for (int i = 0; i < points; i++) {
            double t = length * i / Math.max(1, points - 1);
            world.func_147487_a(
                particle,
                player.field_70165_t - look.field_72450_a * t,
                player.field_70163_u + 0.8D,
                player.field_70161_v - look.field_72449_c * t,
                1, 0.04D, 0.02D, 0.04D, 0.0D
            );
        }
    }

    /**
     * Two diagonals through the target at 0.55 of its field_70131_O: particleA on one and
     * particleB on the other, three particles at each of the four ends.
     */
    private static void spawnCrossAtTarget(WorldServer world, EntityLivingBase target, String particleA, String particleB, double radius) {
        double y = target.field_70163_u + target.field_70131_O * 0.55D;
        for (int i = -1; i <= 1; i += 2) {
            world.func_147487_a(particleA, target.field_70165_t + radius * i, y, target.field_70161_v + radius * i, 3, 0.02D, 0.02D, 0.02D, 0.0D);
            world.func_147487_a(particleB, target.field_70165_t + radius * i, y, target.field_70161_v - radius * i, 3, 0.02D, 0.02D, 0.02D, 0.0D);
        }
    }

    /**
     * Reports failure to the player and returns false, so execute methods can end with return
     * fail(...).
     */
    private static boolean fail(EntityPlayer player, String message) {
        sendMessage(player, message);
        return false;
    }

    /**
     * Messages that already begin with the formatting prefix character are sent as given; all
     * others get RED, which is why plain failure and cost messages show red while finishAbility's
     * GOLD ones do not.
     */
    private static void sendMessage(EntityPlayer player, String message) {
        player.func_146105_b(new ChatComponentText(message.startsWith("\u00A7") ? message : EnumChatFormatting.RED + message));
    }
}
