// Stand-in for Minecraft's ShapedRecipes: a pattern of inputs that must lie in the grid in that shape (or mirrored), anywhere in a 3x3 grid.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapedRecipes implements IRecipe {
    private final int width;
    private final int height;
    private final ItemStack[] items;
    private final ItemStack output;

    public ShapedRecipes(int width, int height, ItemStack[] items, ItemStack output) {
        this.width = width;
        this.height = height;
        this.items = items;
        this.output = output;
    }

    public boolean func_77569_a(InventoryCrafting grid, World world) {
        for (int dx = 0; dx <= 3 - this.width; ++dx) {
            for (int dy = 0; dy <= 3 - this.height; ++dy) {
                if (fits(grid, dx, dy, false) || fits(grid, dx, dy, true)) return true;
            }
        }
        return false;
    }

    private boolean fits(InventoryCrafting grid, int dx, int dy, boolean mirrored) {
        for (int x = 0; x < 3; ++x) {
            for (int y = 0; y < 3; ++y) {
                int px = x - dx, py = y - dy;
                ItemStack wanted = null;
                if (px >= 0 && py >= 0 && px < this.width && py < this.height) {
                    wanted = this.items[(mirrored ? this.width - px - 1 : px) + py * this.width];
                }
                ItemStack given = grid.func_70463_b(x, y);
                if (wanted == null ? given != null : !CraftingManager.matches(wanted, given)) return false;
            }
        }
        return true;
    }

    public ItemStack func_77572_b(InventoryCrafting grid) {
        return this.output.func_77946_l();
    }

    public int func_77570_a() {
        return this.width * this.height;
    }

    public ItemStack func_77571_b() {
        return this.output;
    }
}
