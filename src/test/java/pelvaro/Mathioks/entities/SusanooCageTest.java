/*
 * Checks form entities on a test world advanced by tick. The inferno cage, cast from the
 * Kagutsuchi item, must stay on its caster and hurt, poison and ignite a villager beside him. The
 * caster keeps full health, and the cage ends at 600 ticks. The dismiss message's two flag values
 * must each end a different pair of forms for the sending player only.
 */
package pelvaro.Mathioks.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import org.junit.Test;
import pelvaro.Mathioks.CompleteSusanoo.EntityCompleteSusanoo;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.ExtraFunctions.DismissFormMessage;
import pelvaro.Mathioks.SusanoCage.InfernoCageEntity;
import pelvaro.Mathioks.UltimatePowers.Jinshuuriki;
import pelvaro.Mathioks.UltimatePowers.SageModeJutsu;
import pelvaro.Mathioks.UltimateSusanoo.EntityUltimateSusanoo;

/** The Susano'o inferno cage from its jutsu: it stays on its caster, burns and poisons those beside him, never him, and ends. */
public class SusanooCageTest extends EntityTestBase {

    @Test
    public void theInfernoCageFollowsItsCasterAndBurnsOthersButNotHim() {
        EntityPlayerMP caster = playerAtOwnSpot("CageCaster");
        ExtendedPlayer.get(caster).setMaxChakra(1000);
        ExtendedPlayer.get(caster).setCurrentChakra(1000);
        // The cage is looked for within 1 block of the caster right after the cast, and exactly
        // one must be there.
        use(caster, "sharinganKagutsuchiFlameWrappingFire");
        List<InfernoCageEntity> cages = around(caster, InfernoCageEntity.class, 1);
        assertEquals(1, cages.size());
        InfernoCageEntity cage = cages.get(0);

        // The caster is moved 5 blocks on x and z and the villager set 0.8 blocks from him. After
        // 5 ticks the cage must sit at his new x and z with zero tolerance.
        caster.func_70107_b(caster.field_70165_t + 5, 64, caster.field_70161_v + 5);
        EntityVillager victim = new EntityVillager(world());
        victim.func_70107_b(caster.field_70165_t + 0.8, 64, caster.field_70161_v);
        world().func_72838_d(victim);
        tick(5);
        assertEquals(caster.field_70165_t, cage.field_70165_t, 0.0);
        assertEquals(caster.field_70161_v, cage.field_70161_v, 0.0);
        assertTrue("victim health " + victim.func_110143_aJ(), victim.func_110143_aJ() < 20.0F);
        assertTrue(victim.func_70644_a(Potion.field_76436_u));
        // Burning is read from the villager's saved "Fire" value, which must be above zero.
        NBTTagCompound state = new NBTTagCompound();
        victim.func_70109_d(state);
        assertTrue("victim on fire", state.func_74765_d("Fire") > 0);
        // Exactly 20.0 health and no poison show the cage spared its own caster.
        assertEquals(20.0F, caster.func_110143_aJ(), 0.0F);
        assertFalse(caster.func_70644_a(Potion.field_76436_u));

        // From the cage's present tick counter: at 5, 594 more ticks reach 599 and it must be
        // alive, and one more reaches 600, which ends it.
        tick(600 - cage.field_70173_aa - 1);
        assertTrue(cage.func_70089_S());
        tick(1);
        assertFalse(cage.func_70089_S());
    }

    @Test
    public void aDismissKeyEndsOnlyTheSendersSusanooOrJinchurikiForms() {
        // the stand-in's network sends a client's messages from the first player on the server
        EntityPlayerMP sender = (EntityPlayerMP) server.func_71203_ab().field_72404_b.get(0);
        EntityPlayerMP other = playerAtOwnSpot("FormKeeper");
        // The two arrays pair by index, one form of each kind for the sender and one for the other
        // player. The kinds are complete Susanoo, ultimate Susanoo, Jinshuuriki and sage mode.
        Entity[] mine = {new EntityCompleteSusanoo(world(), sender), new EntityUltimateSusanoo(world(), sender),
                new Jinshuuriki(world(), sender), new SageModeJutsu(world(), sender)};
        Entity[] theirs = {new EntityCompleteSusanoo(world(), other), new EntityUltimateSusanoo(world(), other),
                new Jinshuuriki(world(), other), new SageModeJutsu(world(), other)};
        for (int i = 0; i < 4; i++) {
            world().func_72838_d(mine[i]);
            world().func_72838_d(theirs[i]);
        }
        tick(2);
        // The message with true must end only the sender's two Susanoo forms, per the alive array.
        // The message with false must then end his Jinshuuriki and sage mode, and the other
        // player's four live through both.
        PacketDispatcher.sendToServer(new DismissFormMessage(true));
        tick(1);
        boolean[] alive = {false, false, true, true};
        for (int i = 0; i < 4; i++) {
            assertEquals(alive[i], mine[i].func_70089_S());
            assertTrue(theirs[i].func_70089_S());
        }
        PacketDispatcher.sendToServer(new DismissFormMessage(false));
        tick(1);
        for (int i = 0; i < 4; i++) {
            assertFalse(mine[i].func_70089_S());
            assertTrue(theirs[i].func_70089_S());
        }
        sender.func_70674_bp(); // the forms' effects stay off the other tests
    }
}
