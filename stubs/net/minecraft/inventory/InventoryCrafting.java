// Stand-in for Minecraft's InventoryCrafting: a width x height crafting grid that recipes are matched against.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryCrafting extends InventoryBasic {
    private final int inventoryWidth;

    /**
     * The container is ignored: unlike Minecraft, grid changes trigger no recipe match.
     */
    public InventoryCrafting(Container container, int width, int height) {
        super("container.crafting", false, width * height);
        this.inventoryWidth = width;
    }

    /** The stack at a grid cell, or null outside the grid. */
    public ItemStack func_70463_b(int column, int row) {
        if (column < 0 || column >= this.inventoryWidth) return null;
        return this.func_70301_a(column + row * this.inventoryWidth);
    }

    /** A grid cell holds the stack as it is, without the stack-size limit. */
    public void func_70299_a(int slot, ItemStack stack) {
        this.inventoryContents[slot] = stack;
    }
}
