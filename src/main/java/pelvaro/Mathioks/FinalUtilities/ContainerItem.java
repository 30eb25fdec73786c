package pelvaro.Mathioks.FinalUtilities;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Container for a jutsu book: the book's 27 slots in three rows, then the player's inventory and
 * hotbar below, laid out like a chest.
 */
public class ContainerItem extends Container {
    public final JutsuBook inventory;

    public ContainerItem(EntityPlayer player, InventoryPlayer playerInventory, JutsuBook inventory) {
        this.inventory = inventory;

        // Container slots 0-26 are the book's slots 0-26.
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Book slot col + row * 9 sits 18 pixels per step; row 2, col 8 is slot 26 at
                // (152, 54).
                this.func_75146_a(new BookSlot(inventory, col + row * 9, 8 + col * 18, 18 + row * 18));
            }
        }
        // Container slots 27-53 are player slots 9-35; 54-62 are the hotbar, player slots 0-8.
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Offset 9 skips the hotbar, which occupies player slots 0-8; these rows start at
                // y 84.
                this.func_75146_a(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; ++col) {
            // The hotbar row sits at y 142, below the three inventory rows.
            this.func_75146_a(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        // The window stays open only while the player still holds this book's stack.
        return inventory.func_70300_a(player);
    }

    /**
     * Shift-click moves a stack between the book and the player's slots. Returning null ends the
     * caller's repeat loop.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int slot) {
        ItemStack itemstack = null;
        Slot slotObject = (Slot) this.field_75151_b.get(slot);

        if (slotObject != null && slotObject.func_75216_d()) {
            ItemStack stackInSlot = slotObject.func_75211_c();
            // The copy keeps the count from before the move, so the comparison below can see
            // whether anything moved.
            itemstack = stackInSlot.func_77946_l();

            // Slots below 27 are the book's, so their stacks go to the player's slots 27-62; all
            // others go into the book.
            if (slot < JutsuBook.SIZE) {
                if (!this.func_75135_a(stackInSlot, JutsuBook.SIZE, this.field_75151_b.size(), true)) return null;
            } else {
                // The book's own check runs first, so a shift-click never moves a jutsu book into
                // it.
                if (!inventory.func_94041_b(0, stackInSlot)) return null;
                if (!this.func_75135_a(stackInSlot, 0, JutsuBook.SIZE, false)) return null;
            }

            // A fully moved stack leaves the slot empty rather than holding a stack of size zero.
            if (stackInSlot.field_77994_a == 0) slotObject.func_75215_d((ItemStack) null);
            else slotObject.func_75218_e();

            // Nothing moved, so null is returned instead of the copy.
            if (stackInSlot.field_77994_a == itemstack.field_77994_a) return null;
            slotObject.func_82870_a(player, stackInSlot);
        }
        return itemstack;
    }

    /**
     * A book slot accepts what the book accepts, so a jutsu book cannot be put inside one.
     */
    private static class BookSlot extends Slot {
        BookSlot(IInventory inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean func_75214_a(ItemStack stack) {
            // Slot 0 is passed whatever this slot's index is, because the book's check does not
            // depend on the slot.
            return this.field_75224_c.func_94041_b(0, stack);
        }
    }
}
