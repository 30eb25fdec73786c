// Stand-in for Minecraft's EntityLivingBase: health, attributes, potion effects, damage and death with the Forge living events.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.google.common.collect.Multimap;

import net.minecraft.entity.ai.attributes.BaseAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.scoreboard.Team;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class EntityLivingBase extends Entity {
    private BaseAttributeMap attributeMap;
    private Map<Integer, PotionEffect> activePotionsMap;
    private float health;
    private final ItemStack[] previousEquipment = new ItemStack[5];
    public boolean field_82175_bq;
    public int field_110158_av;
    public int field_70737_aN;
    public int field_70738_aO;
    public float field_70739_aP;
    public int field_70725_aQ;
    public float field_70732_aI;
    public float field_70733_aJ;
    public float field_70722_aY;
    public float field_70721_aZ;
    public float field_70754_ba;
    public int field_70771_an = 20;
    public float field_70761_aq;
    public float field_70760_ar;
    public float field_70759_as;
    public float field_70758_at;
    public float field_70747_aH = 0.02F;
    public EntityPlayer field_70717_bb;
    protected int field_70718_bc;
    protected boolean field_70703_bu;
    protected float field_110153_bc;
    public float field_70702_br;
    public float field_70701_bs;
    private EntityLivingBase entityLivingToAttack;
    private int revengeTimer;
    private EntityLivingBase lastAttacker;
    private int lastAttackerTime;
    private float landMovementFactor;
    private int arrowCount;
    protected boolean captureDrops;
    protected ArrayList<EntityItem> capturedDrops = new ArrayList<EntityItem>();

    public EntityLivingBase(World world) {
        super(world);
        this.func_110147_ax();
        this.func_70606_j(this.func_110138_aP());
    }

    protected void func_110147_ax() {
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111267_a);
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111266_c);
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111263_d);
    }

    public BaseAttributeMap func_110140_aT() {
        if (this.attributeMap == null) this.attributeMap = new BaseAttributeMap();
        return this.attributeMap;
    }

    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return this.func_110140_aT().func_111151_a(attribute);
    }

    private Map<Integer, PotionEffect> potions() {
        if (this.activePotionsMap == null) this.activePotionsMap = new HashMap<Integer, PotionEffect>();
        return this.activePotionsMap;
    }

    public float func_110143_aJ() { return this.health; }

    public float func_110138_aP() {
        return (float) this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    public void func_70606_j(float health) {
        this.health = Math.max(0.0F, Math.min(health, this.func_110138_aP()));
    }

    public void func_70691_i(float amount) {
        LivingHealEvent event = new LivingHealEvent(this, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        amount = event.amount;
        if (amount <= 0.0F) return;
        if (this.func_110143_aJ() > 0.0F) {
            this.func_70606_j(this.func_110143_aJ() + amount);
        }
    }

    public boolean func_70089_S() {
        return !this.field_70128_L && this.func_110143_aJ() > 0.0F;
    }

    public boolean func_70067_L() { return !this.field_70128_L; }

    public boolean func_70104_M() { return !this.field_70128_L; }

    public float func_70047_e() { return this.field_70131_O * 0.85F; }

    public Random func_70681_au() { return this.field_70146_Z; }

    public boolean func_70631_g_() { return false; }

    // ---- update ----

    public void func_70071_h_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
        super.func_70071_h_();
        if (!this.field_70170_p.field_72995_K) {
            this.updateEquipmentModifiers();
        }
        this.func_70636_d();
        // Body yaw is copied straight from the yaw here; Minecraft turns it gradually toward the
        // movement direction.
        this.field_70761_aq = this.field_70177_z;
    }

    // Puts on the attribute modifiers of newly held or worn items and takes off those of removed ones.
    private void updateEquipmentModifiers() {
        for (int slot = 0; slot < 5; ++slot) {
            ItemStack before = this.previousEquipment[slot];
            ItemStack now = this.func_71124_b(slot);
            // Stacks are compared by reference here and modifiers come from the item alone;
            // Minecraft compares contents, reads the stack's own modifiers and tells tracking
            // players.
            if (before == now) continue;
            if (before != null && before.func_77973_b() != null) {
                Multimap m = before.func_77973_b().func_111205_h();
                if (m != null) this.func_110140_aT().func_111148_a(m);
            }
            if (now != null && now.func_77973_b() != null) {
                Multimap m = now.func_77973_b().func_111205_h();
                if (m != null) this.func_110140_aT().func_111147_b(m);
            }
            this.previousEquipment[slot] = now;
        }
        if (this.health > this.func_110138_aP()) this.func_70606_j(this.health);
    }

    public void func_70030_z() {
        this.field_70732_aI = this.field_70733_aJ;
        super.func_70030_z();
        if (this.func_110143_aJ() <= 0.0F) {
            this.func_70609_aI();
        }
        if (this.field_70718_bc > 0) --this.field_70718_bc;
        else this.field_70717_bb = null;
        if (this.field_70737_aN > 0) --this.field_70737_aN;
        if (this.field_70172_ad > 0) --this.field_70172_ad;
        if (this.lastAttacker != null && !this.lastAttacker.func_70089_S()) this.lastAttacker = null;
        if (this.entityLivingToAttack != null
                && (!this.entityLivingToAttack.func_70089_S() || this.field_70173_aa - this.revengeTimer > 100)) {
            this.func_70604_c(null);
        }
        this.updatePotionEffects();
        this.field_70760_ar = this.field_70761_aq;
        this.field_70758_at = this.field_70759_as;
        // The swing always lasts 6 ticks here (a restart is allowed from tick 3); Minecraft
        // shortens it under Haste and lengthens it under Mining Fatigue.
        if (this.field_82175_bq && ++this.field_110158_av >= 6) {
            this.field_110158_av = 0;
            this.field_82175_bq = false;
        }
        this.field_70733_aJ = this.field_110158_av / 6.0F;
    }

    protected void func_70609_aI() {
        ++this.field_70725_aQ;
        if (this.field_70725_aQ == 20) {
            // Only removal happens at tick 20 here; Minecraft also drops experience and spawns
            // death particles.
            this.func_70106_y();
        }
    }

    public void func_70636_d() {
        if (Math.abs(this.field_70159_w) < 0.005D) this.field_70159_w = 0.0D;
        if (Math.abs(this.field_70181_x) < 0.005D) this.field_70181_x = 0.0D;
        if (Math.abs(this.field_70179_y) < 0.005D) this.field_70179_y = 0.0D;
        if (this.func_110143_aJ() <= 0.0F) {
            this.field_70702_br = 0.0F;
            this.field_70701_bs = 0.0F;
        } else if (!this.field_70170_p.field_72995_K) {
            if (this.func_70650_aV()) {
                this.func_70619_bc();
            } else {
                this.func_70626_be();
                this.field_70759_as = this.field_70177_z;
            }
        }
        // No cooldown is kept between jumps here, unlike Minecraft's ten ticks.
        if (this.field_70703_bu) {
            if (this.func_70090_H() || this.func_70058_J()) this.field_70181_x += 0.04D;
            else if (this.field_70122_E) this.func_70664_aZ();
            this.field_70703_bu = false;
        }
        this.field_70702_br *= 0.98F;
        this.field_70701_bs *= 0.98F;
        this.func_70612_e(this.field_70702_br, this.field_70701_bs);
        if (!this.field_70170_p.field_72995_K) {
            this.func_85033_bc();
        }
    }

    public void func_70637_d(boolean jumping) { this.field_70703_bu = jumping; }

    protected void func_70664_aZ() {
        this.field_70181_x = 0.41999998688697815D;
        PotionEffect jump = this.func_70660_b(Potion.field_76430_j);
        if (jump != null) this.field_70181_x += (jump.func_76458_c() + 1) * 0.1F;
        // Unlike Minecraft, sprinting adds no forward push to the jump.
        this.field_70160_al = true;
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
    }

    protected boolean func_70650_aV() { return false; }

    protected void func_70619_bc() {}

    protected void func_70626_be() {}

    protected void func_70629_bd() {}

    // Walking: accelerates along the heading, moves with block collision, then gravity and friction.
    public void func_70612_e(float strafe, float forward) {
        // Ground friction is fixed at that of ordinary blocks (0.6 × 0.91) here; Minecraft uses
        // the slipperiness of the block underfoot, so ice slides, and has its own water and lava
        // movement, absent here.
        float friction = this.field_70122_E ? 0.54600006F : 0.91F;
        float accel = this.field_70122_E ? this.func_70689_ay() * (0.16277136F / (friction * friction * friction)) : this.field_70747_aH;
        this.func_70060_a(strafe, forward, accel);
        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        if (this.field_70123_F && this.func_70617_f_()) {
            this.field_70181_x = 0.2D;
        }
        this.field_70181_x = (this.field_70181_x - 0.08D) * 0.9800000190734863D;
        this.field_70159_w *= friction;
        this.field_70179_y *= friction;
        double dx = this.field_70165_t - this.field_70169_q;
        double dz = this.field_70161_v - this.field_70166_s;
        float swing = Math.min(MathHelper.func_76133_a(dx * dx + dz * dz) * 4.0F, 1.0F);
        this.field_70721_aZ += (swing - this.field_70721_aZ) * 0.4F;
        this.field_70754_ba += this.field_70721_aZ;
    }

    // Climbing needs ladders or vines, which the stand-in's blocks don't have; climbers override this.
    public boolean func_70617_f_() { return false; }

    public float func_70689_ay() { return this.landMovementFactor; }

    public void func_70659_e(float speed) { this.landMovementFactor = speed; }

    protected void func_85033_bc() {
        List list = this.field_70170_p.func_72839_b(this, this.field_70121_D.func_72314_b(0.2D, 0.0D, 0.2D));
        for (Object o : list) {
            Entity e = (Entity) o;
            if (e.func_70104_M()) this.func_82167_n(e);
        }
    }

    protected void func_82167_n(Entity entity) {
        entity.func_70108_f(this);
    }

    // ---- potions ----

    private void updatePotionEffects() {
        for (Integer id : new ArrayList<Integer>(this.potions().keySet())) {
            PotionEffect effect = this.potions().get(id);
            if (effect != null && !effect.func_76455_a(this) && !this.field_70170_p.field_72995_K) {
                this.potions().remove(id);
            }
        }
    }

    public Collection func_70651_bq() { return this.potions().values(); }

    public boolean func_82165_m(int id) { return this.potions().containsKey(id); }

    public boolean func_70644_a(Potion potion) { return this.potions().containsKey(potion.field_76415_H); }

    public PotionEffect func_70660_b(Potion potion) { return this.potions().get(potion.field_76415_H); }

    /**
     * Unlike Minecraft, no immunity check is made, and potion attribute modifiers, such as
     * Speed's, are never applied or removed.
     */
    public void func_70690_d(PotionEffect effect) {
        PotionEffect old = this.potions().get(effect.func_76456_a());
        if (old != null) {
            old.func_76452_a(effect);
        } else {
            this.potions().put(effect.func_76456_a(), effect);
        }
    }

    public void func_82170_o(int id) { this.potions().remove(id); }

    public void func_70674_bp() { this.potions().clear(); }

    // ---- damage and death ----

    public boolean func_70097_a(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source))) return false;
        if (this.func_85032_ar() || this.field_70170_p.field_72995_K) return false;
        if (this.func_110143_aJ() <= 0.0F) return false;
        if (source.func_76347_k() && this.func_70644_a(Potion.field_76426_n)) return false;
        // Unlike Minecraft, no hurt or death sound plays here and no hurt status update is sent.
        this.field_70721_aZ = 1.5F;
        boolean fresh = true;
        if (this.field_70172_ad > this.field_70771_an / 2.0F) {
            if (amount <= this.field_110153_bc) return false;
            this.func_70665_d(source, amount - this.field_110153_bc);
            this.field_110153_bc = amount;
            fresh = false;
        } else {
            this.field_110153_bc = amount;
            this.field_70172_ad = this.field_70771_an;
            this.func_70665_d(source, amount);
            this.field_70737_aN = 10;
        }
        this.field_70739_aP = 0.0F;
        Entity attacker = source.func_76346_g();
        if (attacker != null) {
            if (attacker instanceof EntityLivingBase) this.func_70604_c((EntityLivingBase) attacker);
            if (attacker instanceof EntityPlayer) {
                this.field_70718_bc = 100;
                this.field_70717_bb = (EntityPlayer) attacker;
            }
        }
        if (fresh && attacker != null) {
            double dx = attacker.field_70165_t - this.field_70165_t;
            double dz = attacker.field_70161_v - this.field_70161_v;
            if (dx * dx + dz * dz < 1.0E-4D) {
                dx = (Math.random() - Math.random()) * 0.01D;
                dz = (Math.random() - Math.random()) * 0.01D;
            }
            this.func_70653_a(attacker, amount, dx, dz);
        }
        if (this.func_110143_aJ() <= 0.0F) {
            this.func_70645_a(source);
        }
        return true;
    }

    protected void func_70665_d(DamageSource source, float amount) {
        if (this.func_85032_ar()) return;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        amount = event.ammount;
        if (amount <= 0.0F) return;
        // Worn armor takes 4 % off per protection point, unless the damage goes through armor.
        if (!source.func_76363_c()) {
            // Unlike Minecraft, armor loses no durability here, and enchantment protection and
            // absorption are not applied.
            int armor = 0;
            for (int slot = 1; slot <= 4; ++slot) {
                ItemStack piece = this.func_71124_b(slot);
                if (piece != null && piece.func_77973_b() instanceof ItemArmor) armor += ((ItemArmor) piece.func_77973_b()).field_77879_b;
            }
            amount = amount * (25 - Math.min(armor, 25)) / 25.0F;
        }
        PotionEffect resistance = this.func_70660_b(Potion.field_76429_m);
        if (resistance != null && !source.func_151517_h()) {
            amount = amount * Math.max(0, 25 - (resistance.func_76458_c() + 1) * 5) / 25.0F;
        }
        if (amount != 0.0F) {
            this.func_70606_j(this.func_110143_aJ() - amount);
        }
    }

    public void func_70653_a(Entity attacker, float amount, double dx, double dz) {
        if (this.field_70146_Z.nextDouble() < this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e()) return;
        this.field_70160_al = true;
        double f = Math.sqrt(dx * dx + dz * dz);
        this.field_70159_w /= 2.0D;
        this.field_70181_x /= 2.0D;
        this.field_70179_y /= 2.0D;
        this.field_70159_w -= dx / f * 0.4D;
        this.field_70181_x = Math.min(0.4D, this.field_70181_x + 0.4D);
        this.field_70179_y -= dz / f * 0.4D;
    }

    protected void func_70076_C() {
        this.func_70097_a(DamageSource.field_76380_i, 4.0F);
    }

    protected void func_70069_a(float distance) {
        LivingFallEvent event = new LivingFallEvent(this, distance);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        distance = event.distance;
        super.func_70069_a(distance);
        PotionEffect jump = this.func_70660_b(Potion.field_76430_j);
        float boost = jump != null ? jump.func_76458_c() + 1 : 0.0F;
        int damage = (int) Math.ceil(distance - 3.0F - boost);
        if (damage > 0) {
            this.func_70097_a(DamageSource.field_76379_h, damage);
        }
    }

    public void func_70645_a(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this))) return;
        Entity killer = source.func_76346_g();
        if (killer != null) killer.func_70074_a(this);
        if (!this.field_70170_p.field_72995_K) {
            boolean recentlyHit = this.field_70718_bc > 0;
            this.captureDrops = true;
            this.capturedDrops.clear();
            if (!this.func_70631_g_() && this.field_70170_p.func_82736_K().func_82766_b("doMobLoot")) {
                // Looting is always 0 here; Minecraft passes the looting level of a killing
                // player's weapon.
                this.func_70628_a(recentlyHit, 0);
                this.func_82160_b(recentlyHit, 0);
                if (recentlyHit) {
                    int special = this.field_70146_Z.nextInt(200);
                    if (special < 5) this.func_70600_l(special <= 0 ? 1 : 0);
                }
            }
            this.captureDrops = false;
            if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source))) {
                for (EntityItem item : this.capturedDrops) {
                    this.field_70170_p.func_72838_d(item);
                }
            }
        }
    }

    protected void dropEntityItem(EntityItem item) {
        if (this.captureDrops) {
            this.capturedDrops.add(item);
        } else {
            super.dropEntityItem(item);
        }
    }

    protected void func_70628_a(boolean recentlyHit, int looting) {}

    protected void func_82160_b(boolean recentlyHit, int looting) {}

    protected void func_70600_l(int rare) {}

    // ---- attackers and targets ----

    public boolean func_70652_k(Entity target) {
        this.func_130011_c(target);
        return false;
    }

    public void func_130011_c(Entity target) {
        this.lastAttacker = target instanceof EntityLivingBase ? (EntityLivingBase) target : null;
        this.lastAttackerTime = this.field_70173_aa;
    }

    public EntityLivingBase func_110144_aD() { return this.lastAttacker; }

    public int func_142013_aG() { return this.lastAttackerTime; }

    public EntityLivingBase func_70643_av() { return this.entityLivingToAttack; }

    public void func_70604_c(EntityLivingBase target) {
        this.entityLivingToAttack = target;
        this.revengeTimer = this.field_70173_aa;
    }

    public int func_142015_aE() { return this.revengeTimer; }

    /**
     * Always null here, so the same-team check below is always false; Minecraft looks the entity
     * up on the world scoreboard.
     */
    public Team func_96124_cp() { return null; }

    public boolean func_142014_c(EntityLivingBase other) {
        Team team = this.func_96124_cp();
        return team != null && team == other.func_96124_cp();
    }

    public EnumCreatureAttribute func_70668_bt() { return EnumCreatureAttribute.UNDEFINED; }

    // ---- equipment ----

    public ItemStack func_70694_bm() { return null; }

    /**
     * Every slot is empty here, where Minecraft leaves this abstract, so armor and equipment
     * modifiers count only if a subclass overrides it.
     */
    public ItemStack func_71124_b(int slot) { return null; }

    public void func_71038_i() {
        if (!this.field_82175_bq || this.field_110158_av >= 3 || this.field_110158_av < 0) {
            this.field_110158_av = -1;
            this.field_82175_bq = true;
        }
    }

    /**
     * Empty here; Minecraft sends the pickup animation to tracking players.
     */
    public void func_71001_a(Entity entity, int count) {}

    public int func_85035_bI() { return this.arrowCount; }

    public void func_85034_r(int count) { this.arrowCount = count; }

    // ---- position, look, misc ----

    public void func_70634_a(double x, double y, double z) {
        this.func_70012_b(x, y, z, this.field_70177_z, this.field_70125_A);
    }

    public void func_110145_l(Entity mount) {
        // Minecraft searches nearby spots with room to stand; this stub always sets the rider on
        // top of the mount.
        this.func_70634_a(mount.field_70165_t, mount.field_70121_D.field_72338_b + mount.field_70131_O, mount.field_70161_v);
    }

    /**
     * partialTicks is ignored here; Minecraft interpolates between the previous and current
     * rotation when it is below 1.
     */
    public Vec3 func_70676_i(float partialTicks) { return this.func_70040_Z(); }

    public boolean func_70648_aU() { return false; }

    public boolean func_70608_bn() { return false; }

    protected float func_70599_aP() { return 1.0F; }

    protected float func_70647_i() {
        return (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F + 1.0F;
    }

    protected String func_70621_aR() { return "game.neutral.hurt"; }

    protected String func_70673_aS() { return "game.neutral.die"; }

    // ---- NBT ----

    public void func_70014_b(NBTTagCompound tag) {
        // Minecraft also writes attributes, absorption and a short Health tag; this stub saves
        // only these.
        tag.func_74776_a("HealF", this.health);
        tag.func_74777_a("HurtTime", (short) this.field_70737_aN);
        tag.func_74777_a("DeathTime", (short) this.field_70725_aQ);
        NBTTagList effects = new NBTTagList();
        for (PotionEffect effect : this.potions().values()) {
            effects.func_74742_a(effect.func_82719_a(new NBTTagCompound()));
        }
        tag.func_74782_a("ActiveEffects", effects);
    }

    public void func_70037_a(NBTTagCompound tag) {
        if (tag.func_74764_b("ActiveEffects")) {
            NBTTagList effects = tag.func_150295_c("ActiveEffects", 10);
            for (int i = 0; i < effects.func_74745_c(); ++i) {
                PotionEffect effect = PotionEffect.func_82722_b(effects.func_150305_b(i));
                this.potions().put(effect.func_76456_a(), effect);
            }
        }
        if (tag.func_74764_b("HealF")) this.func_70606_j(tag.func_74760_g("HealF"));
        this.field_70737_aN = tag.func_74765_d("HurtTime");
        this.field_70725_aQ = tag.func_74765_d("DeathTime");
    }
}
