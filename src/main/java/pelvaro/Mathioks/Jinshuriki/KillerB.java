/*
 * Jinshuriki host whose attribute hook sets health, attack and speed over the base follow range.
 * Its afflict hook, called on JinshurikiBase's second 1-in-100 roll, blinds the attacker at level
 * I.
 */
package pelvaro.Mathioks.Jinshuriki;

import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

/**
 * Killer B, Jinshuriki of the Eight-Tails: his ink blinds the attacker.
 */
public class KillerB extends JinshurikiBase {

    public KillerB(World world) {
        super(world);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // 7500 health, 16 attack and speed 1.1; the 40.2 follow range comes from the super call.
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((double) 7500.0f);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a((double) 16.0f);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(1.1);
    }

    /**
     * Amplifier 0 means level I. It runs only when the knock-up roll misses and its own roll hits.
     */
    @Override
    protected void afflict(EntityPlayer attacker) {
        // Blindness for 100 ticks (5 seconds): the Eight-Tails ink.
        PotionEffect potionEffect = new PotionEffect(Potion.field_76440_q.field_76415_H, 100, 0);

        // The null first argument names no player as the cause.
        PotionEffectUtils.applyEffectWithPlayerCause(null, attacker, potionEffect);
    }
}
