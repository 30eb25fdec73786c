/*
 * Tests the skill learners, the nature and sage randomizers and the JP/SP/XP tokens by using item
 * stacks through the base-class helpers and then checking the chat lines, the ExtendedPlayer
 * values and what the player carries. Learner tests follow one stack across many uses, because
 * each use moves it on by one step and charges that step's price. The jutsu ban is a config change
 * made by command, so the test that sets it turns it off again in a finally block, and the last
 * assertion of that test checks that Fire Wall works once more.
 */
package pelvaro.Mathioks.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import org.junit.Test;
import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;

/** Skill learners teaching for Jutsu Points, the nature and sage randomizers and the stat tokens. */
public class LearnerTokenTest extends ItemTestBase {

    @Test
    public void learnerTeachesEachStepForJutsuPointsThenCompletes() {
        EntityPlayerMP p = newPlayer("Pupil");
        ExtendedPlayer props = ExtendedPlayer.get(p);
        ItemStack learner = new ItemStack(item("skilllearnerfirerelease"));

        // Three points is below the first step's price of 5 JP, so the use is refused and no
        // scroll is handed over.
        props.setJutsuPoints(3);
        assertTrue(use(p, learner).contains("You do not have enough Jutsu Points for Fire Release: Running Fire Jutsu. Required: 5 JP"));
        assertEquals(0, carried(p, AddedItems.FireReleaseRunningFireJutsu));

        // With 200 JP the first step costs 5 (200 - 5 = 195) and the second costs 6 (195 - 6 =
        // 189), using the same stack both times.
        props.setJutsuPoints(200);
        assertTrue(use(p, learner).contains("You Learned: Fire Release: Running Fire Jutsu"));
        assertEquals(1, carried(p, AddedItems.FireReleaseRunningFireJutsu));
        assertEquals(195, props.getJutsuPoints());
        assertTrue(use(p, learner).contains("You Learned: Fire Release: Fire Wall"));
        assertEquals(189, props.getJutsuPoints());

        // After Pupil's uses, this stack refuses a different player and takes none of that
        // player's points.
        EntityPlayerMP stranger = newPlayer("Snatcher");
        ExtendedPlayer.get(stranger).setJutsuPoints(200);
        assertTrue(use(stranger, learner).contains("You are not the owner of this item"));
        assertEquals(200, ExtendedPlayer.get(stranger).getJutsuPoints());

        // The other six steps cost 10 + 12 + 15 + 20 + 30 + 50; then the learner is mastered.
        for (int i = 0; i < 6; i++) use(p, learner);
        // After the six steps, 189 - 137 = 52 JP are left, and the eighth technique, Great Fire
        // Annihilation, is now carried.
        assertEquals(52, props.getJutsuPoints());
        assertEquals(1, carried(p, AddedItems.FireReleaseGreatFireAnnihilation));
        int xp = props.getChakraExperience();
        // One more use after the last step gives 10 chakra experience and empties the stack.
        assertTrue(use(p, learner).contains("This skill learner is now complete and will be removed."));
        assertEquals(xp + 10, props.getChakraExperience());
        assertEquals(0, learner.field_77994_a);

        // Each step hands over the technique it names.
        assertTrue(use(p, new ItemStack(item("skilllearnercrystalrelease"))).contains("You Learned: Crystal Release: Crystal Armour"));
        assertEquals(1, carried(p, AddedItems.CrystalReleaseCrystalArmor));
    }

