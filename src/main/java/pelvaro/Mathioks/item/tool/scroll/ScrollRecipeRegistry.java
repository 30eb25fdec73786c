package pelvaro.Mathioks.item.tool.scroll;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The scroll recipes registered by RecipeLoader, in registration order, so ScrollCraftHandler can
 * take their extra ingredients after a craft.
 */
public class ScrollRecipeRegistry {
    /**
     * Shared static list: registering again without clear lists each recipe twice.
     */
    private static final List<ScrollShapelessRecipe> RECIPES = new ArrayList<ScrollShapelessRecipe>();

    public static void register(ScrollShapelessRecipe recipe) {
        RECIPES.add(recipe);
    }

    public static void clear() {
        RECIPES.clear();
    }

    public static List<ScrollShapelessRecipe> all() {
        // A read-only view, not a copy: later register and clear calls show through it.
        return Collections.unmodifiableList(RECIPES);
    }
}
