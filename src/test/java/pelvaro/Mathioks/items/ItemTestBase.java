package pelvaro.Mathioks.items;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import org.junit.After;
import pelvaro.Mathioks.ModTest;

/** What the item tests share: a registered item by name, and a right-click with a given stack by a given player. */
abstract class ItemTestBase extends ModTest {

    /**
     * Counts players across all tests and is never reset, so every player gets a spot of his own.
     */
    private static int placed;
    private static final List<EntityPlayerMP> joined = new ArrayList<EntityPlayerMP>();

    /** A fresh player, set down on a spot of his own far from spawn, so that no test's projectiles or mobs reach another's players. */
    static EntityPlayerMP newPlayer(String name) {
        EntityPlayerMP p = login(name);
        // The nth player stands at x = 20000.5 + 200 × n, e.g. 20400.5 for n = 2; the .5 centres
        // him on a block.
        p.func_70012_b(20000.5D + 200.0D * placed++, p.field_70163_u, 0.5D, 0.0F, 0.0F);
        joined.add(p);
        return p;
    }

    @After
    public void logOut() {
        // Every player of the test leaves, and the list is cleared for the next test.
        for (EntityPlayerMP p : joined) server.func_71203_ab().logout(p);
        joined.clear();
    }

    static Item item(String name) {
        // Items are registered under the "PelvaRo:" prefix.
        return (Item) Item.field_150901_e.func_82594_a("PelvaRo:" + name);
    }

    /** The living entities of that kind in the player's world. */
    static <T> List<T> inWorld(EntityPlayerMP who, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Object o : who.field_70170_p.field_72996_f) {
            // Dead entities still in the list are skipped.
            if (type.isInstance(o) && !((net.minecraft.entity.Entity) o).field_70128_L) found.add(type.cast(o));
        }
        return found;
    }

    /** How many of that item the player carries in the main inventory. */
    static int carried(EntityPlayerMP who, Item item) {
        int n = 0;
        for (ItemStack s : who.field_71071_by.field_70462_a) {
            // Sums every stack of the item; the armor slots are not included.
            if (s != null && s.func_77973_b() == item) n += s.field_77994_a;
        }
        return n;
    }
}