    @Test
    public void bannedJutsuIsRefusedAndSkippedByItsLearner() {
        EntityPlayerMP p = newPlayer("Outlaw");
        ExtendedPlayer props = ExtendedPlayer.get(p);
        props.setMaxChakra(1000);
        props.setCurrentChakra(1000);
        props.setJutsuPoints(100);
        ItemStack learner = new ItemStack(item("skilllearnerfirerelease"));
        // The ban is switched on by chat command, and the reply is checked to confirm the jutsu
        // config was reloaded.
        assertTrue(run("/narutoconfig change jutsuconfig firereleasefirewall jutsubanned true").toString().contains("Jutsu reloaded."));
        try {
            assertTrue(use(p, new ItemStack(item("firereleasefirewall"))).contains("This jutsu is banned and cannot be used."));
            // Chakra stays at 1000, which shows the banned jutsu is refused before any chakra is
            // spent.
            assertEquals(1000, props.getCurrentChakra());
            // This first learner use teaches step one, Running Fire Jutsu.
            use(p, learner);
            // The banned Fire Wall is passed over: the Fireball comes second.
            assertTrue(use(p, learner).contains("You Learned: Fire Release: Fireball Jutsu"));
            assertEquals(0, carried(p, AddedItems.FireReleaseFireWall));
        } finally {
            run("/narutoconfig change jutsuconfig firereleasefirewall jutsubanned false");
        }
        assertTrue(use(p, new ItemStack(item("firereleasefirewall"))).contains("Flame Wall Jutsu!"));
    }

    @Test
    public void learnerUnlocksAMode() {
        EntityPlayerMP p = newPlayer("Hyuga");
        ExtendedPlayer props = ExtendedPlayer.get(p);
        // Byakugan is reset to 0 first so the unlock shows up, and exactly 10 JP are given so the
        // cost brings the points to zero.
        props.setbyakugan(0);
        props.setByakuganSize(0);
        props.setJutsuPoints(10);
        assertTrue(use(p, new ItemStack(item("skilllearnerbyakugan"))).contains("You unlocked: Byakugan"));
        assertEquals(1, props.getbyakugan());
        assertEquals(1, props.getByakuganSize());
        assertEquals(0, props.getJutsuPoints());
    }

    @Test
    public void natureTokenAwakensItsReleaseOnce() {
        EntityPlayerMP p = newPlayer("Awakened");
        ExtendedPlayer props = ExtendedPlayer.get(p);
        props.setFireRelease(0);
        Item token = item("naturerandomizer");
        Item learner = item("skilllearnerfirerelease");
        int jp = props.getJutsuPoints(), sp = props.getSkillPoints(), xp = props.getChakraExperience();

        // Damage value 3 picks Fire Release on this token. A stack of two lets the second use test
        // the case where the release is already owned.
        ItemStack fire = new ItemStack(token, 2, 3);
        assertTrue(use(p, fire).contains("You have awakened Fire Release!"));
        assertEquals(1, props.getFireRelease());
        assertEquals(jp + 5, props.getJutsuPoints());
        assertEquals(sp + 5, props.getSkillPoints());
        assertEquals(xp + 5, props.getChakraExperience());
        assertEquals(1, carried(p, learner));
        assertEquals(1, fire.field_77994_a);

        // A second one only hands out another learner: no rewards, the token still used up.
        assertTrue(use(p, fire).contains("You already possess Fire Release!"));
        assertEquals(jp + 5, props.getJutsuPoints());
        assertEquals(2, carried(p, learner));
        assertEquals(0, fire.field_77994_a);

        // The randomizer turns into one of the seven release tokens.
        use(p, new ItemStack(token, 1, 0));
        int rolled = 0;
        for (ItemStack s : p.field_71071_by.field_70462_a) {
            if (s != null && s.func_77973_b() == token) rolled = s.func_77960_j();
        }
        assertTrue("rolled " + rolled, rolled >= 1 && rolled <= 7);
    }

    @Test
    public void sageTokenUnlocksItsSageModeOnce() {
        EntityPlayerMP p = newPlayer("Hermit");
        // Damage value 2 picks the Jiraiya toad mode, which is stored as sage version 2.
        ItemStack toad = new ItemStack(item("sagerandomizer"), 2, 2);
        assertTrue(use(p, toad).contains("You have unlocked Jiraiya Toad Sage Mode!"));
        assertEquals(2, ExtendedPlayer.get(p).getSageVersion());
        assertTrue(use(p, toad).contains("You already have that sage mode!"));
        // The first use took one token. The repeated use is refused and leaves the last token in
        // place.
        assertEquals(1, toad.field_77994_a);
    }

