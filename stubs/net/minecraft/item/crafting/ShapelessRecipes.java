// Stand-in for Minecraft's ShapelessRecipes: a set of inputs that may lie anywhere in the grid.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapelessRecipes implements IRecipe {
    private final ItemStack output;
    private final List<ItemStack> inputs;

    public ShapelessRecipes(ItemStack output, List<ItemStack> inputs) {
        this.output = output;
        this.inputs = inputs;
    }

    public boolean func_77569_a(InventoryCrafting grid, World world) {
        List<ItemStack> left = new ArrayList<ItemStack>(this.inputs);
        for (int i = 0; i < grid.func_70302_i_(); ++i) {
            ItemStack given = grid.func_70301_a(i);
            if (given == null) continue;
            boolean found = false;
            for (int k = 0; k < left.size() && !found; ++k) {
                if (CraftingManager.matches(left.get(k), given)) {
                    left.remove(k);
                    found = true;
                }
            }
            if (!found) return false;
        }
        return left.isEmpty();
    }

    public ItemStack func_77572_b(InventoryCrafting grid) {
        return this.output.func_77946_l();
    }

    public int func_77570_a() {
        return this.inputs.size();
    }

    public ItemStack func_77571_b() {
        return this.output;
    }
}
