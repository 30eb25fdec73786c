/*
 * Right-clicks consumables through ItemTestBase and reads the effects from ExtendedPlayer and the
 * player's potion effects. Military pills restore chakra or add effects, and the blue one leaves a
 * cooldown on its stack. Stamina pills restore a tenth of the maximum per tier. Beer only takes
 * effect once its drinking time is over. A chakra fruit feeds only the player whose UUID it
 * carries. The DNA items check Intelligence or Medical and then succeed by chance, so those tests
 * retry up to 30 times.
 */
package pelvaro.Mathioks.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import org.junit.Test;
import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.DNA.BaseDNA;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.InfiniteTsukuyomi;
import pelvaro.Mathioks.Final.CT.ItemChakraFruit;

/** Pills, drinks and DNA implants. */
public class ConsumableTest extends ItemTestBase {

    @Test
    public void bluePillRestoresChakraWithNauseaAndCoolsDown() {
        EntityPlayerMP p = newPlayer("PillTaker");
        ExtendedPlayer props = ExtendedPlayer.get(p);
        props.setMaxChakra(1000);
        props.setCurrentChakra(100);
        // A stack of three lets the count show that one pill is used per successful use.
        ItemStack pills = new ItemStack(item("militarypillblue"), 3);

        use(p, pills);
        // 100 + 75 = 175: the blue pill restores 75 chakra here.
        assertEquals(175, props.getCurrentChakra());
        assertEquals(1, p.func_70660_b(Potion.field_76431_k).func_76458_c());
        assertEquals(2, pills.field_77994_a);

        // 300 ticks of cooldown on the stack.
        use(p, pills);
        // The second use falls within the cooldown and changes neither the chakra nor the stack.
        assertEquals(175, props.getCurrentChakra());
        assertEquals(2, pills.field_77994_a);
    }

    @Test
    public void chakraRestoreItemStopsAtTheMax() {
        EntityPlayerMP p = newPlayer("Restorer");
        ExtendedPlayer props = ExtendedPlayer.get(p);
        props.setMaxChakra(500);
        props.setCurrentChakra(500);
        use(p, new ItemStack(item("chakrarestoreitem")));
        // Chakra already at its 500 maximum stays at 500 rather than going past it.
        assertEquals(500, props.getCurrentChakra());
    }

    @Test
    public void purpleBrownAndStaminaPillsTakeEffect() {
        EntityPlayerMP p = newPlayer("PillSampler");
        ExtendedPlayer props = ExtendedPlayer.get(p);
        props.setMaxChakra(1000);
        props.setCurrentChakra(100);
        use(p, new ItemStack(item("militarypillpurple")));
        // The purple pill also restores 75: 100 + 75 = 175.
        assertEquals(175, props.getCurrentChakra());
        assertNotNull(p.func_70660_b(Potion.field_76440_q));

        // The brown pill heals 1 HP every 4 ticks.
        p.func_70606_j(10.0F);
        use(p, new ItemStack(item("militarypillbrown")));
        tick(8);
        // 8 ticks at 1 HP per 4 ticks heal 2: 10 + 2 = 12.
        assertEquals(12.0F, p.func_110143_aJ(), 0.0F);

        // Tier n restores n tenths of the maximum stamina.
        String[] tiers = {"weak", "mild", "moderate", "strong", "max"};
        props.setMaxStamina(1000);
        for (int n = 1; n <= 5; n++) {
            props.setCurrentStamina(0);
            use(p, new ItemStack(item("staminapill" + tiers[n - 1])));
            // With a maximum of 1000, tier n gives 100 * n, from weak at 100 up to max at 500.
            assertEquals(100 * n, props.getCurrentStamina());
        }
    }

    @Test
    public void beerIsDrunkOverTwentyTicks() {
        EntityPlayerMP p = newPlayer("Drinker");
        ItemStack beer = new ItemStack(item("itembeer"), 2);
        use(p, beer);
        assertTrue(p.func_71039_bw());
        assertNull(p.func_70660_b(Potion.field_76431_k));
        // 21 ticks cover the 20-tick drink plus one more.
        tick(21);
        assertNotNull(p.func_70660_b(Potion.field_76431_k));
        // One of the two beers is used up.
        assertEquals(1, beer.field_77994_a);
    }

