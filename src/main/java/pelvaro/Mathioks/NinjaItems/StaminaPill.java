/*
 * One class serves all five stamina-pill tiers, and the constructor fixes the tier for each
 * instance. Use goes through MilitaryPillBase: applyEffects turns the tier's configured fraction
 * of max stamina into points and passes them to regenStamina. The same fraction sets the
 * percentage shown in the tooltip. The name, colour and lore come from three parallel arrays read
 * at index tier − 1.
 */
package pelvaro.Mathioks.NinjaItems;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.Config.ConsumablesConfig;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * Stamina Pill — five tiers (Weak/Mild/Moderate/Strong/Max). Each restores a
 * configurable % of the player's max stamina through regenStamina(int).
 *
 * Each instance carries its tier value; the percentages, enable toggle and
 * cooldown come from ConsumablesConfig.
 */
public class StaminaPill extends MilitaryPillBase {

    /**
     * The three arrays line up by position: tier 1 reads index 0 in each. All three need five
     * entries in the same order.
     */
    private static final String[] TIER_NAMES = { "Weak", "Mild", "Moderate", "Strong", "Max" };
    private static final EnumChatFormatting[] TIER_COLORS = {
        EnumChatFormatting.GRAY, EnumChatFormatting.GREEN, EnumChatFormatting.AQUA,
        EnumChatFormatting.YELLOW, EnumChatFormatting.GOLD };
    private static final String[] TIER_LORE = {
        "A small boost to keep you in the fight.",
        "A modest reserve of refined stamina.",
        "A balanced endurance compound.",
        "Heavy-grade physical restoration.",
        "A full stamina reset — save it for when it counts." };

    private final int tier; // 1..5

    /**
     * Any other tier value makes getTierPercent return 0.0, so such a pill is never consumed.
     */
    public StaminaPill(int tier) {
        this.tier = tier;
    }

    @Override
    protected boolean isEnabled() {
        return ConsumablesConfig.staminaEnabled;
    }

    @Override
    protected int getCooldownTicks() {
        return ConsumablesConfig.staminaCooldownTicks;
    }

    @Override
    protected boolean applyEffects(World world, EntityPlayer player, ExtendedPlayer props) {
        // The config values are fractions, not whole percents. With max stamina 200, a value of
        // 0.25 rounds to 50 points; 0.001 rounds to 0, so the check below rejects it.
        int restore = (int) Math.round(props.getMaxStamina() * getTierPercent());
        if (restore <= 0) return false; // malformed config (e.g. 0%) -> not consumed
        props.regenStamina(restore);
        return true;
    }

    private double getTierPercent() {
        switch (tier) {
            case 1: return ConsumablesConfig.staminaTier1Percent;
            case 2: return ConsumablesConfig.staminaTier2Percent;
            case 3: return ConsumablesConfig.staminaTier3Percent;
            case 4: return ConsumablesConfig.staminaTier4Percent;
            case 5: return ConsumablesConfig.staminaTier5Percent;
            default: return 0.0;
        }
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        // RESET after the name keeps the tier colour from spreading into text that follows it.
        return TIER_COLORS[tier - 1] + TIER_NAMES[tier - 1] + " Stamina Pill" + EnumChatFormatting.RESET;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        // Turns the fraction into a display percent, so 0.25 shows as 25%.
        int pct = (int) Math.round(getTierPercent() * 100.0);
        list.add(TIER_COLORS[tier - 1] + TIER_NAMES[tier - 1] + " Stamina Pill");
        list.add(EnumChatFormatting.GRAY + "Restores " + EnumChatFormatting.WHITE + pct + "%"
            + EnumChatFormatting.GRAY + " of maximum stamina.");
        list.add(EnumChatFormatting.DARK_GRAY + TIER_LORE[tier - 1]);
    }
}
