/*
 * Checks worn gear through right-clicks. The four chuunin pieces go into their armor slots, cut a
 * zombie's blow by 80 % and let a hit that goes through armor land in full. Tier-3 ankle weights
 * lower the speed attribute, write the wearer's UUID into the stack's tag, and count moving ticks
 * in that tag toward a 6000-tick cycle that adds Taijutsu. Each change is read after a tick.
 */
package pelvaro.Mathioks.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import org.junit.Test;
import pelvaro.Mathioks.ExtendedPlayer;

/** Worn armor: a set protects its wearer; the ankle weights slow him and train his Taijutsu while he moves. */
public class ArmorTest extends ItemTestBase {

    /**
     * Reads the value of the speed attribute that the ankle weights change.
     */
    private static double speed(EntityPlayerMP p) {
        return p.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e();
    }

    @Test
    public void aWornSetProtectsFromBlowsButNotFromWhatGoesThroughArmor() {
        EntityPlayerMP p = newPlayer("Chuunin");
        for (String piece : new String[] {"helmetchuunin", "chestplatechuunin", "legschuunin", "bootschuunin"}) {
            use(p, new ItemStack(item(piece)));
        }
        assertTrue(p.func_82169_q(3).func_77973_b() == item("helmetchuunin"));
        assertTrue(p.func_82169_q(0).func_77973_b() == item("bootschuunin"));

        // 3 + 8 + 6 + 3 = 20 protection points take off 80 %.
        EntityZombie z = new EntityZombie(p.field_70170_p);
        float health = p.func_110143_aJ();
        p.func_70097_a(DamageSource.func_76358_a(z), 10.0F);
        // 20 points take off 80 %, so a 10-damage blow costs 10 * 0.2 = 2.
        assertEquals(health - 2.0F, p.func_110143_aJ(), 0.001F);
        p.field_70172_ad = 0;
        p.func_70097_a(DamageSource.field_76377_j, 5.0F);
        // The second hit goes through armor unreduced: 2 + 5 = 7 lost in total.
        assertEquals(health - 7.0F, p.func_110143_aJ(), 0.001F);
    }

    @Test
    public void ankleWeightsSlowAndTrainTheirWearer() {
        EntityPlayerMP p = newPlayer("Trainee");
        ExtendedPlayer props = ExtendedPlayer.get(p);
        tick(1);
        double free = speed(p);

        // Right-clicked, the weights go on the legs.
        use(p, new ItemStack(item("ankleWeightsTier3")));
        ItemStack weights = p.func_82169_q(1);
        assertTrue(weights.func_77973_b() == item("ankleWeightsTier3"));
        tick(1);
        // Tier 3 takes 30 % off the base speed.
        assertEquals(free - 0.1D * 0.3D, speed(p), 1.0E-6D);
        assertEquals(p.func_110124_au().toString(), weights.field_77990_d.func_74779_i("ownerUUID"));

        // The last tick of a 6000-tick training cycle, walking.
        int taijutsu = props.getTaijutsu();
        // Setting the counter one tick short of 6000 means a single moving tick completes the
        // cycle.
        weights.field_77990_d.func_74772_a("moveTicks", 5999L);
        // Moving the player one block gives the next tick a movement to count.
        p.func_70012_b(p.field_70165_t + 1.0D, p.field_70163_u, p.field_70161_v, 0.0F, 0.0F);
        // Noting the chat size first means chatSince reads only the lines this tick adds.
        int before = p.chatLines.size();
        tick(1);
        assertEquals(taijutsu + 3, props.getTaijutsu());
        List<String> chat = chatSince(p, before);
        assertTrue(chat.toString(), chat.stream().anyMatch(l -> l.startsWith("Training complete! +3 Taijutsu")));
        // The counter starts again from 0 after a completed cycle.
        assertEquals(0L, weights.field_77990_d.func_74763_f("moveTicks"));

        // Standing still trains nothing.
        tick(1);
        // It stays at 0 because the player has not moved since the last tick.
        assertEquals(0L, weights.field_77990_d.func_74763_f("moveTicks"));

        p.func_70062_b(2, null);
        tick(1);
        // With the weights off, the speed is back to its exact free value after one tick.
        assertEquals(free, speed(p), 1.0E-6D);
    }
}
