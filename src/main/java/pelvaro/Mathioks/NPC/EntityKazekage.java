/*
 * Defines a village NPC built on EntityKage that fights in melee and at range and talks to players
 * according to their ExtendedPlayer standing. The constructor fills one AI list with movement,
 * look, door and attack tasks and another with target-selection tasks. Data-watcher slot 16
 * carries a climb flag bit and slot 18 a skin byte that is saved to NBT as "CatType". The player
 * handler reads affiliation, rank and level to choose chat lines, strike some players, or drop an
 * armor gift limited by giveCounter. Melee and ranged attacks share `timer`, which gates an extra
 * sand-burial or earth-spear projectile, and func_70071_h_ counts timer, timer2 and giveCounter
 * down to zero.
 */
package pelvaro.Mathioks.NPC;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import pelvaro.Mathioks.AddedArmors;
import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Entity.EntityEarthSpear;
import pelvaro.Mathioks.Entity.EntitySandBurial;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Ranks.NarutoRank;
import pelvaro.Mathioks.item.ShurikenEntity;
import pelvaro.Mathioks.item.ShurikenSmallEntity;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIArrowAttack;
import net.minecraft.entity.ai.EntityAIAttackOnCollide;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILeapAtTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMoveIndoors;
import net.minecraft.entity.ai.EntityAIMoveThroughVillage;
import net.minecraft.entity.ai.EntityAIMoveTowardsRestriction;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIOpenDoor;
import net.minecraft.entity.ai.EntityAIRestrictOpenDoor;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.village.Village;
import net.minecraft.world.World;

/**
 * Implementing IRangedAttackMob is what lets ranged AI tasks call func_82196_d with a target and a
 * distance factor.
 */
public class EntityKazekage extends EntityKage implements IRangedAttackMob {

    /**
     * Ranged task set up with move speed 1.25, an attack interval between 20 and 60 and a range of
     * 15.0, in the EntityAIArrowAttack constructor order.
     */
    private final EntityAIArrowAttack aiArrowAttack = new EntityAIArrowAttack(this, 1.25D, 20, 60, 15.0F);
    /**
     * Melee task that chases targets of class EntityMob at speed 1.20, with the task's long-memory
     * option turned off; it is registered on the behaviour list at priority 4 in the constructor.
     */
    private final EntityAIAttackOnCollide aiAttackOnCollide3 = new EntityAIAttackOnCollide(this, EntityMob.class, 1.20D, false);
    /**
     * Cooldown for the bonus projectile: func_70652_k fires a sand burial and sets it to 500,
     * func_82196_d fires an earth spear and sets it to 150, and each fires only when it is exactly
     * 0.
     */
    private int timer;
    private int timer2;
    /**
     * Countdown until the next village lookup in func_70629_bd, reset to a random value from 70 to
     * 119 after each lookup.
     */
    private int homeCheckTimer;
    /**
     * Village found by the latest lookup within 32 blocks, or null if none was found or no lookup
     * has run yet.
     */
    Village villageObj;
    private int attackTimer;
    /**
     * Gift cooldown shared by every player who talks to this mob: 0 allows the armor gift, the
     * gift sets it to 30000, and func_70071_h_ lowers it by one per call.
     */
    private int giveCounter = 0;

    /**
     * Own random source, used for the village lookup interval and for the Gaussian noise in ranged
     * damage.
     */
    final Random field_70146_Z = new Random();

