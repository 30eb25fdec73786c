/*
 * Supplies the three settings a military pill needs, each read from ConsumablesConfig when called:
 * whether the pill works, its cooldown in ticks, and its effect, which adds chakra and then
 * applies Nausea.
 */
package pelvaro.Mathioks.NinjaItems;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.Config.ConsumablesConfig;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * Military Pill — Blue: restores chakra (flat plus a share of the maximum) at the cost of Nausea.
 */
public class MilitaryPillBlue extends MilitaryPillBase {

    @Override
    protected boolean isEnabled() {
        return ConsumablesConfig.blueEnabled;
    }

    @Override
    protected int getCooldownTicks() {
        return ConsumablesConfig.blueCooldownTicks;
    }

    @Override
    protected boolean applyEffects(World world, EntityPlayer player, ExtendedPlayer props) {
        restoreChakra(props, ConsumablesConfig.blueChakraFlat, ConsumablesConfig.blueChakraPercentOfMax);
        // Duration is in game ticks, 20 to a second, so 200 ticks gives 10 seconds of Nausea.
        applyPotion(player, Potion.field_76431_k, ConsumablesConfig.blueNauseaTicks, ConsumablesConfig.blueNauseaAmplifier);
        return true;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        // The tooltip is client-only and fixed, so it does not show the configured amounts.
        list.add(EnumChatFormatting.BLUE + "A Food pill that restores chakra");
        list.add(EnumChatFormatting.BLUE + "at the cost of temporary nausea");
    }
}
