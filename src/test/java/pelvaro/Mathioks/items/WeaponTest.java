/*
 * Drives the mod's weapons through players made by ItemTestBase helpers: a katana's Kenjutsu gate,
 * damage and XP, the Kabutowari against armor, kunai throws with cooldown, the Shadow Kunai
 * jutsu's gates, a spawn egg, bare-fist Taijutsu damage and a chakra rod spent on a hit. Damage is
 * read as 100 minus the health left on a zombie from zombieBefore. Entity counts are taken before
 * each action, so entities already in the world do not change the outcome.
 */
package pelvaro.Mathioks.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import org.junit.Test;
import pelvaro.Mathioks.Config.TaijutsuConfig;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ModeMultiplierHandler;
import pelvaro.Mathioks.NPC.EntityAmbusherGenin;
import pelvaro.Mathioks.item.KunaiEntity;
import pelvaro.Mathioks.item.tool.ToolType;

/** Swords, thrown ninja tools and spawn eggs. */
public class WeaponTest extends ItemTestBase {

    /**
     * Spawns a zombie 1.5 blocks along +z from the player with 100 health. Max health is raised
     * first because setHealth clamps to the maximum, 20 for a zombie by default.
     */
    private static EntityZombie zombieBefore(EntityPlayerMP p) {
        EntityZombie z = new EntityZombie(p.field_70170_p);
        z.func_70012_b(p.field_70165_t, p.field_70163_u, p.field_70161_v + 1.5D, 0.0F, 0.0F);
        z.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(100.0D);
        z.func_70606_j(100.0F);
        p.field_70170_p.func_72838_d(z);
        return z;
    }

    @Test
    public void swordHitNeedsKenjutsuAndDealsItsScaledDamage() {
        EntityPlayerMP p = newPlayer("Swordsman");
        ExtendedPlayer props = ExtendedPlayer.get(p);
        ItemStack katana = new ItemStack(item("defaultkatana"));
        // The first use writes SwordLevel 1 into the katana's NBT, which the later reads of
        // SwordLevel and SwordXP depend on.
        use(p, katana);
        assertEquals(1, katana.field_77990_d.func_74762_e("SwordLevel"));

        // Kenjutsu 3 is under the 5 the katana needs, so the hit sends that warning, stays below
        // 15 damage and earns no SwordXP.
        props.setKenjutsu(3);
        EntityZombie weak = zombieBefore(p);
        int before = p.chatLines.size();
        p.func_71059_n(weak);
        assertTrue(chatSince(p, before).contains("You need 5 Kenjutsu to use this weapon effectively."));
        assertTrue(100.0F - weak.func_110143_aJ() < 15.0F);
        assertEquals(0, katana.field_77990_d.func_74762_e("SwordXP"));

        props.setKenjutsu(50);
        EntityZombie target = zombieBefore(p);
        p.func_71059_n(target);
        // At least (10 + 50 * 0.1) * 1.005 at sword level 1 (a running sword combo adds to it).
        assertTrue("health " + target.func_110143_aJ(), 100.0F - target.func_110143_aJ() >= 15.07F);
        assertEquals(1, katana.field_77990_d.func_74762_e("SwordXP"));
    }

    /** Health an armored zombie loses to one hit of that sword from a new swordsman with 50 Kenjutsu. */
    private static float armoredLoss(String sword, String name) {
        // Each sword gets a new player with its own name, so neither measurement starts from the
        // other's player state.
        EntityPlayerMP p = newPlayer(name);
        ExtendedPlayer.get(p).setKenjutsu(50);
        use(p, new ItemStack(item(sword)));
        EntityZombie z = zombieBefore(p);
        String[] set = {"bootschuunin", "legschuunin", "chestplatechuunin", "helmetchuunin"};
        // Armor slots 1 to 4 of setCurrentItemOrArmor are boots, legs, chest and helmet, the order
        // of set.
        for (int slot = 1; slot <= 4; slot++) z.func_70062_b(slot, new ItemStack(item(set[slot - 1])));
        p.func_71059_n(z);
        return 100.0F - z.func_110143_aJ();
    }

    @Test
    public void kabutowariCutsThroughArmor() {
        // Both deal 10 + 50 * 0.1 before mastery; half of the Kabutowari's ignores the 80 % armor.
        float katana = armoredLoss("defaultkatana", "Ronin");
        float kabutowari = armoredLoss("kabutowariitem", "Splitter");
        // With the numbers above, the katana's 15 keeps 20 % through the armor, which is 3. The
        // Kabutowari's unarmored 7.5 plus 20 % of the other 7.5 is 9, more than twice 3.
        assertTrue(katana + " / " + kabutowari, kabutowari > 2.0F * katana);
    }