    @Test
    public void statTokensGrantTheirFaceValue() {
        EntityPlayerMP p = newPlayer("Collector");
        ExtendedPlayer props = ExtendedPlayer.get(p);
        int jp = props.getJutsuPoints(), sp = props.getSkillPoints();

        // The token's damage value is its face value. Three tokens of 5 lose one on use, while a
        // value of 7 is refused and leaves both the points and the stack unchanged.
        ItemStack five = new ItemStack(item("jptoken"), 3, 5);
        assertTrue(use(p, five).contains("You gained 5 Jutsu Points!"));
        assertEquals(jp + 5, props.getJutsuPoints());
        assertEquals(2, five.field_77994_a);

        assertTrue(use(p, new ItemStack(item("sptoken"), 1, 50)).contains("You gained 50 Skill Points!"));
        assertEquals(sp + 50, props.getSkillPoints());

        ItemStack odd = new ItemStack(item("jptoken"), 1, 7);
        List<String> chat = use(p, odd);
        assertTrue(chat.contains("Invalid token value."));
        assertEquals(jp + 5, props.getJutsuPoints());
        assertEquals(1, odd.field_77994_a);
    }

    @Test
    public void aNewPlayersRandomizerRollsThenTheRollIsApplied() {
        EntityPlayerMP p = newPlayer("Roller");
        // On a new player the first use only rolls the randomizer into a release token. The second
        // use applies it, after which no randomizer item is left.
        use(p, "naturerandomizer");
        List<String> chat = use(p, "naturerandomizer");
        assertTrue(chat.toString(), chat.toString().matches(".*You (have awakened|already possess) .* Release.*"));
        assertEquals(0, carried(p, item("naturerandomizer")));
    }

    @Test
    public void aTokenAKilledMobDroppedIsPickedUpAndUsedWithItsValue() {
        EntityPlayerMP p = newPlayer("Hunter");
        String token = null;
        // Zombies are spawned at the player and killed with 1000 damage credited to the player.
        // Each kill gets 12 ticks for its drop to be picked up, and the loop stops at the first
        // token carried or after 200 kills.
        for (int i = 0; i < 200 && token == null; i++) {
            EntityZombie zombie = new EntityZombie(p.field_70170_p);
            zombie.func_70107_b(p.field_70165_t, p.field_70163_u, p.field_70161_v);
            p.field_70170_p.func_72838_d(zombie);
            zombie.func_70097_a(DamageSource.func_76365_a(p), 1000.0F);
            tick(12);
            for (String name : new String[] {"jptoken", "sptoken", "xptoken"}) if (carried(p, item(name)) > 0) token = name;
        }
        List<String> chat = use(p, token);
        assertTrue(chat.toString(), chat.get(0).startsWith("You gained "));
        assertEquals(0, carried(p, item(token)));
    }

    @Test
    public void anItemThatOnlyPartlyFitsDropsTheRestAtTheFeet() {
        EntityPlayerMP p = newPlayer("Packrat");
        Item bronze = item("ryobronze");
        ItemStack[] inv = p.field_71071_by.field_70462_a;
        // Every slot is filled with 64 silver and slot 0 is then set to 60 bronze, so only 4 of
        // the 10 bronze fit (60 + 4 = 64) and 6 must be dropped.
        for (int i = 0; i < inv.length; i++) inv[i] = new ItemStack(item("ryosilver"), 64);
        inv[0] = new ItemStack(bronze, 60);
        Helper.giveOrDropItem(p, new ItemStack(bronze, 10));
        assertEquals(64, carried(p, bronze));
        int dropped = 0;
        for (EntityItem e : inWorld(p, EntityItem.class)) {
            // Only bronze item entities within 1 block of the player count, so the sum measures
            // what was dropped at the feet.
            if (e.func_92059_d().func_77973_b() == bronze && e.func_70032_d(p) < 1.0F) dropped += e.func_92059_d().field_77994_a;
        }
        assertEquals(6, dropped);
    }
}
