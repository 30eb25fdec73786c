/*
 * Holds a static table from a (brew type, ingredient) pair to the stack it brews, filled once when
 * the class loads. It answers two questions: what a given pair yields, and whether an item is the
 * ingredient half of any pair.
 */
package pelvaro.Mathioks.Brewing;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pelvaro.Mathioks.AddedItems;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class BreweryRecipes {
    private static final Map<List<Item>, ItemStack> recipes = new HashMap<List<Item>, ItemStack>();
    
    static {
        addRecipe(AddedItems.unfermented_brew, Items.field_151015_O, new ItemStack(AddedItems.itemBeer));
        addRecipe(AddedItems.unfermented_brew, Items.field_151102_aT, new ItemStack(AddedItems.itemDarkRhum));
        addRecipe(AddedItems.unfermented_brew, Items.field_151100_aR, new ItemStack(AddedItems.itemDarkRhum));
        // This key equals the one on the earlier line, since list equality compares elements, so
        // each put replaces the previous result and this key ends up yielding itemWhiskey.
        addRecipe(AddedItems.unfermented_brew, Items.field_151015_O, new ItemStack(AddedItems.itemSake));
        addRecipe(AddedItems.unfermented_brew, Items.field_151015_O, new ItemStack(AddedItems.itemWhiskey));
        addRecipe(AddedItems.unfermented_brew, Items.field_151174_bG, new ItemStack(AddedItems.itemWodka));
    }
    
    public static void addRecipe(Item brewType, Item ingredient, ItemStack result) {
        List<Item> key = Arrays.asList(brewType, ingredient);
        recipes.put(key, result);
    }
    
    public static ItemStack getResult(ItemStack ingredient, ItemStack brewType) {
        if (ingredient == null || brewType == null) return null;
        // The key is built brew type first even though the ingredient is the first parameter;
        // unknown pairs give null, and known ones give the stored stack itself.
        List<Item> key = Arrays.asList(brewType.func_77973_b(), ingredient.func_77973_b());
        return recipes.get(key);
    }
    
    public static boolean isValidIngredient(ItemStack stack) {
        if (stack == null) return false;
        Item item = stack.func_77973_b();
        for (List<Item> recipe : recipes.keySet()) {
            if (recipe.size() >= 2 && recipe.get(1) == item) {
                return true;
            }
        }
        return false;
    }
}
