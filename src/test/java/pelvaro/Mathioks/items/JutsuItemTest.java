/*
 * Casts jutsu items through use on fresh test players. It checks chakra costs against the formulas
 * in its comments, spawned entities, the owner binding written to the stack, and cooldown
 * refusals. It also checks release requirements and forms whose effects end even after their item
 * leaves the inventory. withChakra sets maximum and current chakra in one call and returns the
 * player's data for further setters.
 */
package pelvaro.Mathioks.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.MathHelper;
import org.junit.Test;
import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.CT.FireBallEntity;
import pelvaro.Mathioks.Final.CT.RockThrowEntity;
import pelvaro.Mathioks.block.ModBlocks;

/** Jutsu items: chakra taken, their entity or effect, the owner binding, the cooldown, the required release. */
public class JutsuItemTest extends ItemTestBase {

    private static ExtendedPlayer withChakra(EntityPlayerMP p, int max, int current) {
        ExtendedPlayer props = ExtendedPlayer.get(p);
        props.setMaxChakra(max);
        props.setCurrentChakra(current);
        return props;
    }

    @Test
    public void fireballTakesChakraSpawnsItsEntityAndCoolsDown() {
        EntityPlayerMP p = newPlayer("Pyro");
        ExtendedPlayer props = withChakra(p, 1000, 1000);
        ItemStack stack = new ItemStack(item("firereleasefireballjutsu"));
        // Fireballs are counted before the cast so the check is relative to whatever the world
        // already holds.
        int balls = inWorld(p, FireBallEntity.class).size();

        assertTrue(use(p, stack).contains("Fire-Ball Jutsu!"));
        // ceil(20 + 1000 * 0.03) = 50, and mastery level 1 leaves ceil(50 * 0.997) = 50.
        assertEquals(950, props.getCurrentChakra());
        List<FireBallEntity> spawned = inWorld(p, FireBallEntity.class);
        assertEquals(balls + 1, spawned.size());
        // The newest fireball in the list must answer func_85052_h with the caster himself.
        assertSame(p, spawned.get(spawned.size() - 1).func_85052_h());
        // The first use binds the stack, writing the owner's UUID string and one point of JutsuXP
        // into its tag.
        assertEquals(p.func_110124_au().toString(), stack.field_77990_d.func_74779_i("OwnerUUID"));
        assertEquals(1, stack.field_77990_d.func_74762_e("JutsuXP"));

        // The 20-tick cooldown refuses a second cast at once, silently, and takes nothing.
        assertFalse(use(p, stack).contains("Fire-Ball Jutsu!"));
        assertEquals(950, props.getCurrentChakra());
        assertEquals(balls + 1, inWorld(p, FireBallEntity.class).size());
    }

    @Test
    public void refusedWithoutChakraToAStrangerAndWithoutTheRelease() {
        EntityPlayerMP owner = newPlayer("Owner");
        EntityPlayerMP stranger = newPlayer("Stranger");
        ExtendedPlayer props = withChakra(owner, 1000, 10);
        ItemStack stack = new ItemStack(item("firereleasefireballjutsu"));
        int balls = inWorld(owner, FireBallEntity.class).size();

        // Ten chakra is under the 50 cost, so the cast is refused with the cost named and nothing
        // taken.
        assertTrue(use(owner, stack).contains("You need 50 Chakra to use this"));
        assertEquals(10, props.getCurrentChakra());

        withChakra(stranger, 1000, 1000);
        // The stack is already bound to the owner, so a stranger with full chakra is refused,
        // loses nothing and spawns no fireball.
        assertTrue(use(stranger, stack).contains("You are not the owner of this item"));
        assertEquals(1000, ExtendedPlayer.get(stranger).getCurrentChakra());
        assertEquals(balls, inWorld(owner, FireBallEntity.class).size());

        // Rock Throw asks for the Earth release by default.
        ItemStack rock = new ItemStack(item("earthreleaserockthrow"));
        // Chakra is refilled first so the missing release is the only reason left for the refusal.
        props.setCurrentChakra(1000);
        int rocks = inWorld(owner, RockThrowEntity.class).size();
        assertTrue(use(owner, rock).contains("You need Earth to use this"));
        assertEquals(1000, props.getCurrentChakra());
        props.setEarthRelease(1);
        assertTrue(use(owner, rock).contains("Rock Throw Jutsu!"));
        // ceil(50 + 1000 * 0.01) = 60.
        assertEquals(940, props.getCurrentChakra());
        assertEquals(rocks + 1, inWorld(owner, RockThrowEntity.class).size());
    }

