// Stand-in for Minecraft's InventoryPlayer: 36 main slots (0-8 the hotbar), 4 armor slots, the held slot and the cursor stack.
package net.minecraft.entity.player;

import java.util.Objects;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class InventoryPlayer implements IInventory {
    public ItemStack[] field_70462_a = new ItemStack[36];
    public ItemStack[] field_70460_b = new ItemStack[4];
    public int field_70461_c;
    public EntityPlayer field_70458_d;
    private ItemStack itemStack;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
    }

    public ItemStack func_70448_g() {
        return this.field_70461_c >= 0 && this.field_70461_c < 9 ? this.field_70462_a[this.field_70461_c] : null;
    }

    public boolean func_146028_b(Item item) {
        for (ItemStack stack : this.field_70462_a) {
            if (stack != null && stack.func_77973_b() == item) return true;
        }
        return false;
    }

    public ItemStack func_70440_f(int slot) { return this.field_70460_b[slot]; }

    public void func_70437_b(ItemStack stack) { this.itemStack = stack; }

    public ItemStack func_70445_o() { return this.itemStack; }

    // Stores the stack: first onto equal stacks that have room, then into empty slots; true if any of it was stored.
    public boolean func_70441_a(ItemStack stack) {
        if (stack == null || stack.field_77994_a <= 0 || stack.func_77973_b() == null) return false;
        int before = stack.field_77994_a;
        int max = Math.min(stack.func_77976_d(), this.func_70297_j_());
        if (max > 1) {
            for (int i = 0; i < this.field_70462_a.length && stack.field_77994_a > 0; ++i) {
                ItemStack s = this.field_70462_a[i];
                if (s != null && s.func_77973_b() == stack.func_77973_b() && s.func_77960_j() == stack.func_77960_j()
                        && Objects.equals(s.field_77990_d, stack.field_77990_d) && s.field_77994_a < max) {
                    int moved = Math.min(max - s.field_77994_a, stack.field_77994_a);
                    s.field_77994_a += moved;
                    stack.field_77994_a -= moved;
                }
            }
        }
        for (int i = 0; i < this.field_70462_a.length && stack.field_77994_a > 0; ++i) {
            if (this.field_70462_a[i] == null) {
                ItemStack s = stack.func_77946_l();
                s.field_77994_a = Math.min(max, stack.field_77994_a);
                stack.field_77994_a -= s.field_77994_a;
                this.field_70462_a[i] = s;
            }
        }
        // In creative mode this stub discards the leftover even after part was stored, while
        // Minecraft does so only when nothing could be stored and otherwise leaves the rest in the
        // stack.
        if (stack.field_77994_a > 0 && this.field_70458_d.field_71075_bZ.field_75098_d) {
            stack.field_77994_a = 0;
            return true;
        }
        return stack.field_77994_a < before;
    }

    public int func_70302_i_() { return this.field_70462_a.length + this.field_70460_b.length; }

    public ItemStack func_70301_a(int slot) {
        return slot < this.field_70462_a.length ? this.field_70462_a[slot] : this.field_70460_b[slot - this.field_70462_a.length];
    }

    public void func_70299_a(int slot, ItemStack stack) {
        if (slot < this.field_70462_a.length) this.field_70462_a[slot] = stack;
        else this.field_70460_b[slot - this.field_70462_a.length] = stack;
    }

    public ItemStack func_70298_a(int slot, int count) {
        ItemStack stack = this.func_70301_a(slot);
        if (stack == null) return null;
        if (stack.field_77994_a <= count) {
            this.func_70299_a(slot, null);
            return stack;
        }
        ItemStack part = stack.func_77979_a(count);
        if (stack.field_77994_a == 0) this.func_70299_a(slot, null);
        return part;
    }

    public ItemStack func_70304_b(int slot) {
        ItemStack stack = this.func_70301_a(slot);
        this.func_70299_a(slot, null);
        return stack;
    }

    public String func_145825_b() { return "container.inventory"; }

    public boolean func_145818_k_() { return false; }

    public int func_70297_j_() { return 64; }

    /**
     * This body is empty here, while Minecraft marks the inventory as changed.
     */
    public void func_70296_d() {}

    public boolean func_70300_a(EntityPlayer player) {
        return !this.field_70458_d.field_70128_L && player.func_70068_e(this.field_70458_d) <= 64.0D;
    }

    public void func_70295_k_() {}

    public void func_70305_f() {}

    public boolean func_94041_b(int slot, ItemStack stack) { return true; }

    public NBTTagList func_70442_a(NBTTagList list) {
        for (int i = 0; i < this.func_70302_i_(); ++i) {
            ItemStack stack = this.func_70301_a(i);
            if (stack != null) {
                NBTTagCompound tag = new NBTTagCompound();
                tag.func_74774_a("Slot", (byte) (i < 36 ? i : i - 36 + 100));
                stack.func_77955_b(tag);
                list.func_74742_a(tag);
            }
        }
        return list;
    }

    public void func_70443_b(NBTTagList list) {
        this.field_70462_a = new ItemStack[36];
        this.field_70460_b = new ItemStack[4];
        for (int i = 0; i < list.func_74745_c(); ++i) {
            NBTTagCompound tag = list.func_150305_b(i);
            int slot = tag.func_74771_c("Slot") & 255;
            ItemStack stack = ItemStack.func_77949_a(tag);
            if (stack == null) continue;
            if (slot < 36) this.field_70462_a[slot] = stack;
            else if (slot >= 100 && slot < 104) this.field_70460_b[slot - 100] = stack;
        }
    }

    /** Gives each carried item its inventory tick. */
    public void func_70429_k() {
        // Forge's version also gives each worn armor piece its onArmorTick, but this stub ticks
        // main slots only.
        for (int i = 0; i < this.field_70462_a.length; i++) {
            if (this.field_70462_a[i] != null) {
                this.field_70462_a[i].func_77973_b().func_77663_a(this.field_70462_a[i], this.field_70458_d.field_70170_p, this.field_70458_d, i, this.field_70461_c == i);
            }
        }
    }
}
