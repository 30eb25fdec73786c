// Stand-in for Minecraft's MerchantRecipe: a villager trade, what is paid and what is sold (no trade screen reads it here).
package net.minecraft.village;

import net.minecraft.item.ItemStack;

public class MerchantRecipe {
    /**
     * Keeps neither stack, unlike Minecraft.
     */
    public MerchantRecipe(ItemStack buy, ItemStack sell) {}
}
