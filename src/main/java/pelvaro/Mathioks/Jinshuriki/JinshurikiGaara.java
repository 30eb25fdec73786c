/*
 * Defines a hostile EntityMob whose constructor sets up its AI lists and whose attribute hook
 * writes its own fixed stats. In its tick, after the inherited update and only while field_72995_K
 * is false, a 1-in-100 roll may push the field_70717_bb target, and otherwise a second roll may
 * apply a potion through PotionEffectUtils. Its death handler places a JinshurikiUnleashed at its
 * own position, and it reports UNDEAD as its creature attribute.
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

public class JinshurikiGaara extends EntityMob {

    /**
     * Supplies every random draw made in the tick method.
     */
    final Random field_70146_Z = new Random();

    public JinshurikiGaara(World world) {
        super(world);
        // Lower numbers take precedence: swimming at 0, the player attack at 2, the restriction
        // move at 4, wandering at 6, and two tied tasks at 7.
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(2, new EntityAIAttackOnCollide(this, EntityPlayer.class, 0.4, false));
        this.field_70714_bg.func_75776_a(4, new EntityAIMoveTowardsRestriction(this, 0.4));
        this.field_70714_bg.func_75776_a(6, new EntityAIWander(this, 0.4));
        this.field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        this.field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
        // EntityAIHurtByTarget is the only entry in field_70715_bh, at priority 1.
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
        // Set after super, so they override the inherited values: 7000, 8, 0.8 and 40.2 for the
        // four attributes in order.
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((double) 7000.0f);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a((double) 8.0f);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.8);
         func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(40.2);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();


        // A 1% chance per tick, checked only when field_72995_K is false.
        if(this.field_70146_Z.nextInt(100) == 0 && !field_70170_p.field_72995_K){

            if(this.field_70717_bb != null) {

                // nextFloat() - 0.5 keeps both horizontal parts within [-0.5, 0.5); the middle
                // part is always 0.8, and field_70133_I is then set.
                this.field_70717_bb.func_70024_g(this.field_70146_Z.nextFloat() - 0.5f, 0.8, this.field_70146_Z.nextFloat() - 0.5f);
                this.field_70717_bb.field_70133_I = true;
            }

        }else if(this.field_70146_Z.nextInt(100) == 0 && !field_70170_p.field_72995_K){

            // Because the else branch draws again only after a miss, its chance per tick is 0.99 ×
            // 0.01 = 0.99%, and nothing happens when the target is null.
            if(this.field_70717_bb != null) {

                // Potion.field_76437_t's id, 100 ticks, amplifier 10.
                PotionEffect potionEffect = new PotionEffect(Potion.field_76437_t.field_76415_H, 100, 10);

                // Passes null first, then the target and the effect.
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


        // The inherited death handling runs first.
        super.func_70645_a(damageSource);

        if(!this.field_70170_p.field_72995_K) {

            JinshurikiUnleashed JINSHURIKI_UNLEASHED = new JinshurikiUnleashed(field_70170_p);

            // The new entity copies this one's coordinates at death before func_72838_d receives
            // it.
            JINSHURIKI_UNLEASHED.func_70107_b(field_70165_t, field_70163_u, field_70161_v);
            field_70170_p.func_72838_d(JINSHURIKI_UNLEASHED);
        }
    }

    protected void fall() {}

    public EnumCreatureAttribute func_70668_bt() {
        // Returns UNDEAD unconditionally.
        return EnumCreatureAttribute.UNDEAD;
    }
}
