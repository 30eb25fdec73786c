package pelvaro.Mathioks.Commands;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.ServerConfigurationManager;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ModTest;

/** What the command tests share: fresh operators, inventory counts, database reads, captured server output. */
public abstract class CommandTest extends ModTest {

    /** A fresh player made operator, so a test changes no one else's data. */
    protected static EntityPlayerMP op(String name) {
        // A name unique to the test keeps its row apart from the rows of other tests.
        server.func_71203_ab().addOp(ServerConfigurationManager.offlineProfile(name));
        return login(name);
    }

    protected static ExtendedPlayer props(EntityPlayerMP p) {
        return ExtendedPlayer.get(p);
    }

    protected static Item item(String name) {
        // Looked up under the PelvaRo domain. A name that isn't registered makes count return 0.
        return (Item) Item.field_150901_e.func_82594_a("PelvaRo:" + name);
    }

    /** How many of this registered item the player carries. */
    protected static int count(EntityPlayerMP p, String name) {
        int n = 0;
        for (ItemStack stack : p.field_71071_by.field_70462_a) {
            // Adds stack sizes, so stacks of 3 and 5 count as 8.
            if (stack != null && stack.func_77973_b() == item(name)) n += stack.field_77994_a;
        }
        return n;
    }

    protected static void hold(EntityPlayerMP p, ItemStack stack) {
        p.field_71071_by.func_70299_a(p.field_71071_by.field_70461_c, stack);
    }

    /** A column of the player's row, found by name as the offline paths find it; null when there is no row. */
    protected static Object db(String column, String name) throws Exception {
        // The column is pasted into the SQL text, so it must be a real column name. Only the
        // player name is bound.
        try (PreparedStatement ps = ExtendedPlayer.getConnection().prepareStatement("SELECT " + column + " FROM player_data WHERE player_name = ?")) {
            ps.setString(1, name);
            ResultSet rs = ps.executeQuery();
            // Only the first row is read if a name occurs more than once.
            return rs.next() ? rs.getObject(1) : null;
        }
    }

    protected static int dbInt(String column, String name) throws Exception {
        // Throws NullPointerException when there is no row or the value is NULL. Use db when
        // absence is expected.
        return ((Number) db(column, name)).intValue();
    }

    /** What the server printed to standard output while the line ran. */
    protected static String stdout(EntityPlayerMP sender, String line) {
        // System.out is swapped for the run and put back in finally, even if the command throws,
        // so later tests print normally.
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            run(sender, line);
        } finally {
            System.setOut(old);
        }
        return out.toString();
    }
}
