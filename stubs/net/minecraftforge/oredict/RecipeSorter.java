// Stand-in for Forge's RecipeSorter: keeps each registered recipe class's name, category and ordering rule.
package net.minecraftforge.oredict;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.item.crafting.IRecipe;

public class RecipeSorter implements java.util.Comparator<IRecipe> {
    public enum Category {
        SHAPELESS;
    }

    private static final Map<Class<?>, String> names = new HashMap<>();
    private static final Map<Class<?>, Category> categories = new HashMap<>();
    private static final Map<String, String> dependencies = new HashMap<>();

    public static void register(String name, Class<?> recipe, Category category, String dependencies) {
        names.put(recipe, name);
        categories.put(recipe, category);
        RecipeSorter.dependencies.put(name, dependencies);
    }

    /** Recipes of registered classes sort by category, then by name; unknown ones come last. */
    @Override
    public int compare(IRecipe a, IRecipe b) {
        Category ca = categories.get(a.getClass()), cb = categories.get(b.getClass());
        if (ca != cb) return ca == null ? 1 : cb == null ? -1 : ca.compareTo(cb);
        String na = names.get(a.getClass()), nb = names.get(b.getClass());
        return na == null || nb == null ? 0 : na.compareTo(nb);
    }
}
