// Stand-in for Minecraft's ContainerPlayer: the player's own screen: crafting result 0, 2x2 grid 1-4, armor 5-8, inventory 9-35, hotbar 36-44.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;

public class ContainerPlayer extends Container {
    private final InventoryCrafting craftMatrix = new InventoryCrafting(this, 2, 2);
    private final IInventory craftResult = new InventoryBasic("Result", false, 1);

    public ContainerPlayer(InventoryPlayer inventory, boolean localWorld, EntityPlayer player) {
        this.func_75146_a(new Slot(this.craftResult, 0, 144, 36));
        for (int i = 0; i < 4; ++i) this.func_75146_a(new Slot(this.craftMatrix, i, 88 + (i % 2) * 18, 26 + (i / 2) * 18));
        // Plain slots here; Minecraft's armor slots take only fitting armor, one item at a time.
        for (int i = 0; i < 4; ++i) this.func_75146_a(new Slot(inventory, inventory.func_70302_i_() - 1 - i, 8, 8 + i * 18));
        for (int i = 0; i < 27; ++i) this.func_75146_a(new Slot(inventory, 9 + i, 8 + (i % 9) * 18, 84 + (i / 9) * 18));
        for (int i = 0; i < 9; ++i) this.func_75146_a(new Slot(inventory, i, 8 + i * 18, 142));
    }

    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }
}
