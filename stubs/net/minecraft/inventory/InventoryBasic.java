// Stand-in for Minecraft's InventoryBasic: a fixed number of item slots with a title.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class InventoryBasic implements IInventory {
    private final String inventoryTitle;
    private final boolean hasCustomName;
    protected final ItemStack[] inventoryContents;

    public InventoryBasic(String title, boolean customName, int size) {
        this.inventoryTitle = title;
        this.hasCustomName = customName;
        this.inventoryContents = new ItemStack[size];
    }

    public int func_70302_i_() {
        return this.inventoryContents.length;
    }

    public ItemStack func_70301_a(int slot) {
        return slot >= 0 && slot < this.inventoryContents.length ? this.inventoryContents[slot] : null;
    }

    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack stack = this.inventoryContents[slot];
        if (stack == null) return null;
        if (stack.field_77994_a <= amount) {
            this.inventoryContents[slot] = null;
            return stack;
        }
        ItemStack part = stack.func_77979_a(amount);
        if (stack.field_77994_a == 0) this.inventoryContents[slot] = null;
        return part;
    }

    public ItemStack func_70304_b(int slot) {
        ItemStack stack = this.inventoryContents[slot];
        this.inventoryContents[slot] = null;
        return stack;
    }

    public void func_70299_a(int slot, ItemStack stack) {
        this.inventoryContents[slot] = stack;
        if (stack != null && stack.field_77994_a > this.func_70297_j_()) stack.field_77994_a = this.func_70297_j_();
    }

    public String func_145825_b() {
        return this.inventoryTitle;
    }

    public boolean func_145818_k_() {
        return this.hasCustomName;
    }

    public int func_70297_j_() {
        return 64;
    }

    /**
     * Does nothing here, whereas Minecraft's version tells the inventory's registered change
     * listeners about the change.
     */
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
