/*
 * Exercises the configurable ninja mobs and a boss through commands, a spawn egg and direct
 * spawns, then checks their stats, targeting, damage taken, saved tags, drops, naming and despawn.
 * The first test edits EnemyConfig.cfg through withConfig, reloads it by command and summons the
 * genin inside the supplier, so that genin is built under the edited config. Its later steps reuse
 * that one genin, so they must stay in order.
 */
package pelvaro.Mathioks.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import org.junit.Test;
import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Boss.AkatsukiPain;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleChunin;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleGenin;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleGeninDosu;

/** The configurable ninja mobs, through a genin summoned by command: stats from the config, fighting back, jutsu, drops, saving. */
public class NinjaMobTest extends EntityTestBase {

    @Test
    public void aGeninTakesItsStatsFromTheConfigAndFightsOnlyOnceProvoked() throws Exception {
        EntityPlayerMP p = playerAtOwnSpot("GeninBaiter");
        EntitySimpleGenin genin = withConfig("EnemyConfig.cfg", text -> {
            // Finds the first D:Health=30.0 after the Genin { section and swaps in 55.0. 13 is the
            // length of D:Health=30.0, so the rest of the text follows unchanged.
            int at = text.indexOf("D:Health=30.0", text.indexOf("Genin {"));
            return text.substring(0, at) + "D:Health=55.0" + text.substring(at + 13);
        }, "/narutoconfig reload enemyconfig", () -> {
            run("/narutosummon enemy genin 1 GeninBaiter");
            return around(p, EntitySimpleGenin.class, 1).get(0);
        });
        // Both health values must read exactly 55, so the config reaches both.
        assertEquals(55.0F, genin.func_110138_aP(), 0.0F);
        assertEquals(55.0F, genin.func_110143_aJ(), 0.0F);

        // Passive until hurt.
        tick(60);
        // Sixty ticks beside the player leave it with no target and the player still at 20.
        assertNull(genin.func_70638_az());
        assertEquals(20.0F, p.func_110143_aJ(), 0.0F);

        // A player's hit counts in full; the genin turns on him, opens with its earth spear and keeps hitting.
        genin.func_70097_a(DamageSource.func_76365_a(p), 5.0F);
        assertEquals(50.0F, genin.func_110143_aJ(), 0.0F);
        for (int t = 0; t < 200 && p.func_110143_aJ() == 20.0F; t++) tick(1);
        assertEquals(p, genin.func_70638_az());
        assertTrue("player health " + p.func_110143_aJ(), p.func_110143_aJ() < 20.0F);

        // Other attackers do about half: (9 + 1) / 2 off a fresh genin's 30.
        EntityZombie zombie = zombieAt(p.field_70165_t + 30, 64, p.field_70161_v);
        // Spawned directly, not by command, and 60 blocks from the zombie, so it keeps the default
        // 30; 30 − 5 = 25.
        EntitySimpleGenin fresh = new EntitySimpleGenin(world());
        fresh.func_70107_b(p.field_70165_t - 30, 64, p.field_70161_v);
        world().func_72838_d(fresh);
        fresh.func_70097_a(DamageSource.func_76358_a(zombie), 9.0F);
        assertEquals(25.0F, fresh.func_110143_aJ(), 0.001F);

        // Its earth spear went off once and waits its 600-tick cooldown; saved and loaded, it keeps that and its skin.
        NBTTagCompound saved = new NBTTagCompound();
        genin.func_70109_d(saved);
        // The bounds are loose because the loop above runs a varying number of ticks.
        int cooldown = saved.func_74762_e("JutsuTimer");
        assertTrue("cooldown " + cooldown, cooldown > 350 && cooldown < 600);
        // Built by its registered name and loaded from the saved tag. Writing it out again must
        // give the same JutsuTimer, so the value survives a round trip.
        EntitySimpleGenin loaded = (EntitySimpleGenin) EntityList.func_75620_a("PelvaRo.EntitySimpleGenin", world());
        loaded.func_70020_e(saved);
        assertEquals(genin.getTameSkin(), loaded.getTameSkin());
        NBTTagCompound again = new NBTTagCompound();
        loaded.func_70109_d(again);
        assertEquals(saved.func_74762_e("JutsuTimer"), again.func_74762_e("JutsuTimer"));

        // Killed by the player, it drops its bronze Ryo (1 to 3, besides any Ryo every hostile mob may drop).
        genin.func_70097_a(DamageSource.func_76365_a(p), 1000.0F);
        int bronze = 0;
        for (EntityItem item : around(genin, EntityItem.class, 3)) {
            if (item.func_92059_d().func_77973_b() == AddedItems.RyoBronze) bronze++;
        }
        assertTrue("bronze " + bronze, bronze >= 1);

        // An unprovoked ninja leaves after ten minutes.
        run("/narutosummon enemy chunin 1 GeninBaiter");
        EntitySimpleChunin chunin = around(p, EntitySimpleChunin.class, 1).get(0);
        // Starting the counter at 11998 makes the second tick the one that removes it, at 12000
        // ticks, which is ten minutes at 20 ticks a second.
        chunin.field_70173_aa = 11998;
        tick(1);
        assertTrue(chunin.func_70089_S());
        tick(1);
        assertFalse(chunin.func_70089_S());
    }

    @Test
    public void aBossFromItsSpawnEggStandsBeforeThePlayerFacingHim() {
        EntityPlayerMP p = playerAtOwnSpot("EggHolder");
        // Yaw 0 faces +z, so the boss must appear 2 blocks along +z at the same x, turned to 180
        // to face back at him.
        p.field_70177_z = 0.0F;
        p.field_70125_A = 0.0F;
        use(p, "SpawnPain");
        AkatsukiPain pain = around(p, AkatsukiPain.class, 3).get(0);
        assertEquals(p.field_70165_t, pain.field_70165_t, 1e-6);
        assertEquals(p.field_70161_v + 2.0, pain.field_70161_v, 1e-6);
        assertEquals(180.0F, pain.field_70177_z, 0.0F);
        assertEquals(1500.0F, pain.func_110143_aJ(), 0.0F);
        // The held-item check must be null: the egg is used up.
        assertNull(p.field_71071_by.func_70448_g());
        tick(1);
        // The name is checked only after a tick.
        assertEquals("Pain", pain.func_94057_bL());
    }

    @Test
    public void theDosuGeninAlwaysWearsDosusSkinAndName() {
        // Twenty separate spawns, so a random skin or name would very likely show up at least
        // once.
        for (int spawn = 0; spawn < 20; spawn++) {
            EntitySimpleGeninDosu dosu = (EntitySimpleGeninDosu) EntityList.func_75620_a("PelvaRo.EntitySimpleGeninDosu", world());
            assertEquals(1, dosu.getTameSkin());
            assertEquals("Dosu", dosu.func_94057_bL());
        }
    }
}
