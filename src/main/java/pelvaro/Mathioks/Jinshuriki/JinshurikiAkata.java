/*
 * Defines a hostile EntityMob that fills its two AI task lists in the constructor, sets fixed
 * attribute values in its attribute hook, and adds random actions against its field_70717_bb
 * target in its per-tick update. Each extra action runs only while the world's field_72995_K flag
 * is false. A first 1-in-100 roll pushes the target; if that roll misses, a second roll may hand
 * the target a potion effect through PotionEffectUtils. On death it places a new
 * JinshurikiUnleashed at its own position.
 */
package pelvaro.Mathioks.Jinshuriki;

import java.util.Random;

import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackOnCollide;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMoveTowardsRestriction;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class JinshurikiAkata extends EntityMob {

    /**
     * Instance-local generator behind both 1-in-100 rolls and the random push components in the
     * tick method.
     */
    final Random field_70146_Z = new Random();

    public JinshurikiAkata(World world) {
        super(world);
        // In the task list a lower number wins, so swimming at 0 outranks the attack at 2, the
        // restriction move at 4 and wandering at 6, while the two tasks at 7 share a priority.
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(2, new EntityAIAttackOnCollide(this, EntityPlayer.class, 0.4, false));
        this.field_70714_bg.func_75776_a(4, new EntityAIMoveTowardsRestriction(this, 0.4));
        this.field_70714_bg.func_75776_a(6, new EntityAIWander(this, 0.4));
        this.field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        this.field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
        // The separate field_70715_bh list holds just EntityAIHurtByTarget, at priority 1.
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true));

        func_70105_a(0.6F, 1.8F);
        this.field_70178_ae = true;
    }

    protected boolean func_70650_aV() {
        return true;
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // These run after super, so they are the last values written: 5000, 10, 1.0 and 40.2 in
        // order, with the float literals widened to double unchanged.
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((double) 5000.0f);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a((double) 10.0f);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a((double) 1.0f);
         func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(40.2);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();


        // nextInt(100) is 0 one time in 100, so the push fires with a 1% chance per tick.
        if(this.field_70146_Z.nextInt(100) == 0 && !field_70170_p.field_72995_K){

            if(this.field_70717_bb != null) {

                // Each horizontal component is nextFloat() - 0.5, which lies in [-0.5, 0.5); the
                // middle one is fixed at 0.8, and field_70133_I is then set on the target.
                this.field_70717_bb.func_70024_g(this.field_70146_Z.nextFloat() - 0.5f, 0.8, this.field_70146_Z.nextFloat() - 0.5f);
                this.field_70717_bb.field_70133_I = true;
            }

        }else if(this.field_70146_Z.nextInt(100) == 0 && !field_70170_p.field_72995_K){

            // Reached only after the first roll missed, with a fresh nextInt(100), so the chance
            // is 99/100 × 1/100 = 0.99% per tick; a hit while the target is null does nothing.
            if(this.field_70717_bb != null) {

                // The potion id comes from Potion.field_76436_u, with a duration of 100 ticks and
                // an amplifier of 10.
                PotionEffect potionEffect = new PotionEffect(Potion.field_76436_u.field_76415_H, 100, 10);

                PotionEffectUtils.applyEffectWithPlayerCause(null, field_70717_bb, potionEffect);
            }
        }
    }

    protected float func_70647_i() {

        return 0.7f;

    }

    protected String func_70621_aR() {
        return "";
    }

    @Override
    public void func_70645_a(DamageSource damageSource) {


        // Inherited death handling runs before the new entity is created.
        super.func_70645_a(damageSource);

        if(!this.field_70170_p.field_72995_K) {

            JinshurikiUnleashed JINSHURIKI_UNLEASHED = new JinshurikiUnleashed(field_70170_p);

            // The new entity takes this one's three coordinate fields at the moment of death, then
            // goes to the world's func_72838_d.
            JINSHURIKI_UNLEASHED.func_70107_b(field_70165_t, field_70163_u, field_70161_v);
            field_70170_p.func_72838_d(JINSHURIKI_UNLEASHED);
        }
    }

    protected void fall() {}

    public EnumCreatureAttribute func_70668_bt() {
        // Returns UNDEAD whatever the entity's state.
        return EnumCreatureAttribute.UNDEAD;
    }
}
