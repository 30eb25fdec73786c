/*
 * Jinshuriki host whose attribute hook sets health, attack and speed over the base follow range.
 * Its afflict hook, reached on JinshurikiBase's second 1-in-100 roll, gives the attacker level II
 * nausea.
 */
package pelvaro.Mathioks.Jinshuriki;

import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

/**
 * Utakata, Jinshuriki of the Six-Tails: his bubbles leave the attacker dizzy.
 */
public class JinshurikiUtakata extends JinshurikiBase {

    public JinshurikiUtakata(World world) {
        super(world);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // 5000 health, 10 attack and speed 1.0; the 40.2 follow range comes from the super call.
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((double) 5000.0f);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a((double) 10.0f);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(1.0);
    }

    /**
     * Amplifier 1 means level II. This only runs when the knock-up roll misses and the affliction
     * roll hits.
     */
    @Override
    protected void afflict(EntityPlayer attacker) {
        // Nausea for 200 ticks (10 seconds).
        PotionEffect potionEffect = new PotionEffect(Potion.field_76431_k.field_76415_H, 200, 1);

        // The null first argument credits no player as the cause.
        PotionEffectUtils.applyEffectWithPlayerCause(null, attacker, potionEffect);
    }
}
