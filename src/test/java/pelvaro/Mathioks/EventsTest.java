/*
 * Drives the mod's event handlers along the paths a game takes: logins and logouts, server ticks,
 * damage, falls, deaths, a posted respawn event and mob kills. Each test then checks
 * ExtendedPlayer, health, inventory and the chat the player received. Five tests log in their own
 * named player and log it out at the end; the kill test uses the shared player. Expected values
 * are computed from the config classes rather than hard-coded, so the tests follow whatever the
 * config files hold.
 */
package pelvaro.Mathioks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import org.junit.Test;
import pelvaro.Mathioks.Config.ChakraConfig;
import pelvaro.Mathioks.Config.ModeConfigHandler;
import pelvaro.Mathioks.Config.NarutoEXPConfig;
import pelvaro.Mathioks.Config.StatsConfig;
import pelvaro.Mathioks.Config.TaijutsuConfig;

/** The event handlers as a player meets them: joins, logouts, ticks, hurt, falls, deaths, respawns and kills. */
public class EventsTest extends ModTest {

    /**
     * A first login sets the joined flag, picks an affiliation from 1 to 24, gives three starter
     * randomizers but not the KG one, and sets keepInventory. A second login under the same name
     * must load the saved data instead of repeating the kit.
     */
    @Test
    public void aFirstJoinGivesTheStarterKitOnceAndARelogLoadsTheSavedData() {
        EntityPlayerMP newbie = login("Newbie");
        ExtendedPlayer props = ExtendedPlayer.get(newbie);
        String chat = String.join("\n", chatSince(newbie, 0));
        assertTrue(chat, chat.contains("You have been born as "));
        assertTrue(props.getHasJoinedBefore());
        assertTrue(props.getAffiliation() >= 1 && props.getAffiliation() <= 24);
        // Spaces are stripped on both sides so the check does not depend on how the message spaces
        // the affiliation name.
        assertTrue(chat, chat.replace(" ", "").contains("Youareaffiliatedto:" + props.getAffiliationName().replace(" ", "")));
        assertTrue(newbie.field_71071_by.func_146028_b(AddedItems.ClanRandomizer));
        assertTrue(newbie.field_71071_by.func_146028_b(AddedItems.NatureRandomizer));
        assertTrue(newbie.field_71071_by.func_146028_b(AddedItems.LandRandomizer));
        assertFalse(newbie.field_71071_by.func_146028_b(AddedItems.KGRandomizer));
        assertTrue(newbie.field_70170_p.func_82736_K().func_82766_b("keepInventory"));

        int affiliation = props.getAffiliation();
        props.setNinjutsu(4);
        props.setJutsuPoints(55);
        // Zero chakra before logout shows the refill on the next login.
        props.setCurrentChakra(0);
        server.func_71203_ab().logout(newbie);

        EntityPlayerMP again = login("Newbie");
        ExtendedPlayer loaded = ExtendedPlayer.get(again);
        assertFalse(String.join("\n", chatSince(again, 0)).contains("born as"));
        assertFalse(again.field_71071_by.func_146028_b(AddedItems.ClanRandomizer));
        assertEquals(affiliation, loaded.getAffiliation());
        assertEquals(55, loaded.getJutsuPoints());
        // The login recalculates the pool from the stats and fills it.
        assertEquals(4 * ChakraConfig.ninjutsuChakra + loaded.getChakraFruitBonus(), loaded.getMaxChakra());
        assertEquals(loaded.getMaxChakra(), loaded.getCurrentChakra());
        server.func_71203_ab().logout(again);
    }

