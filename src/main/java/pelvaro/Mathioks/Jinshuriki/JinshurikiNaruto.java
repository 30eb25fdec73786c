/*
 * Jinshuriki host whose attribute hook sets health, attack and speed on top of the base follow
 * range. Its afflict hook is called from JinshurikiBase's tick on the second 1-in-100 roll and
 * gives the attacker level III weakness.
 */
package pelvaro.Mathioks.Jinshuriki;

import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

/**
 * Naruto Uzumaki, Jinshuriki of the Nine-Tails: the fox chakra weakens his attacker.
 */
public class JinshurikiNaruto extends JinshurikiBase {

    public JinshurikiNaruto(World world) {
        super(world);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // 8000 health, 15 attack and speed 1.2; the 40.2 follow range comes from the super call
        // above.
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((double) 8000.0f);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a((double) 15.0f);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(1.2);
    }

    /**
     * Amplifier 2 means level III. It runs only when the knock-up roll misses and its own roll
     * hits.
     */
    @Override
    protected void afflict(EntityPlayer attacker) {
        // Weakness for 200 ticks (10 seconds) at amplifier 2.
        PotionEffect potionEffect = new PotionEffect(Potion.field_76437_t.field_76415_H, 200, 2);

        // The null first argument names no player as the cause.
        PotionEffectUtils.applyEffectWithPlayerCause(null, attacker, potionEffect);
    }
}
