/*
 * Defines a hostile humanoid mob whose stats, targets, held weapon, jutsu attacks, skin and drops
 * all come from the NinjaMobConfig passed to its constructor. The constructor applies the config's
 * attributes, registers movement and targeting AI, draws a weighted-random weapon and then calls
 * setCombatTask, which installs either the ranged task or the melee tasks depending on that
 * weapon. Three timers are counted down in func_70071_h_. jutsuTimer gates executeRandomJutsu,
 * which both melee (func_70652_k) and ranged (func_82196_d) attacks try. mobReachAttackTimer paces
 * the extra-reach sword hits in func_70636_d, and ritualCircleTimer ends the ritual-circle state
 * that freezes movement and blocks damage. Skin index, both saved timers and the ritual flag go to
 * and come back from NBT.
 */
package pelvaro.Mathioks.NPC.ConfigurableMobs;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.EnemyConfig;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.NPC.EntityNinja;
import pelvaro.Mathioks.Weapons.NarutoSword;
import pelvaro.Mathioks.item.ShurikenEntity;
import pelvaro.Mathioks.item.ShurikenSmallEntity;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIArrowAttack;
import net.minecraft.entity.ai.EntityAIAttackOnCollide;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILeapAtTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMoveTowardsRestriction;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class ConfigurableNinjaMob extends EntityNinja implements IRangedAttackMob {
    
    /**
     * Source of every configurable value. It is final and assigned only after super(world)
     * returns, so any override called from the superclass constructor sees it as null.
     */
    protected final NinjaMobConfig config;
    /**
     * Built once in the constructor and kept as a field so that setCombatTask can add and later
     * remove this same instance.
     */
    protected final EntityAIArrowAttack aiArrowAttack;
    /**
     * Holds one melee task per enabled target type, in the order players, tameables, mobs.
     * setCombatTask gives them consecutive priorities starting at 4.
     */
    protected final List<EntityAIAttackOnCollide> aiAttackTasks = new ArrayList<>();
    
    /**
     * Cooldown before another jutsu may fire. It is set to the chosen JutsuAttack's cooldown and
     * lowered by one per func_70071_h_ call; a jutsu is tried only when it is exactly 0.
     */
    protected int jutsuTimer = 0;
    /**
     * Random source for the skin, weapon, jutsu, projectile damage and drop rolls.
     */
    protected final Random field_70146_Z = new Random();
    
    /**
     * While positive, it counts down in func_70071_h_. Reaching 0 ends the ritual-circle state and
     * removes the linked circle entity.
     */
    protected int ritualCircleTimer = 0;      
    /**
     * While true, func_70612_e stops horizontal movement and func_70097_a rejects all damage.
     */
    protected boolean inRitualCircle = false;
    
    public ConfigurableNinjaMob(World world, NinjaMobConfig config) {
        super(world);
        
        this.config = config;
        
        // The skin index is drawn uniformly from 0 to getSkinVariants()-1, so 4 variants give
        // 0..3. With 0 variants the skin stays at the value registered in func_70088_a.
        if (config.getSkinVariants() > 0) {
            this.setTameSkin(this.field_70146_Z.nextInt(config.getSkinVariants()));
        }
        
        // These are the same four writes as in func_110147_ax. They are repeated here because
        // config was still null if that method ran during super(world).
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(config.getFollowRange());
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(config.getHealth());
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(config.getMeleeDamage());
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(config.getMovementSpeed());
                
        this.func_70606_j(this.func_110138_aP());
        this.field_70728_aV = config.getExperienceValue();
        
        // Movement tasks. setCombatTask later adds the attack tasks to this same list at priority
        // 4 and up.
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(4, new EntityAIMoveTowardsRestriction(this, 1.0D));
        this.field_70714_bg.func_75776_a(6, new EntityAIWander(this, 1.0D));
        this.field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        this.field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));
        
        // Target selection uses a separate task list. Retaliation is always added; the
        // nearest-target tasks are added only when the config is aggressive, at priorities 2 to 4.
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true));
        
        if(config.isAggressive()) {
            if(config.shouldAttackPlayers()) {
                this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, 0, true));
            }
            if(config.shouldAttackTameables()) {
                this.field_70715_bh.func_75776_a(3, new EntityAINearestAttackableTarget(this, EntityTameable.class, 0, true));
            }
            if(config.shouldAttackMobs()) {
                this.field_70715_bh.func_75776_a(4, new EntityAINearestAttackableTarget(this, EntityMob.class, 0, true));
            }
        }
        
        this.field_70714_bg.func_75776_a(12, new EntityAILeapAtTarget(this, config.getLeapStrength()));
        
        // Created even when ranged attacks are disabled; setCombatTask decides whether it is ever
        // added.
        this.aiArrowAttack = new EntityAIArrowAttack(this, 1.25D, 20, 60, config.getRangedAttackRange());
        
        // Melee tasks are built from the attack flags alone, regardless of isAggressive.
        if(config.shouldAttackPlayers()) {
            final EntityAIAttackOnCollide attackPlayer = new EntityAIAttackOnCollide(this, EntityPlayer.class, 1.2D, false);
            this.aiAttackTasks.add(attackPlayer);
        }
        
        if(config.shouldAttackTameables()) {
            final EntityAIAttackOnCollide attackTameable = new EntityAIAttackOnCollide(this, EntityTameable.class, 1.2D, false);
            this.aiAttackTasks.add(attackTameable);
        }
        
        if(config.shouldAttackMobs()) {
            final EntityAIAttackOnCollide attackMob = new EntityAIAttackOnCollide(this, EntityMob.class, 1.2D, false);
            this.aiAttackTasks.add(attackMob);
        }
        
        // Runs before setCombatTask, whose choice between ranged and melee depends on
        // func_70694_bm.
        this.equipRandomWeapon();
        
        // Skipped when world is null or its field_72995_K flag is set. In that case the
        // constructor installs no attack task.
        if (world != null && !world.field_72995_K) {
            this.setCombatTask();
        }
        
        this.func_70105_a(0.6F, 1.8F);
    }
    
    @Override
    protected void func_70088_a() {
        // Calls super first, then adds data-watcher slot 18 with byte 0. getTameSkin and
        // setTameSkin use this slot, so the skin index is held as a byte.
        super.func_70088_a();
        
        this.field_70180_af.func_75682_a(18, (byte)0);
    }
    
    @Override
    public void func_70612_e(float strafe, float forward) {
        // Returns without calling super, so no regular movement runs while frozen. Upward motion
        // is cut to 0 but a negative vertical value is kept: -0.08 stays -0.08, while 0.42 becomes
        // 0.
        if (this.inRitualCircle) {
            // Can't move
            this.field_70159_w = 0;
            this.field_70181_x = (this.field_70181_x < 0) ? this.field_70181_x : 0; // Allow falling
            this.field_70179_y = 0;
            return;
        }
        
        super.func_70612_e(strafe, forward);
    }
    

    @Override
    protected boolean func_70650_aV() {
        return true;
    }
    
    @Override
    protected void func_110147_ax() {        
        super.func_110147_ax();
        
        // config is null while super(world) is still running, because the final field is assigned
        // afterwards. The constructor then applies these same values itself.
        if (config != null) {
            this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(config.getFollowRange());
            this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(config.getHealth());
            this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(config.getMeleeDamage());
            this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(config.getMovementSpeed());
        }
    }

    /**
     * Weighted pick in which each weapon's weight is its share of the total. With weights 3 and 1
     * the total is 4 and nextInt gives 0..3: values 0-2 fall below the running sum 3 and choose
     * the first, and 3 chooses the second. The weights must sum to a positive int, or nextInt
     * throws IllegalArgumentException. An empty list leaves the equipment untouched.
     */
    protected void equipRandomWeapon() {
        final List<NinjaMobConfig.WeaponChoice> weapons = config.getPossibleWeapons();
        
        if (weapons.isEmpty()) {
            return;
        }
        
        // Weighted random selection
        int totalWeight = 0;
        for (final NinjaMobConfig.WeaponChoice weapon : weapons) {
            totalWeight += weapon.weight;
        }
        
        int random = this.field_70146_Z.nextInt(totalWeight);
        int currentWeight = 0;
        
        for (final NinjaMobConfig.WeaponChoice weapon : weapons) {
            currentWeight += weapon.weight;
            if (random < currentWeight) {
                this.func_70062_b(0, weapon.itemStack.func_77946_l());
                break;
            }
        }
    }
    
    /**
     * Removes the ranged task and every melee task first, so a repeated call does not add the same
     * task twice, then adds one mode. A held Items.field_151031_f or either shuriken item, with
     * ranged attacks allowed, gives the ranged task at priority 4. Otherwise, if melee is allowed,
     * the melee tasks take consecutive priorities from 4. A ranged weapon with ranged disabled
     * falls through to melee, and with both modes disabled no attack task remains.
     */
    public void setCombatTask() {
        this.field_70714_bg.func_85156_a(this.aiArrowAttack);
        for (EntityAIAttackOnCollide attackTask : this.aiAttackTasks) {
            this.field_70714_bg.func_85156_a(attackTask);
        }
        
        final ItemStack itemstack = this.func_70694_bm();
        final boolean isRangedWeapon = itemstack != null && (
            itemstack.func_77973_b() == Items.field_151031_f || 
            itemstack.func_77973_b() == AddedItems.ShurikenItem || 
            itemstack.func_77973_b() == AddedItems.ShurikenSmallItem
        );
        
        if (isRangedWeapon && config.canUseRangedAttacks()) {
            this.field_70714_bg.func_75776_a(4, this.aiArrowAttack);
        } else if (config.canUseMeleeAttacks()) {
            // For example, with players and mobs enabled, the player task gets 4 and the mob task
            // gets 5.
            int taskId = 4;
            for (EntityAIAttackOnCollide attackTask : this.aiAttackTasks) {
                this.field_70714_bg.func_75776_a(taskId++, attackTask);
            }
        }
    }
    
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        
        if (this.jutsuTimer > 0) {
            --this.jutsuTimer;
        }
        
        // Decrease mob reach attack timer
        if (this.mobReachAttackTimer > 0) {
            --this.mobReachAttackTimer;
        }
        
        // Countdown for the ritual-circle state. Only the call in which it reaches 0 runs the
        // cleanup below.
        if (this.ritualCircleTimer > 0) {
            this.ritualCircleTimer--;
            
            if (this.ritualCircleTimer <= 0) {
                // Cleared before the tag is written, so that reading the tag back below does not
                // restore true.
                this.inRitualCircle = false;
                
                // The circle's id is read from this entity's own saved form. If the tag holds
                // ritualCircleId, the world entity with that id gets func_70106_y, the key is
                // dropped and the edited tag is read back into this entity.
                final NBTTagCompound data = new NBTTagCompound();
                this.func_70014_b(data);
                
                if (data.func_74764_b("ritualCircleId")) {
                    final int circleId = data.func_74762_e("ritualCircleId");
                    final Entity circle = this.field_70170_p.func_73045_a(circleId);
                    if (circle != null) {
                        circle.func_70106_y(); 
                    }
                    data.func_82580_o("ritualCircleId");
                    this.func_70037_a(data);
                }
            }
        }
        
        // Only set custom name if it doesn't have one
        if (this.config.getCustomName() != null && !this.func_94056_bM()) {
            // Checked on every call, so a name that is later cleared is put back from the config.
            this.func_94058_c(this.config.getCustomName());
        }
    }
    
    @Override
    public void func_70636_d() {
        super.func_70636_d();
        
        // Despawn entity after 10 minutes (12000 ticks)
        if (this.field_70173_aa >= 12000) {
            this.func_70106_y();
        }
        
        // Handle mob reach weapon extended attacks
        if (!this.field_70170_p.field_72995_K) {
            // Extra-reach hits run only when field_72995_K is false, only for a live target, and
            // only while a NarutoSword with a positive getMobExtraReach is held.
            final EntityLivingBase attackTarget = this.func_70638_az();
            if (attackTarget != null && attackTarget.func_70089_S()) {
                final ItemStack held = this.func_70694_bm();
                if (held != null && held.func_77973_b() instanceof NarutoSword) {
                    final NarutoSword sword = (NarutoSword) held.func_77973_b();
                    final double mobReach = sword.getMobExtraReach(held);
                    
                    if (mobReach > 0) {
                        // Check if we're within extended range but outside normal range
                        final double dist = this.func_70032_d(attackTarget);
                        // Hits fire only beyond 2.0 and up to 2.0 plus the reach. For example, a
                        // reach of 1.5 covers 2.0 < dist ≤ 3.5.
                        if (dist > 2.0D && dist <= (2.0D + mobReach)) {
                            // After a hit the timer is set to 20, and func_70071_h_ lowers it by 1
                            // per call, so the next extended hit waits for 20 such calls.
                            if (this.getAttackTime() <= 0) {
                                this.func_70652_k(attackTarget);
                                this.setAttackTime(20);
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Read and written only for the extended-reach sword hits, through getAttackTime and
     * setAttackTime.
     */
    private int mobReachAttackTimer = 0;
    
    private int getAttackTime() {
        return this.mobReachAttackTimer;
    }
    
    private void setAttackTime(int ticks) {
        this.mobReachAttackTimer = ticks;
    }
    
    @Override
    public boolean func_70601_bi() {
        // Check if this enemy should spawn
        if (!EnemyConfig.shouldEnemySpawn(config.getConfigName())) {
            return false;
        }
        
        // Check Kenjutsu level requirement for Seven Swordsmen
        if ("sevenswordsmen".equals(config.getConfigName()) && EnemyConfig.sevenSwordsmenMinKenjutsu > 0) {
            // Check all players within 64 blocks horizontally and 32 vertically
            boolean hasQualifiedPlayer = false;
            
            @SuppressWarnings("unchecked")
            List<EntityPlayer> nearbyPlayers = this.field_70170_p.func_72872_a(
                EntityPlayer.class, 
                this.field_70121_D.func_72314_b(64.0D, 32.0D, 64.0D)
            );
            
            for (Object obj : nearbyPlayers) {
                EntityPlayer player = (EntityPlayer) obj;
                ExtendedPlayer props = ExtendedPlayer.get(player);
                
                // One qualifying player is enough. With a minimum of 10, a player at 12 lets the
                // spawn continue, while players at 9 alone block it. Players with no
                // ExtendedPlayer data never count.
                if (props != null && props.getKenjutsu() >= EnemyConfig.sevenSwordsmenMinKenjutsu) {
                    hasQualifiedPlayer = true;
                    break;
                }
            }
            
            // Don't spawn naturally if no qualified players are nearby
            if (!hasQualifiedPlayer) {
                return false;
            }
        }
        
        return super.func_70601_bi();
    }

    @Override
    public void func_70014_b(final NBTTagCompound tag) {
        super.func_70014_b(tag);

        // The skin is saved under CatType alongside both timers and the ritual flag. func_70037_a
        // reads the same keys, and func_70071_h_ uses this write-then-read pair to edit
        // ritualCircleId.
        tag.func_74768_a("CatType", this.getTameSkin());
        tag.func_74768_a("JutsuTimer", this.jutsuTimer);
        tag.func_74768_a("ritualCircleTimer", this.ritualCircleTimer);
        tag.func_74757_a("inRitualCircle", this.inRitualCircle);
    }
    
    @Override
    public void func_70037_a(final NBTTagCompound tag) {
        super.func_70037_a(tag);
        this.setTameSkin(tag.func_74762_e("CatType"));
        this.jutsuTimer = tag.func_74762_e("JutsuTimer");
        this.ritualCircleTimer = tag.func_74762_e("ritualCircleTimer");
        this.inRitualCircle = tag.func_74767_n("inRitualCircle");
    }
    
    /**
     * Reads slot 18, registered in func_70088_a. The renderer adds 1 to this value to build the
     * texture file name.
     */
    public int getTameSkin() {
        return this.field_70180_af.func_75683_a(18);
    }
    
    /**
     * Narrowed to a byte, so only 0 to 127 read back unchanged; 128, for example, returns as -128.
     */
    public void setTameSkin(final int skin) {
        this.field_70180_af.func_75692_b(18, (byte)skin);
    }
    
    @Override
    protected float func_70647_i() {
        return 0.7F;
    }
    
    @Override
    protected String func_70621_aR() {
        return "";
    }
    
    @Override
    public EnumCreatureAttribute func_70668_bt() {
        return EnumCreatureAttribute.UNDEAD;
    }
    
    /**
     * Returns false and applies no damage when func_85032_ar holds or while in a ritual circle.
     * Damage whose func_76346_g entity is neither a player nor an arrow is cut to (amount + 1) /
     * 2, so 7 becomes 4 and 1 stays 1. A null entity keeps full damage.
     */
    @Override
    public boolean func_70097_a(final DamageSource source, float amount) {
        if (this.func_85032_ar()) {
            return false;
        }
        
        // Invulnerable while in a ritual circle
        if (this.inRitualCircle) {
            return false;
        }
        
        final Entity entity = source.func_76346_g();
        
        if (entity != null && !(entity instanceof EntityPlayer) && !(entity instanceof EntityArrow)) {
            amount = (amount + 1.0F) / 2.0F;
        }
        
        return super.func_70097_a(source, amount);
    }
    
    /**
     * The hit starts from the field_111264_e attribute, which the constructor sets from the
     * config's melee damage. Against living targets it adds EnchantmentHelper's damage bonus and
     * knockback. A ready jutsu fires before the hit is tried, whether or not the hit lands. The
     * sword's pre hook always runs for a living target, but the post hook runs only when the
     * target's func_70097_a returned true. Damage is passed to the hooks by value, so they cannot
     * change the amount dealt here.
     */
    @Override
    public boolean func_70652_k(final Entity target) {
        float damage = (float)this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        int knockback = 0;
        
        if (target instanceof EntityLivingBase) {
            damage += EnchantmentHelper.func_77512_a(this, (EntityLivingBase)target);
            knockback += EnchantmentHelper.func_77507_b(this, (EntityLivingBase)target);
        }
        
        if (this.jutsuTimer == 0 && !this.config.getJutsuAttacks().isEmpty()) {
            this.executeRandomJutsu(target);
        }
        
        // Let a held Naruto sword hook into the attack
        final ItemStack heldItem = this.func_70694_bm();
        final NarutoSword heldSword = (heldItem != null && heldItem.func_77973_b() instanceof NarutoSword) ? (NarutoSword) heldItem.func_77973_b() : null;

        if (heldSword != null && target instanceof EntityLivingBase) {
            heldSword.onMobPreAttack(heldItem, (EntityLivingBase) target, this, damage);
        }

        final boolean hit = target.func_70097_a(DamageSource.func_76358_a(this), damage);
        
        if (hit && heldSword != null && target instanceof EntityLivingBase) {
            heldSword.onMobPostAttack(heldItem, (EntityLivingBase) target, this, damage);
        }
        
        // Knockback pushes along this mob's yaw: with yaw 0 and knockback 2 the push is (0, 0.1,
        // 1.0). This mob's own horizontal motion then drops to 60%.
        if (hit && knockback > 0) {
            target.func_70024_g(
                -Math.sin(this.field_70177_z * 3.141592653589793D / 180.0D) * knockback * 0.5D,
                0.1D,
                Math.cos(this.field_70177_z * 3.141592653589793D / 180.0D) * knockback * 0.5D
            );
            this.field_70159_w *= 0.6D;
            this.field_70179_y *= 0.6D;
        }
        
        return hit;
    }
    
    /**
     * Uses the same weighted pick as equipRandomWeapon. Weights 2, 5 and 3 give a total of 10, and
     * nextInt values 0-1, 2-6 and 7-9 select the first, second and third. The chosen jutsu's
     * cooldown becomes jutsuTimer, which blocks further jutsu until it counts back to 0. A weight
     * sum of 0 makes nextInt throw.
     */
    protected void executeRandomJutsu(final Entity target) {
        final List<JutsuAttack> jutsuList = this.config.getJutsuAttacks();
        if (jutsuList.isEmpty()) {
            return;
        }
        
        // Weighted random selection
        int totalWeight = 0;
        for (final JutsuAttack jutsu : jutsuList) {
            totalWeight += jutsu.getWeight();
        }
        
        int random = this.field_70146_Z.nextInt(totalWeight);
        int currentWeight = 0;
        
        for (final JutsuAttack jutsu : jutsuList) {
            currentWeight += jutsu.getWeight();
            if (random < currentWeight) {
                jutsu.execute(this.field_70170_p, this, target);
                this.jutsuTimer = jutsu.getCooldown();
                break;
            }
        }
    }
    
    /**
     * Ranged attack entry point, in which the held item picks an arrow, a shuriken or a small
     * shuriken. Any other item, or none, fires nothing, but a ready jutsu is still tried
     * afterwards.
     */
    @Override
    public void func_82196_d(final EntityLivingBase target, final float f) {
        final ItemStack weapon = this.func_70694_bm();
        
        if (weapon != null) {
            if (weapon.func_77973_b() == Items.field_151031_f) {
                this.shootArrow(target, f);
            } else if (weapon.func_77973_b() == AddedItems.ShurikenItem) {
                this.shootShuriken(target, f);
            } else if (weapon.func_77973_b() == AddedItems.ShurikenSmallItem) {
                this.shootSmallShuriken(target, f);
            }
        }
        
        if (this.jutsuTimer == 0 && !this.config.getJutsuAttacks().isEmpty()) {
            this.executeRandomJutsu(target);
        }
    }
    
    /**
     * Inaccuracy is 14 minus 4 times field_73013_u.func_151525_a(), so a value of 2 gives 6.
     * Arrows use speed 1.6, while shurikens use 2.0. The sound pitch is 1 divided by a value in
     * [0.8, 1.2), which gives roughly 0.83 to 1.25.
     */
    protected void shootArrow(final EntityLivingBase target, final float f) {
        final EntityArrow arrow = new EntityArrow(this.field_70170_p, this, target, 1.6F, 
            (float)(14 - this.field_70170_p.field_73013_u.func_151525_a() * 4));
        this.applyEnchantments(arrow, f);
        this.func_85030_a("random.bow", 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
        this.field_70170_p.func_72838_d((Entity) arrow);
    }
    
    protected void shootShuriken(final EntityLivingBase target, final float f) {
        final ShurikenEntity shuriken = new ShurikenEntity(this.field_70170_p, this, target, 2.0F, 
            (float)(14 - this.field_70170_p.field_73013_u.func_151525_a() * 4));
        this.applyEnchantments(shuriken, f);
        this.func_85030_a("random.bow", 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
        this.field_70170_p.func_72838_d((Entity) shuriken);
    }
    
    protected void shootSmallShuriken(final EntityLivingBase target, final float f) {
        final ShurikenSmallEntity shuriken = new ShurikenSmallEntity(this.field_70170_p, this, target, 2.0F, 
            (float)(14 - this.field_70170_p.field_73013_u.func_151525_a() * 4));
        this.applyEnchantments(shuriken, f);
        this.func_85030_a("random.bow", 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
        this.field_70170_p.func_72838_d((Entity) shuriken);
    }
    
    /**
     * Damage is f * 2 plus a Gaussian spread scaled by 0.25 plus 0.11 times func_151525_a(). For
     * example, f of 1.0, a spread of 0 and a value of 2 give 2.22. A positive power level adds 0.5
     * per level plus 0.5, so level 3 adds 2.0. Punch sets the knockback, and any field_77343_v
     * level calls func_70015_d(10). All levels come from the stack that func_70694_bm returns.
     */
    protected void applyEnchantments(final EntityArrow projectile, final float baseDamage) {
        final int power = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, this.func_70694_bm());
        final int punch = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, this.func_70694_bm());
        
        projectile.func_70239_b(baseDamage * 2.0F + this.field_70146_Z.nextGaussian() * 0.25D + this.field_70170_p.field_73013_u.func_151525_a() * 0.11F);
        
        if (power > 0) {
            projectile.func_70239_b(projectile.func_70242_d() + power * 0.5D + 0.5D);
        }
        
        if (punch > 0) {
            projectile.func_70240_a(punch);
        }
        
        if (EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, this.func_70694_bm()) > 0) {
            projectile.func_70015_d(10);
        }
    }
    
    /**
     * Applies the same rules as the EntityArrow overload through the shuriken's own setDamage,
     * getDamage and setKnockbackStrength. Java picks this overload from the static type passed in
     * shootShuriken.
     */
    protected void applyEnchantments(final ShurikenEntity projectile, final float baseDamage) {
        final int power = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, this.func_70694_bm());
        final int punch = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, this.func_70694_bm());
        
        projectile.setDamage(baseDamage * 2.0F + this.field_70146_Z.nextGaussian() * 0.25D + this.field_70170_p.field_73013_u.func_151525_a() * 0.11F);
        
        if (power > 0) {
            projectile.setDamage(projectile.getDamage() + power * 0.5D + 0.5D);
        }
        
        if (punch > 0) {
            projectile.setKnockbackStrength(punch);
        }
        
        if (EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, this.func_70694_bm()) > 0) {
            projectile.func_70015_d(10);
        }
    }
    
    /**
     * Applies the same rules again for the small shuriken; it is called from shootSmallShuriken.
     */
    protected void applyEnchantments(final ShurikenSmallEntity projectile, final float baseDamage) {
        final int power = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, this.func_70694_bm());
        final int punch = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, this.func_70694_bm());
        
        projectile.setDamage(baseDamage * 2.0F + this.field_70146_Z.nextGaussian() * 0.25D + this.field_70170_p.field_73013_u.func_151525_a() * 0.11F);
        
        if (power > 0) {
            projectile.setDamage(projectile.getDamage() + power * 0.5D + 0.5D);
        }
        
        if (punch > 0) {
            projectile.setKnockbackStrength(punch);
        }
        
        if (EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, this.func_70694_bm()) > 0) {
            projectile.func_70015_d(10);
        }
    }
    
    /**
     * Runs the superclass drops first, then rolls each config entry independently. An entry drops
     * when nextFloat is below its chance, so a chance of 0.25 drops one time in four. The count is
     * uniform from minAmount to maxAmount inclusive, so 1 and 3 give 1, 2 or 3, and each item
     * spawns as its own one-item stack with itemDamage. maxAmount must be at least minAmount,
     * because nextInt throws on a bound of 0 or less.
     */
    @Override
    protected void func_70628_a(final boolean recentlyHit, final int lootingLevel) {
        super.func_70628_a(recentlyHit, lootingLevel);
        
        for (final NinjaMobConfig.DropEntry drop : this.config.getDrops()) {
            if (this.field_70146_Z.nextFloat() < drop.chance) {
                final int amount = drop.minAmount + this.field_70146_Z.nextInt(drop.maxAmount - drop.minAmount + 1);
                for (int i = 0; i < amount; ++i) {
                    this.func_70099_a(new ItemStack(drop.item, 1, drop.itemDamage), 0.0F);
                }
            }
        }
    }
    
    @Override
    protected void func_70069_a(final float distance) {
        // No fall damage
    }
}