    @Test
    public void ticksRegenerateStaminaLevelUpAndEndModesThatLackChakra() {
        EntityPlayerMP ticker = login("Ticker");
        ExtendedPlayer props = ExtendedPlayer.get(ticker);
        props.setTaijutsu(10000);
        props.recalculateMaxStamina();
        props.setCurrentStamina(0);
        // Starting one tick short of the regeneration interval puts that interval inside the next
        // two ticks, so one share of stamina is regenerated.
        ticker.field_70173_aa = StatsConfig.staminaRegenInterval - 1;
        tick(2);
        // Once every interval of the player's age, the configured share of the max.
        assertEquals((int) (props.getMaxStamina() * StatsConfig.staminaRegenPercent), props.getCurrentStamina());

        props.setLevel(0);
        // A single point of experience is enough here to go from level 0 to 1. The level-up leaves
        // 0 experience and pays spPerLevelUp skill points.
        props.setChakraExperience(1);
        props.setSkillPoints(0);
        // The chat size is taken before the tick so only messages from that tick are checked.
        int before = ticker.chatLines.size();
        tick(1);
        assertEquals(1, props.getLevel());
        assertEquals(0, props.getChakraExperience());
        assertEquals(NarutoEXPConfig.spPerLevelUp, props.getSkillPoints());
        assertTrue(chatSince(ticker, before).contains("Level Up! 0 -> 1"));

        // With no chakra or sen chakra, one tick must end both Sharingan and Sage mode. Yin and
        // yang release at 1 each merge into yinyang release 1, and the merge message is the last
        // chat line.
        props.setCurrentChakra(0);
        props.setCurrentSenChakra(0);
        props.setSharinganActive(1);
        props.setSageActive(true);
        props.setTransformed(true, Side.SERVER);
        props.setYinRelease(1);
        props.setYangRelease(1);
        before = ticker.chatLines.size();
        tick(1);
        assertEquals(0, props.getSharinganActive());
        assertFalse(props.getSageActive());
        assertEquals(1, props.getYinyangRelease());
        List<String> said = chatSince(ticker, before);
        assertTrue(said.toString(), said.contains("Sage mode deactivated due to lack of Sen Chakra."));
        assertTrue(said.toString(), said.get(said.size() - 1).startsWith("Your Yin and Yang Releases have merged"));
        // The transformation ends only on the following tick.
        tick(1);
        assertFalse(props.getTransformed());

        // Combat stance costs stamina each tick and ends when there is none.
        props.setCurrentStamina(0);
        props.setCombatStance(true);
        tick(1);
        assertFalse(props.inCombatStance());
        server.func_71203_ab().logout(ticker);
    }

    /**
     * Truthseeking orbs mode gives a damage resistance share r, and combat stance adds its bonus b
     * on top. A 10-damage hit therefore takes 10 × (1 − r) health, then 10 × (1 − r − b) with the
     * stance.
     */
    @Test
    public void resistanceFromModesAndStanceLowersDamageAndChakraSoftensAFall() {
        EntityPlayerMP fighter = login("Fighter");
        ExtendedPlayer props = ExtendedPlayer.get(fighter);
        props.setTruthseekingOrbsMode(true);
        // One tick lets the mode take effect before the first hit.
        tick(1);
        float health = fighter.func_110143_aJ();
        fighter.func_70097_a(DamageSource.field_76377_j, 10.0F);
        float resisted = ModeConfigHandler.truthseekingOrbsResistance;
        assertEquals(health - 10.0F * (1.0F - resisted), fighter.func_110143_aJ(), 0.001F);

        fighter.func_70606_j(health);
        fighter.field_70172_ad = 0;
        // The stance needs stamina, since the tick test shows it ends when stamina reaches zero.
        props.setCurrentStamina(100);
        props.setCombatStance(true);
        fighter.func_70097_a(DamageSource.field_76377_j, 10.0F);
        assertEquals(health - 10.0F * (1.0F - resisted - TaijutsuConfig.combatStanceResistanceBonus), fighter.func_110143_aJ(), 0.001F);
        props.setCombatStance(false);
        props.setTruthseekingOrbsMode(false);

        // A 10 block fall: 4 chakra take 4 blocks, stamina takes 3 more at 2 each, 3 blocks hurt nobody.
        fighter.func_70606_j(health);
        fighter.field_70172_ad = 0;
        props.setMaxChakra(4);
        props.setCurrentChakra(4);
        props.setCurrentStamina(10);
        fighter.field_70143_R = 10.0F;
        tick(1);
        // The 10 set above is back to 0, chakra is spent, stamina drops 10 − 3 × 2 = 4, and health
        // is unchanged.
        assertEquals(0.0F, fighter.field_70143_R, 0.0F);
        assertEquals(0, props.getCurrentChakra());
        assertEquals(4, props.getCurrentStamina());
        assertEquals(health, fighter.func_110143_aJ(), 0.0F);
        server.func_71203_ab().logout(fighter);
    }

