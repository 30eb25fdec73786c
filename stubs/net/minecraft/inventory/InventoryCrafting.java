// Stand-in for Minecraft's InventoryCrafting: a width x height crafting grid that recipes are matched against.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class InventoryCrafting implements IInventory {
    private final ItemStack[] stackList;
    private final int inventoryWidth;

    public InventoryCrafting(Container container, int width, int height) {
        this.stackList = new ItemStack[width * height];
        this.inventoryWidth = width;
    }

    public int func_70302_i_() {
        return this.stackList.length;
    }

    public ItemStack func_70301_a(int slot) {
        return slot >= 0 && slot < this.stackList.length ? this.stackList[slot] : null;
    }

    /** The stack at a grid cell, or null outside the grid. */
    public ItemStack func_70463_b(int column, int row) {
        if (column < 0 || column >= this.inventoryWidth) return null;
        return this.func_70301_a(column + row * this.inventoryWidth);
    }

    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack stack = this.stackList[slot];
        if (stack == null) return null;
        if (stack.field_77994_a <= amount) {
            this.stackList[slot] = null;
            return stack;
        }
        ItemStack part = stack.func_77979_a(amount);
        if (stack.field_77994_a == 0) this.stackList[slot] = null;
        return part;
    }

    public ItemStack func_70304_b(int slot) {
        ItemStack stack = this.stackList[slot];
        this.stackList[slot] = null;
        return stack;
    }

    public void func_70299_a(int slot, ItemStack stack) {
        this.stackList[slot] = stack;
    }

    public String func_145825_b() {
        return "container.crafting";
    }

    public boolean func_145818_k_() {
        return false;
    }

    public int func_70297_j_() {
        return 64;
    }

    public void func_70296_d() {}

    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }

    public void func_70295_k_() {}

    public void func_70305_f() {}

    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }
}
