package pelvaro.Mathioks.FinalUtilities;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * The inventory inside a jutsu book stack. The contents are read from the stack's "Items" tag when
 * the book is opened and written back to it on every change, so they travel with the stack.
 */
public class JutsuBook implements IInventory {
    public static final int SIZE = 27;

    private final ItemStack book;
    private final ItemStack[] contents = new ItemStack[SIZE];

    public JutsuBook(ItemStack book) {
        this.book = book;
        // A missing tag is created here so that both the read below and later writes can rely on
        // it.
        if (book.field_77990_d == null) {
            book.field_77990_d = new NBTTagCompound();
        }
        // Type 10 selects compound entries; a book with no "Items" list reads as empty.
        NBTTagList items = book.field_77990_d.func_150295_c("Items", 10);
        for (int i = 0; i < items.func_74745_c(); i++) {
            NBTTagCompound entry = items.func_150305_b(i);
            // The byte is read as unsigned: a stored -56 becomes 200, which is then skipped
            // instead of being used as a negative index.
            int slot = entry.func_74771_c("Slot") & 255;
            if (slot < SIZE) {
                contents[slot] = ItemStack.func_77949_a(entry);
            }
        }
    }

    @Override
    public int func_70302_i_() {
        return SIZE;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        // An index out of range reads as an empty slot.
        return slot >= 0 && slot < SIZE ? contents[slot] : null;
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack stack = func_70301_a(slot);
        if (stack == null) {
            return null;
        }
        ItemStack taken;
        // Asking for at least the whole stack takes the stack itself and empties the slot; 10
        // items with 4 taken leaves 6.
        if (stack.field_77994_a <= amount) {
            taken = stack;
            contents[slot] = null;
        } else {
            taken = stack.func_77979_a(amount);
        }
        // Every removal is written straight back to the book's tag.
        func_70296_d();
        return taken;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        // Nothing is dropped when the window closes; the contents stay in the book.
        return null;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        // An index out of range is ignored without a write.
        if (slot < 0 || slot >= SIZE) {
            return;
        }
        contents[slot] = stack;
        // Trimming changes the given stack itself, so a stack of 70 is stored as 64.
        if (stack != null && stack.field_77994_a > func_70297_j_()) {
            stack.field_77994_a = func_70297_j_();
        }
        func_70296_d();
    }

    @Override
    public String func_145825_b() {
        return "Jutsu Book";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    /**
     * Writes the contents back into the book's tag.
     */
    @Override
    public void func_70296_d() {
        // The list is rebuilt from scratch, so emptied slots disappear from the tag.
        NBTTagList items = new NBTTagList();
        for (int i = 0; i < SIZE; i++) {
            if (contents[i] != null) {
                NBTTagCompound entry = new NBTTagCompound();
                entry.func_74774_a("Slot", (byte) i);
                contents[i].func_77955_b(entry);
                items.func_74742_a(entry);
            }
        }
        // The tag may have been cleared since the constructor ran, so it is created again if
        // missing.
        if (book.field_77990_d == null) {
            book.field_77990_d = new NBTTagCompound();
        }
        // This replaces any earlier "Items" list as a whole.
        book.field_77990_d.func_74782_a("Items", items);
    }

    /**
     * Usable while the player still holds this book.
     */
    @Override
    public boolean func_70300_a(EntityPlayer player) {
        // This is an identity check: only this exact stack object counts, so a copy of the book or
        // a switch to another held item ends access.
        return player.func_70694_bm() == book;
    }

    @Override
    public void func_70295_k_() {
    }

    @Override
    public void func_70305_f() {
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        // A book cannot hold another jutsu book.
        return stack == null || !(stack.func_77973_b() instanceof ItemJutsuBook);
    }
}
