package pelvaro.Mathioks.NinjaItems;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.Config.ConsumablesConfig;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * Military Pill — Brown: a heal-over-time.
 * Consuming it does NOT heal instantly; it charges a per-player "hot" store on
 * the Forge entity-data tag (tag key {@link #EFFECT_TAG}), which is delivered
 * gradually elsewhere.
 *
 * Pay-per-HP: each HP restored costs {@link ConsumablesConfig#brownChakraPerHp} chakra.
 *
 * Speed: heal speed (HP/sec) is converted to a ticks-per-HP interval stored on
 * the tag. Re-consuming adds to RemainingHp.
 */
public class MilitaryPillBrown extends MilitaryPillBase {

    // Nome dell'effetto NBT salvato sul player
    public static final String EFFECT_TAG = "BrownPillHot";

    // Chiavi NBT usate per leggere e salvare il "cure queue"
    public static final String TAG_REMAINING_HP = "RemainingHp";
    /**
     * These keys are read by the code that drips the heal over time, so renaming any of them
     * breaks that link.
     */
    public static final String TAG_TICKS_PER_HP = "TicksPerHp";
    public static final String TAG_CHAKRA_PER_HP = "ChakraPerHp";
    public static final String TAG_TICK_COUNTER = "TickCounter";

    @Override
    protected boolean isEnabled() {
        return ConsumablesConfig.brownEnabled;
    }

    @Override
    protected int getCooldownTicks() {
        return ConsumablesConfig.brownCooldownTicks;
    }

    @Override
    protected boolean applyEffects(World world, EntityPlayer player, ExtendedPlayer props) {
        int healAmount = Math.max(0, ConsumablesConfig.brownHealAmount);
        // A pill that returns false here is not used up and starts no cooldown.
        if (healAmount <= 0) return false; // healing disabled -> pill not consumed

        // Don't consume it on an already-full player
        if (player.func_110143_aJ() >= player.func_110138_aP()) return false;

        NBTTagCompound entityData = player.getEntityData();
        // Reusing the tag that is already there keeps the pending heal from being overwritten by a
        // new one.
        NBTTagCompound tag = entityData.func_74764_b(EFFECT_TAG) ? entityData.func_74775_l(EFFECT_TAG) : new NBTTagCompound();

        // Accumulate any still-pending heal, then (re)apply the config cadence
        int existing = tag.func_74762_e(TAG_REMAINING_HP);
        // Heals stack: with 4 HP still pending and a heal amount of 6, this stores 10.
        tag.func_74768_a(TAG_REMAINING_HP, existing + healAmount);
        // Speed and cost are read again from config on every use, so a new pill also changes the
        // heal still pending.
        tag.func_74768_a(TAG_TICKS_PER_HP, computeTicksPerHp());
        tag.func_74768_a(TAG_CHAKRA_PER_HP, Math.max(0, ConsumablesConfig.brownChakraPerHp));
        // If a heal is still running, its counter keeps going so the current interval is not
        // restarted.
        if (existing <= 0) {
            // Fresh drip: reset the cadence counter
            tag.func_74768_a(TAG_TICK_COUNTER, 0);
        }

        entityData.func_74782_a(EFFECT_TAG, tag);
        return true;
    }

    /** Convert the hit-point speed (HP/sec) into server ticks per HP. */
    private static int computeTicksPerHp() {
        double healSpeed = ConsumablesConfig.brownHealSpeed;
        if (healSpeed <= 0) return 20;
        // Example: 2 HP/sec gives 20/2 = 10 ticks per HP. Speeds above 40 HP/sec round to 0 and
        // are raised to 1. A speed of 0 or less falls back to one HP per second.
        return Math.max(1, (int) Math.round(20.0 / healSpeed));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        list.add(EnumChatFormatting.BLUE + "A Food pill that burns chakra to heal over time.");
        list.add(EnumChatFormatting.GRAY + "Heals up to " + ConsumablesConfig.brownHealAmount + " HP at " + ConsumablesConfig.brownHealSpeed + " HP/sec");
        list.add(EnumChatFormatting.GRAY + "Costs " + ConsumablesConfig.brownChakraPerHp + " chakra per HP restored");
    }
}
