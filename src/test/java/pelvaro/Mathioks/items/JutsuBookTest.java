/*
 * Opens the jutsu book with a right-click and moves five gold from player slot 9 into the book's
 * slot 3 with two clicks. The stack is then read back from the book's NBT Items list and again
 * from the reopened container.
 */
package pelvaro.Mathioks.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import org.junit.Test;
import pelvaro.Mathioks.FinalUtilities.ContainerItem;

/** The jutsu book: its right-click opens its slots, and what is put there stays in the book. */
public class JutsuBookTest extends ItemTestBase {

    @Test
    public void aStackPutInTheBookStaysInItsTagAndShowsWhenReopened() {
        EntityPlayerMP p = newPlayer("Reader");
        // Player slot 9 is the book container's slot 27.
        p.field_71071_by.field_70462_a[9] = new ItemStack(item("ryogold"), 5);

        use(p, "jutsubook");
        assertTrue(p.field_71070_bA instanceof ContainerItem);
        // The click on container slot 27 picks up the stack, and the click on slot 3 puts it into
        // the book.
        p.field_71070_bA.func_75144_a(27, 0, 0, p);
        p.field_71070_bA.func_75144_a(3, 0, 0, p);
        assertNull(p.field_71071_by.field_70462_a[9]);

        ItemStack book = p.func_70694_bm();
        // Index 0 of the tag's Items list holds the stack, stored with its slot byte of 3.
        NBTTagCompound entry = book.field_77990_d.func_150295_c("Items", 10).func_150305_b(0);
        assertEquals(3, entry.func_74771_c("Slot"));
        assertSame(item("ryogold"), ItemStack.func_77949_a(entry).func_77973_b());

        // Closing and reopening the book fills its slots from the tag alone, so the five gold must
        // come back from there.
        p.func_71053_j();
        use(p, "jutsubook");
        ItemStack shown = p.field_71070_bA.func_75139_a(3).func_75211_c();
        assertSame(item("ryogold"), shown.func_77973_b());
        assertEquals(5, shown.field_77994_a);
    }
}
