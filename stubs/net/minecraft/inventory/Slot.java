// Stand-in for Minecraft's Slot: one slot of an inventory as shown in a container, at a screen position.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot {
    private final int slotIndex;
    public final IInventory field_75224_c;
    public int field_75223_e;
    public int field_75221_f;

    public Slot(IInventory inventory, int index, int x, int y) {
        this.field_75224_c = inventory;
        this.slotIndex = index;
        this.field_75223_e = x;
        this.field_75221_f = y;
    }

    public ItemStack func_75211_c() {
        return this.field_75224_c.func_70301_a(this.slotIndex);
    }

    public boolean func_75216_d() {
        return this.func_75211_c() != null;
    }

    public void func_75215_d(ItemStack stack) {
        this.field_75224_c.func_70299_a(this.slotIndex, stack);
        this.func_75218_e();
    }

    public void func_75218_e() {
        this.field_75224_c.func_70296_d();
    }

    public ItemStack func_75209_a(int amount) {
        return this.field_75224_c.func_70298_a(this.slotIndex, amount);
    }

    public int func_75219_a() {
        return this.field_75224_c.func_70297_j_();
    }

    public boolean func_75214_a(ItemStack stack) {
        return true;
    }

    public boolean func_82869_a(EntityPlayer player) {
        return true;
    }

    public void func_82870_a(EntityPlayer player, ItemStack stack) {
        this.func_75218_e();
    }
}
