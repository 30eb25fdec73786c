/*
 * Summons traders and senseis by command and counts the offers each makes to the buyer, then
 * checks how the randomizer trader's offers follow the RandomizerChance setting in
 * FreebuildConfig.cfg. withRandomizerChance rewrites that value, reloads the config and runs the
 * check inside, so every trader built there rolls under that chance. The save test rolls under 1.0
 * and loads under 0.0.
 */
package pelvaro.Mathioks.entities;

import static org.junit.Assert.assertEquals;

import java.util.function.Supplier;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import org.junit.Test;
import pelvaro.Mathioks.NPC.NinjaTrader;
import pelvaro.Mathioks.NPC.Traders.Sensei;

/** The NPC traders summoned by command: their kind, their offers, and the randomizer offers the config allows. */
public class NinjaTraderTest extends EntityTestBase {

    @Test
    public void tradersOfferTheirKindsWaresAndTheRandomizersTheConfigLets() throws Exception {
        EntityPlayerMP buyer = playerAtOwnSpot("Buyer");
        run("/narutosummon trader tools 1 Buyer");
        NinjaTrader tools = around(buyer, NinjaTrader.class, 1).get(0);
        // The tools trader reports 3 and makes 6 offers; the kenjutsu sensei below reports 2 and
        // makes 1.
        assertEquals(3, tools.func_70946_n());
        assertEquals(6, tools.func_70934_b(buyer).size());
        run("/narutosummon sensei kenjutsu 1 Buyer");
        Sensei sensei = around(buyer, Sensei.class, 1).get(0);
        assertEquals(2, sensei.func_70946_n());
        assertEquals(1, sensei.func_70934_b(buyer).size());
        // Both are removed and a tick passes, so the later one-block lookups do not find them.
        tools.func_70106_y();
        sensei.func_70106_y();
        tick(1);

        // Chance 1.0 must give all 9 randomizer offers and 0.0 none. Each randomizer is removed
        // inside the supplier, and a tick follows, so the next round starts with none left.
        for (String chance : new String[] {"1.0", "0.0"}) {
            int offers = withRandomizerChance(chance, () -> {
                run("/narutosummon trader randomizer 1 Buyer");
                NinjaTrader randomizer = around(buyer, NinjaTrader.class, 1).get(0);
                int size = randomizer.func_70934_b(buyer).size();
                randomizer.func_70106_y();
                return size;
            });
            tick(1);
            assertEquals(chance, chance.equals("1.0") ? 9 : 0, offers);
        }
    }

    @Test
    public void aTraderKeepsTheOffersItRolledThroughASave() throws Exception {
        EntityPlayerMP buyer = playerAtOwnSpot("Saver");
        NBTTagCompound saved = withRandomizerChance("1.0", () -> {
            NinjaTrader rolled = new NinjaTrader(world(), 5);
            assertEquals(9, rolled.func_70934_b(buyer).size());
            NBTTagCompound tag = new NBTTagCompound();
            rolled.func_70109_d(tag);
            return tag;
        });
        int offers = withRandomizerChance("0.0", () -> {
            // Loaded under chance 0.0, where a fresh roll gives 0 offers, so 9 can only come from
            // the saved tag.
            NinjaTrader loaded = new NinjaTrader(world(), 0);
            loaded.func_70020_e(saved);
            return loaded.func_70934_b(buyer).size();
        });
        assertEquals(9, offers);
    }

    private static <T> T withRandomizerChance(String chance, Supplier<T> check) throws Exception {
        // The regex takes any digits and dots after RandomizerChance"=, so it replaces whatever
        // value the file holds; if the key is absent, the text stays as it is.
        return withConfig("FreebuildConfig.cfg", text -> text.replaceAll("RandomizerChance\"=[0-9.]+", "RandomizerChance\"=" + chance),
                "/narutoconfig reload freebuildconfig", check);
    }
}
