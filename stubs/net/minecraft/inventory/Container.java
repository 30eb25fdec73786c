// Stand-in for Minecraft's Container: the slots of an open inventory screen, clicks on them and moving stacks between them.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List field_75151_b = new ArrayList();
    public int field_75152_c;

    protected Slot func_75146_a(Slot slot) {
        this.field_75151_b.add(slot);
        return slot;
    }

    public Slot func_75139_a(int index) {
        return (Slot) this.field_75151_b.get(index);
    }

    /** Listeners would get the changed slots pushed to their clients; there are none here. */
    public void func_75132_a(ICrafting listener) {}

    /**
     * Empty here; Minecraft's compares each slot with its last-sent copy and sends the changed
     * stacks to the listeners.
     */
    public void func_75142_b() {}

    public abstract boolean func_75145_c(EntityPlayer player);

    /**
     * Always null here, unlike Minecraft's base version, which returns the slot's current stack.
     */
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return null;
    }

    /**
     * A click on a slot. Mode 0 picks up, puts down, adds to or swaps with the stack on the cursor
     * (button 1: half a stack / one item); mode 1 is a shift-click. Returns the slot's stack as it was.
     */
    public ItemStack func_75144_a(int slotId, int button, int mode, EntityPlayer player) {
        // Unlike Minecraft, slot -999 (a click outside the window) drops nothing, and modes 2 and
        // up do nothing.
        if (slotId < 0 || slotId >= this.field_75151_b.size()) return null;
        if (mode == 1) {
            ItemStack moved = this.func_82846_b(player, slotId);
            return moved == null ? null : moved.func_77946_l();
        }
        if (mode != 0) return null;
        InventoryPlayer inventory = player.field_71071_by;
        Slot slot = this.func_75139_a(slotId);
        ItemStack inSlot = slot.func_75211_c();
        ItemStack cursor = inventory.func_70445_o();
        ItemStack before = inSlot == null ? null : inSlot.func_77946_l();
        if (inSlot == null) {
            if (cursor != null && slot.func_75214_a(cursor)) {
                int n = Math.min(button == 0 ? cursor.field_77994_a : 1, slot.func_75219_a());
                slot.func_75215_d(cursor.func_77979_a(n));
                if (cursor.field_77994_a == 0) inventory.func_70437_b(null);
            }
        } else if (slot.func_82869_a(player)) {
            if (cursor == null) {
                ItemStack taken = slot.func_75209_a(button == 0 ? inSlot.field_77994_a : (inSlot.field_77994_a + 1) / 2);
                inventory.func_70437_b(taken);
                slot.func_82870_a(player, taken);
            } else if (slot.func_75214_a(cursor)) {
                if (sameKind(inSlot, cursor)) {
                    int room = Math.min(slot.func_75219_a(), cursor.func_77976_d()) - inSlot.field_77994_a;
                    int n = Math.min(button == 0 ? cursor.field_77994_a : 1, room);
                    if (n > 0) {
                        cursor.func_77979_a(n);
                        inSlot.field_77994_a += n;
                        if (cursor.field_77994_a == 0) inventory.func_70437_b(null);
                    }
                } else if (cursor.field_77994_a <= slot.func_75219_a()) {
                    slot.func_75215_d(cursor);
                    inventory.func_70437_b(inSlot);
                }
            }
            slot.func_75218_e();
        }
        return before;
    }

    /** Moves the stack into the slots start..end-1 (backwards if reverse): onto equal stacks first, then into an empty slot. */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && stack.field_77994_a > 0; ++pass) {
            for (int k = 0; k < end - start && stack.field_77994_a > 0; ++k) {
                Slot slot = this.func_75139_a(reverse ? end - 1 - k : start + k);
                ItemStack there = slot.func_75211_c();
                if (pass == 0 && there != null && sameKind(there, stack) && stack.func_77976_d() > 1) {
                    int n = Math.min(stack.field_77994_a, stack.func_77976_d() - there.field_77994_a);
                    if (n > 0) {
                        there.field_77994_a += n;
                        stack.field_77994_a -= n;
                        slot.func_75218_e();
                        moved = true;
                    }
                } else if (pass == 1 && there == null) {
                    slot.func_75215_d(stack.func_77946_l());
                    stack.field_77994_a = 0;
                    moved = true;
                }
            }
        }
        return moved;
    }

    private static boolean sameKind(ItemStack a, ItemStack b) {
        if (a.func_77973_b() != b.func_77973_b() || a.func_77960_j() != b.func_77960_j()) return false;
        return a.field_77990_d == null ? b.field_77990_d == null : a.field_77990_d.equals(b.field_77990_d);
    }
}
