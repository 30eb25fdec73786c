package pelvaro.Mathioks.item.tool.scroll;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

/**
 * Shapeless recipe whose ingredients can need more than one item: each ingredient must sit in its
 * own grid slot as a stack of at least its count, and no other slot may hold anything. Crafting
 * itself takes one item from each slot; {@link #consumeExtras} takes the rest after the craft.
 */
public class ScrollShapelessRecipe implements IRecipe {

    public static class Ingredient {
        public final ItemStack stack;
        public final int count;

        public Ingredient(ItemStack stack, int count) {
            this.stack = stack;
            this.count = count;
        }

        boolean matches(ItemStack candidate) {
            // A null candidate never matches. Stack size is checked in findSlots, not here.
            return candidate != null && candidate.func_77973_b() == stack.func_77973_b()
                    && candidate.func_77960_j() == stack.func_77960_j();
        }
    }

    private final ItemStack output;
    private final Ingredient[] ingredients;

    public ScrollShapelessRecipe(ItemStack output, Ingredient... ingredients) {
        this.output = output;
        this.ingredients = ingredients;
    }

    @Override
    public boolean func_77569_a(InventoryCrafting grid, World world) {
        return findSlots(grid) != null;
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting grid) {
        return output.func_77946_l();
    }

    @Override
    public int func_77570_a() {
        // Each ingredient takes exactly one slot, so the recipe size equals the ingredient count.
        return ingredients.length;
    }

    @Override
    public ItemStack func_77571_b() {
        return output;
    }

    /**
     * Removes count - 1 more items from each ingredient's slot; the craft itself takes the last one.
     */
    public void consumeExtras(InventoryCrafting grid) {
        // Slots are looked up again in the current grid. If it no longer matches, nothing is
        // taken.
        int[] slots = findSlots(grid);
        if (slots == null) return;
        for (int i = 0; i < ingredients.length; i++) {
            // Count 3 takes 2 here and the craft takes the third. Count 1 takes nothing.
            int extra = ingredients[i].count - 1;
            if (extra > 0) {
                grid.func_70298_a(slots[i], extra);
            }
        }
    }

    /**
     * The grid slot used by each ingredient, or null when the grid does not match. Each ingredient
     * takes the first free slot holding its item in a big enough stack.
     */
    private int[] findSlots(InventoryCrafting grid) {
        int size = grid.func_70302_i_();
        // A claimed slot can't serve a second ingredient, so two ingredients of one item need two
        // slots.
        boolean[] used = new boolean[size];
        int[] slots = new int[ingredients.length];
        for (int i = 0; i < ingredients.length; i++) {
            slots[i] = -1;
            // First fit in slot order, with no backtracking. Say A×1 is listed before A×5 and the
            // slots hold 5 then 1: A×1 takes the 5, and A×5 finds nothing.
            for (int s = 0; s < size; s++) {
                ItemStack stack = grid.func_70301_a(s);
                if (!used[s] && ingredients[i].matches(stack) && stack.field_77994_a >= ingredients[i].count) {
                    used[s] = true;
                    slots[i] = s;
                    break;
                }
            }
            // One ingredient without a slot fails the whole match.
            if (slots[i] < 0) return null;
        }
        // Any filled slot left unclaimed rejects the grid.
        for (int s = 0; s < size; s++) {
            if (!used[s] && grid.func_70301_a(s) != null) return null;
        }
        return slots;
    }
}
