/*
 * An instant Military Pill that runs through MilitaryPillBase's checks. On use it adds a flat
 * amount of chakra, blinds the player and refills food points and saturation. It always reports
 * success, so the base class then starts the cooldown and takes one pill from the stack.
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
 * Military Pill — Purple: an instant chakra chunk + hunger/saturation,
 * at the cost of temporary Blindness.
 */
public class MilitaryPillPurple extends MilitaryPillBase {

    @Override
    protected boolean isEnabled() {
        return ConsumablesConfig.purpleEnabled;
    }

    @Override
    protected int getCooldownTicks() {
        return ConsumablesConfig.purpleCooldownTicks;
    }

    @Override
    protected boolean applyEffects(World world, EntityPlayer player, ExtendedPlayer props) {
        // A percentage of 0.0 skips the max-chakra share, so only the flat amount is added, and
        // nothing is added when that amount is zero or less.
        restoreChakra(props, ConsumablesConfig.purpleChakraFlat, 0.0);

        // Blindness, then hunger/saturation
        applyPotion(player, Potion.field_76440_q, ConsumablesConfig.purpleBlindnessTicks, ConsumablesConfig.purpleBlindnessAmplifier);
        player.func_71024_bL().func_75122_a(ConsumablesConfig.purpleFoodPoints, (float) ConsumablesConfig.purpleSaturation);

        // Returning true here means the pill is spent even when chakra and hunger are already
        // full.
        return true;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        list.add(EnumChatFormatting.BLUE + "A Food pill that replenishes all hunger at");
        list.add(EnumChatFormatting.BLUE + "the cost of temporary blindness");
    }
}