    @Test
    public void kunaiIsThrownUsedUpAndCoolsDown() {
        EntityPlayerMP p = newPlayer("Thrower");
        ExtendedPlayer props = ExtendedPlayer.get(p);
        ItemStack kunai = new ItemStack(item("kunai"), 5);
        int flying = inWorld(p, KunaiEntity.class).size();
        int xp = props.getToolXP(ToolType.KUNAI);

        use(p, kunai);
        List<KunaiEntity> thrown = inWorld(p, KunaiEntity.class);
        assertEquals(flying + 1, thrown.size());
        assertSame(p, thrown.get(thrown.size() - 1).getThrower());
        // One throw takes one kunai from the stack of 5 and adds one Kunai tool XP.
        assertEquals(4, kunai.field_77994_a);
        assertEquals(xp + 1, props.getToolXP(ToolType.KUNAI));

        // Eight ticks of cooldown: a throw right after is refused.
        use(p, kunai);
        // The refused throw leaves both the stack and the number of kunai in the world unchanged.
        assertEquals(4, kunai.field_77994_a);
        assertEquals(flying + 1, inWorld(p, KunaiEntity.class).size());
    }

    @Test
    public void shadowKunaiNeedsShurikenjutsuAndChakra() {
        EntityPlayerMP p = newPlayer("Volley");
        ExtendedPlayer props = ExtendedPlayer.get(p);
        ItemStack jutsu = new ItemStack(item("KageKunaiJutsu"));
        int flying = inWorld(p, KunaiEntity.class).size();

        props.setShurikenJutsu(10);
        // Shurikenjutsu 10 fails the check for 30. After that, 50 of 100 chakra fails the cost of
        // 80, and neither refusal spawns a kunai.
        assertTrue(use(p, jutsu).contains("You need 30 Shurikenjutsu to throw this."));
        props.setShurikenJutsu(30);
        props.setMaxChakra(100);
        props.setCurrentChakra(50);
        assertTrue(use(p, jutsu).contains("Not enough Chakra (need 80)."));
        assertEquals(flying, inWorld(p, KunaiEntity.class).size());

        props.setCurrentChakra(100);
        assertTrue(use(p, jutsu).contains("Kage Bunshin: Shadow Kunai Jutsu!"));
        // One cast with enough chakra spawns seven kunai and spends 80 of the 100 chakra; the
        // jutsu item is not used up.
        assertEquals(flying + 7, inWorld(p, KunaiEntity.class).size());
        assertEquals(20, props.getCurrentChakra());
        assertEquals(1, jutsu.field_77994_a);
    }

    @Test
    public void spawnEggSetsItsNpcDownInFront() {
        EntityPlayerMP p = newPlayer("Breeder");
        ItemStack egg = new ItemStack(item("SpawnGenin"), 2);
        int genin = inWorld(p, EntityAmbusherGenin.class).size();
        use(p, egg);
        List<EntityAmbusherGenin> all = inWorld(p, EntityAmbusherGenin.class);
        assertEquals(genin + 1, all.size());
        EntityAmbusherGenin g = all.get(all.size() - 1);
        // The genin appears at the player's x and 2 blocks along +z, and the egg stack drops from
        // 2 to 1.
        assertEquals(p.field_70165_t, g.field_70165_t, 0.01D);
        assertEquals(p.field_70161_v + 2.0D, g.field_70161_v, 0.01D);
        assertEquals(1, egg.field_77994_a);
    }

    @Test
    public void aBareFistHitLandsBesideItsTaijutsuBonus() {
        EntityPlayerMP p = newPlayer("Brawler");
        ExtendedPlayer.get(p).setTaijutsu(100);
        p.field_71071_by.func_70299_a(p.field_71071_by.field_70461_c, null);
        EntityZombie z = zombieBefore(p);
        p.func_71059_n(z);
        // The taijutsu bonus (1 + 0.04 * 100 by default) and then the fist's own 1 point.
        float bonus = (float) ((TaijutsuConfig.taijutsuBaseDamage + TaijutsuConfig.taijutsuScaling * 100) * ModeMultiplierHandler.getModeMultiplier(ExtendedPlayer.get(p)));
        assertEquals(bonus + 1.0F, 100.0F - z.func_110143_aJ(), 0.01F);
    }

    @Test
    public void theLastChakraRodSpentOnAHitLeavesTheHandEmpty() {
        EntityPlayerMP p = newPlayer("RodWielder");
        ExtendedPlayer props = ExtendedPlayer.get(p);
        props.setMaxChakra(1000);
        props.setCurrentChakra(1000);
        ItemStack rod = new ItemStack(item("rinneganchakrarod"));
        p.field_71071_by.func_70299_a(p.field_71071_by.field_70461_c, rod);
        p.field_71071_by.func_70429_k();
        EntityZombie z = zombieBefore(p);
        p.func_71059_n(z);
        assertTrue(z.func_110143_aJ() < 100.0F);
        // The single rod is spent by the hit, so the held item is null rather than a stack of size
        // 0.
        assertNull(p.func_71045_bC());
    }
}
