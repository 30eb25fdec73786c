/*
 * Defines a hostile EntityMob with the shared AI layout and its own attribute values. In place of
 * a potion, its second random action calls func_70015_d(5) on the target. Each tick while
 * field_72995_K is false, a 1-in-100 roll pushes field_70717_bb; after a miss, a second roll may
 * trigger that call. On death it places a JinshurikiUnleashed at its own position.
 */
package pelvaro.Mathioks.Jinshuriki;

import java.util.Random;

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
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class JinshurikiRoshi extends EntityMob {

    /**
     * Generator for the two chance rolls and the push direction.
     */
    final Random field_70146_Z = new Random();

    public JinshurikiRoshi(World world) {
        super(world);
        // Swimming at 0 has the highest precedence; the two tasks at 7 tie.
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(2, new EntityAIAttackOnCollide(this, EntityPlayer.class, 0.4, false));
        this.field_70714_bg.func_75776_a(4, new EntityAIMoveTowardsRestriction(this, 0.4));
        this.field_70714_bg.func_75776_a(6, new EntityAIWander(this, 0.4));
        this.field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        this.field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
        // Only EntityAIHurtByTarget goes into field_70715_bh, at priority 1.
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
        // Written after super: 6600, 9, 1.0 and 40.2 for the four attributes in order.
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((double) 6600.0f);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a((double) 9.0f);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a((double) 1.0f);
         func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(40.2);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();


        // A 1% chance each tick for the push.
        if(this.field_70146_Z.nextInt(100) == 0 && !field_70170_p.field_72995_K){

            if(this.field_70717_bb != null) {

                // Random horizontal parts in [-0.5, 0.5) from nextFloat() - 0.5, a fixed 0.8
                // between them, then field_70133_I is set.
                this.field_70717_bb.func_70024_g(this.field_70146_Z.nextFloat() - 0.5f, 0.8, this.field_70146_Z.nextFloat() - 0.5f);
                this.field_70717_bb.field_70133_I = true;
            }

        }else if(this.field_70146_Z.nextInt(100) == 0 && !field_70170_p.field_72995_K){

            // Runs only if the first roll missed, with a new draw, so 0.99% per tick; skipped when
            // no target is set.
            if(this.field_70717_bb != null) {

                // Passes 5 to the target's func_70015_d directly, without PotionEffectUtils.
                this.field_70717_bb.func_70015_d(5);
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


        // The superclass death handling runs before the spawn below.
        super.func_70645_a(damageSource);

        if(!this.field_70170_p.field_72995_K) {

            JinshurikiUnleashed JINSHURIKI_UNLEASHED = new JinshurikiUnleashed(field_70170_p);

            // Positioned at this entity's coordinates at death, then given to func_72838_d.
            JINSHURIKI_UNLEASHED.func_70107_b(field_70165_t, field_70163_u, field_70161_v);
            field_70170_p.func_72838_d(JINSHURIKI_UNLEASHED);
        }
    }

    protected void fall() {}

    public EnumCreatureAttribute func_70668_bt() {
        // Reports UNDEAD regardless of state.
        return EnumCreatureAttribute.UNDEAD;
    }
}
