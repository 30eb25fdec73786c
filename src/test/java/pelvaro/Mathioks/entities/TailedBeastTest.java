/*
 * Summons tailed beasts with the /narutosummon command and checks them through chat, health, saved
 * data and drops. Kurama is announced, hunts the nearest player and scales incoming damage. It
 * turns enraged under 30% health, keeps that through a save and drops Ryo gold on defeat. Passive
 * Kurama, Juubi and Ten Tails must leave their player alone until struck and answer only the
 * striker. Isobu in water must keep its speed bounded.
 */
package pelvaro.Mathioks.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import org.junit.Test;
import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.ConfigurableBijuu;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemyIsobu;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemyKurama;

/** A hostile tailed beast from /narutosummon tb: announced, hunting, hard to hurt, enraged when low, saved, defeated. */
public class TailedBeastTest extends EntityTestBase {

    @Test
    public void aSummonedTailedBeastHuntsIsAnnouncedAndDropsItsLootWhenDefeated() throws Exception {
        EntityPlayerMP hunter = playerAtOwnSpot("BeastHunter");
        EntityPlayerMP prey = join("BeastPrey");
        prey.func_70107_b(hunter.field_70165_t + 20, 64, hunter.field_70161_v);
        // The tester's chat length is noted before the command so chatSince reads only the lines
        // that follow it.
        int testerChat = player.chatLines.size();
        run("/narutosummon tb kurama 1 BeastHunter");
        EntityEnemyKurama kurama = around(hunter, EntityEnemyKurama.class, 1).get(0);
        // Kurama spawns at the hunter, so moving the hunter 150 blocks back leaves the prey, 20
        // blocks the other way, as the nearest player.
        assertEquals(15000.0F, kurama.func_110138_aP(), 0.0F);
        hunter.func_70107_b(hunter.field_70165_t - 150, 64, hunter.field_70161_v);

        // Announced server-wide on its first tick; then it goes for the nearest player unprovoked.
        tick(1);
        // The expected warning uses the beast's coordinates cast to int, so x = 12.7 is written as
        // X:12.
        String warning = "[WARNING] Kurama (9-Tails) has appeared at X:" + (int) kurama.field_70165_t + " Y:64 Z:" + (int) kurama.field_70161_v + "!";
        assertTrue(chatSince(player, testerChat).contains(warning));
        assertTrue(chatSince(prey, 0).contains(warning));
        tick(100);
        // Zero health after 100 ticks means the unprovoked beast reached and killed the prey.
        assertEquals(0.0F, prey.func_110143_aJ(), 0.0F);

        // Players' blows count at 70%, other attackers' at a quarter of that.
        EntityZombie zombie = zombieAt(kurama.field_70165_t + 50, 64, kurama.field_70161_v);
        float before = kurama.func_110143_aJ();
        // A 100-point blow from the hunter counts at 70%, taking 70 health.
        kurama.func_70097_a(DamageSource.func_76365_a(hunter), 100.0F);
        assertEquals(before - 70.0F, kurama.func_110143_aJ(), 0.01F);
        tick(20);
        before = kurama.func_110143_aJ();
        // A 100-point blow from the zombie counts at a quarter of the player rate, 100 * 0.7 *
        // 0.25 = 17.5.
        kurama.func_70097_a(DamageSource.func_76358_a(zombie), 100.0F);
        assertEquals(before - 17.5F, kurama.func_110143_aJ(), 0.01F);

        // Under 30% health it is enraged, and a save keeps that.
        tick(20);
        assertFalse(kurama.isEnraged());
        // The raw damage is chosen so that after the 0.7 scaling health lands at 4000, under 30%
        // of 15000 (4500). From 14912.5, (14912.5 - 4000) / 0.7 = 15589.3 raw, of which 70% is
        // 10912.5.
        kurama.func_70097_a(DamageSource.func_76365_a(hunter), (kurama.func_110143_aJ() - 4000.0F) / 0.7F);
        tick(1);
        assertTrue(kurama.isEnraged());
        NBTTagCompound saved = new NBTTagCompound();
        kurama.func_70109_d(saved);
        // A fresh Kurama is created by its registered name and given the saved data, and it must
        // read back as enraged.
        EntityEnemyKurama loaded = (EntityEnemyKurama) EntityList.func_75620_a("PelvaRo.EntityEnemyKurama", world());
        loaded.func_70020_e(saved);
        assertTrue(loaded.isEnraged());

        // Defeated by a player: announced, and at least 35 gold Ryo on the ground.
        tick(20);
        kurama.func_70097_a(DamageSource.func_76365_a(hunter), 100000.0F);
        assertTrue(chatSince(player, testerChat).contains("[VICTORY] Kurama has been defeated by BeastHunter!"));
        int gold = 0;
        // Gold is counted per item entity within 12 blocks, not per item inside each stack, so 35
        // separate entities are needed.
        for (EntityItem item : around(kurama, EntityItem.class, 12)) {
            if (item.func_92059_d().func_77973_b() == AddedItems.RyoGold) gold++;
        }
        assertTrue("gold " + gold, gold >= 35);
    }