    @Test
    public void chakraFruitGrowsItsCastersChakraOnly() {
        EntityPlayerMP caster = newPlayer("Caster");
        EntityPlayerMP other = newPlayer("Hungry");
        ExtendedPlayer props = ExtendedPlayer.get(caster);
        props.recalculateMaxChakra();
        int max = props.getMaxChakra(), bonus = props.getChakraFruitBonus();
        // The fruit carries 2500 and the caster's UUID.
        ItemStack fruit = ItemChakraFruit.createStack(item("chakrafruit"), 2500L, caster.func_110124_au());

        // The other player only gets the refusal message and does not start eating.
        assertTrue(use(other, fruit).contains("Only the caster of the Infinite Tsukuyomi may eat this fruit."));
        assertFalse(other.func_71039_bw());

        use(caster, fruit);
        tick(33);
        // The gain is 2500 times the conversion rate, floored; a rate of 0.1, for example, would
        // give 250.
        int gained = (int) Math.floor(2500 * InfiniteTsukuyomi.fruitConversionRate);
        assertTrue(gained > 0);
        assertEquals(bonus + gained, props.getChakraFruitBonus());
        assertEquals(max + gained, props.getMaxChakra());
        // Eating also fills the current chakra up to the new maximum.
        assertEquals(props.getMaxChakra(), props.getCurrentChakra());
    }

    @Test
    public void unidentifiedDnaNeedsIntelligenceToBeIdentified() {
        EntityPlayerMP p = newPlayer("Scholar");
        ExtendedPlayer props = ExtendedPlayer.get(p);
        ItemStack dna = new ItemStack(item("unidentifieddna"), 30);
        props.setIntelligence(0);
        assertTrue(use(p, dna).contains("You need more intelligence to identify DNA"));
        // The refusal at Intelligence 0 uses nothing, so the stack is still 30.
        assertEquals(30, dna.field_77994_a);

        // At 100 Intelligence seven in ten are identified; a failure uses the sample up as well.
        props.setIntelligence(100);
        int found = 0;
        // The loop stops at the first identified sample; at seven in ten, missing all 30 times has
        // a chance of 0.3 to the 30th power.
        for (int i = 0; i < 30 && found == 0; i++) {
            use(p, dna);
            for (ItemStack s : p.field_71071_by.field_70462_a) {
                // The unidentified stack itself is skipped, so only newly made DNA counts.
                if (s != null && s.func_77973_b() instanceof BaseDNA && s != dna) found += s.field_77994_a;
            }
        }
        // The count is exactly one, because the loop ends as soon as a sample is identified.
        assertEquals(1, found);
    }

    @Test
    public void dnaImplantNeedsMedicalAndMayFail() {
        EntityPlayerMP p = newPlayer("Surgeon");
        ExtendedPlayer props = ExtendedPlayer.get(p);
        ItemStack dna = new ItemStack(item("firedna"), 40);

        props.setFireRelease(1);
        assertTrue(use(p, dna).contains("You already have the Fire Release!"));
        props.setFireRelease(0);
        props.setMedical(10);
        assertTrue(use(p, dna).contains("You need at least 50 Medical to implant this DNA."));
        // Neither refusal uses a sample, so the stack is still 40.
        assertEquals(40, dna.field_77994_a);

        // Medical 100 is below the first chance threshold (300): the implant always fails.
        props.setMedical(100);
        List<String> chat = use(p, dna);
        assertTrue(chat.contains("The DNA implant failed.."));
        assertNotNull(p.func_70660_b(Potion.field_76436_u));
        assertEquals(0, props.getFireRelease());
        // A failed implant still uses the sample: 40 goes down to 39.
        assertEquals(39, dna.field_77994_a);

        // At Medical 500 seven in ten implants take.
        props.setMedical(500);
        // The loop retries until the release is set or 30 tries pass, and chat keeps the reply
        // from the last try.
        for (int i = 0; i < 30 && props.getFireRelease() == 0; i++) chat = use(p, dna);
        assertTrue(chat.contains("You successfully implanted the Fire Release DNA!"));
        assertEquals(1, props.getFireRelease());
        // A successful implant also hands over one Fire Release skill learner.
        assertEquals(1, carried(p, AddedItems.SkillLearnerFireRelease));
    }
}
