package pelvaro.Mathioks.DNA;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.DNAConfig;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

/**
 * Shapeless recipe that lets the player combine exactly N DNA items (any type)
 * to produce one Unidentified DNA. The number of required items is read from
 * DNAConfig.dnaCombinationRequiredAmount. Can be disabled entirely via DNAConfig.enableDNACombinationRecipe.
 *
 * When disabled, the recipe never matches.
 */
public class DNACombinationRecipe implements IRecipe {

    @Override
    public boolean func_77569_a(InventoryCrafting inventoryCrafting, World world) {
        if (!DNAConfig.enableDNACombinationRecipe) {
            return false;
        }
        int dnaCount = 0;
        // Any stack that is not DNA makes the whole grid invalid; empty slots are ignored, and
        // mixed DNA types all count.
        for (int i = 0; i < inventoryCrafting.func_70302_i_(); i++) {
            ItemStack stack = inventoryCrafting.func_70301_a(i);
            if (stack != null && stack.func_77973_b() instanceof BaseDNA) {
                dnaCount++;
            } else if (stack != null) {
                return false;
            }
        }
        // The count must be exact, so one item more or fewer than the configured amount does not
        // match.
        return dnaCount == DNAConfig.dnaCombinationRequiredAmount;
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inventoryCrafting) {
        return new ItemStack(AddedItems.UnidentifiedDNA, 1);
    }

    /**
     * The recipe size is the configured number of required DNA items.
     */
    @Override
    public int func_77570_a() {
        // The size follows the config, so it changes if the amount is changed at runtime.
        return DNAConfig.dnaCombinationRequiredAmount;
    }

    @Override
    public ItemStack func_77571_b() {
        return new ItemStack(AddedItems.UnidentifiedDNA, 1);
    }
}