    @Test
    public void aSecondClickMidSummonLeavesNoCircleBehind() {
        EntityPlayerMP p = newPlayer("Summoner");
        withChakra(p, 1000, 1000);
        ItemStack stack = new ItemStack(AddedItems.ExplosionReleaseC2);
        // The first click starts the summon. After 20 ticks the circle's middle stands under the
        // player, who then moves 10 blocks along x and clicks again.
        use(p, stack);
        int x = MathHelper.func_76128_c(p.field_70165_t), y = MathHelper.func_76128_c(p.field_70163_u), z = MathHelper.func_76128_c(p.field_70161_v);
        tick(20);
        assertSame(ModBlocks.summoningMiddle, p.field_70170_p.func_147439_a(x, y, z));
        p.func_70012_b(p.field_70165_t + 10.0D, p.field_70163_u, p.field_70161_v, 0.0F, 0.0F);
        use(p, stack);
        tick(80);
        // After 80 more ticks the original middle spot must be air.
        assertSame(Blocks.field_150350_a, p.field_70170_p.func_147439_a(x, y, z));
    }

    @Test
    public void healingJutsuHealsByMedical() {
        EntityPlayerMP p = newPlayer("Medic");
        ExtendedPlayer props = withChakra(p, 1000, 1000);
        props.setMedical(100);
        // Health is set to 4 before healing, so the expected result is 4 + 11.055 = 15.055, capped
        // at maximum health.
        p.func_70606_j(4.0F);
        ItemStack stack = new ItemStack(item("medicalhealingjutsu"));
        List<String> chat = use(p, stack);
        // (5 + 100 * 0.06) * 1.005 at mastery level 1.
        assertTrue(chat.toString(), chat.contains("Healing Touch! Healed 11 HP!"));
        assertEquals(Math.min(4.0F + 11.055F, p.func_110138_aP()), p.func_110143_aJ(), 0.01F);
        // ceil(50 + 1000 * 0.05) = 100.
        assertEquals(900, props.getCurrentChakra());
        // A cooldown over five seconds is told: 600 ticks at level 1 are ceil(600 * 0.997) = 599 ticks.
        assertTrue(use(p, stack).contains("You must wait 30 seconds before using this jutsu again"));
        // 599 ticks are 29.95 seconds, told as 30 seconds, and the refused cast takes no chakra.
        assertEquals(900, props.getCurrentChakra());
    }

    @Test
    public void theLegacyPuppetControlTurnsIntoPuppetControlInTheHand() {
        EntityPlayerMP p = newPlayer("Puppeteer");
        // Using the legacy item by name must swap the held item for Puppet Control.
        assertTrue(use(p, "PuppetControl1").contains("Legacy puppet item converted to Puppet Control!"));
        assertSame(AddedItems.PuppetControl, p.field_71071_by.func_70448_g().func_77973_b());
    }

    @Test
    public void aCreativePlayerStaysInvulnerableOnceHydrificationEnds() {
        EntityPlayerMP p = newPlayer("Hydro");
        withChakra(p, 1000, 1000).setWaterRelease(1);
        // Both capability flags are set before the cast. The second must still be set 60 ticks
        // later, 20 past the form's end.
        p.field_71075_bZ.field_75098_d = true;
        p.field_71075_bZ.field_75102_a = true;
        assertTrue(use(p, new ItemStack(item("HydrificationTechnique"))).contains("Hydrification Technique!"));
        // The form lasts 40 ticks; past them creative invulnerability is still his.
        tick(60);
        assertTrue(p.field_71075_bZ.field_75102_a);
    }

    @Test
    public void smokeFormEffectsWearOffOnceTheItemLeavesTheInventory() {
        EntityPlayerMP p = newPlayer("Smoker");
        withChakra(p, 1000, 1000);
        use(p, new ItemStack(item("iburiclan_smokeform2")));
        // The effect checked must be on right after the cast.
        assertTrue(p.func_82165_m(Potion.field_76441_p.field_76415_H));
        // Dropped or stored away, the item no longer ticks; its effects still run out.
        p.field_71071_by.func_70299_a(p.field_71071_by.field_70461_c, null);
        tick(60);
        assertFalse(p.func_82165_m(Potion.field_76441_p.field_76415_H));
    }

