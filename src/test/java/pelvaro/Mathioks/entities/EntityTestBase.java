package pelvaro.Mathioks.entities;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import org.junit.After;
import org.junit.Before;
import pelvaro.Mathioks.ModTest;

/**
 * The entity tests play each at a spot of their own, far from the others and from the spawn; what a test
 * brings into the world (entities, players) leaves it when the test ends.
 */
abstract class EntityTestBase extends ModTest {
    /**
     * Never reset and shared by all entity tests, so each call gets a new x: 3000.5, 3400.5,
     * 3800.5 and so on.
     */
    private static int spots;
    private final List<EntityPlayerMP> players = new ArrayList<EntityPlayerMP>();
    private Set<Object> present;

    @Before
    public void noteWorld() {
        // A snapshot of what was present before the test. Only entities added since are removed
        // afterwards.
        present = new HashSet<Object>(world().field_72996_f);
    }

    @After
    public void clearWorld() {
        for (Object o : world().field_72996_f) {
            // Players are skipped here and leave by logout below, which happens only for players
            // this base logged in.
            if (!present.contains(o) && !(o instanceof EntityPlayer)) ((Entity) o).func_70106_y();
        }
        for (EntityPlayerMP p : players) server.func_71203_ab().logout(p);
        // One tick so the removals and logouts take effect before the next test.
        tick(1);
    }

    /** A fresh player (logged out after the test). */
    EntityPlayerMP join(String name) {
        EntityPlayerMP p = login(name);
        players.add(p);
        return p;
    }

    /** A fresh player standing on the ground at a spot no other test uses. */
    EntityPlayerMP playerAtOwnSpot(String name) {
        EntityPlayerMP p = join(name);
        // 400 blocks between spots keeps each test's entities out of the others' range; .5 puts
        // the player mid-block.
        p.func_70107_b(3000.5 + 400 * spots++, 64, 0.5);
        return p;
    }

    static World world() {
        return player.field_70170_p;
    }

    /** The living (not dead) entities of a kind within range blocks of the center. */
    static <T extends Entity> List<T> around(Entity center, Class<T> type, double range) {
        List<T> found = new ArrayList<T>();
        for (Object o : world().func_72872_a(type, center.field_70121_D.func_72314_b(range, range, range))) {
            // Entities marked dead can still be found by the lookup, so they are left out.
            if (!((Entity) o).field_70128_L) found.add(type.cast(o));
        }
        return found;
    }


    /** A new stack of the registered item: a fresh copy, with no cooldown of its own. */
    static ItemStack fresh(String itemName) {
        return new ItemStack((Item) Item.field_150901_e.func_82594_a("PelvaRo:" + itemName));
    }

    static EntityZombie zombieAt(double x, double y, double z) {
        EntityZombie zombie = new EntityZombie(world());
        zombie.func_70107_b(x, y, z);
        world().func_72838_d(zombie);
        return zombie;
    }

    /** A value as the config file under config/PelvaRo shows it, e.g. ("EnemyConfig.cfg", "Genin", "D:Health"). */
    static String configValue(String file, String category, String key) throws IOException {
        String text = new String(Files.readAllBytes(new File("config/PelvaRo/" + file).toPath()), StandardCharsets.UTF_8);
        // Finds the first "category {" and then the first key after it, so the key must lie inside
        // that category. A missing category gives -1, which indexOf treats as 0, so the key is
        // then searched from the top of the file.
        int from = text.indexOf(category + " {");
        int at = text.indexOf(key + "=", from);
        // The value runs from after "key=" to the line end, trimmed: "I:GlobalSpawnWeight=5" gives
        // "5".
        return text.substring(at + key.length() + 1, text.indexOf('\n', at)).trim();
    }

    /** Runs the check with the config file changed and reloaded by the command, then puts the file back and reloads it. */
    static <T> T withConfig(String file, UnaryOperator<String> change, String reload, Supplier<T> check) throws IOException {
        File cfg = new File("config/PelvaRo/" + file);
        // The original text is kept so finally can write it back and reload even when the check
        // throws.
        String original = new String(Files.readAllBytes(cfg.toPath()), StandardCharsets.UTF_8);
        try {
            Files.write(cfg.toPath(), change.apply(original).getBytes(StandardCharsets.UTF_8));
            run(reload);
            return check.get();
        } finally {
            Files.write(cfg.toPath(), original.getBytes(StandardCharsets.UTF_8));
            run(reload);
        }
    }
}
