package pelvaro.Mathioks.Jinshuriki;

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

/**
 * A Jinshuriki laid out as JinshurikiFu: it fights back, now and then knocks its attacker up or
 * afflicts him with its beast's power, and the released beast takes its place when it dies.
 * Subclasses set health, attack and speed and the affliction.
 */
public abstract class JinshurikiBase extends EntityMob {

    public JinshurikiBase(World world) {
        super(world);
        // Lower numbers win: swimming at 0 outranks attacking at 2, wandering at 6 and looking at
        // 7. The only target task is revenge, so it never seeks out players unprovoked.
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(2, new EntityAIAttackOnCollide(this, EntityPlayer.class, 0.4, false));
        this.field_70714_bg.func_75776_a(4, new EntityAIMoveTowardsRestriction(this, 0.4));
        this.field_70714_bg.func_75776_a(6, new EntityAIWander(this, 0.4));
        this.field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        this.field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true));

        func_70105_a(0.6F, 1.8F);
        this.field_70178_ae = true;
    }

    protected boolean func_70650_aV() {
        // Returning true makes the task lists above run at all.
        return true;
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // Follow range of 40.2, set here for every host; subclasses set health, attack and speed
        // after calling this.
        func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(40.2);
    }

    /**
     * The beast's own debuff on the player who attacked it.
     */
    protected abstract void afflict(EntityPlayer attacker);

    /**
     * Server-only procs against the attacker, as on the other Jinshuriki: a knock-up, or when that
     * roll misses, the beast's own debuff.
     */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // The roll is drawn on both sides, before the server check, so the client's random is
        // consumed too. Knock-up chance is 1 in 100 ticks; the affliction's second roll only runs
        // after a miss, so 99/100 x 1/100, about 1 in 101.
        if(this.field_70146_Z.nextInt(100) == 0 && !field_70170_p.field_72995_K){
            if(this.field_70717_bb != null) {
                // Sideways push in [-0.5, 0.5) on x and z, 0.8 upward; the velocity-changed flag
                // makes the server send the new motion to the player.
                this.field_70717_bb.func_70024_g(this.field_70146_Z.nextFloat() - 0.5f, 0.8, this.field_70146_Z.nextFloat() - 0.5f);
                this.field_70717_bb.field_70133_I = true;
            }
        }else if(this.field_70146_Z.nextInt(100) == 0 && !field_70170_p.field_72995_K){
            if(this.field_70717_bb != null) {
                afflict(this.field_70717_bb);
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

        // Server only, so exactly one beast appears; the client learns of it from the server.
        if(!this.field_70170_p.field_72995_K) {
            JinshurikiUnleashed JINSHURIKI_UNLEASHED = new JinshurikiUnleashed(field_70170_p);

            // The beast appears at the host's position.
            JINSHURIKI_UNLEASHED.func_70107_b(field_70165_t, field_70163_u, field_70161_v);
            field_70170_p.func_72838_d(JINSHURIKI_UNLEASHED);
        }
    }

    protected void fall() {}

    public EnumCreatureAttribute func_70668_bt() {
        return EnumCreatureAttribute.UNDEAD;
    }
}
