// Stand-in for Minecraft's CraftingManager: the live list of crafting recipes; builds shaped and shapeless recipes from the classic argument format.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class CraftingManager {
    private static final CraftingManager instance = new CraftingManager();
    /**
     * Starts empty; Minecraft's manager fills it with the game's recipes.
     */
    private final List recipes = new ArrayList();

    public static CraftingManager func_77594_a() {
        return instance;
    }

    public List func_77592_b() {
        return this.recipes;
    }

    /** A shaped recipe: pattern rows (strings, or one String[]), then pairs of a character and an Item, Block or ItemStack. */
    public ShapedRecipes func_92103_a(ItemStack output, Object... params) {
        List<String> rows = new ArrayList<String>();
        int i = 0;
        if (params[0] instanceof String[]) {
            for (String row : (String[]) params[i++]) rows.add(row);
        } else {
            while (params[i] instanceof String) rows.add((String) params[i++]);
        }
        Map<Character, ItemStack> keys = new HashMap<Character, ItemStack>();
        for (; i < params.length; i += 2) keys.put((Character) params[i], ingredient(params[i + 1]));
        int width = 0;
        for (String row : rows) width = Math.max(width, row.length());
        ItemStack[] cells = new ItemStack[width * rows.size()];
        for (int y = 0; y < rows.size(); ++y) {
            String row = rows.get(y);
            for (int x = 0; x < row.length(); ++x) {
                ItemStack in = keys.get(row.charAt(x));
                cells[x + y * width] = in == null ? null : in.func_77946_l();
            }
        }
        ShapedRecipes recipe = new ShapedRecipes(width, rows.size(), cells, output);
        this.recipes.add(recipe);
        return recipe;
    }

    /** A shapeless recipe: the inputs as Items, Blocks or ItemStacks, in any order. */
    public void func_77596_b(ItemStack output, Object... params) {
        List<ItemStack> inputs = new ArrayList<ItemStack>();
        for (Object o : params) inputs.add(ingredient(o));
        this.recipes.add(new ShapelessRecipes(output, inputs));
    }

    /** An Item or Block stands for any metadata (32767). */
    private static ItemStack ingredient(Object o) {
        if (o instanceof ItemStack) return ((ItemStack) o).func_77946_l();
        // Any metadata here; Minecraft's CraftingManager gives an Item metadata 0, as it does a
        // Block in shapeless recipes.
        if (o instanceof Item) return new ItemStack((Item) o, 1, 32767);
        if (o instanceof Block) return new ItemStack((Block) o, 1, 32767);
        throw new IllegalArgumentException("Invalid recipe ingredient: " + o);
    }

    static boolean matches(ItemStack wanted, ItemStack given) {
        return given != null && wanted.func_77973_b() == given.func_77973_b()
                && (wanted.func_77960_j() == 32767 || wanted.func_77960_j() == given.func_77960_j());
    }
}
