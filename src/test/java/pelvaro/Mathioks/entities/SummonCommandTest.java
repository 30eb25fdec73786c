/*
 * Runs /narutosummon as a server command and checks the world afterwards. The first test summons
 * three genin at a named player and checks where they stand, the name EntityList saves them under,
 * and the custom name after a tick. It then runs a table of malformed commands, compares the first
 * reply line (and the second where one is given), and confirms none of them added a mob. The
 * second test summons a passive Kurama and shows that it leaves its summoner alone until he hurts
 * it, then turns on him.
 */
package pelvaro.Mathioks.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;
import org.junit.Test;
import pelvaro.Mathioks.FinalBijuu.PassiveBijuu.EntityPassiveKyuubi;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleGenin;

/** /narutosummon: what it puts into the world, and what it refuses. */
public class SummonCommandTest extends EntityTestBase {

    @Test
    public void narutosummonPutsTheAskedMobsAtTheTargetPlayer() {
        EntityPlayerMP target = playerAtOwnSpot("SummonTarget");
        assertEquals(Arrays.asList("Successfully summoned 3 genin (enemy) at SummonTarget's location"),
                run("/narutosummon ENEMY Genin 3 SummonTarget"));
        // A 1.5-block range is enough, since the mobs are put at the target's own spot.
        List<EntitySimpleGenin> genins = around(target, EntitySimpleGenin.class, 1.5);
        assertEquals(3, genins.size());
        for (EntitySimpleGenin genin : genins) {
            // The tolerance is 0, so each genin must match the target's coordinate exactly.
            assertEquals(target.field_70163_u, genin.field_70163_u, 0.0);
            assertEquals("PelvaRo.EntitySimpleGenin", EntityList.func_75621_b(genin));
        }
        tick(1);
        assertEquals("Genin", genins.get(0).func_94057_bL());

        // Each row holds a command, the first reply line it must produce and, where present, the
        // second line.
        String[][] refused = {
            {"/narutosummon enemy", "Usage: /narutosummon <group> <mob> [amount] [player] - Groups: Enemy, PassiveTB, Trader, Sensei", "Available groups: enemy, passivetb, tb, trader, sensei"},
            {"/narutosummon dragons genin SummonTarget", "Unknown group: dragons", "Available groups: enemy, passivetb, tb, trader, sensei"},
            {"/narutosummon sensei dragon", "Unknown mob type: dragon"},
            {"/narutosummon enemy genin 0 SummonTarget", "Amount must be between 1 and 100"},
            {"/narutosummon enemy genin 101 SummonTarget", "Amount must be between 1 and 100"},
            {"/narutosummon enemy genin many SummonTarget", "Invalid amount: many"},
            {"/narutosummon enemy genin 2 Nobody", "Player not found: Nobody"},
        };
        for (String[] r : refused) {
            List<String> answer = run(r[0]);
            assertEquals(r[0], r[1], answer.get(0));
            if (r.length > 2) assertEquals(r[2], answer.get(1));
        }
        // Still three: none of the refused commands added a living mob within 5 blocks.
        assertEquals(3, around(target, EntityLiving.class, 5).size());
    }

    @Test
    public void aSummonedPassiveBeastOnlyFightsBack() {
        EntityPlayerMP caller = playerAtOwnSpot("BeastCaller");
        assertEquals(Arrays.asList("Successfully summoned 1 kurama (passivetb) at BeastCaller's location"),
                run("/narutosummon passivetb kurama 1 BeastCaller"));
        List<EntityPassiveKyuubi> beasts = around(caller, EntityPassiveKyuubi.class, 1.5);
        assertEquals(1, beasts.size());
        EntityPassiveKyuubi beast = beasts.get(0);

        // After 100 ticks at the player's side the beast has no target and the player still has
        // his full 20 health.
        tick(100);
        assertNull(beast.func_70638_az());
        assertEquals(20.0F, caller.func_110143_aJ(), 0.0F);
        // Damage sourced to the caller makes him the target; one tick later his health is 0.
        beast.func_70097_a(DamageSource.func_76365_a(caller), 10.0F);
        tick(1);
        assertEquals(caller, beast.func_70638_az());
        assertEquals(0.0F, caller.func_110143_aJ(), 0.0F);
    }
}