    @Test
    public void aFormEndsOnceItsItemLeavesTheInventory() {
        for (String form : new String[] {"DanceOfTheShikigami", "kamuiintangibility", "HydrificationTechnique"}) {
            // Player names differ by the length of each form's name, 19, 18 and 22, so each form
            // gets its own player.
            EntityPlayerMP p = newPlayer("Form" + form.length());
            // All three forms are cast with paper release set to 1.
            withChakra(p, 1000, 1000).setpaperRelease(1);
            use(p, new ItemStack(item(form)));
            tick(1);
            // After one tick both noclip and the second capability flag must be on for each form.
            assertTrue(form, p.field_70145_X && p.field_71075_bZ.field_75102_a);
            // Stored away mid-form, the item no longer ticks; its noclip, invulnerability and flight still end.
            p.field_71071_by.func_70299_a(p.field_71071_by.field_70461_c, null);
            tick(2);
            assertFalse(form, p.field_70145_X || p.field_71075_bZ.field_75102_a || p.field_71075_bZ.field_75101_c);
        }
    }

    @Test
    public void runningFireBurnsForItsFullHundredTicks() {
        EntityPlayerMP p = newPlayer("Runner");
        withChakra(p, 1000, 1000).setFireRelease(1);
        assertTrue(use(p, new ItemStack(item("firereleaserunningfirejutsu"))).contains("Fire Release: Running Fire!"));
        tick(60);
        // Still burning at tick 61 of 100, it sets the ground ablaze where the runner now stands.
        p.func_70012_b(p.field_70165_t + 20.0D, p.field_70163_u, p.field_70161_v, 0.0F, 0.0F);
        tick(1);
        assertSame(ModBlocks.jutsuFire, p.field_70170_p.func_147439_a((int) p.field_70165_t + 2, (int) p.field_70163_u, (int) p.field_70161_v));
    }

    @Test
    public void kirinsWaterWindowStillSlowsAMobASecondLater() {
        EntityPlayerMP p = newPlayer("Kirin");
        withChakra(p, 10000, 10000);
        // Water is placed in the block under the player's feet, found from his height minus 0.2
        // and field_70129_M.
        p.field_70170_p.func_147449_b(MathHelper.func_76128_c(p.field_70165_t), MathHelper.func_76128_c(p.field_70163_u - 0.2D - p.field_70129_M), MathHelper.func_76128_c(p.field_70161_v), Blocks.field_150355_j);
        use(p, new ItemStack(item("lightningreleasekirin")));
        // The zombie arrives 20 ticks after the cast, 5 blocks off, and must carry the checked
        // effect one tick later.
        tick(20);
        EntityZombie zombie = new EntityZombie(p.field_70170_p);
        zombie.func_70107_b(p.field_70165_t + 5.0D, p.field_70163_u, p.field_70161_v);
        p.field_70170_p.func_72838_d(zombie);
        tick(1);
        assertTrue(zombie.func_82165_m(Potion.field_76421_d.field_76415_H));
    }

    @Test
    public void twoPlayersToggleTheirModeJutsusAtTheSameTime() {
        EntityPlayerMP a = newPlayer("WingsA");
        EntityPlayerMP b = newPlayer("WingsB");
        // Both players get paper and magnet release so only the order of the clicks differs
        // between them.
        for (EntityPlayerMP p : new EntityPlayerMP[] {a, b}) {
            withChakra(p, 1000, 1000).setpaperRelease(1);
            ExtendedPlayer.get(p).setmagnetRelease(1);
        }
        // Each click is the player's own: another's click just before does not swallow it.
        assertTrue(use(a, new ItemStack(item("PaperWings"))).contains("Paper Wings unfurl."));
        assertTrue(use(b, new ItemStack(item("PaperWings"))).contains("Paper Wings unfurl."));
        // Each player's second cast must also report its own activation after the other player's.
        assertTrue(use(a, "magnetReleaseDesertSuspension").contains("Desert Suspension Activated!"));
        assertTrue(use(b, "magnetReleaseDesertSuspension").contains("Desert Suspension Activated!"));
    }
}
