/*
 * A guard built on EntityKage: the constructor installs movement, melee and targeting tasks aimed
 * at hostile mobs, the AI tick re-anchors its home to the nearest village, and the melee hook
 * fires the one JutsuAttack it was given. A per-tick countdown gates that jutsu, and the countdown
 * is saved with the skin index so both survive a reload. The shown subclasses only supply the
 * jutsu.
 */
package pelvaro.Mathioks.NPC;

import pelvaro.Mathioks.NPC.ConfigurableMobs.JutsuAttack;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackOnCollide;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILeapAtTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMoveThroughVillage;
import net.minecraft.entity.ai.EntityAIMoveTowardsRestriction;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * Village leader that guards the nearest village against monsters and fights with one jutsu,
 * cast at its melee target whenever the jutsu is ready.
 */
public abstract class EntityJutsuKage extends EntityKage {

    /**
     * Mizukage and Raikage pass a static JutsuAttack, so every kage of one kind shares this
     * object.
     */
    private final JutsuAttack jutsu;
    /**
     * Ticks left before the jutsu may fire; 0 means ready, so a fresh kage casts on its first hit.
     */
    private int jutsuTimer;
    /**
     * Starts at 0, so the very first AI tick runs the village lookup.
     */
    private int homeCheckTimer;

    public EntityJutsuKage(World world, JutsuAttack jutsu) {
        super(world);
        this.jutsu = jutsu;
        // Lower numbers win when tasks compete; the village walk at 3 is flagged to run only at
        // night, and melee at 4 chases only EntityMob targets at 1.2 times speed.
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(3, new EntityAIMoveThroughVillage(this, 0.6D, true));
        this.field_70714_bg.func_75776_a(4, new EntityAIAttackOnCollide(this, EntityMob.class, 1.2D, false));
        this.field_70714_bg.func_75776_a(5, new EntityAIMoveTowardsRestriction(this, 1.0D));
        this.field_70714_bg.func_75776_a(6, new EntityAIWander(this, 1.0D));
        this.field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        this.field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));
        this.field_70714_bg.func_75776_a(12, new EntityAILeapAtTarget(this, 1.0F));
        // The hurt-by and village-defence tasks share top priority; the selector at 3 accepts only
        // IMob entities, so a player becomes a target only through the other two tasks.
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true));
        this.field_70715_bh.func_75776_a(1, new KageDefendVillageAI(this));
        this.field_70715_bh.func_75776_a(3, new EntityAINearestAttackableTarget(this, EntityLiving.class, 0, false, true, IMob.field_82192_a));

        // Player-sized box: 0.6 wide, 1.8 tall.
        func_70105_a(0.6F, 1.8F);
    }

    protected void func_70088_a() {
        super.func_70088_a();
        // Skin index, as on the Kazekage.
        this.field_70180_af.func_75682_a(18, Byte.valueOf((byte) 0));
        // Runs from the Entity constructor before this class's fields are set, so it draws on the
        // world's random; skins 0 to 4 match texture files 1 to 5. A saved skin replaces this
        // pick, and on the client the server's watcher value overwrites it.
        this.setTameSkin(this.field_70170_p.field_73012_v.nextInt(5));
    }

    /**
     * True so the task lists above drive the entity.
     */
    protected boolean func_70650_aV() {
        return true;
    }

    protected void func_110147_ax() {
        super.func_110147_ax();
        // Base values only; the attack base of 8 is what the melee hook reads on each hit.
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(100.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(800.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(8.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.4D);
    }

    public int getTameSkin() {
        return this.field_70180_af.func_75683_a(18);
    }

    public void setTameSkin(int skin) {
        this.field_70180_af.func_75692_b(18, Byte.valueOf((byte) skin));
    }

    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        // The skin is stored under the key CatType; saving JutsuTimer stops a reload from
        // resetting the cooldown to ready.
        tag.func_74768_a("CatType", this.getTameSkin());
        tag.func_74768_a("JutsuTimer", this.jutsuTimer);
    }

    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        // Missing keys read as 0, giving texture 1 and a ready jutsu.
        this.setTameSkin(tag.func_74762_e("CatType"));
        this.jutsuTimer = tag.func_74762_e("JutsuTimer");
    }

    /**
     * Every 70 to 119 ticks looks for a village within 32 blocks and keeps to it.
     */
    protected void func_70629_bd() {
        if (--this.homeCheckTimer <= 0) {
            this.homeCheckTimer = 70 + this.field_70146_Z.nextInt(50);
            this.villageObj = this.field_70170_p.field_72982_D.func_75550_a(MathHelper.func_76128_c(this.field_70165_t), MathHelper.func_76128_c(this.field_70163_u), MathHelper.func_76128_c(this.field_70161_v), 32);

            if (this.villageObj == null) {
                // No village within 32 blocks clears the home, so it roams freely.
                this.func_110177_bN();
            } else {
                ChunkCoordinates center = this.villageObj.func_75577_a();
                // For example, a village radius of 33 gives (int)(33 * 0.6) = 19 blocks of home
                // range.
                this.func_110171_b(center.field_71574_a, center.field_71572_b, center.field_71573_c, (int) ((float) this.villageObj.func_75568_b() * 0.6F));
            }
        }

        // Called after the home update so the parent's AI tick works with the new restriction.
        super.func_70629_bd();
    }

    public void func_70071_h_() {
        super.func_70071_h_();
        // Counts down once per tick on both sides and stops at 0; the hook fires only at exactly
        // 0, so a cooldown of 40 leaves about 40 ticks between casts.
        if (this.jutsuTimer > 0) {
            --this.jutsuTimer;
        }
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        // An invulnerable kage ignores all damage and reports no hit.
        if (this.func_85032_ar()) {
            return false;
        }
        Entity attacker = source.func_76346_g();

        // Non-player attackers deal about half damage, as on the Kazekage.
        if (attacker != null && !(attacker instanceof EntityPlayer)) {
            // For example 10 becomes 5.5 and 1 stays 1, while below 1 it rises: 0.5 becomes 0.75.
            // Players and sources with no entity, such as falls, hit for full damage.
            amount = (amount + 1.0F) / 2.0F;
        }
        return super.func_70097_a(source, amount);
    }

    /**
     * Melee hit with the attack attribute; when the jutsu is ready it is cast at the target first.
     */
    public boolean func_70652_k(Entity target) {
        // The attribute's current value, modifiers included, on top of the base 8.
        float damage = (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();

        // Only the server casts and restarts the cooldown, so the client's timer stays at 0.
        if (this.jutsuTimer == 0 && !this.field_70170_p.field_72995_K) {
            this.jutsu.execute(this.field_70170_p, this, target);
            this.jutsuTimer = this.jutsu.getCooldown();
        }
        // The melee hit lands whether or not the jutsu fired, and its result alone is returned.
        return target.func_70097_a(DamageSource.func_76358_a(this), damage);
    }

    protected float func_70647_i() {
        // A fixed sound pitch with no random variation.
        return 0.7F;
    }

    protected String func_70621_aR() {
        return "";
    }

    public EnumCreatureAttribute func_70668_bt() {
        // Undead, so Smite deals bonus damage to it and healing and harming potions act reversed.
        return EnumCreatureAttribute.UNDEAD;
    }
}
