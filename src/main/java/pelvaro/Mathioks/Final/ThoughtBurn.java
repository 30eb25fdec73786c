/*
 * Jutsu item that launches an EntityThoughtBurn scaled by the caster's effect scale and shows a
 * total damage figure in its tooltip. effectScalingJutsu returns true, and both the cast and the
 * tooltip read the same getEffectScale value.
 */
package pelvaro.Mathioks.Final;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.Entity.EntityThoughtBurn;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ThoughtBurn extends JutsuItem {
    /**
     * These constants feed only the tooltip total here; tick n counts as scale times (1 + 0.45n).
     */
    private static final int TOTAL_TICKS = 6;
    private static final double TICK_GROWTH = 0.45;

    @Override
    protected boolean effectScalingJutsu() {
        return true;
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (handleClick(stack, player, world)) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            double effectScale = getEffectScale(props, stack);

            world.func_72838_d(new EntityThoughtBurn(world, player, effectScale));
            player.func_146105_b(new ChatComponentText("Yamanaka: Thought Burn!"));
        }
        return stack;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean isAdvanced) {
        super.func_77624_a(itemStack, player, list, isAdvanced);
        // Nothing is added without a player or a tagged stack, so an untagged item shows only the
        // inherited lines.
        if (player != null && itemStack != null && itemStack.field_77990_d != null) { // field_77990_d = stackTagCompound
            ExtendedPlayer props = ExtendedPlayer.get(player);
            double totalDamage = getTotalThoughtBurnDamage(props, itemStack);
            int roundedTotalDamage = (int) Math.round(totalDamage);
            list.add(EnumChatFormatting.RED + "" + EnumChatFormatting.BOLD + "Total DoT Damage: " + EnumChatFormatting.RESET + EnumChatFormatting.RED + roundedTotalDamage);
        }
    }

    /**
     * Tick i adds base times (1 + 0.45i) for i from 0 to 5, which sums to 12.75 times base; e.g.
     * base 2.0 gives 25.5, shown as 26 after Math.round.
     */
    private double getTotalThoughtBurnDamage(ExtendedPlayer props, ItemStack stack) {
        double baseTickDamage = getEffectScale(props, stack);
        double totalDamage = 0;

        // Calculate total damage over all ticks
        for (int i = 0; i < TOTAL_TICKS; i++) {
            totalDamage += baseTickDamage * (1 + (i * TICK_GROWTH));
        }

        return totalDamage;
    }
}
