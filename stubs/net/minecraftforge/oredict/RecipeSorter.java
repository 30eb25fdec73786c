// Stand-in for Forge's RecipeSorter: takes each recipe class's name, category and ordering rule (the stand-in's recipe list is not sorted, so none is kept).
package net.minecraftforge.oredict;

public class RecipeSorter {
    public enum Category {
        SHAPELESS;
    }

    /**
     * Unlike Forge: no-op.
     */
    public static void register(String name, Class<?> recipe, Category category, String dependencies) {}
}