    /**
     * Behaviour tasks go on field_70714_bg and target-selection tasks on field_70715_bh; the
     * integer passed with each task is its priority within that list.
     */
    public EntityKazekage(World par1World) {
        super(par1World);
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(4, new EntityAIMoveTowardsRestriction(this, 1.0D));

        this.field_70714_bg.func_75776_a(6, new EntityAIWander(this, 1.0D));
        this.field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));

        this.field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true));
        // Picks the nearest EntityLiving accepted by the IMob.field_82192_a selector; a target
        // chance of 0 means it searches on every check, with sight checks off and nearby-only on.
        this.field_70715_bh.func_75776_a(3, new EntityAINearestAttackableTarget(this, EntityLiving.class, 0, false, true, IMob.field_82192_a));
        this.field_70714_bg.func_75776_a(11, new EntityAIWatchClosest(this, EntityMob.class, 8.0F));
        this.field_70714_bg.func_75776_a(3, new EntityAIMoveThroughVillage(this, 0.6D, true));
        this.field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));

        // Village defense shares target priority 1 with the hurt-by-target task.
        this.field_70715_bh.func_75776_a(1, new KageDefendVillageAI(this));
        this.field_70714_bg.func_75776_a(12, new EntityAILeapAtTarget(this, 1.0F));
        this.field_70714_bg.func_75776_a(14, new EntityAIMoveIndoors(this));
        this.field_70714_bg.func_75776_a(13, new EntityAIRestrictOpenDoor(this));
        this.field_70714_bg.func_75776_a(15, new EntityAIOpenDoor(this, true));
        this.field_70714_bg.func_75776_a(16, new EntityAIMoveThroughVillage(this, 0.6D, true));

        // The collide attack shares behaviour priority 4 with the move-towards-restriction task.
        this.field_70714_bg.func_75776_a(4, this.aiAttackOnCollide3);

        func_70105_a(0.6F, 1.8F);
    }

    public boolean func_70617_f_() {
        return this.isBesideClimbableBlock();
    }

    /**
     * Bit 0 of the byte in watcher slot 16, which func_70088_a registers as 0, so the flag starts
     * false.
     */
    public boolean isBesideClimbableBlock() {
        return (this.field_70180_af.func_75683_a(16) & 1) != 0;
    }

    /**
     * Changes only bit 0 and keeps the other bits: with a stored 6 (binary 110), true gives 7 and
     * false leaves 6.
     */
    public void setBesideClimbableBlock(boolean climbing) {
        byte flags = this.field_70180_af.func_75683_a(16);

        if (climbing) {
            flags = (byte) (flags | 1);
        } else {
            // -2 has every bit set except bit 0, so the AND clears just that bit, e.g. 7 becomes
            // 6.
            flags &= -2;
        }

        this.field_70180_af.func_75692_b(16, Byte.valueOf(flags));
    }

    /**
     * Watcher slots must be registered before they are read or written; slot 18 is registered
     * ahead of the setTameSkin call that writes to it, which picks a skin from 0 to 4 using the
     * world's random source.
     */
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_75682_a(18, Byte.valueOf((byte) 0));
        this.field_70180_af.func_75682_a(16, Byte.valueOf((byte) 0));
        this.setTameSkin(this.field_70170_p.field_73012_v.nextInt(5));
    }

    protected boolean func_70650_aV() {
        return true;
    }

    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a((double) 100);
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((double) 800);
        // This base value of 8.0 is what func_70652_k reads as its starting melee damage.
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(8.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.4D);
    }

    /**
     * (abstract) Protected helper method to write subclass entity data to
     * NBT.
     */
    public void func_70014_b(NBTTagCompound par1NBTTagCompound) {
        super.func_70014_b(par1NBTTagCompound);
        // The skin byte is stored under "CatType", the same key func_70037_a reads back.
        par1NBTTagCompound.func_74768_a("CatType", this.getTameSkin());
    }

    /**
     * (abstract) Protected helper method to read subclass entity data from
     * NBT.
     */
    public void func_70037_a(NBTTagCompound par1NBTTagCompound) {
        super.func_70037_a(par1NBTTagCompound);
        // Restores the skin after the superclass data; the value passes through setTameSkin's byte
        // cast.
        this.setTameSkin(par1NBTTagCompound.func_74762_e("CatType"));
    }




    public int getTameSkin() {
        // Reads the byte in slot 18 widened to int, so stored values above 127 come back negative.
        return this.field_70180_af.func_75683_a(18);
    }

    public void setTameSkin(int skin) {
        // The cast keeps only the low 8 bits; for example 300 is stored as 44 and 200 reads back
        // as -56.
        this.field_70180_af.func_75692_b(18, Byte.valueOf((byte) skin));
    }


    /**
     * Runs a chain of independent if blocks, not an else-if ladder, so one player can match
     * several blocks and receive several messages in one call. Affiliation 16 is treated as home:
     * those players get rank-specific prompts and the rest get the business question. Every chat
     * line and the gift sit behind !field_70170_p.field_72995_K, and the method ends by returning
     * the superclass result.
     */
    public boolean func_70085_c(EntityPlayer player) {
        player.field_71071_by.func_70448_g();
        if (player != null) {

            ExtendedPlayer props = ExtendedPlayer.get(player);

            // Affiliation 1 with rank INTEL_TEAM gets a warning and an immediate func_70652_k
            // strike, which deals this mob's melee damage and may also launch a sand burial if
            // timer is 0.
            if (props.getAffiliation() == 1 && props.isRank(NarutoRank.INTEL_TEAM) && !field_70170_p.field_72995_K) {
                player.func_145747_a(new ChatComponentText("Kazekage: How dare you show your face here Akatsuki!!"));

                this.func_70652_k(player);
            }
            // Same response, with different wording, for affiliation 1 with rank ANBU_CAPTAIN.
            if (props.getAffiliation() == 1 && props.isRank(NarutoRank.ANBU_CAPTAIN) && !field_70170_p.field_72995_K) {
                player.func_145747_a(new ChatComponentText("Kazekage: An Akatsuki Leader.. Let me take care of you!!"));

                this.func_70652_k(player);
            }
            // For students below level 50, home students hear the welcome first, and the gift test
            // then decides between the gift and the business question.
            if (props.getLevel() < 50 && props.isRank(NarutoRank.ACADEMY_STUDENT)) {
                if (props.getAffiliation() == 16 && !field_70170_p.field_72995_K) {
                    player.func_145747_a(new ChatComponentText("Kazekage: Welcome to the village Academy Student"));
                }
                // The else below belongs to this combined test, so it runs for other affiliations
                // and also for a home student while giveCounter is above 0. Example: a level 10
                // home student at counter 0 gets the welcome, the gift message and three armor
                // pieces, and the counter becomes 30000; a visit before it runs out gets the
                // welcome and the business question.
                if (props.getAffiliation() == 16 && giveCounter == 0) {
                    if (!field_70170_p.field_72995_K) {
                        player.func_145747_a(new ChatComponentText("please take this armor as a gift from your Kazekage"));
                        func_145779_a(AddedArmors.chestplategaara, 1);
                        func_145779_a(AddedArmors.bootsgaara, 1);
                        func_145779_a(AddedArmors.legsgaara, 1);
                        // Starts the 30000-call cooldown that func_70071_h_ counts down, blocking
                        // the gift for all players until it reaches 0.
                        giveCounter = 30000;
                    }
                }else
                    if (!field_70170_p.field_72995_K) {
                    player.func_145747_a(new ChatComponentText("Kazekage: What is your business in the Hidden Sand?"));
                }

            }if (props.getLevel() >= 50 && props.isRank(NarutoRank.ACADEMY_STUDENT)) {
                     // Students at level 50 or more are offered the Genin exams if they are home;
                     // this block and the under-50 block cannot both match because their level
                     // tests split at 50.
                     if (props.getAffiliation() == 16) {
                         if(!field_70170_p.field_72995_K) {
                          player.func_145747_a(new ChatComponentText("Kazekage: Are you ready to take the Genin Exams?"));
                      }
                     }else {
                         if (!field_70170_p.field_72995_K) {
                          player.func_145747_a(new ChatComponentText("Kazekage: What is your business in the Hidden Sand?"));
                      }
                     }
                 }if (props.getLevel()>= 200 && props.isRank(NarutoRank.GENIN)) {
                    // Same home-or-business pattern for GENIN at level 200 or more, offering the
                    // Chunin exams.
                    if (props.getAffiliation() == 16) {
                        if(!field_70170_p.field_72995_K) {
                            player.func_145747_a(new ChatComponentText("Kazekage: Are you ready to take the Chunin Exams?"));
                        }
                    }else {
                        if (!field_70170_p.field_72995_K) {
                            player.func_145747_a(new ChatComponentText("Kazekage: What is your business in the Hidden Sand?"));
                        }
                    }
                }if (props.getLevel()>= 350 && props.isRank(NarutoRank.CHUNIN)){
                    // CHUNIN at level 350 or more are offered the Tokubetsu Jonin exams.
                    if (props.getAffiliation() == 16) {
                        if(!field_70170_p.field_72995_K) {
                            player.func_145747_a(new ChatComponentText("Kazekage: Are you ready to take the Tokubetsu Jonin Exams?"));
                        }
                    }else {
                        if (!field_70170_p.field_72995_K) {
                            player.func_145747_a(new ChatComponentText("Kazekage: What is your business in the Hidden Sand?"));
                        }
                    }
                }if (props.getLevel()>= 600 && props.isRank(NarutoRank.TOKUBETSU_JONIN)){
                    // TOKUBETSU_JONIN at level 600 or more are offered the Jonin exams.
                    if (props.getAffiliation() == 16) {
                        if(!field_70170_p.field_72995_K) {
                            player.func_145747_a(new ChatComponentText("Kazekage: Are you ready to take the Jonin Exams?"));
                        }
                    }else {
                        if (!field_70170_p.field_72995_K) {
                            player.func_145747_a(new ChatComponentText("Kazekage: What is your business in the Hidden Sand?"));
                        }
                    }
                }if (props.getLevel()>= 800 && props.isRank(NarutoRank.JONIN)){
                    // JONIN at level 800 or more get a three-line message about choosing an exam.
                    if (props.getAffiliation()==16){
                        if(!field_70170_p.field_72995_K) {

                        	player.func_145747_a(new ChatComponentText("Kazekage: Because of your outstanding achievements"));
                        	player.func_145747_a(new ChatComponentText("you are now allowed to take one of these 3 exams."));
                        	player.func_145747_a(new ChatComponentText("Given you have the needed skills, Choose wisely!"));

                        }
                    }else {
                    	if (!field_70170_p.field_72995_K) {
                            player.func_145747_a(new ChatComponentText("Kazekage: What is your business in the Hidden Sand?"));
                        }

                    }
                }if (props.getLevel()>= 1100 && props.isRank(NarutoRank.MISSING_NIN)){
                        // MISSING_NIN at level 1100 or more get a three-line captain prompt.
                        if (props.getAffiliation() == 16) {
                            if(!field_70170_p.field_72995_K) {
                                player.func_145747_a(new ChatComponentText("Kazekage: Your achievements in the Anbu has made us"));
                                player.func_145747_a(new ChatComponentText("believe you would be an outstanding Anbu Captain."));
                                player.func_145747_a(new ChatComponentText("Now prove yourself!"));
                            }
                        }else {
                            if (!field_70170_p.field_72995_K) {
                                player.func_145747_a(new ChatComponentText("Kazekage: What is your business in the Hidden Sand?"));
                            }
                        }
                }if (props.getLevel()>= 1100 && props.isRank(NarutoRank.EXPLOSION_CORPS)){
                    // EXPLOSION_CORPS at level 1100 or more get the medical captain prompt.
                    if (props.getAffiliation() == 16) {
                        if(!field_70170_p.field_72995_K) {
                            player.func_145747_a(new ChatComponentText("Kazekage: Your achievements in the Medical team has made"));
                            player.func_145747_a(new ChatComponentText("us believe you would be an outstanding Medical Captain."));
                            player.func_145747_a(new ChatComponentText("Now prove yourself!"));
                        }
                    }else {
                        if (!field_70170_p.field_72995_K) {
                            player.func_145747_a(new ChatComponentText("Kazekage: What is your business in the Hidden Sand?"));
                        }
                    }
                }if (props.getLevel()>= 1100 && props.isRank(NarutoRank.TAKA)){
                    // TAKA at level 1100 or more get the intel captain prompt.
                    if (props.getAffiliation() == 16) {
                        if(!field_70170_p.field_72995_K) {
                            player.func_145747_a(new ChatComponentText("Kazekage: Your achievements in the Intel department has"));
                            player.func_145747_a(new ChatComponentText("made us believe you would be an outstanding Intel Captain."));
                            player.func_145747_a(new ChatComponentText("Now prove yourself!"));
                        }
                    }else {
                        if (!field_70170_p.field_72995_K) {
                            player.func_145747_a(new ChatComponentText("Kazekage: What is your business in the Hidden Sand?"));
                        }
                    }
                }if (props.getLevel()>= 1500 && props.isRank(NarutoRank.HEBI) || props.isRank(NarutoRank.OF_THE_BLOODY_MIST) || props.isRank(NarutoRank.SAMURAI)){
                    // Java binds && tighter than ||, so the level 1500 test above applies only to
                    // HEBI; OF_THE_BLOODY_MIST or SAMURAI players enter at any level, e.g. a level
                    // 10 SAMURAI at home gets this five-line message.
                    if (props.getAffiliation() == 16) {
                        if(!field_70170_p.field_72995_K) {
                            player.func_145747_a(new ChatComponentText("Kazekage: Your growth from an academy student up till"));
                            player.func_145747_a(new ChatComponentText("now has been remarkable. Apart from that you have shown"));
                            player.func_145747_a(new ChatComponentText("a lot of love and determination for the village."));
                            player.func_145747_a(new ChatComponentText("If you can show me your resolve in this last test,"));
                            player.func_145747_a(new ChatComponentText("I will gladly bestow upon you the title of hokage!"));

                        }
                    }else {
                        if (!field_70170_p.field_72995_K) {
                            player.func_145747_a(new ChatComponentText("Kazekage: What is your business in the Hidden Sand?"));
                        }
                    }
                }if (props.getLevel()>= 1200 && props.getAffiliation() == 16 &&  props.isRank(NarutoRank.HEBI) || props.isRank(NarutoRank.OF_THE_BLOODY_MIST) || props.isRank(NarutoRank.SAMURAI)) {
                    // Here too && binds first, so level 1200 and affiliation 16 are required only
                    // with HEBI; OF_THE_BLOODY_MIST or SAMURAI players of any affiliation reach
                    // this test, and getexplosionRelease() equal to 1 selects the invitation.
                    if (props.getexplosionRelease() == 1) {
                        if (!field_70170_p.field_72995_K) {
                            player.func_145747_a(new ChatComponentText("Kazekage: As you own the rare Explosion Release"));
                            player.func_145747_a(new ChatComponentText("Kekkei Genkai, we'd like to invite you to the"));
                            player.func_145747_a(new ChatComponentText("Suna Explosion Corps."));
                        }
                    } else if (!field_70170_p.field_72995_K) {
                        player.func_145747_a(new ChatComponentText("Kazekage: What is your business in the Hidden Sand?"));
                    }

                    } else if (props.getAffiliation() != 16 && !field_70170_p.field_72995_K) {
                    player.func_145747_a(new ChatComponentText("Kazekage: What is your business in the Hidden Sand?"));
                }

            }
        // The return value comes from the superclass, after all messages and strikes have been
        // handled.
        return super.func_70085_c(player);
        }



    protected void func_82167_n(Entity entity) {
        // When called with an IMob, nextInt(20) == 0 gives a 1 in 20 chance per call to pass it to
        // func_70624_b before the superclass handling.
        if (entity instanceof IMob && this.func_70681_au().nextInt(20) == 0) {
            this.func_70624_b((EntityLivingBase) entity);
        }

        super.func_82167_n(entity);
    }

    protected void func_70629_bd() {
        // Pre-decrement means a lookup happens on the first call, since the field starts at 0, and
        // then once every 70 to 119 calls.
        if (--this.homeCheckTimer <= 0) {
            this.homeCheckTimer = 70 + this.field_70146_Z.nextInt(50);
            // Searches the world's village collection around the floored position with a radius of
            // 32.
            this.villageObj = this.field_70170_p.field_72982_D.func_75550_a(MathHelper.func_76128_c(this.field_70165_t), MathHelper.func_76128_c(this.field_70163_u), MathHelper.func_76128_c(this.field_70161_v), 32);

            if (this.villageObj == null) {
                // When no village is nearby, func_110177_bN is called instead of setting a home
                // position.
                this.func_110177_bN();
            } else {
                ChunkCoordinates center = this.villageObj.func_75577_a();
                // Home is the village centre with 60 percent of the village's func_75568_b value,
                // truncated: 33 gives 19.8, stored as 19.
                this.func_110171_b(center.field_71574_a, center.field_71572_b, center.field_71573_c, (int) ((float) this.villageObj.func_75568_b() * 0.6F));
            }
        }

        super.func_70629_bd();
    }

    public void func_70071_h_() {
        // Each countdown stops at 0, so a value of 0 stays 0 and the fire-at-0 tests in the attack
        // methods stay open until an attack resets timer.
        super.func_70071_h_();
        if (this.timer > 0) {
            --this.timer;
        }
        if (this.timer2 > 0) {
            --this.timer2;
        }
        if (this.giveCounter > 0) {
            --this.giveCounter;
        }
    }

    public Village getVillage() {
        return this.villageObj;
    }

    /**
     * Marked client-only, so server-side code cannot call this method.
     */
    @SideOnly(Side.CLIENT)
    public int getAttackTimer() {
        return this.attackTimer;
    }

    protected float func_70647_i() {
            return 0.7F;

    }
    protected String func_70621_aR() {
            return "";
    }

    /**
     * Called when the mob's health reaches 0.
     */
    public void func_70645_a(DamageSource par1DamageSource) {
        super.func_70645_a(par1DamageSource);

        if (!this.field_70170_p.field_72995_K) {

        }
    }

    protected void fall() {
    }

    public EnumCreatureAttribute func_70668_bt() {
        // Reporting UNDEAD makes enchantments keyed to that attribute, such as Smite, count
        // against this mob.
        return EnumCreatureAttribute.UNDEAD;
    }

    public boolean func_70097_a(DamageSource par1DamageSource, float amount) {
        // func_85032_ar returning true rejects all damage before the attacker is even checked.
        if (this.func_85032_ar()) {
            return false;
        } else {
            Entity attacker = par1DamageSource.func_76346_g();

            // Non-player, non-arrow attackers deal reduced damage
            if (attacker != null && !(attacker instanceof EntityPlayer) && !(attacker instanceof EntityArrow)) {
                // Halves after adding 1: 9 becomes 5 and 1 stays 1, while amounts below 1 rise,
                // e.g. 0 becomes 0.5. Player and arrow attackers, and sources with no attacker,
                // pass through unchanged.
                amount = (amount + 1.0F) / 2.0F;
            }

            return super.func_70097_a(par1DamageSource, amount);
        }
    }


    public boolean func_70652_k(Entity par1Entity) {
        // Starts from the attribute set to 8.0 in func_110147_ax; the enchantment bonuses below
        // apply only to living targets, so other entities get the plain value and no knockback.
        float damage = (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        int knockback = 0;

        if (par1Entity instanceof EntityLivingBase) {
            damage += EnchantmentHelper.func_77512_a(this, (EntityLivingBase)par1Entity);
            knockback += EnchantmentHelper.func_77507_b(this, (EntityLivingBase)par1Entity);
        }

        // When the cooldown is 0, a sand burial is launched at the target in the same call as the
        // normal strike, and the cooldown becomes 500.
        if (this.timer == 0){
            EntitySandBurial entitysnowball = new EntitySandBurial(this.field_70170_p, this);
            final double d0 = par1Entity.field_70165_t - this.field_70165_t;
            // Aims from the projectile's height at 1.1 below the target's eye height; f1 lifts the
            // shot by 0.2 per block of horizontal distance, e.g. a target 6 blocks east and 8
            // north is 10 away and gets 2.0 extra.
            final double d1 = par1Entity.field_70163_u + par1Entity.func_70047_e() - 1.100000023841858D - entitysnowball.field_70163_u;
            final double d2 = par1Entity.field_70161_v - this.field_70161_v;
            final float f1 = MathHelper.func_76133_a(d0 * d0 + d2 * d2) * 0.2F;
            entitysnowball.func_70186_c(d0, d1 + f1, d2, 1.6F, 12.0F);
            this.func_85030_a("random.bow", 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
            this.field_70170_p.func_72838_d(entitysnowball);
            timer = 500;
        }
        // Damage is sent with a source built from this mob, and knockback follows only if the
        // target accepted it.
        boolean hit = par1Entity.func_70097_a(DamageSource.func_76358_a(this), damage);

        if (hit) {

            if (knockback > 0) {
                // Converts yaw to radians and pushes along the facing direction by half the
                // knockback level, plus 0.1 upward; at yaw 0 and knockback 2 that is 0 on x and
                // 1.0 on z.
                par1Entity.func_70024_g((double) (-MathHelper.func_76126_a(this.field_70177_z * (float) Math.PI / 180.0F) * (float) knockback * 0.5F), 0.1D, (double) (MathHelper.func_76134_b(this.field_70177_z * (float) Math.PI / 180.0F) * (float) knockback * 0.5F));
            }
        }

        return hit;
    }

    @Override
    public void func_82196_d(EntityLivingBase par1EntityLivingBase, float distanceFactor) {
        ItemStack itemstack = this.func_70694_bm();
        if (itemstack != null && itemstack.func_77973_b() == Items.field_151031_f) {


            // Inaccuracy drops by 4 per step of func_151525_a(), e.g. 14 at 0 and 6 at 2, with an
            // arrow speed of 1.6.
            EntityArrow entityarrow = new EntityArrow(this.field_70170_p, this, par1EntityLivingBase, 1.6F, 14 - this.field_70170_p.field_73013_u.func_151525_a() * 4);
            int i = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, this.func_70694_bm());
            int j = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, this.func_70694_bm());

            // Base damage is twice distanceFactor plus Gaussian noise with spread 0.25 plus 0.11
            // per difficulty step: distanceFactor 1.0 at step 2 gives about 2.22.
            entityarrow.func_70239_b((double) (distanceFactor * 2.0F) + this.field_70146_Z.nextGaussian() * 0.25D + (double) ((float) this.field_70170_p.field_73013_u.func_151525_a() * 0.11F));

            if (i > 0) {
                // Adds 0.5 per level plus 0.5, so level 3 lifts 2.22 to 4.22.
                entityarrow.func_70239_b(entityarrow.func_70242_d() + (double) i * 0.5D + 0.5D);
            }

            if (j > 0) {
                // The second enchantment's level becomes the arrow's knockback strength.
                entityarrow.func_70240_a(j);
            }

            if (EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, this.func_70694_bm()) > 0) {
                // Any level of the third enchantment passes 10 to func_70015_d on the projectile.
                entityarrow.func_70015_d(10);
            }

            this.func_85030_a("random.bow", 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
            this.field_70170_p.func_72838_d(entityarrow);

        }

        if (itemstack != null && itemstack.func_77973_b() == AddedItems.ShurikenItem) {
            // Same damage and enchantment steps as the bow block, but with a ShurikenEntity
            // launched at speed 2.
            ShurikenEntity entityarrow = new ShurikenEntity(this.field_70170_p, this, par1EntityLivingBase, 2F, 14 - this.field_70170_p.field_73013_u.func_151525_a() * 4);
            int i = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, this.func_70694_bm());
            int j = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, this.func_70694_bm());

            entityarrow.setDamage((double) (distanceFactor * 2.0F) + this.field_70146_Z.nextGaussian() * 0.25D + (double) ((float) this.field_70170_p.field_73013_u.func_151525_a() * 0.11F));

            if (i > 0) {
                entityarrow.setDamage(entityarrow.getDamage() + (double) i * 0.5D + 0.5D);
            }

            if (j > 0) {
                entityarrow.setKnockbackStrength(j);
            }

            if (EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, this.func_70694_bm()) > 0) {
                entityarrow.func_70015_d(10);
            }

            this.func_85030_a("random.bow", 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
            this.field_70170_p.func_72838_d(entityarrow);
        }

        if (itemstack != null && itemstack.func_77973_b() == AddedItems.ShurikenSmallItem) {
            // Same steps again for ShurikenSmallEntity, also at speed 2.
            ShurikenSmallEntity entityarrow = new ShurikenSmallEntity(this.field_70170_p, this, par1EntityLivingBase, 2F, 14 - this.field_70170_p.field_73013_u.func_151525_a() * 4);
            int i = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, this.func_70694_bm());
            int j = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, this.func_70694_bm());

            entityarrow.setDamage((double) (distanceFactor * 2.0F) + this.field_70146_Z.nextGaussian() * 0.25D + (double) ((float) this.field_70170_p.field_73013_u.func_151525_a() * 0.11F));

            if (i > 0) {
                entityarrow.setDamage(entityarrow.getDamage() + (double) i * 0.5D + 0.5D);
            }

            if (j > 0) {
                entityarrow.setKnockbackStrength(j);
            }

            if (EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, this.func_70694_bm()) > 0) {
                entityarrow.func_70015_d(10);
            }

            this.func_85030_a("random.bow", 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
            this.field_70170_p.func_72838_d(entityarrow);
        }

        // Shares timer with func_70652_k, so a sand burial that set it to 500 also holds back this
        // spear, while a spear shot resets it to only 150.
        if (this.timer == 0){
            EntityEarthSpear entitysnowball = new EntityEarthSpear(this.field_70170_p, this, 5.0D);
            final double d0 = par1EntityLivingBase.field_70165_t - this.field_70165_t;
            // Same aiming as the sand burial: 1.1 below eye height, plus 0.2 lift per block of
            // horizontal distance.
            final double d1 = par1EntityLivingBase.field_70163_u + par1EntityLivingBase.func_70047_e() - 1.100000023841858D - entitysnowball.field_70163_u;
            final double d2 = par1EntityLivingBase.field_70161_v - this.field_70161_v;
            final float f1 = MathHelper.func_76133_a(d0 * d0 + d2 * d2) * 0.2F;
            entitysnowball.func_70186_c(d0, d1 + f1, d2, 1.6F, 12.0F);
            this.func_85030_a("random.bow", 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
            this.field_70170_p.func_72838_d(entitysnowball);
            timer = 150;
        }
    }
}