    /**
     * Death possession 2 with hope 5 survives a lethal hit at 10 health and uses up all the hope.
     * Possession 1 with no chakra does not save the player, and while dead, healing leaves health
     * at 0.
     */
    @Test
    public void deathPossessionCheatsDeathOtherwiseTheDeadStayDeadUntilRespawn() {
        EntityPlayerMP mortal = login("Mortal");
        ExtendedPlayer props = ExtendedPlayer.get(mortal);
        props.setDeathPossession(2);
        props.setHopeInt(5);
        mortal.func_70097_a(DamageSource.field_76377_j, 1000.0F);
        assertEquals(10.0F, mortal.func_110143_aJ(), 0.0F);
        assertEquals(0, props.getHopeInt());

        props.setDeathPossession(1);
        props.setEightGatesStage(3);
        props.setMaxChakra(50);
        props.setCurrentChakra(0);
        mortal.field_70172_ad = 0;
        mortal.func_70097_a(DamageSource.field_76377_j, 1000.0F);
        assertEquals(0.0F, mortal.func_110143_aJ(), 0.0F);
        mortal.field_70725_aQ = 1;
        mortal.func_70691_i(5.0F);
        assertEquals(0.0F, mortal.func_110143_aJ(), 0.0F);

        // The host posts the respawn: gates closed, health and chakra full.
        mortal.field_70725_aQ = 0;
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerRespawnEvent(mortal));
        assertEquals(0, props.getEightGatesStage());
        // Health equals the player's maximum after the respawn.
        assertEquals(mortal.func_110138_aP(), mortal.func_110143_aJ(), 0.0F);
        assertEquals(50, props.getCurrentChakra());
        // The client-side copy must see the gates closed too, which shows the respawn state was
        // synced.
        assertEquals(0, ExtendedPlayer.get(mortal.field_71135_a.clientSide().field_147369_b).getEightGatesStage());
        server.func_71203_ab().logout(mortal);
    }

    /**
     * A zombie killed by the player gives between 1 and 4 chakra experience. One killed by a fall
     * gives nothing, though it still dies.
     */
    @Test
    public void aPlayersKillEarnsChakraExperienceAnOtherDeathDoesNot() {
        EntityZombie byPlayer = zombie();
        props().setChakraExperience(0);
        byPlayer.func_70097_a(DamageSource.func_76365_a(player), 1000.0F);
        int xp = props().getChakraExperience();
        assertTrue("xp " + xp, xp >= 1 && xp <= 4);

        EntityZombie byFall = zombie();
        byFall.func_70097_a(DamageSource.field_76379_h, 1000.0F);
        assertEquals(xp, props().getChakraExperience());
        assertEquals(0.0F, byFall.func_110143_aJ(), 0.0F);
    }

    /**
     * Spawns a zombie in the shared player's world, offset by 2 from the player's first
     * coordinate.
     */
    private static EntityZombie zombie() {
        EntityZombie zombie = new EntityZombie(player.field_70170_p);
        zombie.func_70012_b(player.field_70165_t + 2, player.field_70163_u, player.field_70161_v, 0, 0);
        player.field_70170_p.func_72838_d(zombie);
        return zombie;
    }

    /**
     * Effect resistance wears down only negative effects faster: of two 1000-tick effects,
     * slowness must end up 20 ticks shorter than speed.
     */
    @Test
    public void effectResistanceShortensNegativeEffectsOnly() {
        EntityPlayerMP resistant = login("Resistant");
        ExtendedPlayer props = ExtendedPlayer.get(resistant);
        try {
            // The resistance is set through the command so finally can reset it to 0.0 the same
            // way, even when an assertion fails.
            run("/narutoconfig change modeconfig truthseekingorbseffectresistance 0.5");
            props.setTruthseekingOrbsMode(true);
            resistant.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 1000, 0));
            resistant.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 1000, 0));
            // An age of 19 puts the 20-tick scan inside the next two ticks.
            resistant.field_70173_aa = 19;
            tick(2);
            int slow = resistant.func_70660_b(Potion.field_76421_d).func_76459_b();
            int fast = resistant.func_70660_b(Potion.field_76424_c).func_76459_b();
            // resistance 0.5: 0.5 / (1 - 0.5) * 20 = 20 extra ticks per 20-tick scan
            assertEquals(fast - 20, slow);
        } finally {
            run("/narutoconfig change modeconfig truthseekingorbseffectresistance 0.0");
            server.func_71203_ab().logout(resistant);
        }
    }
}
