/*
 * Drives the Tsukuyomi and Ketsuryugan genjutsu on a live server through the shared EntityTestBase
 * helpers: a caster uses the jutsu, the test ticks the world, and then it checks the projectile,
 * the victim's health and potions, and what GenjutsuManager reports as active. The later casts in
 * the first test rely on the victim state left by the earlier ones, so its steps must stay in
 * order.
 */
package pelvaro.Mathioks.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import org.junit.Test;
import pelvaro.Mathioks.Entity.EntityTsukuyomi;
import pelvaro.Mathioks.Entity.KetsuryuganGenjutsuEntity;
import pelvaro.Mathioks.Entity.KetsuryuganGenjutsuEntity2;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Genjutsu.GenjutsuManager;
import pelvaro.Mathioks.Genjutsu.GenjutsuType;

/** Genjutsu through the Tsukuyomi jutsu: its projectile, the illusions it lays on a player, how they end, who resists. */
public class GenjutsuTest extends EntityTestBase {

    /**
     * Gives the target 20.0F first, so every health check after a cast measures that cast alone.
     * It then puts the target six blocks along +z at y 64 and levels the caster's view, so the
     * shot flies straight at it. The single tick lets the cast reach and hit.
     */
    static void castAt(EntityPlayerMP caster, EntityPlayerMP target) {
        target.func_70606_j(20.0F);
        target.func_70107_b(caster.field_70165_t, 64, caster.field_70161_v + 6);
        caster.field_70177_z = 0.0F;
        caster.field_70125_A = 0.0F;
        // The list that use returns must be exactly this one line, which shows the item fired.
        assertEquals(Arrays.asList("Tsukuyomi!"), use(caster, fresh("itemTsukuyomi")));
        tick(1);
    }

    @Test
    public void tsukuyomiLaysIllusionsThatExpireBreakUnderHeavyBlowsAndSpareTheRinnegan() {
        EntityPlayerMP caster = playerAtOwnSpot("Itachi");
        ExtendedPlayer.get(caster).setMaxChakra(5000);
        ExtendedPlayer.get(caster).setCurrentChakra(5000);
        EntityPlayerMP victim = join("Victim");

        castAt(caster, victim);
        // After the single tick no Tsukuyomi entity is left within 20 blocks, so the projectile
        // ended on its hit and did not fly on.
        assertTrue(around(caster, EntityTsukuyomi.class, 20).isEmpty());
        assertTrue(victim.func_110143_aJ() < 20.0F);
        assertTrue(victim.func_70644_a(Potion.field_76440_q));
        // Five illusions are laid at once; the checks below show they expire at different times.
        assertEquals(5, GenjutsuManager.getActive(victim).size());
        // 3 out of 20 is well under the half-health blow that breaks them later, so all five stay.
        victim.func_70097_a(DamageSource.field_76377_j, 3.0F);
        assertEquals("a light blow leaves them", 5, GenjutsuManager.getActive(victim).size());
        // 60 ticks later only PHANTOM_HITS is left, so it outlasts the other four. After 40 more
        // ticks it is gone too, which puts its end between 61 and 101 ticks after the cast.
        tick(60);
        assertEquals(1, GenjutsuManager.getActive(victim).size());
        assertEquals(GenjutsuType.PHANTOM_HITS, GenjutsuManager.getActive(victim).get(0).type);
        tick(40);
        assertFalse(GenjutsuManager.hasAny(victim));

        castAt(caster, victim);
        assertEquals(5, GenjutsuManager.getActive(victim).size());
        tick(20);
        // Health is set back to 20 after 20 ticks, so the 12-point blow is at least half, whatever
        // the cast itself took.
        victim.func_70606_j(20.0F);
        victim.func_70097_a(DamageSource.field_76377_j, 12.0F);
        assertFalse("half the health in one blow breaks them", GenjutsuManager.hasAny(victim));

        // A Sharingan size of 6 counts as the Rinnegan here: the potion check still passes, but no
        // illusion is laid.
        ExtendedPlayer.get(victim).setSharinganSize(6);
        castAt(caster, victim);
        assertTrue(victim.func_70644_a(Potion.field_76440_q));
        assertFalse("the Rinnegan sees through it", GenjutsuManager.hasAny(victim));

        // A mob is hurt and poisoned instead.
        victim.func_70107_b(caster.field_70165_t + 50, 64, caster.field_70161_v);
        // With the victim moved 50 blocks along x, the zombie takes its old spot six blocks ahead,
        // and the caster still looks level along +z from castAt.
        EntityZombie zombie = zombieAt(caster.field_70165_t, 64, caster.field_70161_v + 6);
        assertEquals(Arrays.asList("Tsukuyomi!"), use(caster, fresh("itemTsukuyomi")));
        tick(1);
        assertTrue(zombie.func_110143_aJ() < 20.0F);
        assertTrue(zombie.func_70644_a(Potion.field_76436_u));
    }

    @Test
    public void theKetsuryuganGenjutsusEndAtTheWallTheyStrike() {
        EntityPlayerMP caster = playerAtOwnSpot("Ketsu");
        ExtendedPlayer props = ExtendedPlayer.get(caster);
        props.setMaxChakra(1000);
        props.setCurrentChakra(1000);
        props.setKetsuryuganActive(true);
        props.setGenjutsu(45);
        // A three-high stone wall in the caster's x column at z 8; the test relies on it to stop
        // both Ketsuryugan entities.
        for (int y = 64; y <= 66; y++) world().func_147449_b(MathHelper.func_76128_c(caster.field_70165_t), y, 8, Blocks.field_150348_b);
        use(caster, "KetsuryuganGenjutsu");
        use(caster, "KetsuryuganGenjutsu2");
        // One of each within 3 blocks before any tick shows that both spawned at the caster.
        assertEquals(1, around(caster, KetsuryuganGenjutsuEntity.class, 3).size());
        assertEquals(1, around(caster, KetsuryuganGenjutsuEntity2.class, 3).size());
        tick(1);
        // Within one tick neither is left anywhere within 300 blocks, so each ends where it
        // strikes instead of flying on.
        assertTrue(around(caster, KetsuryuganGenjutsuEntity.class, 300).isEmpty());
        assertTrue(around(caster, KetsuryuganGenjutsuEntity2.class, 300).isEmpty());
    }
}
