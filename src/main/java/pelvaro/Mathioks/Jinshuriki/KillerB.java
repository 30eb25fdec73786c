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

/**
 * Killer B, Jinshuriki of the Eight-Tails: his ink blinds the attacker.
 */
public class KillerB extends EntityMob {

    final Random field_70146_Z = new Random();

    public KillerB(World world) {
        super(world);
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(2, new EntityAIAttackOnCollide(this, EntityPlayer.class, (double) 0.4, false));
        this.field_70714_bg.func_75776_a(4, new EntityAIMoveTowardsRestriction(this, (double) 0.4));
        this.field_70714_bg.func_75776_a(6, new EntityAIWander(this, (double) 0.4));
        this.field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        this.field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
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
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((double) 7500.0f);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a((double) 16.0f);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a((double) 1.1);
        func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a((double) 40.2);
    }

    /**
     * Server-only procs against the attacker, as on the other Jinshuriki: a knock-up, or when that
     * roll misses, the beast's own debuff.
     */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        if(this.field_70146_Z.nextInt(100) == 0 && !field_70170_p.field_72995_K){
            if(this.field_70717_bb != null) {
                this.field_70717_bb.func_70024_g(this.field_70146_Z.nextFloat() - 0.5f, 0.8, this.field_70146_Z.nextFloat() - 0.5f);
            }
        }else if(this.field_70146_Z.nextInt(100) == 0 && !field_70170_p.field_72995_K){
            if(this.field_70717_bb != null) {
                // Blindness for 100 ticks (5 seconds): the Eight-Tails ink.
                PotionEffect potionEffect = new PotionEffect(Potion.field_76440_q.field_76415_H, 100, 0);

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

    /**
     * On the server, the released beast takes the Jinshuriki's place.
     */
    @Override
    public void func_70645_a(DamageSource damageSource) {
        super.func_70645_a(damageSource);

        if(!this.field_70170_p.field_72995_K) {
            JinshurikiUnleashed JINSHURIKI_UNLEASHED = new JinshurikiUnleashed(field_70170_p);

            JINSHURIKI_UNLEASHED.func_70107_b(field_70165_t, field_70163_u, field_70161_v);
            field_70170_p.func_72838_d(JINSHURIKI_UNLEASHED);
        }
    }

    protected void fall() {}

    public EnumCreatureAttribute func_70668_bt() {
        return EnumCreatureAttribute.UNDEAD;
    }
}
