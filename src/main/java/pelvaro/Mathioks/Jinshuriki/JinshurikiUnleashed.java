/*
 * Hostile mob spawned in a Jinshuriki's place when that host dies. It runs the task-based AI,
 * fights back against whoever hurts it and hunts any player it can see. Each server tick it may
 * throw its recent attacker upward. Attributes are set once through the attribute hook, and the
 * tick override rolls on this class's own Random.
 */
package pelvaro.Mathioks.Jinshuriki;

import java.util.Random;

import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackOnCollide;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMoveTowardsRestriction;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * The beast released when a Jinshuriki falls: stronger than its host and, unlike it, hunting the
 * nearest player. It leaves nothing behind when it dies.
 */
public class JinshurikiUnleashed extends EntityMob {

    /**
     * Declared here, this field hides the inherited generator of the same name inside this class,
     * so the rolls in the tick method below draw from it.
     */
    final Random field_70146_Z = new Random();

    public JinshurikiUnleashed(World world) {
        super(world);
        // Priority 0: swimming keeps it afloat, ahead of every other task.
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        // Chases and strikes players at speed multiplier 0.5, against 0.4 on the host.
        this.field_70714_bg.func_75776_a(2, new EntityAIAttackOnCollide(this, EntityPlayer.class, 0.5, false));
        this.field_70714_bg.func_75776_a(4, new EntityAIMoveTowardsRestriction(this, 0.5));
        this.field_70714_bg.func_75776_a(6, new EntityAIWander(this, 0.5));
        this.field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        this.field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
        // Target tasks: first retaliation against an attacker, also calling nearby mobs of its
        // kind for help, then the nearest visible player. Target chance 0 means the search is
        // never skipped at random.
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true));
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, 0, true));

        // Player-sized box, 0.6 wide and 1.8 tall; the fire-immunity flag set next means fire and
        // lava do not damage it.
        func_70105_a(0.6F, 1.8F);
        this.field_70178_ae = true;
    }

    /**
     * Returning true makes it run the task lists filled in the constructor; otherwise those tasks
     * would not be ticked.
     */
    protected boolean func_70650_aV() {
        return true;
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // 10000 health, 20 attack, speed 1.0 and a 40.2-block follow range; its Naruto host, for
        // example, has 8000 and 15.
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((double) 10000.0f);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a((double) 20.0f);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(1.0);
        func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(40.2);
    }

    /**
     * Server-only knock-up of its attacker, about once in 100 ticks, as on the Jinshuriki.
     */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // nextInt(100) == 0 hits about one tick in 100, roughly every 5 seconds at 20 ticks per
        // second; only the server rolls.
        if(this.field_70146_Z.nextInt(100) == 0 && !field_70170_p.field_72995_K){
            if(this.field_70717_bb != null) {
                // Horizontal push between -0.5 and 0.5 on each axis plus 0.8 upward; the
                // changed-velocity flag makes the server send the new motion to the client.
                this.field_70717_bb.func_70024_g(this.field_70146_Z.nextFloat() - 0.5f, 0.8, this.field_70146_Z.nextFloat() - 0.5f);
                this.field_70717_bb.field_70133_I = true;
            }
        }
    }

    /**
     * Fixed sound pitch of 0.7.
     */
    protected float func_70647_i() {
        return 0.7f;
    }

    protected String func_70621_aR() {
        return "";
    }

    protected void fall() {}

    /**
     * Undead: Smite hurts it more, and healing and harming effects work reversed on it.
     */
    public EnumCreatureAttribute func_70668_bt() {
        return EnumCreatureAttribute.UNDEAD;
    }
}
