/*
 * Appends trades to a villager's recipe list when called through the VillagerRegistry trade
 * handler; only a villager whose func_70946_n value is 3 gets new offers, and the recipes already
 * in the list are kept.
 */
package pelvaro.Mathioks.NPC;

import cpw.mods.fml.common.registry.VillagerRegistry;

import java.util.Random;

import pelvaro.Mathioks.AddedItems;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.item.ItemStack;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;

public class CustomIVillageTradeHandler implements VillagerRegistry.IVillageTradeHandler
{
    public void manipulateTradesForVillager(EntityVillager villager, MerchantRecipeList recipeList, Random random)
    {
        switch (villager.func_70946_n())
        {
            // Each offer costs 5 RyoSilver and yields 10 items; any other value matches no case
            // and adds nothing.
            case 3:
                recipeList.add(new MerchantRecipe(new ItemStack(AddedItems.RyoSilver, 5), new ItemStack(AddedItems.kunai, 10)));
                recipeList.add(new MerchantRecipe(new ItemStack(AddedItems.RyoSilver, 5), new ItemStack(AddedItems.ShurikenSmallItem, 10)));
                break;
        }

    }
}