    @Test
    public void passiveKuramaJuubiAndTenTailsSpareWhoLeavesThemAloneAndFightWhoHitsThem() {
        // Each beast gets its own player whose name ends in the beast's name, and the same player
        // name is used in both summon commands.
        for (String beast : new String[] {"kurama", "juubi", "10tails"}) {
            EntityPlayerMP p = playerAtOwnSpot("Calm" + beast);
            run("/narutosummon enemy genin 2 " + p.func_70005_c_());
            run("/narutosummon passivetb " + beast + " 1 " + p.func_70005_c_());
            ConfigurableBijuu bijuu = around(p, ConfigurableBijuu.class, 1).get(0);
            // Full 20 health after 300 ticks means the passive beast left its player alone.
            tick(300);
            assertEquals(beast, 20.0F, p.func_110143_aJ(), 0.0F);
            // A blow heavy enough for Juubi's Tenpenchii; the bystander beside the attacker is spared.
            EntityPlayerMP bystander = join("By" + beast);
            bystander.func_70107_b(p.field_70165_t + 3, 64, p.field_70161_v);
            // The blow is 40% of the beast's maximum health. After 20 ticks the striker must be
            // hurt while the bystander, 3 blocks from him, keeps all 20.
            bijuu.func_70097_a(DamageSource.func_76365_a(p), bijuu.func_110138_aP() * 0.4F);
            tick(20);
            assertTrue(beast, p.func_110143_aJ() < 20.0F);
            assertEquals(beast, 20.0F, bystander.func_110143_aJ(), 0.0F);
        }
    }

    @Test
    public void isobuInWaterSpeedsUpOnceATickSoItsSpeedStaysBounded() {
        EntityPlayerMP diver = playerAtOwnSpot("Diver");
        int x0 = (int) diver.field_70165_t, z0 = (int) diver.field_70161_v;
        // Fills a 41 by 41 square of water at height 64, 20 blocks each way around the diver's
        // truncated position.
        for (int x = x0 - 20; x <= x0 + 20; x++) for (int z = z0 - 20; z <= z0 + 20; z++) world().func_147449_b(x, 64, z, Blocks.field_150355_j);
        run("/narutosummon tb isobu 1 Diver");
        EntityEnemyIsobu isobu = around(diver, EntityEnemyIsobu.class, 1).get(0);
        diver.func_70107_b(diver.field_70165_t + 15, 64, diver.field_70161_v);
        for (int i = 0; i < 20; i++) {
            tick(1);
            // On each of 20 ticks Isobu's horizontal speed, the hypotenuse of its x and z motion,
            // must stay under 1.
            assertTrue("speed " + isobu.field_70159_w, Math.hypot(isobu.field_70159_w, isobu.field_70179_y) < 1.0);
        }
    }
}
