/*
 * Drives one Infinite Tsukuyomi event through InfiniteTsukuyomiManager. A first caster starts it
 * and a second is refused. The tree positions are unpacked from the event's packed block keys
 * while it builds up. Killing the caster ends the event, but casting stays refused until ticking
 * brings the event to its FINISHED phase, and by then every recorded tree position must be
 * cleared.
 */
package pelvaro.Mathioks.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import org.junit.Test;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.CT.InfiniteTsukuyomiEvent;
import pelvaro.Mathioks.Final.CT.InfiniteTsukuyomiManager;

/** InfiniteTsukuyomiManager: one event at a time on the server, its god tree, and its end when the caster falls. */
public class InfiniteTsukuyomiTest extends EntityTestBase {

    /**
     * The player gets 200000 maximum and current chakra and a Sharingan state of 4, so that the
     * cast is not refused for lack of either.
     */
    EntityPlayerMP caster(String name) {
        EntityPlayerMP p = playerAtOwnSpot(name);
        ExtendedPlayer.get(p).setMaxChakra(200000);
        ExtendedPlayer.get(p).setCurrentChakra(200000);
        ExtendedPlayer.get(p).setSharinganActive(4);
        return p;
    }

    @Test
    public void onlyOneEventRunsItGrowsATreeAndItEndsAndClearsWhenTheCasterDies() {
        EntityPlayerMP madara = caster("Madara");
        EntityPlayerMP rival = caster("Rival");
        assertEquals(Arrays.asList("Infinite Tsukuyomi!"), use(madara, "infinitetsukuyomi"));
        assertTrue(InfiniteTsukuyomiManager.isActive(world()));
        InfiniteTsukuyomiEvent event = InfiniteTsukuyomiManager.getEvent(world());
        assertEquals(madara.func_110124_au(), event.casterUUID);
        assertEquals(Arrays.asList("An Infinite Tsukuyomi is already underway."), use(rival, "infinitetsukuyomi"));

        // The tree grows block by block while the event builds up.
        tick(100);
        assertEquals(InfiniteTsukuyomiEvent.Phase.BUILDUP, event.phase);
        // The positions are copied out now so that the check after the decay can look at the very
        // same spots.
        List<long[]> tree = new ArrayList<long[]>();
        for (long key : event.placedBlocks) {
            tree.add(new long[] {InfiniteTsukuyomiEvent.unpackX(key), InfiniteTsukuyomiEvent.unpackY(key), InfiniteTsukuyomiEvent.unpackZ(key)});
        }
        assertFalse(tree.isEmpty());
        for (long[] b : tree) assertNotSame(Blocks.field_150350_a, world().func_147439_a((int) b[0], (int) b[1], (int) b[2]));

        // The caster's death ends it; new casts stay barred until the tree has decayed.
        madara.func_70097_a(DamageSource.field_76380_i, 1000.0F);
        assertEquals(InfiniteTsukuyomiEvent.EndCause.CASTER_DEAD, event.endCause);
        assertFalse(InfiniteTsukuyomiManager.isActive(world()));
        assertEquals(Arrays.asList("An Infinite Tsukuyomi is already underway."), use(rival, "infinitetsukuyomi"));
        // The loop ticks one at a time and stops as soon as no event is active anywhere. Its cap
        // of 1000 ticks means a decay that never ends fails the next assert instead of hanging the
        // test.
        for (int i = 0; i < 1000 && InfiniteTsukuyomiManager.hasAnyActiveAnywhere(); i++) tick(1);
        assertEquals(InfiniteTsukuyomiEvent.Phase.FINISHED, event.phase);
        for (long[] b : tree) assertSame(Blocks.field_150350_a, world().func_147439_a((int) b[0], (int) b[1], (int) b[2]));
    }
}
